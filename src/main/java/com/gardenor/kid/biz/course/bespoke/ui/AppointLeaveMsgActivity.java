/*
 * Lets the user write a message for one or more appointments and submit it. The ids arrive as an
 * intent extra, a TextWatcher caps the text at 300 characters and shows how many remain, and the
 * OK button starts SubmitLeaveMsgTask with request code 1001. The result comes back through
 * onPostExecute, which stops the loading animation and shows the server message. On code 1 it
 * finishes with RESULT_OK for the caller.
 */
package com.gardenor.kid.biz.course.bespoke.ui;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.gardenor.basiclib.common.constant.AppConstants;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.network.resp.ApiResponse;
import com.gardenor.kid.R;
import com.gardenor.kid.api.NetworkApi;

/**
 * 预约填写留言界面
 */
public class AppointLeaveMsgActivity extends AbsBaseActivity implements BaseAsyncTask.TaskCallback {
    public static final String KEY_APPOINTIDS = "appointids";
    public static final int MSGMAXNUMBER = 300;
    private EditText mEditMsgContent;
    private Button mBtnOK;
    private String mMsgContent = "";
    private String mAppointIds = "";
    private TextView mTvSurplusNumber;// 剩余数

    @Override
    public void setLayout() {
        super.setLayout();
        setContentView(initLayout(R.layout.activity_appoint_leave_msg));// 设置View
    }

    @Override
    public void init() {
        super.init();
        initTitle(getResources().getDrawable(R.drawable.ic_back_black), "留言", "");
        Intent intent = getIntent();
        if (intent != null) {
            // getStringExtra returns null when the extra is absent, which replaces the empty
            // default, and that value is passed to the task as it is.
            mAppointIds = intent.getStringExtra(KEY_APPOINTIDS);
        }
        mBtnOK = (Button) findViewById(R.id.btn_leavemsg_ok);
        mEditMsgContent = (EditText) findViewById(R.id.edit_leavemsg_content);
        mTvSurplusNumber = (TextView) findViewById(R.id.tv_number_surplus);
        mEditMsgContent.addTextChangedListener(textChange);
        mBtnOK.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        DataCollect.onPvEvent(this, "PG_leave_msg_to_teacher");
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.btn_leavemsg_ok) {
            // Input made only of whitespace trims to empty and is rejected before any request or
            // loading animation starts.
            mMsgContent = mEditMsgContent.getText().toString().trim();
            if (mMsgContent.length() == 0) {
                PromptManager.showToast(getApplicationContext(), "请输入留言内容！");
            } else {
                startLoadingAnim();
                new SubmitLeaveMsgTask(this, mMsgContent, mAppointIds, this, 1001)
                        .execute(new Void[0]);
            }
        }
    }

    @Override
    public void onPostExecute(Object result, int reqCode) {
        // Skipping the UI work once the activity is finishing avoids toasts and result changes
        // after the user has left. In that case the loading animation is not stopped here.
        if (isFinishing())// 判断当前Activity是否已经销毁
            return;
        stopLoadingAnim();
        if (reqCode == 1001) {
            ApiResponse resultObj = (ApiResponse) result;
            // A null result means requestLeaveMsg caught an exception, so the network-failure
            // prompt is shown and the screen stays open for another try.
            if (resultObj == null) {
                PromptManager.showToast(getApplicationContext(), "网络请求失败，请稍后再试！");
                return;
            }
            int code = resultObj.code;
            String msg = resultObj.msg;
            PromptManager.showToast(getApplicationContext(), msg);
            // The server message is shown for every reply, but only code 1 closes the screen. Any
            // other code leaves the text in place for editing.
            if (code == 1) {
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    TextWatcher textChange = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            int number = 0;
            number = MSGMAXNUMBER - s.length();
            mTvSurplusNumber.setText(number + "");
            // Say pasted text brings the length to 305. The counter first reads -5, then the extra
            // 5 characters are cut. Deleting from s re-enters this method with 300 characters,
            // which sets the counter to 0.
            if (s.length() > MSGMAXNUMBER) {
                s.delete(MSGMAXNUMBER, s.length());
                mEditMsgContent.setText(s);
                mEditMsgContent.setSelection(MSGMAXNUMBER);
            }
        }
    };

    /**
     * 提交留言异步任务
     */
    public static class SubmitLeaveMsgTask extends BaseAsyncTask {
        String msgContent = "";
        String appointIds = "";

        public SubmitLeaveMsgTask(Activity ctx, String msgContent, String appointIds, TaskCallback callback,
                int requestCode) {
            super(ctx, callback, requestCode);
            this.msgContent = msgContent;
            this.appointIds = appointIds;
        }

        @Override
        protected Object doInBackground(Object... params) {
            return requestLeaveMsg();
        }

        /**
         * Any exception from the network call is printed and becomes a null result, which
         * onPostExecute reports as a failed request.
         */
        protected ApiResponse requestLeaveMsg(Void... params) {
            ApiResponse result = null;
            try {
                result = NetworkApi.sendLeaveMsg(AppConstants.userId, appointIds, msgContent,
                        context);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            return result;
        }
    }

}
