/*
 * Lets the user write a message to a teacher about reservations whose ids arrive in the
 * KEY_APPOINTIDS extra. A TextWatcher shows the remaining character count and cuts input beyond
 * MSGMAXNUMBER. Tapping OK trims the text, rejects it if empty, shows loading and runs
 * LeaveMsgSubmitTask off the UI thread. The task calls OrderCourseDao.sendReserveMessage and
 * returns its ApiResult, or null on any exception, to onPostExecute under callback id 1001.
 * onPostExecute shows the server message and, on code 1, finishes with RESULT_OK.
 */
package com.gardenor.bespoke.ui;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.bespoke.dao.OrderCourseDao;

import app.classroom.AppState;
import app.res.R2;
import result.ApiResult;

/**
 * 预约老师  编辑留言内容
 */
public class AppointLeaveMsgActivity extends AbsBaseActivity implements BaseAsyncTask.Callback2 {

    /**
     * Intent extra key under which callers pass the reservation ids.
     */
    public static final String KEY_APPOINTIDS = "appointids";
    /**
     * Character limit enforced by the TextWatcher and shown as the remaining count.
     */
    public static final int MSGMAXNUMBER = 300;

    private Button mBtnOK;
    private EditText mEditMsgContent;

    private TextView mTvSurplusNumber; //剩余可输入字数

    private String mMsgContent = "";
    private String mAppointIds = "";  //预约的排课id

    @Override
    public void init() {
        super.init();
        initTitle(getResources().getDrawable(R2.drawable.ic_back_black), "留言", "");
        Intent it = getIntent();
        if (it != null) {
            // getStringExtra returns null when the extra is absent, replacing the "" default; that
            // null is then sent with the message.
            mAppointIds = it.getStringExtra(KEY_APPOINTIDS);
        }
        mBtnOK = (Button) findViewById(R2.id.btn_leavemsg_ok);
        mEditMsgContent = (EditText) findViewById(R2.id.edit_leavemsg_content);
        mTvSurplusNumber = (TextView) findViewById(R2.id.tv_number_surplus);
        mEditMsgContent.addTextChangedListener(textChange);
        mBtnOK.setOnClickListener(this);
    }

    TextWatcher textChange = new TextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            int length = s.length();
            // For example, 280 characters show 20. A paste reaching 305 briefly computes -5, then
            // the trim below fires the watcher again, and the counter shows 0.
            int surplusNumber = MSGMAXNUMBER - length;
            mTvSurplusNumber.setText("" + surplusNumber);
            if (s.length() > MSGMAXNUMBER) {
                // Text past position 300 is deleted. The cursor is then moved to the end, since
                // setText would otherwise leave the selection elsewhere.
                s.delete(MSGMAXNUMBER, s.length());
                mEditMsgContent.setText(s);
                mEditMsgContent.setSelection(MSGMAXNUMBER);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    };

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R2.id.btn_leavemsg_ok) { //完成提交
            // Trimming means whitespace-only input counts as empty and is rejected.
            mMsgContent = mEditMsgContent.getText().toString().trim();
            if (mMsgContent.length() == 0) {
                PromptManager.showToast(getApplicationContext(), "请输入留言内容！");
                return;
            }
            // The loading animation is stopped in onPostExecute once the task returns.
            startLoadingAnim();
            // Id 1001 must match the check in onPostExecute, or the result is ignored and only the
            // animation stops.
            new LeaveMsgSubmitTask(this, mMsgContent, mAppointIds, this, 1001)
                    .execute();
        }
    }

    @Override
    public void onPostExecute(Object result, int callbackId) {
        // Once the activity is finishing, the result is dropped so no toast or result is set on a
        // closing screen.
        if (isFinishing())
            return;
        stopLoadingAnim();
        if (callbackId == 1001) {
            ApiResult res = (ApiResult) result;
            // A null result means sendReserveMessage threw or returned nothing.
            if (res == null) {
                PromptManager.showToast(getApplicationContext(), "网络请求失败，请稍后再试！");
                return;
            }
            int code = res.code;
            String remindMsg = res.message;
            // The server message is shown for success and failure alike; only code 1 closes the
            // screen.
            PromptManager.showToast(getApplicationContext(), remindMsg);
            if (code == 1) {
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Records a page-view event every time the screen resumes, including returns from other
        // screens.
        DataCollect.onPvEvent(this, "PG_leave_msg_to_teacher");
    }

    @Override
    public void setLayout() {
        super.setLayout();
        setContentView(initLayout(R2.layout.activity_appoint_leave_msg));
    }

    /**
     * Static nested class, so it holds no implicit reference to the activity; the activity and
     * callback reach it only through the BaseAsyncTask constructor.
     */
    public static class LeaveMsgSubmitTask extends BaseAsyncTask<Void, Void, ApiResult> {
        String content;
        String appointIds;

        public LeaveMsgSubmitTask(Activity context, String content, String appointIds,
                                  Callback2 callback, int callbackId) {
            super(context, callback, callbackId);
            this.content = content;
            this.appointIds = appointIds;
        }

        @Override
        protected ApiResult doInBackground(Void... params) {
            ApiResult res = null;
            try {
                // Any exception is swallowed here, so onPostExecute receives null and shows the
                // network-failure toast.
                res = OrderCourseDao.sendReserveMessage(AppState.userId, appointIds, content, mAppContext);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return res;
        }
    }
}
