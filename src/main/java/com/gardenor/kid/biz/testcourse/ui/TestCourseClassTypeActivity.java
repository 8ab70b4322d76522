/*
 * Lets the user pick a class tool for a trial lesson and then books the lesson. initData reads the
 * "courseTime" extra and POSTs for the tool list. freshUI binds that list, and a row tap stores
 * the tool in mType and enables Next. Next runs SetLessonWayTask with request code 1002, and
 * onPostExecute chains ReserveClassTask (1003) with mCourseTime. A booking that succeeds records
 * analytics, posts AppointSuccessEvent, opens TestAppointSuccessActivity and finishes. mMethods,
 * mType and mCourseTime are the state shared between the list, the click handlers and the task
 * callbacks.
 */
package com.gardenor.kid.biz.testcourse.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.gardenor.basiclib.core.constants.AppConstants;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.basiclib.core.util.CollectionUtil;
import com.gardenor.basiclib.core.util.LogUtil2;
import com.gardenor.basiclib.core.util.StringUtil;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.network.callback.ApiCallback;
import com.gardenor.basiclib.network.resp.ApiResponse;
import com.gardenor.basiclib.network.resp.DataResp;
import com.gardenor.kid.R;
import com.gardenor.kid.api.ExperDataApi;
import com.gardenor.kid.api.GoodsDataSource;
import com.gardenor.kid.bean.CourseMethod;
import com.gardenor.kid.bean.CourseMethodResp;
import com.gardenor.kid.bean.DoReserveRep;
import com.gardenor.kid.biz.testcourse.adapter.CourseMethodAdapter;
import com.gardenor.kid.common.AppointSuccessEvent;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

/**
 * 约课页面的上课方式
 */
public class TestCourseClassTypeActivity extends AbsBaseActivity implements BaseAsyncTask.TaskCallback {

    /**
     * Static, so the static nested ReserveClassTask can use it when it logs a parse failure.
     */
    private static final String TAG = TestCourseClassTypeActivity.class.getSimpleName();
    /**
     * Tool identifiers that dataCollectClassTool compares, ignoring case, against the chosen tool
     * to pick an analytics device label.
     */
    public static final String PHONE_TYPE = "51TalkApp",
            PC_TYPE = "51TalkAC", PAD_TYPE = "iPad";// 上课类型

    private ListView mLvMethods;
    private Button mBtnNext;
    /**
     * Tool of the last tapped row. It stays empty until a tap, which keeps Next disabled. It is
     * read again after booking for analytics and the success-screen extra.
     */
    public String mType;

    /**
     * Assigned only from a non-null server list; item clicks index into it by position.
     */
    private List<CourseMethod> mMethods;
    private CourseMethodAdapter mAdapter;

    /**
     * Sent as testDate to the booking task. It stays null when the activity has no intent.
     */
    private String mCourseTime;

    @Override
    public void setLayout() {
        super.setLayout();
        setContentView(initLayout(R.layout.activity_course_testcourse_classtype));
    }

    @Override
    public void init() {
        super.init();

        initTitle("选择上课方式");

        initView();
    }

    private void initView() {
        mLvMethods = findViewById(R.id.lv_items);
        mBtnNext = findViewById(R.id.btn_next);
        mBtnNext.setOnClickListener(this);
        // Next stays disabled until a row is tapped, so the first tap is what enables it.
        mBtnNext.setEnabled(false);
    }

    @Override
    public void initData() {
        super.initData();
        Intent intent = getIntent();
        if (intent != null) {
            mCourseTime = intent.getStringExtra("courseTime");
        }
        // Runs after mCourseTime is read, but the fetch does not depend on it.
        fetchClassMethods();
    }

    /**
     * Closes this screen whenever an AppointSuccessEvent is delivered on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppointSuccess(AppointSuccessEvent event) {
        finish();
    }

    /**
     * 获取上课方式列表
     */
    private void fetchClassMethods() {
        startLoadingAnim();
        String url = ApiConfig.apiHost + "/Reserve/getClassTools";
        Map<String, String> params = new HashMap<>();
        // The only parameter is the global user id.
        params.put("userId", AppConstants.userId);
        postRequest(url, params, new ApiCallback() {
            @Override
            public void onSuccessBiz(Object data) {
                // Unchecked cast. The callback assumes the parsed data is a DataResp of
                // CourseMethodResp.
                DataResp<CourseMethodResp> response = (DataResp<CourseMethodResp>) data;
                handleResponse(response);
            }

            public void handleResponse(DataResp<CourseMethodResp> response) {
                stopLoadingAnim();
                // If any layer of the response is missing, an error hint is shown and mMethods
                // keeps its old value.
                if (response == null || response.data == null || response.data.list == null) {
                    showDefaultErrorHint();
                    return;
                }
                mMethods = response.data.list;
                freshUI();
            }

            @Override
            public void onErrorBiz(int code, String msg) {
                stopLoadingAnim();
                showDefaultErrorHint();
            }
        });
    }

    private void freshUI() {
        // A null or empty list sets no adapter, so nothing is selectable and Next stays disabled.
        if (mMethods != null && mMethods.size() != 0) {
            mAdapter = new CourseMethodAdapter(this, mMethods, false);
            mLvMethods.setAdapter(mAdapter);
            mLvMethods.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Positions at or beyond the list size are ignored, so such a tap leaves mType
                    // and the button unchanged.
                    if (position < mMethods.size()) {
                        CourseMethod method = mMethods.get(position);
                        mType = method.tool;
                        // Tells the adapter which row to show as selected.
                        mAdapter.setSelected(position);
                        mBtnNext.setEnabled(true);
                    }
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_next:
                // 选择方式 进行下一步操作
                setLessonMethodValue();
                break;
        }
    }

    /**
     * 选择方式 进行下一步操作
     */
    private void setLessonMethodValue() {
        // 友盟记录
        MobclickAgent.onEvent(this, "BookingClass");
        // Normally unreachable from the button, since Next is enabled only after a tap sets mType.
        // The toast covers a null or empty tool.
        if (StringUtil.isEmpty(mType)) {
            PromptManager.showToast("请选择上课方式");
        } else {
            // 设置上课方式
            setMyLessonWayTask(mType);

            // 统计预约上课方式
            MobclickAgent.onEvent(this, "chooseAC");
            // Two analytics events are recorded for one choice, in addition to the "BookingClass"
            // event recorded above on every press.
            MobclickAgent.onEvent(this, "V13chooseAC");
        }
    }

    /**
     * 进行约课
     */
    private void doReserveTask(String testDate, String appointId, String teaId) {
        // The dialog is closed in the 1003 branch of onPostExecute.
        PromptManager.showProgressDialog(this);
        // Request code 1003 routes this result to the booking branch of onPostExecute.
        ReserveClassTask task = new ReserveClassTask(this, this, 1003);
        task.userId = AppConstants.userId;
        task.testDate = testDate;
        task.appointId = appointId;
        task.teaId = teaId;
        // Captures mType at call time; this is the same tool sent by the set-tool task.
        task.classTool = mType;
        task.execute(new Void[0]);
    }

    /**
     * 设置用户的上课方式
     *
     * @param type 上课方式
     */
    private void setMyLessonWayTask(String type) {
        PromptManager.showProgressDialog(this);
        SetLessonWayTask task = new SetLessonWayTask(this, this, 1002);
        task.userId = AppConstants.userId;
        // These three are blank. submitLessonWay copies teaId and appointId onto the response, so
        // when the response is non-null the booking call receives doReserveTask(mCourseTime, "",
        // "").
        task.teaId = "";
        task.appointId = "";
        task.courseId = "";
        task.classTool = type;
        task.execute(new Void[0]);
    }

    /**
     * 设置上课方式的任务
     */
    public static class SetLessonWayTask extends BaseAsyncTask {

        /**
         * Public fields that the caller fills before execute and that doInBackground reads.
         */
        public String userId;
        public String classTool;
        public String courseId;
        public String appointId;
        public String teaId;

        public SetLessonWayTask(Activity activity, BaseAsyncTask.TaskCallback callback, int requestCode) {
            super(activity, callback, requestCode);
        }

        @Override
        protected Object doInBackground(Object[] params) {
            return submitLessonWay();
        }

        protected ApiResponse submitLessonWay(Void... params) {
            ApiResponse re = null;
            try {
                // Sends courseId and classTool with two empty strings. The user id comes from
                // AppConstants.
                re = GoodsDataSource.setClassTool(AppConstants.userId, courseId, classTool, "", "", context);
                re.teaId = teaId;
                re.appointId = appointId;
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return re;
        }
    }

    /**
     * 约课任务
     */
    public static class ReserveClassTask extends BaseAsyncTask {

        /**
         * Filled by doReserveTask before execute.
         */
        public String userId;
        public String testDate;
        public String appointId;
        public String teaId;
        public String classTool;

        public ReserveClassTask(Activity activity, BaseAsyncTask.TaskCallback callback, int requestCode) {
            super(activity, callback, requestCode);
        }

        @Override
        protected Object doInBackground(Object[] params) {
            return submitReserve();
        }

        protected DoReserveRep submitReserve(Void... params) {
            DoReserveRep result = null;
            try {
                // All five booking fields go to the API together with the context.
                result = ExperDataApi.doReserve(context, userId, testDate, appointId, teaId, classTool);
            } catch (JSONException e) {
                // The error is logged, and null is returned, which produces the "预约失败" toast in
                // onPostExecute.
                LogUtil2.e(TAG, "进行约课出错的原因..." + e.toString());
            }
            return result;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page tracking starts here and ends in onPause, so every visible span is paired.
        MobclickAgent.onPageStart(TestCourseClassTypeActivity.class.getSimpleName());
        MobclickAgent.onResume(this);
        // A page-view event is logged on every resume, not only the first.
        DataCollect.onPvEvent(this, "PG_choose_FT_way");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TestCourseClassTypeActivity.class.getSimpleName());
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onTopLeftClicked() {
        // The title back button goes through onBackPressed, so both back paths log the same two
        // events.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        MobclickAgent.onEvent(this, "backChooseAC");
        MobclickAgent.onEvent(this, "V13backChooseAC");
        super.onBackPressed();
    }

    @Override
    public void onPostExecute(Object result, int requestCode) {
        // Request code 1002 is the set-tool task. Only server code 1 chains into the booking task
        // (1003), passing the appointId and teaId that submitLessonWay copied onto the response. A
        // null response closes the dialog and shows a failure toast.
        if (requestCode == 1002) { // 上课方式1002
            // Closed before chaining, because doReserveTask opens its own dialog.
            PromptManager.closeProgressDialog();
            ApiResponse response = (ApiResponse) result;
            if (response != null) {
                if (1 == response.code) { // 请求成功

                    /***********************************此时还需要向服务器发送约课的请求**************************************/
                    doReserveTask(mCourseTime, response.appointId, response.teaId);
                } else {
                    PromptManager.showToast(response.msg);
                }
            } else {
                PromptManager.showToast(getApplicationContext(), "设置上课方式失败, 请稍后再试！");
            }
        } else if (requestCode == 1003) { // 进行约课1003
            PromptManager.closeProgressDialog();
            if (result == null) {
                PromptManager.showToast(getApplicationContext(), "预约失败, 请稍后再试！");
                return;
            }
            DoReserveRep mRep = (DoReserveRep) result;
            // Only codes "411" or "412" count as success. Any other code, for example "1", shows
            // the server's remind message instead.
            boolean isSuc = "411".equals(mRep.getCode()) || "412".equals(mRep.getCode());
            if (isSuc) {
                // 数据收集
                dataCollectClassTool(mType, mRep);

                EventBus.getDefault().post(new AppointSuccessEvent());
                // 设置跳转并 进行跳转
                Intent intent = new Intent(this, TestAppointSuccessActivity.class);
                intent.putExtra("test_method", mType);
                intent.putExtra("test_course_title", mRep.sucTitle);// 预约成功的文案
                intent.putExtra("test_course_content", mRep.sucContent);// 预约成功的文案
                startActivity(intent);
                PromptManager.showToast(getApplicationContext(), "预约成功");
                // A global flag recording that a trial lesson has been reserved.
                AppConstants.testCourseReserved = true;
                this.finish();
            } else {
                PromptManager.showToast(getApplicationContext(), mRep.getRemindMsg());
            }
        }
    }

    /**
     * 用户选择上课方式 dt-point
     */
    public void dataCollectClassTool(String chooseTool, DoReserveRep rep) {
        // With a null tool no analytics event is sent.
        if (chooseTool == null) {
            return;
        }
        // An unmatched tool leaves this empty. For example, "51talkapp" matches PHONE_TYPE
        // ignoring case and gives "iPhone_andrPhone", while an unknown value like "Web" sends "".
        String deviceType = "";
        if (chooseTool.equalsIgnoreCase(TestCourseClassTypeActivity.PHONE_TYPE)) {
            deviceType = "iPhone_andrPhone";
        } else if (chooseTool.equalsIgnoreCase(TestCourseClassTypeActivity.PC_TYPE)) {
            deviceType = "Win_Mac";
        } else if (chooseTool.equalsIgnoreCase(TestCourseClassTypeActivity.PAD_TYPE)) {
            deviceType = "iPad_AndrPad";
        }

        Map<String, String> map = new HashMap<>();
        // The event is sent only when rep.list has entries, and it uses the first entry's
        // appointId.
        if (!CollectionUtil.isEmpty(rep.list)) {
            map.put("appointment_id", rep.list.get(0).appointId);
            map.put("choose_devicetype", deviceType);
            DataCollect.onPvEvent(this, "PG_CLASS_APPOINT_FINISH", map);
        }
    }
}
