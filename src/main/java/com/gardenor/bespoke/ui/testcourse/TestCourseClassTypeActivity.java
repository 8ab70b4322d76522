/*
 * Lets the user pick how a placement lesson is taken, then books it. initData reads the course
 * time from the intent and posts a request for the available methods; the returned list fills the
 * ListView, and tapping a row stores its tool in mType and enables the next button. Pressing next
 * runs SetLessonWayTask with request code 1002, and when its result code is 1, onPostExecute
 * chains ReserveClassTask with code 1003. A success code from that task logs analytics, posts
 * AppointSucEvent, opens the success page and closes this screen.
 */
package com.gardenor.bespoke.ui.testcourse;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.basiclib.common.utils.ListUtils;
import com.gardenor.basiclib.common.utils.LogUtil;
import com.gardenor.basiclib.common.utils.StringUtils;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.bespoke.adapter.CourseMethodAdapter;
import com.gardenor.bespoke.bean.AppointSucEvent;
import com.gardenor.kid.bean.bean.CourseMethod;
import com.gardenor.bespoke.bean.CourseMethodResp;
import com.gardenor.bespoke.bean.DoReserveRep;
import com.gardenor.bespoke.dao.TestCourseDao;
import com.gardenor.bespoke.dao.UserSkMethodDao;
import com.gardenor.bespoke.util.BespokeUtils;
import com.umeng.analytics.MobclickAgent;

import app.classroom.AppState;
import app.res.R;
import result.ApiResult;
import com.gardenor.basiclib.network.resp.BizResponse;
import com.gardenor.basiclib.network.callback.BizCallback2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

/**
 * 选择评测方式页面
 */
public class TestCourseClassTypeActivity extends AbsBaseActivity implements BaseAsyncTask.Callback2 {

    private static final String TAG = TestCourseClassTypeActivity.class.getSimpleName();
    /**
     * Null until a row is tapped; the next button, the reservation task and the analytics mapping
     * all read it, so it must be set before either task runs.
     */
    public String mType; // 上课方式类型
    private ListView mLvMethods; // 渲染数据
    private List<CourseMethod> mMethods; // 数据源
    private CourseMethodAdapter mAdapter; // 适配器
    private Button mBtnNext; // 下一步按钮
    /**
     * Read from the "courseTime" intent extra and sent unchanged to the reservation request; it
     * stays null when there is no intent.
     */
    private String mCourseTime;

    /**
     * dataCollectClassTool compares mType against these constants, ignoring case, to choose the
     * device label for the analytics event.
     */
    public static final String PC_TYPE = "51TalkAC";
    public static final String PAD_TYPE = "iPad";
    public static final String PHONE_TYPE = "51TalkApp";

    @Override
    public void setLayout() {
        super.setLayout();
        setContentView(initLayout(R.layout.activity_course_testcourse_classtype));
    }

    @Override
    public void init() {
        super.init();
        initTitle("选择评测方式");
        initView();
    }

    /**
     * 初始化
     */
    private void initView() {
        mLvMethods = (ListView) findViewById(R.id.lv_items);
        mBtnNext = (Button) findViewById(R.id.btn_next);
        mBtnNext.setOnClickListener(this);
        // Stays disabled until freshUI's click handler records a selection, so the next step
        // cannot start without a choice.
        mBtnNext.setEnabled(false);
    }

    @Override
    public void initData() {
        super.initData();
        Intent intent = getIntent();
        if (intent != null) mCourseTime = intent.getStringExtra("courseTime");

        // 获取上课方式
        fetchClassMethods();
    }

    /**
     * 获取上课方式
     */
    private void fetchClassMethods() {
        // The loading animation is stopped on both the success path and the error path below; a
        // response with no data or a null list is treated as an error and shows the default hint.
        startLoadingAnim();
        String url = ApiConfig.BASE_URL + "/Reserve/getClassTools";
        Map<String, String> params = new HashMap<String, String>();
        params.put("userId", AppState.userId);
        postRequest(url, params, new BizCallback2<BizResponse<CourseMethodResp>>() {

            @Override
            public void onSuccessBiz(BizResponse<CourseMethodResp> response) {
                stopLoadingAnim();
                if (response != null && response.data != null && response.data.list != null) {
                    mMethods = response.data.list;
                    freshUI();
                } else {
                    showDefaultErrorHint();
                }
            }

            @Override
            public void onErrorBiz(int code, String msg) {
                stopLoadingAnim();
                showDefaultErrorHint();
            }
        });
    }

    /**
     * 刷新显示
     */
    private void freshUI() {
        // An empty or missing list leaves the ListView without an adapter, so nothing can be
        // selected and the next button stays disabled.
        if (mMethods != null && mMethods.size() != 0) {
            mAdapter = new CourseMethodAdapter(this, mMethods, Boolean.FALSE);
            mLvMethods.setAdapter(mAdapter);
            mLvMethods.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Positions at or past the data size, such as header or footer rows, are
                    // ignored so that get() cannot go out of range.
                    if (position < mMethods.size()) {
                        CourseMethod method = mMethods.get(position);
                        mType = method.tool;
                        // Selection only changes local state; nothing is sent until the next
                        // button is pressed.
                        mAdapter.setSelectedPosition(position);
                        mBtnNext.setEnabled(true);
                    }
                }
            });
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);

        if (view.getId() == R.id.btn_next) {
            setLessonMethodValue();
        }
    }

    /**
     * 上课方式选择
     */
    private void setLessonMethodValue() {
        MobclickAgent.onEvent(this, "BookingClass");
        // The button is disabled until a row is chosen, but this check still covers a null or
        // empty tool value in the chosen row.
        if (StringUtils.isEmpty(mType)) {
            PromptManager.showToast("请选择上课方式");
        } else {
            setMyLessonWayTask(mType);
            // --选择AC课
            MobclickAgent.onEvent(this, "chooseAC");
            // --V13版本_选择AC课
            MobclickAgent.onEvent(this, "V13chooseAC");

        }
    }

    /**
     * 设置上课方式
     *
     * @param classType 上课方式
     */
    private void setMyLessonWayTask(String classType) {
        // onPostExecute closes this dialog for request 1002; on success it opens a new dialog for
        // the reservation.
        PromptManager.showProgressDialog(this);
        // Request code 1002 routes the result to the first branch of onPostExecute.
        SetLessonWayTask task = new SetLessonWayTask(this, this, 1002);
        task.userId = AppState.userId;
        // The task copies resultTag and teacherId onto its result as tag and extra, and
        // onPostExecute passes them to doReserveTask as appointId and teacherId.
        task.resultTag = "";
        task.teacherId = "";
        task.appointId = "";
        task.lessonWay = classType;
        task.execute();
    }

    /**
     * 执行预约课程
     */
    private void doReserveTask(String courseTime, String teacherId, String appointId) {

        PromptManager.showProgressDialog(this);
        // Request code 1003 routes the result to the second branch of onPostExecute.
        ReserveClassTask task = new ReserveClassTask(this, this, 1003);
        task.userId = AppState.userId; // 用户id
        task.courseTime = courseTime; // 课程时间
        task.teacherId = teacherId; // 老师id
        task.appointId = appointId; // 试听课id
        // Sends the tool picked in the list, the same mType value that the analytics mapping reads
        // after a success.
        task.lessonType = mType;
        task.execute();
    }


    @Override
    public void onPostExecute(Object result, int requestCode) {
        if (requestCode == 1002) {
            // The dialog closes before the result is checked. A null result for 1002 then shows
            // a failure toast.
            PromptManager.closeProgressDialog();

            ApiResult apiResult = (ApiResult) result;
            if (apiResult != null) {
                if (1 == apiResult.code) {
                    // 设置上课方式成功后，自动执行预约
                    doReserveTask(mCourseTime, apiResult.extra, apiResult.tag);
                } else {
                    // Any code other than 1 shows the server message and leaves the user on this
                    // page to try again.
                    PromptManager.showToast(apiResult.message);
                }
            } else {
                PromptManager.showToast(this.getApplicationContext(), "设置上课方式失败, 请稍后再试！");
            }

        } else if (requestCode == 1003) {
            PromptManager.closeProgressDialog();
            // A null result, which ReserveClassTask returns after a JSONException, shows a generic
            // failure toast.
            if (result == null) {
                PromptManager.showToast(this.getApplicationContext(), "预约失败, 请稍后再试！");
            } else {
                DoReserveRep rep = (DoReserveRep) result;
                // Only codes 411 and 412 count as success; a code of 410, for example, falls to
                // the else branch and shows remindMsg.
                boolean isSuccess = "411".equals(rep.getCode()) || "412".equals(rep.getCode());
                if (isSuccess) {
                    // Buy mode outside a trial logs a single click event; every other case goes
                    // through dataCollectClassTool, which logs only when the response list has
                    // items.
                    if (AppState.isBuyMode() && !AppState.isTrail) {
                        DataCollect.onClickEvent(getContext(), "CK_placementlesson_reserve_complete");
                    } else {
                        dataCollectClassTool(mType, rep);
                    }

                    // Subscribers registered on the default bus receive this event;
                    // onAppointSuccess is declared to receive it on the main thread.
                    EventBus.getDefault().post(new AppointSucEvent());
                    BespokeUtils.openTestAppointSuccess(this, mType, rep.sucTitle, rep.sucContent, rep.btnName, rep.jumpUrl, rep.appointID);
                    PromptManager.showToast(this.getApplicationContext(), "预约成功");

                    // Set before finish so that later readers of AppState see that user info must
                    // be reloaded after the booking.
                    AppState.needRefreshUserInfo = true;
                    finish();
                } else {
                    PromptManager.showToast(this.getApplicationContext(), rep.remindMsg);
                }
            }
        }
    }

    @Override
    protected void onTopLeftClicked() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // The system back key and the top-left button both come here, so these two events are
        // logged on either way out.
        MobclickAgent.onEvent(this, "backChooseAC");
        MobclickAgent.onEvent(this, "V13backChooseAC");
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        // This page end and pause pair with the page start and resume in onResume, so the
        // analytics session covers only the time the page is visible.
        MobclickAgent.onPageEnd(TestCourseClassTypeActivity.class.getSimpleName());
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TestCourseClassTypeActivity.class.getSimpleName());
        MobclickAgent.onResume(this);
        // 选择评测方式页面
        DataCollect.onPvEvent(this, "PG_choose_FT_way");
    }

    /**
     * 预约成功时关闭本页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppointSuccess(AppointSucEvent appointSucEvent) {
        // Closes this page for each AppointSucEvent delivered to this subscriber.
        finish();
    }

    /**
     * 预约课程
     */
    public static class ReserveClassTask extends BaseAsyncTask<Void, Void, DoReserveRep> {

        public String userId; // 用户id
        public String courseTime; // 课程时间
        public String teacherId; // 老师id
        public String appointId; // 试听课id
        public String lessonType;

        public ReserveClassTask(Activity activity, BaseAsyncTask.Callback2 callback, int taskId) {
            super(activity, callback, taskId);
        }

        @Override
        protected DoReserveRep doInBackground(Void... params) {
            DoReserveRep doReserveRep = null;
            try {
                // A JSONException is logged and the method returns null, which onPostExecute
                // reports as a failed booking.
                doReserveRep = TestCourseDao.doReserve(mAppContext, userId, courseTime, teacherId, appointId, lessonType);
            } catch (JSONException e) {
                LogUtil.e(TAG, "进行约课出错的原因..." + e.toString());
            }
            return doReserveRep;
        }
    }

    /**
     * 设置上课方式
     */
    public static class SetLessonWayTask extends BaseAsyncTask<Void, Void, ApiResult> {

        public String userId;
        public String resultTag;
        public String teacherId;
        public String appointId;
        public String lessonWay;

        public SetLessonWayTask(Activity activity, BaseAsyncTask.Callback2 callback, int taskId) {
            super(activity, callback, taskId);
        }

        @Override
        protected ApiResult doInBackground(Void... params) {
            ApiResult apiResult = null;
            try {
                // tag and extra carry resultTag and teacherId back to onPostExecute, which passes
                // them on to the reservation step.
                apiResult = UserSkMethodDao.setTeachType(AppState.userId, appointId, lessonWay, "", "", mAppContext);
                apiResult.tag = resultTag;
                apiResult.extra = teacherId;
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // A JSONException returns null, and onPostExecute then closes the dialog and shows a failure toast.
            return apiResult;
        }
    }

    public void dataCollectClassTool(String lessonType, DoReserveRep doReserveRep) {
        // With no tool chosen, no event is logged.
        if (lessonType == null) {
            return;
        }

        // Stays empty when lessonType matches none of the three constants, and is still sent that
        // way as choose_devicetype; a PHONE_TYPE value in lower case still matches because the
        // comparison ignores case.
        String valueType = "";
        if (lessonType.equalsIgnoreCase(PHONE_TYPE)) {
            valueType = "iPhone_andrPhone";
        } else if (lessonType.equalsIgnoreCase(PC_TYPE)) {
            valueType = "Win_Mac";
        } else if (lessonType.equalsIgnoreCase(PAD_TYPE)) {
            valueType = "iPad_AndrPad";
        }

        Map<String, String> properties = new HashMap<>();
        // The event needs an appointment id, taken from the first list entry; a null or empty list
        // sends nothing.
        if (!ListUtils.isNullOrEmpty(doReserveRep.list)) {
            properties.put("appointment_id", doReserveRep.list.get(0).appointId);
            properties.put("choose_devicetype", valueType);
            DataCollect.onPvEvent(this, "PG_CLASS_APPOINT_FINISH", properties);
        }
    }
}
