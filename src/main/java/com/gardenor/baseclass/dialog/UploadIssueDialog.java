/*
 * A dialog for reporting a classroom problem. On create it looks up its views, shows the
 * Wi-Fi/mobile, microphone and camera status, and fetches the question options, which become
 * checkboxes in three groups (voice, video, chat). Submit is enabled by typed text or any checked
 * box; pressing it sends the checked option ids and the text through ClassReportLog.reportQuestion
 * with mCallback. The callback's success and error paths replace the form with a result layout
 * built from the response JSON. Call-back times fetched when the dialog is shown feed the
 * call-back view.
 */
package com.gardenor.baseclass.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import baseconfig.R2;

import com.gardenor.baseclass.bean.CallBackTimeResp;
import com.gardenor.baseclass.bean.QuesOptionsRes;
import com.gardenor.baseclass.socket.core.SocketManager;
import com.gardenor.baseclass.util.ClassReportLog;
import com.gardenor.baseclass.view.UploadProCallBackView;
import com.gardenor.baseclass.view.UploadResultView;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.utils.AppExitUtil;
import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.basiclib.common.utils.DensityUtils2;
import com.gardenor.basiclib.common.utils.ListUtils;
import com.gardenor.basiclib.common.utils.LogUtil;
import com.gardenor.basiclib.common.utils.NetworkUtils;
import com.gardenor.basiclib.common.utils.PermissionUtils;
import com.gardenor.basiclib.common.utils.UserInfoHelper;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.network.HttpClient;
import com.gardenor.basiclib.network.request.FormRequest;
import app.classroom.AppState;
import com.umeng.analytics.MobclickAgent;

import com.gardenor.basiclib.network.callback.BizCallback2;
import com.gardenor.basiclib.network.resp.BizResponse;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上报问题弹框
 */
public class UploadIssueDialog extends Dialog implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener, TextWatcher {

    /**
     * Cast from the constructor's Context, so this dialog must be created with an Activity; used
     * to host progress dialogs and toasts.
     */
    private Activity activity;
    private View scrollContent;
    private ImageButton closeButton;
    private TextView micStatus;
    private TextView networkStatus;
    private TextView cameraStatus;
    private LinearLayout voiceGroup;
    private LinearLayout videoGroup;
    private LinearLayout msgGroup;
    private EditText contentInput;
    private Button submitButton;
    /**
     * Voice, video and message groups in that order; the index matches both the option lists in
     * bindQuestionOptions and the JSON keys in collectSelectedOptions.
     */
    private ViewGroup[] optionGroups;
    private UploadResultView uploadResultView;
    private ViewStub uploadSuccessStub;
    private UploadProCallBackView callBackView;
    /**
     * Filled as a side effect of parseUploadButtons and passed on to the result view and the
     * call-back view.
     */
    private String phoneNumber;
    private TextView hintText;
    /**
     * Stays null until requestCallBackTime gets a response with code 1.
     */
    private CallBackTimeResp callBackTime;
    /**
     * When true, the server supplied troubleTips, the input and submit are hidden, and
     * updateSubmitState must not re-enable submit.
     */
    private boolean troubleTipsShown = false;

    /**
     * Only the layout is set here; views are looked up later in onCreate, so no view field is
     * usable before the dialog is created.
     */
    public UploadIssueDialog(@NonNull Context context) {
        super(context, R2.style.MyDialog);
        activity = (Activity) context;
        setContentView(R2.layout.dialog_upload_issue);
        setCanceledOnTouchOutside(false);
        setupWindow();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        updateSubmitState();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        updateSubmitState();
    }

    /**
     * Called on every checkbox change and text edit; for example, typing only spaces leaves the
     * trimmed text empty, so the button stays disabled unless some box is checked.
     */
    private void updateSubmitState() {
        if (troubleTipsShown) return;
        boolean hasText = !TextUtils.isEmpty(contentInput.getText().toString().trim());
        boolean hasCheck = hasCheckedOption();
        boolean enabled = hasText || hasCheck;
        submitButton.setEnabled(enabled);
    }

    private void updateNetworkStatus() {
        // Wi-Fi is tested before mobile, so a device reporting both shows Wi-Fi.
        if (NetworkUtils.isWifi(AppInfoUtils.getAppContext())) {
            networkStatus.setText("Wi-Fi");
            networkStatus.setTextColor(Color.parseColor("#1e1e1e"));

            Drawable drawable = AppInfoUtils.getAppContext().getResources().getDrawable(R2.drawable.icon_network_wifistatus);
            // setCompoundDrawables draws with the drawable's own bounds, so a 26dp square must be
            // set first or the icon would have no size.
            drawable.setBounds(0, 0, DensityUtils2.dp2px(26), DensityUtils2.dp2px(26));
            networkStatus.setCompoundDrawables(drawable, null, null, null);
        } else if (NetworkUtils.isMobile(AppInfoUtils.getAppContext())) {
            networkStatus.setText("3G/4G");
            networkStatus.setTextColor(Color.parseColor("#1e1e1e"));

            Drawable drawable = AppInfoUtils.getAppContext().getResources().getDrawable(R2.drawable.icon_network_4gstatus);
            drawable.setBounds(0, 0, DensityUtils2.dp2px(26), DensityUtils2.dp2px(26));
            networkStatus.setCompoundDrawables(drawable, null, null, null);
        } else {
            networkStatus.setText("未开启");
            networkStatus.setTextColor(Color.parseColor("#ff7373"));
        }

        // The microphone result arrives through a callback, while the camera check below is
        // synchronous.
        PermissionUtils.checkMicPermission(AppInfoUtils.getAppContext(), new PermissionUtils.PermissionCallback() {
            @Override
            public void onResult(boolean isOpen) {
                if (isOpen) {
                    micStatus.setText("正常");
                    micStatus.setTextColor(Color.parseColor("#1e1e1e"));
                } else {
                    micStatus.setText("未开启");
                    micStatus.setTextColor(Color.parseColor("#ff7373"));
                }
            }
        });

        if (PermissionUtils.hasCameraPermission(AppInfoUtils.getAppContext())) {
            cameraStatus.setText("正常");
            cameraStatus.setTextColor(Color.parseColor("#1e1e1e"));
        } else {
            cameraStatus.setText("未开启");
            cameraStatus.setTextColor(Color.parseColor("#ff7373"));
        }
    }

    /**
     * Relies on every child of the three groups being a CheckBox, as added by bindQuestionOptions;
     * any other child would fail the cast.
     */
    private boolean hasCheckedOption() {
        for (ViewGroup group : optionGroups) {
            for (int i = 0; i < group.getChildCount(); i++) {
                CheckBox child = (CheckBox) group.getChildAt(i);
                if (child.isChecked()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * callBackTime is fetched asynchronously after the dialog shows, so it can still be null at
     * this point; with no dates the "will call back" entry is hidden instead.
     */
    private void updateCallBackVisibility() {
        if (callBackTime != null && callBackTime.mDate != null && callBackTime.mDate.size() != 0) {
            uploadResultView.setVisibility(View.VISIBLE);
        } else {
            uploadResultView.setTvWillCallBackVisibility(View.GONE);
        }
    }

    /**
     * Must run after initViews, because it fills optionGroups and toggles submitButton,
     * contentInput and hintText.
     */
    private void bindQuestionOptions(QuesOptionsRes resp) {
        int defaultWidth1 = DensityUtils2.dp2px(10);
        int defaultHeight = DensityUtils2.dp2px(40);

        // Index i of this array is added to optionGroups[i], so the server lists must stay in
        // voice, video, chat order.
        List[] listGroup = new List[]{resp.voice, resp.video, resp.chat};

        for (int i = 0; i < listGroup.length; i++) {
            for (Iterator<QuesOptionsRes.OptionBean> iterator = listGroup[i].iterator(); iterator.hasNext(); ) {
                QuesOptionsRes.OptionBean next = iterator.next();
                CheckBox child = new CheckBox(getContext());
                child.setButtonDrawable(R2.drawable.red_cb_selector);
                child.setTextColor(Color.parseColor("#1e1e1e"));
                child.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                child.setEllipsize(TextUtils.TruncateAt.END);
                child.setSingleLine(true);
                child.setPadding(defaultWidth1, 0, 0, 0);
                child.setGravity(Gravity.CENTER_VERTICAL);
                child.setCompoundDrawablePadding(defaultWidth1);
                child.setOnCheckedChangeListener(this);

                child.setText(next.text);
                // The option id is kept as the tag and read back as an Integer in
                // collectSelectedOptions.
                child.setTag(next.id);

                // A width of 0 with weight 1 splits each row equally among the boxes in that
                // group; the height is fixed at 40dp.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, defaultHeight, 1f);
                optionGroups[i].addView(child, params);
            }
        }

        // With no tips the submit button is enabled straight away even when nothing is chosen;
        // onClick then shows the toast for an empty report.
        if (TextUtils.isEmpty(resp.troubleTips)) {
            troubleTipsShown = false;
            hintText.setVisibility(View.GONE);
            submitButton.setEnabled(true);
            contentInput.setEnabled(true);
            contentInput.setVisibility(View.VISIBLE);
            submitButton.setVisibility(View.VISIBLE);
        } else {
            troubleTipsShown = true;
            hintText.setVisibility(View.VISIBLE);
            hintText.setText(resp.troubleTips);
            submitButton.setEnabled(false);
            contentInput.setEnabled(false);
            contentInput.setVisibility(View.GONE);
            submitButton.setVisibility(View.GONE);
        }
    }

    /**
     * Fetches the call-back dates for the current user; the request is tagged with this class so
     * onStop can cancel it.
     */
    private void requestCallBackTime() {
        FormRequest request = (FormRequest) HttpClient.post(ApiConfig.baseUrl + "/ReportQuestion/getDateAndTime")
                .params("userId", AppState.userId)
                .tag(getClass());

        request.execute(new BizCallback2<BizResponse<CallBackTimeResp>>() {
            @Override
            public void onSuccessBiz(BizResponse<CallBackTimeResp> resp) {
                // Only code 1 stores data; any other result or an error leaves callBackTime
                // unchanged.
                if (resp.code == 1) {
                    callBackTime = resp.data;
                }
            }

            @Override
            public void onErrorBiz(int code, String msg) {

            }
        });
    }

    /**
     * Builds one JSON entry per group. For example, if voice boxes with ids 3 and 5 are checked
     * and nothing else is, the result has voice set to ListUtils.joinWithComma of [3, 5] and video
     * and chat set to the join of an empty list.
     */
    private String collectSelectedOptions() {
        List<Integer> list = new ArrayList<>(3);
        String[] lists = {"voice", "video", "chat"};

        JSONObject jsonObject = new JSONObject();

        for (int i = 0; i < lists.length; i++) {
            ViewGroup group = optionGroups[i];
            for (int j = 0; j < group.getChildCount(); j++) {
                CheckBox child = (CheckBox) group.getChildAt(j);
                if (child.isChecked()) {
                    list.add((Integer) child.getTag());
                }
            }
            try {
                jsonObject.put(lists[i], ListUtils.joinWithComma(list));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The list is reused, so it is cleared after each group to keep ids from being carried
            // into the next key.
            list.clear();
        }
        return jsonObject.toString();
    }

    private void initViews() {
        scrollContent = findViewById(R2.id.scroll_content);
        closeButton = (ImageButton) findViewById(R2.id.btn_close);
        micStatus = (TextView) findViewById(R2.id.tv_mic_status);
        networkStatus = (TextView) findViewById(R2.id.tv_network_status);
        cameraStatus = (TextView) findViewById(R2.id.tv_camera_status);
        voiceGroup = (LinearLayout) findViewById(R2.id.gv_voice);
        videoGroup = (LinearLayout) findViewById(R2.id.gv_video);
        msgGroup = (LinearLayout) findViewById(R2.id.gv_msg);
        contentInput = (EditText) findViewById(R2.id.et_input_content);
        submitButton = (Button) findViewById(R2.id.btn_submit);
        hintText = (TextView) findViewById(R2.id.tv_hint);

        // Starts disabled until text or a checked box arrives through the listeners registered
        // below.
        submitButton.setEnabled(false);

        contentInput.addTextChangedListener(this);
        optionGroups = new ViewGroup[]{voiceGroup, videoGroup, msgGroup};

        closeButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);

        uploadSuccessStub = findViewById(R2.id.vs_upload_success);

        uploadResultView = findViewById(R2.id.v_upload_result);
        callBackView = findViewById(R2.id.v_call_back);

        // Only taps on tv_will_call_back are handled: the result view is swapped for callBackView,
        // which gets the phone number from the last parsed response and the fetched times.
        uploadResultView.setmOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R2.id.tv_will_call_back) {
                    uploadResultView.setVisibility(View.GONE);
                    callBackView.setmPhoneNum(phoneNumber);
                    callBackView.setData(callBackTime);
                    callBackView.setVisibility(View.VISIBLE);
                    // Shows the progress dialog while the call-back request runs, closes it on
                    // either outcome, and dismisses this dialog on success.
                    UploadProCallBackView.UploadCallBackListener uploadCallBackListener = new UploadProCallBackView.UploadCallBackListener() {
                        @Override
                        public void onSuccess() {
                            PromptManager.closeProgressDialog();
                            dismiss();
                        }

                        @Override
                        public void onError() {
                            PromptManager.closeProgressDialog();
                        }

                        @Override
                        public void onStart() {
                            PromptManager.showProgressDialog(activity);
                        }
                    };
                    callBackView.setmUploadCallBackListener(uploadCallBackListener);
                }
            }
        });

        // The call-back times are requested each time the dialog is shown, not when it is created.
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                requestCallBackTime();
            }
        });

        DataCollect.onPvEvent(getContext().getApplicationContext(), "PG_class_feedback_page");
    }

    private void setupWindow() {
        Window window = getWindow();
        if (window == null) {
            return;
        }

        window.setWindowAnimations(R2.style.dialogWindowAnim);

        WindowManager.LayoutParams attributes = window.getAttributes();
        // The dialog keeps a fixed aspect: height is 620/750 of the screen height and width is
        // 1060/620 of that height. For example, a 1080px tall screen gives a height of 892 and a
        // width of 1525.
        attributes.height = (int) (getContext().getResources().getDisplayMetrics().heightPixels * 620 * 1.0f / 750);
        attributes.width = (int) (attributes.height * 1060 * 1.0f / 620);
        window.setAttributes(attributes);
    }

    /**
     * Builds three sample days with values 0 to 2 and hour lists from buildHourList.
     */
    private void fillTestData() {
        callBackTime = new CallBackTimeResp();
        ArrayList<CallBackTimeResp.CallBackBean> datas = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            CallBackTimeResp.CallBackBean b = new CallBackTimeResp.CallBackBean();
            b.value = i;
            if (i == 0) {
                b.dayName = "今天";
            } else if (i == 1) {
                b.dayName = "明天";
            } else if (i == 2) {
                b.dayName = "后天";
            }
            b.value = i;
            b.hours = buildHourList(i);
            datas.add(b);
        }
        callBackTime.mDate = datas;
        callBackTime.mRemindMsg = "测试数据";
    }


    /**
     * Period 0 gets an extra "immediately" entry first; every period then gets six appointment
     * slots, "00:00" through "05:00", all with enable 0.
     */
    private List<CallBackTimeResp.HourBean> buildHourList(int periodIndex) {
        ArrayList<CallBackTimeResp.HourBean> hourBeans = new ArrayList<>();
        if (periodIndex == 0) {
            CallBackTimeResp.HourBean hourBean = new CallBackTimeResp.HourBean();
            hourBean.value = "立即回电";
            hourBean.type = "immediately";
            hourBean.enable = 0;
            hourBeans.add(hourBean);
        }

        for (int j = 0; j < 6; j++) {
            CallBackTimeResp.HourBean hourBean = new CallBackTimeResp.HourBean();
            hourBean.value = "0" + j + ":00";
            hourBean.type = "appointment";
            hourBean.enable = 0;
            hourBeans.add(hourBean);
        }
        return hourBeans;
    }

    /**
     * Returns null for null, empty or malformed input. It also stores phoneNumber, so it must run
     * before phoneNumber is read. In showResult the argument list is evaluated left to right, so
     * the updated number is the one passed.
     */
    private List<UploadResultView.ResultInfo> parseUploadButtons(String result) {
        if (result == null) {
            return null;
        }
        if (TextUtils.isEmpty(result)) {
            return null;
        }
        ArrayList<UploadResultView.ResultInfo> infos = new ArrayList<>();
        try {
            JSONObject json = new JSONObject(result);

            phoneNumber = json.optString("phoneNumber");
            JSONArray buttons = json.optJSONArray("buttons");

            int length = buttons == null ? 0 : buttons.length();

            for (int i = 0; i < length; i++) {
                JSONObject jsonObject = buttons.getJSONObject(i);

                UploadResultView.ResultInfo resultInfo = new UploadResultView.ResultInfo();

                // "enable" goes into code, "title" into subtitle and "type" into title.
                resultInfo.code = jsonObject.optInt("enable");
                resultInfo.subtitle = jsonObject.optString("title");
                resultInfo.title = jsonObject.optString("type");

                infos.add(resultInfo);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return infos;
    }

    /**
     * Each method returns early once the dialog is no longer showing, so a late report result does
     * not touch the views of a dismissed dialog.
     */
    private ClassReportLog.ReportCallback mCallback = new ClassReportLog.ReportCallback() {
        @Override
        public void onCancel() {
            if (!isShowing()) return;
            // setAllGroupsEnabled(true) disables the checkboxes (see setGroupEnabled), so the
            // choices are locked while the report is in progress.
            setAllGroupsEnabled(true);
            submitButton.setEnabled(false);
            PromptManager.showProgressDialog(activity);
        }

        @Override
        public void onSuccess(String result) {
            if (!isShowing()) return;
            // Passing false makes the checkboxes usable again.
            setAllGroupsEnabled(false);
            submitButton.setEnabled(true);
            PromptManager.closeProgressDialog();
            // The form is hidden and the stub's result layout and uploadResultView take its place.
            scrollContent.setVisibility(View.INVISIBLE);
            if (uploadSuccessStub != null) {
                View inflate = uploadSuccessStub.inflate();
                inflate.findViewById(R2.id.fl_connect_kefu).setOnClickListener(UploadIssueDialog.this);
                MobclickAgent.onEvent(getContext(), "chclick", "上报成功页面展示量");
            }
            uploadResultView.setVisibility(View.VISIBLE);
            // On error, eResult may be null, for example when onClick finds no network, and
            // parseUploadButtons then returns null.
            uploadResultView.showResult(true, parseUploadButtons(result), phoneNumber);

            updateCallBackVisibility();
        }

        @Override
        public void onError(String eResult) {
            if (!isShowing()) return;
            setAllGroupsEnabled(false);
            submitButton.setEnabled(true);
            PromptManager.closeProgressDialog();
            scrollContent.setVisibility(View.INVISIBLE);

            // The same stub as the success path is inflated and then changed to show the failure
            // icon and text.
            if (uploadSuccessStub != null) {
                View inflate = uploadSuccessStub.inflate();
                inflate.findViewById(R2.id.fl_connect_kefu).setOnClickListener(UploadIssueDialog.this);
                ImageView im_upload_status = inflate.findViewById(R2.id.im_upload_status);
                TextView tv_success_text = inflate.findViewById(R2.id.tv_success_text);
                im_upload_status.setImageResource(R2.drawable.icon_upload_fail);
                tv_success_text.setText("上报失败，建议检查网络后重新尝试");
                tv_success_text.setTextColor(Color.parseColor("#FD7476"));
            }
            uploadResultView.setVisibility(View.VISIBLE);
            uploadResultView.showResult(false, parseUploadButtons(eResult), phoneNumber);

            updateCallBackVisibility();
        }
    };

    /**
     * A true argument disables. Checked boxes keep dark text with a disabled-checked drawable and
     * unchecked boxes turn grey, so the user's choices stay visible while locked; false restores
     * the normal selector and re-enables each box.
     */
    private void setGroupEnabled(ViewGroup group, boolean disable) {
        for (int j = 0; j < group.getChildCount(); j++) {
            CheckBox child = (CheckBox) group.getChildAt(j);
            if (disable) {
                if (child.isChecked()) {
                    child.setButtonDrawable(R2.drawable.cb_bg_disable);
                    child.setTextColor(Color.parseColor("#1e1e1e"));
                } else {
                    child.setButtonDrawable(R2.drawable.bg_cb_unselect);
                    child.setTextColor(Color.parseColor("#b7b7b7"));
                }
                child.setEnabled(false);
            } else {
                child.setButtonDrawable(R2.drawable.red_cb_selector);
                child.setTextColor(Color.parseColor("#1e1e1e"));
                child.setEnabled(true);
            }
        }
    }

    private void setAllGroupsEnabled(boolean disabled) {
        for (ViewGroup optionGroup : optionGroups) {
            setGroupEnabled(optionGroup, disabled);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R2.id.btn_close) {
            dismiss();
        } else if (v == submitButton) {
            // With no network the failure page is shown at once and no request is sent.
            if (!NetworkUtils.isNetworkAvailable(getContext())) {
                mCallback.onError(null);
                return;
            }
            String content = contentInput.getText().toString().trim();
            if (TextUtils.isEmpty(content) && !hasCheckedOption()) {
                PromptManager.showToast(activity, "请选择问题类型或输入问题描述");
                return;
            }
            // The selected options and the trimmed text are sent with the current class id and an
            // empty string for the remaining argument.
            String s = collectSelectedOptions();
            LogUtil.log("wh", "userSelect = " + s);
            ClassReportLog.reportQuestion(getContext(), s, content, AppState.classId, "", mCallback);
            MobclickAgent.onEvent(getContext(), "classfeedback", "点击提交量");
        } else if (v.getId() == R2.id.fl_connect_kefu) {
            // Dials the hotline from UserInfoHelper and sends a socket signal with fixed
            // arguments.
            AppExitUtil.callPhone(getContext(), UserInfoHelper.getHotline());
            MobclickAgent.onEvent(getContext(), "chclick", "客服热线点击量");
            SocketManager.getInstance().sendSignal(2, 0, 0, "");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews must come first, since the status and option code below write to the views it
        // looks up.
        initViews();
        updateNetworkStatus();
        // The question options load asynchronously; until a code 1 reply arrives the groups stay
        // empty. Failures are only logged.
        FormRequest request = (FormRequest) HttpClient.post(ApiConfig.baseUrl + "/ReportQuestion/getClassQuestionOptions")
                .params("userId", AppState.userId)
                .tag(getClass());

        request.execute(new BizCallback2<BizResponse<QuesOptionsRes>>() {
            @Override
            public void onSuccessBiz(BizResponse<QuesOptionsRes> resp) {
                if (resp.code == 1) {
                    bindQuestionOptions(resp.data);
                } else {
                    LogUtil.log("question", "请求问题类型失败");
                }
            }

            @Override
            public void onErrorBiz(int code, String msg) {
                LogUtil.log("question", "请求问题类型失败");
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        PromptManager.closeProgressDialog();
        // Cancels every pending request tagged with this class, including the options and
        // call-back time requests.
        HttpClient.getInstance().cancelTag(getClass());
    }
}
