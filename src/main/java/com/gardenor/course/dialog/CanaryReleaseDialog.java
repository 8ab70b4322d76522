/*
 * Shows a dialog that cannot be cancelled, offering a canary release update described by a
 * CanaryReleaseResp. The constructor inflates the layout, binds the two views through ButterKnife
 * and routes both buttons to onButtonClick. onCreate then sizes the window and fills in the update
 * message, capping the message area at 80dp. Either button stores the response's update time in
 * the "canary_release_sp" preferences, logs a click event and dismisses the dialog; the upgrade
 * button also starts the download.
 */
package com.gardenor.course.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import androidx.annotation.NonNull;

import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.basiclib.common.utils.SpUtils;
import com.gardenor.basiclib.common.utils.DensityUtils2;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.course.bean.CanaryReleaseResp;

import screen.ScreenHelper;
import app.res2.R2;

public class CanaryReleaseDialog extends Dialog {

    /**
     * Filled by ButterKnife.bind in the constructor through CanaryReleaseDialog_ViewBinding.
     */
    @BindView(R2.id.tv_update_msg)
    TextView mTvUpdateMsg;
    @BindView(R2.id.sv_update_msg)
    ScrollView mSvUpdateMsg;

    /**
     * May be null; fillUpdateMsg and both buttons check for that.
     */
    private CanaryReleaseResp mResp;

    public CanaryReleaseDialog(@NonNull Context context, CanaryReleaseResp resp) {
        super(context, R2.style.NormalDialog);
        mResp = resp;
        setContentView(R2.layout.dialog_canary_release);
        ButterKnife.bind(this);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onButtonClick(v);
            }
        };
        findViewById(R2.id.button1).setOnClickListener(listener);
        findViewById(R2.id.button2).setOnClickListener(listener);
    }


    /**
     * 填充灰度更新的信息
     */
    private void fillUpdateMsg() {
        if (mResp == null) //是等于空
            return;
        mTvUpdateMsg.setText(mResp.updateMsg);
        final int maxHeight = DensityUtils2.dp2px(80.0F);
        // Posting delays the check until after layout, when the measured height is known; before
        // layout it would read 0. For example, if dp2px gives 240px, a message measuring 300px
        // shrinks the scroll view to 240px, and the rest of the text is reached by scrolling.
        mTvUpdateMsg.post(new Runnable() {
            @Override
            public void run() {
                if (mTvUpdateMsg.getMeasuredHeight() >= maxHeight) {
                    mSvUpdateMsg.getLayoutParams().height = maxHeight; //设置参数
                    mSvUpdateMsg.requestLayout(); //并且调用是重新布局显示
                }
            }
        });
    }

    public void onButtonClick(View v) {
        int id = v.getId();
        if (id == R2.id.button2) {
            if (mResp != null) {
                // Cancelling stores the same update time that the upgrade button stores.
                SpUtils.putString("canary_release_sp", "update_time", mResp.updateTime);
            }
            //取消
            DataCollect.onClickEvent(AppInfoUtils.getAppContext(), "CK_ACCOUNT_SHUT_DOWN",
                    new Pair<>("t", "huidu.000001"));

            dismiss();
        } else if (id == R2.id.button1) {
            // With no response there is no download url, so only an error toast appears, but the
            // event is still logged and the dialog is still closed.
            if (mResp != null) {
                SpUtils.putString("canary_release_sp", "update_time", mResp.updateTime);
                //保存最新更新时间
                PageRouterUtil.getAppService().startUpdate(mResp.downloadUrl);
                PromptManager.showToast("正在下载安装包");
            } else {
                PromptManager.showToast("下载安装包失败,链接不存在");
            }
            //更新
            DataCollect.onClickEvent(AppInfoUtils.getAppContext(), "CK_ACCOUNT_AGREED_TEST",
                    new Pair<>("t", "huidu.000001"));

            dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With both settings off, the dialog can only be closed through its buttons.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        Window window = getWindow();
        // When there is no window, both the sizing and fillUpdateMsg are skipped.
        if (window == null)return;
        WindowManager.LayoutParams params = window.getAttributes();
        DisplayMetrics dm = AppInfoUtils.getAppContext().getResources().getDisplayMetrics();
        //宽度*值/缩放系数(750)
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // The width is 600/750 of the shorter screen side, so on a 1080×1920 screen it is 1080 *
        // 600 / 750 = 864px in either orientation.
        params.width = Math.min(dm.widthPixels, dm.heightPixels) * 600 / 750;
        getWindow().setAttributes(params);
        ScreenHelper.applyImmersive(getWindow());
        //更新更新信息
        fillUpdateMsg();
    }
}
