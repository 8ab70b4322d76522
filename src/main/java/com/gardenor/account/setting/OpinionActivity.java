/*
 * A feedback form reached through the ARouter path "/account/Opinion". The user picks a category
 * in OpinionTypeActivity, enters text, and submits both to /User/addAdvice. The selection lives in
 * complaintTitle, complaintItemId and childComplaintItemId, where -1 means nothing chosen. The
 * chooser's result comes back through onActivityResult into dealTypeResult, which may also attach
 * a course appointment and append its time to the title. A server code of 1 shows
 * ServiceCommitDialog; any other code toasts the server's remindMsg or a fallback.
 */
package com.gardenor.account.setting;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gardenor.account.R2;
import com.gardenor.account.onlineservice.view.ServiceCommitDialog;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.DateUtils;
import com.gardenor.basiclib.common.utils.DensityUtils2;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;

import java.util.HashMap;
import java.util.Map;

import app.classroom.AppState;

import com.gardenor.basiclib.network.callback.BizCallback3;

@Route(path = "/account/Opinion")
public class OpinionActivity extends AbsBaseActivity {
    private String complaintTitle;
    private TextView tvType;
    private EditText etContent;

    /**
     * REQUEST_TYPE is the code passed to the chooser. onActivityResult ignores the request code
     * and treats any RESULT_OK the same way.
     */
    public static final int REQUEST_TYPE = 0x101;//一级分类
    public static final int REQUEST_TYPE_CHILD = 0x102;//二级分类
    public static final int REQUEST_TYPE_CHOOSETIME = 0x105;//选择时间
    public static final int RESULT_TYPE_CHILD = 0x104;//二级分类

    /**
     * Extras the chooser may return to tie the advice to an appointment and its course start time.
     */
    public static final String EXTRA_APPOINT_ID = "extra_appoint_id";
    public static final String EXTRA_COURSE_TIMESTAMP = "extra_s_timestamp";

    private String mTeacherId;
    private String mCourseId;
    private String mAppointId;

    /**
     * Here -1 means no category. doSubmit refuses while complaintItemId is -1, and a child id of
     * -1 leaves q_category_2 out of the request.
     */
    private int complaintItemId = -1;
    private int childComplaintItemId = -1;
    @Override
    public void initData() {
        super.initData();
        Intent intent = getIntent();
        if (null != intent) {
            mAppointId = intent.getStringExtra("appointId");
            mTeacherId = intent.getStringExtra("teacherId");
            mCourseId = intent.getStringExtra("courseId");
        }
        // resetSubmitData writes to tvType, so it relies on init() having already assigned that
        // field.
        resetSubmitData();
    }

    @Override
    public void setLayout() {
        setContentView(initLayout(R2.layout.activity_service_center));
    }

    @Override
    public void init() {
        super.init();
        initTitle(getResources().getDrawable(R2.drawable.ic_back_black), getString(R2.string.opinion_activity_title));
        etContent = findViewById(R2.id.edittxt_tousu_context);
        tvType = findViewById(R2.id.txtView_tousu_type);
    }

    private void resetSubmitData() {
        // The grey placeholder text marks that no category has been chosen yet.
        complaintTitle = "请选择";
        complaintItemId = -1;
        childComplaintItemId = -1;
        tvType.setText("请选择");
        tvType.setTextColor(ContextCompat.getColor(this, R2.color.color_999999));
    }

    @Override
    protected void onOptionDlgBtn1Clicked() {
        setResult(RESULT_OK);
        this.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that arrive while the activity is finishing are dropped.
        if (isFinishing()) {
            return;
        }

        // Any result other than RESULT_OK leaves the current selection unchanged.
        if (resultCode == RESULT_OK) {
            dealTypeResult(data);
        }

    }

    /**
     * 处理一级和二级分类的返回
     */
    private void dealTypeResult(Intent data) {
        // An OK result without extras clears the selection.
        if (data == null || data.getExtras() == null) {
            resetSubmitData();
            return;
        }
        complaintTitle = data.getExtras().getString("title");
        // A missing "id" defaults to -1, which resets the selection further down.
        complaintItemId = data.getExtras().getInt("id", -1);
        childComplaintItemId = data.getExtras().getInt("childId", -1);

        //处理课程时间
        String appointId = data.getStringExtra(EXTRA_APPOINT_ID);
        long courseTime = data.getLongExtra(EXTRA_COURSE_TIMESTAMP, 0);
        // The time is appended only when both the timestamp and the appointment id are present.
        // For example, title "X" becomes "X 03/05 14:30". If formatting throws, the title stays
        // plain, but mAppointId is still replaced.
        if (courseTime > 0 && !TextUtils.isEmpty(appointId)) {
            try {
                String timeStr = DateUtils.formatMillis(courseTime, "MM/dd HH:mm");
                complaintTitle = complaintTitle + " " + timeStr;
            } catch (Exception e) {
                e.printStackTrace();
            }
            mAppointId = appointId;
        }

        if (complaintItemId == -1) {
            resetSubmitData();
        } else {
            setChooseTextView(complaintTitle);
        }
    }

    @Override
    public void onClick(View v) {
        // The type row opens the chooser and the submit button validates before sending; all other
        // ids go to the base class.
        if (v.getId() == R2.id.ll_tousu_type) {
            toChooseActivity();
        } else if (v.getId() == R2.id.setting_submit) {
            doSubmit();
        } else {
            super.onClick(v);
        }
    }


    private void toChooseActivity() {
        // The current ids are passed in so the chooser receives the existing selection.
        OpinionTypeActivity.startActivity(OpinionActivity.this, 0,
                REQUEST_TYPE, complaintItemId, childComplaintItemId);
    }

    private void doSubmit() {
        if (complaintItemId == -1) {
            PromptManager.showToast("请选择分类");
            return;
        }
        // Empty or whitespace-only text is rejected; the trimmed text is what gets sent.
        if (TextUtils.isEmpty(etContent.getText())
                || TextUtils.isEmpty(etContent.getText().toString().trim())) {
            PromptManager.showToast("请填写建议内容");
            return;
        }
        submitComplaintInfo(etContent.getText().toString().trim());
    }


    private void setChooseTextView(String title) {
        tvType.setText(title);
        tvType.setTextColor(ContextCompat.getColor(this, R2.color.color_1E1E1E));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the soft keyboard whenever the screen loses focus.
        DensityUtils2.hideSoftInput(this, etContent);
    }

    @Override
    public void onResume() {
        super.onResume();
        DataCollect.onPvEvent(this, "PG_Service_Center");
    }

    /****************    提交相关    ******************/


    private void submitComplaintInfo(String description) {
        Map<String, String> params = new HashMap<String, String>();

        // mAppointId is null unless the launching intent or the chooser supplied one.
        params.put("appoint_id", mAppointId);
        params.put("content", description);
        params.put("nick_name", AppState.nickName);
        params.put("q_category_1", complaintItemId + "");
        if (childComplaintItemId >= 0) {
            params.put("q_category_2", childComplaintItemId + "");
        }

        postRequest(ApiConfig.baseUrl + "/User/addAdvice", params, new BizCallback3() {

            @Override
            public void onSuccessBiz(String bizResponse) {
                // The raw response body is parsed with fastjson; transport errors only toast a
                // network error.
                JSONObject response = JSON.parseObject(bizResponse);
                parseSubmitFeed(response);
            }

            @Override
            public void onErrorBiz(int bizCode, String msg) {
                PromptManager.showToast("网络错误");
            }
        });
    }


    private void parseSubmitFeed(JSONObject response) {
        if (response == null) {
            PromptManager.showToast("网络环境异常，请检查网络设置。");
        } else {
            int errorCode = response.getIntValue("code");
            // Code 1 means success: the confirmation dialog is shown and the submit event records
            // the chosen category id.
            if (errorCode == 1) {
                ServiceCommitDialog dialog = new ServiceCommitDialog();
                dialog.show(getSupportFragmentManager(), "service_dialog");
                //埋点
                DataCollect.onClickEvent(this, "PG_ACCOUNT_SERVICE_SUBMIT",
                        Pair.create("t", "se.000001"),
                        Pair.create("id", complaintItemId + "")
                );
            } else {
                // The error text comes from res.remindMsg; a missing res or an empty message falls
                // back to "提交失败".
                JSONObject object = response.getJSONObject("res");
                String remindMsg = null;
                if (object != null) {
                    remindMsg = object.getString("remindMsg");
                }
                if (TextUtils.isEmpty(remindMsg)) {
                    remindMsg = "提交失败";
                }
                PromptManager.showToast(remindMsg);
            }
        }
    }


}
