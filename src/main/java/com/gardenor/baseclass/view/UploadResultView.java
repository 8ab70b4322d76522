/*
 * Shows the outcome of a problem report. showResult picks the success or failure icon and texts,
 * logs a page view, and uses the result list to choose between offering only a customer-service
 * call or also a call-back booking. The call button dials the hotline directly. The call-back
 * button only logs a click and forwards the tap to the listener given to setmOnClickListener, so
 * the host decides what booking does.
 */
package com.gardenor.baseclass.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.basiclib.common.utils.UserInfoHelper;
import com.gardenor.basiclib.common.utils.AppExitUtil;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.umeng.analytics.MobclickAgent;

import res.R;

import java.util.List;

/**
 * @Description: 问题上报结果view
 */

public class UploadResultView extends FrameLayout {

    ImageView            tipIcon;
    TextView             tipText;
    TextView             uploadActionTip;
    TextView             uploadResultTip;
    TextView             nowCallBackView;
    TextView             willCallBackView;

    /**
     * Read only when the call-back button is tapped, so it may be set before or after showResult.
     */
    View.OnClickListener callBackClickListener;
    String               phoneNumber;

    public UploadResultView(@NonNull Context context) {
        this(context, null);
    }

    public UploadResultView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UploadResultView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.dialog_upload_pro_result, this);

        tipIcon = findViewById(R.id.iv_tip_icon);
        tipText = findViewById(R.id.tv_tip_text);
        uploadActionTip = findViewById(R.id.tv_upload_action_tip);
        uploadResultTip = findViewById(R.id.tv_upload_result_tip);
        nowCallBackView = findViewById(R.id.tv_now_call_back);
        willCallBackView = findViewById(R.id.tv_will_call_back);
    }

    /**
     * Can be called again; each call sets the texts, visibility and click listeners anew.
     */
    public void showResult(boolean isSuccess, List<ResultInfo> list, String phoneNumber) {
        // 上报结果页卡展示量
        MobclickAgent.onEvent(getContext(), "chclick", "上报结果页面展示量");
        DataCollect.onPvEvent(getContext().getApplicationContext(), "PG_class_feedback_result");
        if (isSuccess) {
            tipIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_upload_succ));
            tipText.setText("问题上报成功");
            uploadResultTip.setText("感谢您的反馈，这些信息将会提交工程师分析改进上课质量");
        } else {
            tipIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_upload_fault));
            tipText.setText("问题上报失败");
            uploadResultTip.setText("网络好像不太给力，请检查您的网络连接后重新尝试下吧～");
        }
        // A null or empty list shows only the call button; a single entry also shows the call-back
        // button and switches the hint text to mention it. Lists of two or more entries leave both
        // buttons' visibility and the hint text as they were.
        if (list == null) {
            nowCallBackView.setVisibility(View.VISIBLE);
            willCallBackView.setVisibility(View.GONE);
            uploadActionTip.setText("如果您需要申诉等，请拨打客服");
        } else {
            if (list.size() == 0) {
                nowCallBackView.setVisibility(View.VISIBLE);
                willCallBackView.setVisibility(View.GONE);
                uploadActionTip.setText("如果您需要申诉等，请拨打客服");
            } else if (list.size() == 1) {
                nowCallBackView.setVisibility(View.VISIBLE);
                willCallBackView.setVisibility(View.VISIBLE);
                uploadActionTip.setText("如果您需要申诉等，请拨打客服或预约客服回电");
            }
        }
        // Dials the number from UserInfoHelper.getHotline() and logs the click to both analytics
        // channels.
        nowCallBackView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //拨打电话
                AppExitUtil.callPhone(getContext(), UserInfoHelper.getHotline());
                MobclickAgent.onEvent(getContext(), "chclick", "拨打客服点击量");
                DataCollect.onClickEvent(getContext(), "CK_class_feedback_call");
            }
        });
        willCallBackView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 需专门做处理，点击后回调点击事件
                MobclickAgent.onEvent(getContext(), "chclick", "预约回电点击量");
                DataCollect.onClickEvent(getContext(), "CK_class_feedback_recall");
                // Without a listener the tap is only logged.
                if (callBackClickListener != null) {
                    callBackClickListener.onClick(v);
                }
            }
        });
    }

    /**
     * Takes a View visibility constant such as View.GONE, so the host can override what showResult
     * chose for the call-back button.
     */
    public void setTvWillCallBackVisibility(int tvWillCallBackVisibility) {
        if (willCallBackView != null) {
            willCallBackView.setVisibility(tvWillCallBackVisibility);
        }
    }

    public void setmOnClickListener(View.OnClickListener listener) {
        this.callBackClickListener = listener;
    }

    public void setmPhoneNumber(String phone) {
        this.phoneNumber = phone;
    }

    /**
     * Element type for showResult's list; this class reads only the list's size, never these
     * fields.
     */
    public static class ResultInfo {
        public int code;

        public String title;

        public String subtitle;
    }
}
