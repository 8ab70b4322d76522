/*
 * Shows a dialog that guides the user to open a WeChat mini program assistant. Its content is an
 * ApplyInfo filled by parseRes and passed through the fragment arguments. onCreate reads it back
 * from there, so it survives the system recreating the fragment. onCreateView fills the title,
 * subtitle, three step lines and the button text. It then wires the close icon to an optional
 * DismissListener and the apply button to a mini program launch through the WeChat SDK, logging a
 * click event in each case.
 */
package com.gardenor.course.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.gardenor.basiclib.common.utils.LogUtil;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.ushare.ShareHelper;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.Serializable;
import java.util.List;

import app.res2.R2;

import org.json.JSONException;
import org.json.JSONObject;

import com.gardenor.basiclib.network.resp.BizResult;

/**
 * 引导打开微信小程序助手的弹窗
 */

public class ApplyWechatAssistantDialog extends DialogFragment {
    /**
     * Serializable so it can travel in the fragment's argument Bundle.
     */
    public static class ApplyInfo implements BizResult, Serializable {
        public static final String TAG = "a$c";
        public String title;
        public String subTitle;
        /**
         * This annotation maps the field for fastjson, but parseRes sets the list itself from the
         * same key.
         */
        @JSONField(name = "step_list")
        public List<String> stepList;
        public String btnName;

        /**
         * 微信小程序id
         */
        public String appId;
        /**
         * 拉起小程序路径
         */
        public String path;

        /**
         * Returns "" when the list is missing or the index is past its end, so a server sending
         * two steps makes getStep(2) return "" and leaves the third text view empty.
         */
        public String getStep(int index) {
            if (stepList == null || index >= stepList.size()) {
                return "";
            }
            return stepList.get(index);
        }

        @Override
        public void parseRes(JSONObject res) throws JSONException {
            LogUtil.debug(TAG, res.toString());
            path = res.optString("path");
            title = res.optString("title");
            subTitle = res.optString("sub_title");
            btnName = res.optString("btn_name");
            appId = res.optString("wx_mini_app_id");
            // optString returns the array's JSON text, and fastjson parses that text back into a
            // list of strings.
            stepList = JSON.parseArray(res.optString("step_list"), String.class);
        }
    }

    private Button applyButton; //添加的按钮
    private ImageView closeImage; //关闭的按钮
    private TextView titleText; //顶部的标题
    private TextView subtitleText;
    private TextView stepText1; //步骤1
    private TextView stepText2; //步骤2
    private TextView stepText3; //步骤3
    private Button applyButton2; //申请小助手2
    /**
     * Restored from the arguments in onCreate, before onCreateView reads it.
     */
    private ApplyInfo info;
    public static final String TAG = "a";

    /**
     * Used when the system rebuilds the dialog; info then comes back from the arguments.
     */
    public ApplyWechatAssistantDialog() {
    }

    /**
     * info must not be null: onCreateView reads its fields without checking. It is kept in the
     * arguments so a rebuilt dialog has it too.
     */
    public ApplyWechatAssistantDialog(ApplyInfo bean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("info", bean);
        setArguments(bundle);
    }

    /**
     * Optional, and only the close icon uses it; this class never dismisses itself.
     */
    private DismissListener dismissListener;

    public void setDismissListener(DismissListener listener) {
        dismissListener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        info = (ApplyInfo) requireArguments().getSerializable("info");
        // setStyle only takes effect before the dialog is created, which is why it runs in
        // onCreate; STYLE_NO_TITLE removes the title bar.
        setStyle(STYLE_NO_TITLE, R2.style.NormalDialog);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R2.layout.dialog_apply_for_wechat_mini_program_assistant, container);
        applyButton = (Button) view.findViewById(R2.id.apply_for);
        closeImage = (ImageView) view.findViewById(R2.id.im_close);
        titleText = (TextView) view.findViewById(R2.id.tv_title);
        subtitleText = (TextView) view.findViewById(R2.id.tv_subtitle);
        stepText1 = (TextView) view.findViewById(R2.id.text1);
        stepText2 = (TextView) view.findViewById(R2.id.text2);
        stepText3 = (TextView) view.findViewById(R2.id.text3);
        // Uses the same id as applyButton, so both fields refer to one view: it shows btnName and
        // also handles the launch click.
        applyButton2 = (Button) view.findViewById(R2.id.apply_for);
        titleText.setText(info.title);
        subtitleText.setText(info.subTitle);
        stepText1.setText(info.getStep(0));
        stepText2.setText(info.getStep(1));
        stepText3.setText(info.getStep(2));
        applyButton2.setText(info.btnName);
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the tap is ignored entirely: no event is logged and the
                // dialog stays open.
                if (dismissListener == null) {
                    return;
                }
                DataCollect.onClickEvent(getContext(),
                        "CK_APP_ASSISTANT_WINDOW_CLOSE");
                dismissListener.dismiss();
            }
        });
        applyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //添加的流程点击是需要跳转到微信的小程序
                DataCollect.onClickEvent(getContext(), "CK_APP_ASSISTANT_WINDOW_ADD");
                // On every tap the API object is created and registered with the app's own WeChat
                // app id; the mini program id and path come from the server's ApplyInfo.
                IWXAPI wxapi = WXAPIFactory.createWXAPI(getContext(), ShareHelper.appId, true);
                wxapi.registerApp(ShareHelper.appId);
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = info.appId;
                req.path = info.path;
                // Type 0 targets the released version of the mini program.
                req.miniprogramType = 0;
                wxapi.sendReq(req);
            }
        });
        return view;
    }

    public interface DismissListener {
        void dismiss();
    }
}
