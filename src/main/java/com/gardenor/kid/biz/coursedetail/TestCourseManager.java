/*
 * Shows and manages one booked lesson: the lesson details are fetched in the background on every
 * resume, drawn into the views by fillData, and then drive which actions are offered. All three
 * background tasks report to the shared onPostExecute callback, and the request code picks the
 * branch: detail load, relation check or cancellation. mLessonBean stays null until the first
 * successful load, so most click paths check it first. Cancelling may first run a relation check,
 * then asks for confirmation, then sends the cancel request; a successful cancel sets two static
 * refresh flags and closes the screen.
 */
package com.gardenor.kid.biz.coursedetail;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gardenor.afast.widget.image.TalkImageView;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.baseui.dialog.Effectstype;
import com.gardenor.basiclib.baseui.dialog.TalkAlertDialog;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.bean.ScheduleCourListBean;
import com.gardenor.basiclib.common.utils.DateUtils;
import com.gardenor.basiclib.common.utils.ListUtils;
import com.gardenor.basiclib.common.utils.LogUtil;
import com.gardenor.basiclib.common.utils.ParseUtils;
import com.gardenor.basiclib.common.utils.StringUtils;
import com.gardenor.basiclib.downloader.DownloadManager;
import com.gardenor.basiclib.network.utils.JsonUtils;
import com.gardenor.baseclass.util.ClassUpdateDialogHelper;
import com.gardenor.bespoke.bean.ChangeMaterialEvent;
import com.gardenor.bespoke.ui.teacher.detail.TeacherDetailActivity;
import com.gardenor.bespoke.ui.textbook.SelJCTypeActivity;
import com.gardenor.bespoke.ui.textbook.SelSecCActivity;
import com.gardenor.common.config.AppConfig;
import com.gardenor.coursedetail.bean.PublicBeanRep;
import com.gardenor.coursedetail.ui.detail.SelectCourseMethodActivity;
import com.gardenor.coursedetail.util.CourseTimeUtil;
import com.gardenor.coursedetail.view.QQSkypeView;
import com.gardenor.kid.R;
import com.gardenor.kid.api.CourseApi;
import com.gardenor.kid.api.UserApi;
import com.gardenor.kid.bean.CheckRelatiionInfoBean;
import com.gardenor.kid.biz.coursedetail.bean.Course1v1DetailBean;
import com.gardenor.kid.biz.course.schedule.ui.RunningAppointListFragment;
import com.gardenor.kid.listener.RefreshListener;
import com.gardenor.kid.core.MainApplication;
import com.gardenor.kid.util.AdNavigator;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.kid.util.TimeUtils;
import com.gardenor.kid.util.ToastUtils;
import com.gardenor.kid.util.UserUtils;
import com.gardenor.kid.util.download.core.DownloadConfig;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

import app.classroom.AppState;

/**
 * Implements RefreshListener so the application can ask it to rebuild itself, and
 * BaseAsyncTask.TaskCallback so every task it starts reports back through onPostExecute.
 */
public class TestCourseManager extends AbsBaseActivity implements RefreshListener,BaseAsyncTask.TaskCallback {
    protected static final String TAG = "TestCourseManager";
    private View mView;
    private Button btn_come_class;		//进入教室按钮
    private Button mBtnCancel;			//取消按钮
    private TextView mTvCancelNotice;	//上课提醒
    private TextView mTvName;			//老师姓名
    private TextView mTvTestDate;		//上课时间
    private TextView mTtvLesson;		//课程名称
    private TalkImageView mIvPic;		//教师头像
    private TextView mTvQQ;				//上课方式文字
    private ImageView ivPdf;					//pdf教材
    private RelativeLayout mRlClassType;//上课方式布局
    private TextView mTvClassType;		//上课方式
    private ImageView mIvClassType;		//上课方式右侧箭头
    private QQSkypeView mViewQQSkype;	//qq、skype界面
    private TextView mTvLessonTopName;	//课程名称一级目录标签
    private TextView mTvLessonCourseName;//课程名称二级目录标签
    private RelativeLayout mRlCourseManage_jiaocai; //教材布局
    private RelativeLayout rl_coursemanage_yuxi;  		//预习
    private RelativeLayout rl_coursemanage_pdf;  		//Pdf
    private RelativeLayout rl_coursemanage_AC;			//电脑AC进入教室
    private TextView tv_coursemanage_jiaocai;  			//教材字体
    private LinearLayout mLLNoCancel;					//左侧不能取消文字提示背景
    private TextView mTvNoCancel;						//“本节课程无法取消”标签

    private TextView mTvYuxiPj; // 预习评价
    private ImageView mImYuxiPj;

    /**
     * Set in the field initializer to the activity itself; used as the Context for analytics and
     * toasts.
     */
    private Context mContext = this;
    private Dialog mDialog = null;
    /**
     * Replaced in initData; on the fallback path getStringExtra returns null when the extra is
     * missing.
     */
    private String mAppointId = ""; // 预约id
    /**
     * Overwritten in initData from the passed bean, or set to 1 on the fallback path; sent with
     * each detail request.
     */
    private int mLessonType = 1;
    /**
     * Taken from the launching intent, not from the loaded details, and copied into the classroom
     * entry info in enterClass.
     */
    private int mClassTypeId = 0;	// 进教室用的

    //课程管理类型 0表示免费课程管理  1表示购买课程管理
    public static final int COURSE_MANAGER_TAG_FREE = 0;
    public static final int COURSE_MANAGER_TAG_BUY = 1;
    /**
     * Recomputed after each detail load: usePoint "buy" gives BUY, "free" gives FREE, and any
     * other value keeps the previous tag. fillData's AC label and the material and class-type
     * clicks branch on it.
     */
    private int mCourseManagerTag = COURSE_MANAGER_TAG_FREE;

    // 标记当前老师AC是否可用
    private boolean mIsAcTea = false;

    // 标记是否可预习(默认值为100)
    private int mPreviewCode = 100; // 0，101时为不可预习

    /**
     * Sent to CourseInfoTask; replaced by the bean's isSale when the screen was opened with a
     * schedule bean.
     */
    private String mSalesCoursTag = "n"; // 是否销售课程(默认为n)
    /**
     * Stays 0 when the screen was opened with only an appointment id.
     */
    private int mIsVC;
    /**
     * Created lazily and filled from the detail response only when that response lists PDF URLs,
     * so an empty list in a later response keeps the earlier URLs. The same list object is handed
     * to the PDF viewer and to the classroom entry info.
     */
    private ArrayList<String> mPdfs;

    /**
     * Last relation-check result; null means the check failed and a load-failed toast is shown.
     */
    private CheckRelatiionInfoBean mCheckBean = null;
    private PublicBeanRep mPublicBean = null;
    private Course1v1DetailBean mLessonBean = null; // 处理本界面主要逻辑的javabean
    /**
     * Parsed from mCheckBean.status with default 0; only 1, 2 and 3 lead to the confirmation
     * dialog.
     */
    private int mCheckCode = 0; // 记录用户点击取消，需要判断的哪个提示状态标记
    /**
     * These three request codes are the only way onPostExecute tells the tasks' results apart, so
     * each task must be started with its own code.
     */
    public static final int CHECK_RELATION_TAG = 1;
    public static final int LOOK_COURSE_INFO_TAG = 2;
    public static final int CANCEL_COURSE_TAG = 3;

    /**
     * Kept so a dialog already showing can be dismissed before a new one is built, which leaves at
     * most one confirmation on screen.
     */
    private TalkAlertDialog mDialogBuilder;

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TestCourseManager.class.getSimpleName());
        MobclickAgent.onResume(mContext);
        // Clears the entrance marker that the material click sets to "courmanager" before it
        // leaves this screen.
        AppState.entrance = "";
        getCourseInfo(mAppointId, mLessonType);
    }

    @Override
    protected void onTopLeftClicked() {
        super.onTopLeftClicked();
        MobclickAgent.onEvent(mContext, "Coursemanger", "返回");
    }

    @Override
    public void setLayout() {
        super.setLayout();
        mView = initLayout(R.layout.activity_course_testcourse_manager);
        setContentView(mView);
    }

    @Override
    public void init() {
        super.init();
        initTitle(R.string.course_detail);
        btn_come_class = (Button)findViewById(R.id.btn_come_class);
        mBtnCancel = (Button)findViewById(R.id.btn_cannel);
        mTvCancelNotice = (TextView)findViewById(R.id.tv_cancel_notice);
        mTvName = (TextView)findViewById(R.id.tv_name);
        mTvTestDate = (TextView)findViewById(R.id.tv_test_date);
        mTtvLesson = (TextView)findViewById(R.id.tv_lesson);
        mIvPic = (TalkImageView)findViewById(R.id.iv_pic);
        mTvQQ = (TextView)findViewById(R.id.tv_qq);
        ivPdf = (ImageView)findViewById(R.id.iv_pdf);
        mRlClassType = (RelativeLayout)findViewById(R.id.rl_class_type);
        mTvClassType = (TextView)findViewById(R.id.tv_class_type);
        mIvClassType = (ImageView)findViewById(R.id.iv_class_type);
        mViewQQSkype = (QQSkypeView)findViewById(R.id.view_qq_skype);
        mTvLessonTopName = (TextView)findViewById(R.id.tv_lesson_topname);
        mTvLessonCourseName = (TextView)findViewById(R.id.tv_lesson_courseName);
        mRlCourseManage_jiaocai = (RelativeLayout)findViewById(R.id.rl_coursemanage_jiaocai);

        rl_coursemanage_yuxi = (RelativeLayout)findViewById(R.id.rl_coursemanage_yuxi);
        rl_coursemanage_pdf = (RelativeLayout)findViewById(R.id.rl_coursemanage_pdf);
        rl_coursemanage_AC = (RelativeLayout)findViewById(R.id.rl_coursemanage_AC);
        tv_coursemanage_jiaocai = (TextView)findViewById(R.id.tv_coursemanage_jiaocai);
        mLLNoCancel = (LinearLayout)findViewById(R.id.ll_nocancel_north_america);
        mTvNoCancel = (TextView)findViewById(R.id.tv_nocancel);

        // The preview-status text and icon are looked up inside the preview row, not the whole
        // window.
        mTvYuxiPj = (TextView) rl_coursemanage_yuxi.findViewById(R.id.tv_yuxi_pj_tip);
        mImYuxiPj = (ImageView) rl_coursemanage_yuxi.findViewById(R.id.cb_yuxi_pj);
    }

    @Override
    public void setEventListener() {
        super.setEventListener();
        MainApplication.inst().addListener(this, 1);
        mBtnCancel.setOnClickListener(this);
        mRlClassType.setOnClickListener(this);
        mTvClassType.setOnClickListener(this);
        mIvClassType.setOnClickListener(this);
        mRlCourseManage_jiaocai.setOnClickListener(this);
        mIvPic.setOnClickListener(this);
        rl_coursemanage_yuxi.setOnClickListener(this);
        rl_coursemanage_pdf.setOnClickListener(this);
        rl_coursemanage_AC.setOnClickListener(this);
        btn_come_class.setOnClickListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        Intent intent = getIntent();
        // The extra stored under this key is cast to a ScheduleCourBean; any other type stored
        // there would throw ClassCastException.
        ScheduleCourListBean.ScheduleCourBean bean = (ScheduleCourListBean.ScheduleCourBean) intent.getSerializableExtra("course_pdf_url");
        if (bean != null) {
            mAppointId = bean.appointId;
            mSalesCoursTag = bean.isSale;
            mLessonType = bean.lessonType;
            mClassTypeId = bean.classTypeId;
            mIsVC = bean.isVC;
        } else {
            mAppointId = getIntent().getStringExtra("course_appoint_id");
            mLessonType = 1;
            mClassTypeId = ScheduleCourListBean.ScheduleCourBean.makeClassTypeId(mLessonType);
        }
    }

    /**
     * The loading animation started here is stopped in onPostExecute on the error branch and on
     * the normal display branch. The request uses the current mSalesCoursTag and mIsVC fields, not
     * parameters.
     */
    private void getCourseInfo(String appointId, int lessonType) {
        startLoadingAnim();
        // 开启异步任务获取网络数据
        new CourseInfoTask(this, mSalesCoursTag, appointId, lessonType, mIsVC, this, LOOK_COURSE_INFO_TAG).execute();
    }

    /**
     * Static, so it holds no hidden reference to the outer activity; the activity is passed to the
     * base task along with the callback and request code.
     */
    public static class CourseInfoTask extends BaseAsyncTask<Void, Void, Course1v1DetailBean> {
        String salesCourseTag;
        String appointId;
        int lessonType;
        int isVC;

        public CourseInfoTask(Activity a, String salesCourseTag,
                              String appointId, int lessonType, int isVC, TaskCallback callback,
                              int requestCode) {
            super(a, callback, requestCode);
            this.salesCourseTag = salesCourseTag;
            this.appointId = appointId;
            this.lessonType = lessonType;
            this.isVC = isVC;
        }

        @Override
        protected Course1v1DetailBean doInBackground(Void... params) {
            Course1v1DetailBean bean = null;
            try {
                bean = UserApi.getCourseDetail(appointId, getContext(), salesCourseTag, lessonType, AppState.userId, isVC);
            } catch (JSONException e) {
                e.printStackTrace();
                LogUtil.d(TAG, "获取courseInfo 失败原因 : " + e.toString());
            }
            return bean;
        }
    }




    /**
     * 取消课程前检查绑定关系
     */
    public static class CheckRelationTask extends BaseAsyncTask<Void, Void, CheckRelatiionInfoBean> {
        /**
         * Both values are captured at construction, so later changes to AppState.userId or
         * mAppointId do not affect a running check.
         */
        String userId;
        String appointId;

        public CheckRelationTask(Activity a, String userId, String appointId, TaskCallback callback, int requestCode) {
            super(a, callback, requestCode);
            this.userId = userId;
            this.appointId = appointId;
        }

        @Override
        protected CheckRelatiionInfoBean doInBackground(Void... params) {
            CheckRelatiionInfoBean bean = null;
            try {
                bean = UserApi.checkRelation(userId, appointId, getContext());
            } catch (Exception e) {
                e.printStackTrace();
            }
            return bean;
        }
    }

    /**
     * Sends the cancellation; its result reaches the callback under whatever request code the
     * caller supplied.
     */
    public static class CancelCourseTask extends BaseAsyncTask<Void, Void, PublicBeanRep> {
        String userId;
        String appointId;

        public CancelCourseTask(Activity a, String userId, String appointId, TaskCallback callback, int requestCode) {
            super(a, callback, requestCode);
            this.userId = userId;
            this.appointId = appointId;
        }

        @Override
        protected PublicBeanRep doInBackground(Void... params) {
            PublicBeanRep bean = null;
            try {
                bean = CourseApi.cancelCourse(getContext(), userId, appointId);
            } catch (JSONException e) {
                LogUtil.error(TAG, "取消课程出错的原因..." + e.toString());
            }
            return bean;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left: // 返回
                finish();
                break;
            case R.id.iv_pic: // 老师个人页面
                MobclickAgent.onEvent(mContext, "Coursemangerhead");
                MobclickAgent.onEvent(mContext, "TeacherPhoto");
                if (mLessonBean != null) {
                    String teacherId = mLessonBean.teaId;
                    // Only a non-empty id whose parseIntOr result with default 0 is nonzero opens
                    // the teacher page, so an id of "0" does nothing.
                    if (!TextUtils.isEmpty(teacherId) && ParseUtils.parseIntOr(teacherId, 0) != 0) { // 如果teacherId
                        // 合法
                        Intent intent = new Intent(this, TeacherDetailActivity.class);
                        intent.putExtra("coll_tea_id", teacherId);
                        startActivity(intent);
                    }
                }
                break;
            case R.id.rl_coursemanage_yuxi: // 预习
                MobclickAgent.onEvent(mContext, "Coursemanger", "预习");
                MobclickAgent.onEvent(mContext, "Preview");
                if (null != mLessonBean) {
                    gotoYuxi(mLessonBean);
                }
                break;
            case R.id.rl_coursemanage_pdf: // 教材
                MobclickAgent.onEvent(mContext, "Coursemanger", "查看教材");
                if (mLessonBean != null) {
                    // The lesson's audio URL is passed along with the PDF list.
                    AdNavigator.openPdf(this, mPdfs, "查看教材", mLessonBean.audioUrl);
                }
                break;
            case R.id.rl_coursemanage_AC: // 电脑AC单独进入教室
            // The AC row and the enter button share this branch.
            case R.id.btn_come_class: // 进入教室按钮
            {
                MobclickAgent.onEvent(mContext, "Coursemanger", "上课");
                // The double negation equals "button is visible", so tapping the AC row while the
                // button is hidden records false.
                AppConfig.enterFromButton = !(btn_come_class.getVisibility() != View.VISIBLE);
                String showString = "";
                // If reading the text throws, showString stays empty and the enter path still
                // runs.
                try {
                    showString = btn_come_class.getText().toString().trim();
                } catch (Exception e) {
                }
                // While the button text contains "课前一小时", the tap does nothing and gives no
                // feedback.
                if (!showString.contains("课前一小时")) {
                    MobclickAgent.onEvent(mContext, "Intoclassroomtype", "课程管理");
                    if (null == mLessonBean) {
                        ToastUtils.showToast(mContext, R.string.operation_failed);
                        // This break leaves the whole switch, so a missing lesson shows the
                        // failure toast and never reaches enterClass.
                        break;
                    }
                    enterClass();
                }
            }
            break;
            case R.id.rl_coursemanage_jiaocai: // 查看教材布局
            {
                // Returns from onClick before any AppState global is touched when neither Wi-Fi
                // nor mobile data is available.
                if (!getWifi() && !getNetWork()) {
                    ToastUtils.showNoNetwork(this);
                    return;
                }
                // These AppState values are read by the material screens that are started next.
                AppState.entrance = "courmanager";
                AppState.appointId = mAppointId;
                // If the tag is FREE but details have not loaded, control drops into the else
                // branch, whose own null check then does nothing.
                if (mCourseManagerTag == COURSE_MANAGER_TAG_FREE && null != mLessonBean) { // 免费课程
                    AppState.materialType = "ty";
                    Intent intent = new Intent(this, SelSecCActivity.class);
                    intent.putExtra("strJcType", "freeCourse");
                    intent.putExtra("courseId", mLessonBean.courseId);
                    AppState.materialSubId = mLessonBean.courseSubId;
                    startActivity(intent);
                }
                //收费或VIP课程管理列表
                else {
                    if (null != mLessonBean) {
                        AppState.materialType = mLessonBean.courseJcType;
                        AppState.materialTopId = mLessonBean.courseTopId;
                        AppState.materialSubId = mLessonBean.courseSubId;
                        AppState.materialCourseId = mLessonBean.courseId;
                        Intent intent = new Intent(this, SelJCTypeActivity.class);
                        // Only appointType 1 adds the extra; other values start the picker without
                        // it.
                        if (1 == mLessonBean.appointType)
                            intent.putExtra("key_appoint_type", 1);
                        startActivity(intent);
                    }
                }
            }
            break;
            case R.id.rl_class_type:  // 选择上课方式布局
            case R.id.tv_class_type:  // 上课方式
            case R.id.iv_class_type:  // 上课方式箭头
            {
                if (null != mLessonBean) {
                    startClassType();
                }
            }
            break;
            case R.id.btn_cannel: // 取消按钮
            {
                if (mLessonBean != null) {
                    // Bound lessons ("y") go through CheckRelationTask first, and the dialog only
                    // appears once that result arrives. Other lessons show the standard
                    // confirmation at once.
                    if ("y".equals(mLessonBean.isRelation)) {//如果属于绑定关系，先检查绑定关系
                        new CheckRelationTask(this, AppState.userId, mAppointId, this,
                                CHECK_RELATION_TAG).execute();
                    } else {
                        MobclickAgent.onEvent(mContext, "Coursemanger", "取消课程");
                        showCancelDialog(this, "确定取消本节课程吗?");
                    }
                }
            }
            break;
            default:
                super.onClick(v);
                break;
        }
    }

    /**
     * 选择上课方式，点击上课方式项，或者箭头都进入选择上课方式activity
     */
    private void startClassType() {
        // Callers check mLessonBean, which this method dereferences. The "appointType" extra
        // carries the bean's usePoint value, not its appointType field.
        Intent intent = new Intent(this, SelectCourseMethodActivity.class);
        intent.putExtra("tag", mCourseManagerTag);
        intent.putExtra("appointId", mAppointId);
        intent.putExtra("isAcTea", mIsAcTea);
        intent.putExtra("teachType", mLessonBean.teachType);
        intent.putExtra("isSupportPhone", mLessonBean.isPhone);
        intent.putExtra("appointType", mLessonBean.usePoint);
        startActivity(intent);
    }

    private void showCancelDialog(Context context, String text) {
        // Dismisses any open confirmation so that repeated taps never stack dialogs.
        if (mDialogBuilder != null && mDialogBuilder.isShowing()) {
            mDialogBuilder.dismiss();
        }
        mDialogBuilder = new TalkAlertDialog(context, R.style.dialog_untran);
        Effectstype effectstype = Effectstype.FadeIn;
        // Touching outside does not close the dialog. The first button dismisses it and sends the
        // cancel request; the second only dismisses.
        mDialogBuilder.withTitle("温馨提示").withTitleColor("#020202").withMessage(text)
                .withMessageColor("#000000").withEffect(effectstype)
                .isCancelableOnTouchOutside(false).withButton1Text("确定").withButton2Text("取消")

                .setButton1Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mDialogBuilder != null && mDialogBuilder.isShowing())
                            mDialogBuilder.dismiss();
                        cancelCourse();
                    }
                }).setButton2Click(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDialogBuilder != null && mDialogBuilder.isShowing())
                    mDialogBuilder.dismiss();
            }
        }).show();
    }

    private void cancelCourse() {
        // The loading indicator shown here is hidden at the top of onPostExecute.
        ToastUtils.showLoading(this);
        new CancelCourseTask(this, AppState.userId, mAppointId, this, CANCEL_COURSE_TAG).execute();
    }

    /**
     * Static variant that needs no instance of this screen: it shows no loading indicator and
     * sends the result to the given callback under the given request code.
     */
    public static void cancelCourse(Activity context, String appointId, BaseAsyncTask.TaskCallback callback, int requestCode) {
        new CancelCourseTask(context, AppState.userId, appointId, callback, requestCode).execute();
    }

    private void gotoYuxi(Course1v1DetailBean lessonInfoBean) {
        // Starts the preview screen with YUXI_REQUEST_CODE so that onActivityResult can mark the
        // preview as done.
        PageRouterUtil.openYuXiActivity(this, lessonInfoBean.courseId, lessonInfoBean.appointId, YUXI_REQUEST_CODE);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TestCourseManager.class.getSimpleName());
        MobclickAgent.onPause(mContext);
    }

    @Override
    public void refresh() {
        init();
        setEventListener();
        initData();
        onResume();
    }

    @Override
    public void onPostExecute(Object obj, int requestCode) {
        // Results that arrive after the screen started finishing are dropped, before any view or
        // toast is touched.
        if (isFinishing())
            return;
        ToastUtils.hideLoading();
        if (requestCode == CHECK_RELATION_TAG) {
            mCheckBean = (CheckRelatiionInfoBean) obj;
            if (null == mCheckBean) {
                ToastUtils.showLoadFailed(mContext);
                return;
            }
            // A status of 0, a missing status or one outside 1 to 3 ends the flow silently.
            mCheckCode = ParseUtils.parseIntOr(mCheckBean.status, 0);
            switch (mCheckCode) {
                case 1:
                case 2:
                case 3:
                    // The server's reminder text becomes the dialog message; confirming it sends
                    // the cancellation.
                    showCancelDialog(this, mCheckBean.remindMsg);
                    break;
            }

        }
        if (requestCode == CANCEL_COURSE_TAG) {
            mPublicBean = (PublicBeanRep) obj;
            // On success the server message is shown. Two static flags are set for screens that
            // read them, and the screen closes.
            if (mPublicBean != null && mPublicBean.isSuccessful()) {
                PromptManager.showToast(this, mPublicBean.remindMsg);
                RunningAppointListFragment.needRefresh = true;
                AppConfig.courseCancelled = true;
                finish();
            } else {
                // The server's remindMsg is appended to the generic failure text only when a
                // response object exists.
                PromptManager.showToast(this, mPublicBean != null ? "取消课程失败,请稍后再试！" + mPublicBean.remindMsg : "取消课程失败,请稍后再试！");
            }
        }
        if (requestCode == LOOK_COURSE_INFO_TAG) {
            Course1v1DetailBean infoBean = (Course1v1DetailBean) obj;
            if (infoBean == null) {
                stopLoadingAnim();
                showErrorHint("网络连接失败，请重试");
                return;
            }
            if (mPdfs == null) {
                mPdfs = new ArrayList<String>();
            }
            List<String> pdfs = infoBean.getPdfUrls();
            if (!ListUtils.isNullOrEmpty(pdfs)) {
                mPdfs.clear();
                mPdfs.addAll(pdfs);
            }
            // When newStyle is 1, the details go to the other detail screen and this one closes
            // without drawing anything. The loading animation is not stopped on this path.
            if (infoBean.newStyle == 1) {
                AdNavigator.openCourseDetail(this, infoBean);
                finish();
            } else {
                stopLoadingAnim();
                String usePoint = infoBean.usePoint;
                // The tag must be set before fillData, because fillData's AC label depends on it.
                if ("buy".equals(usePoint)) {
                    mCourseManagerTag = COURSE_MANAGER_TAG_BUY;
                } else if ("free".equals(usePoint)) {
                    mCourseManagerTag = COURSE_MANAGER_TAG_FREE;
                }
                fillData(infoBean);
                // blitz 1 marks the update prompt as forced; the helper receives the upgrade text
                // and download URL as they are.
                boolean forceUpdate = (infoBean.blitz == 1);
                ClassUpdateDialogHelper.showUpdateDialog(this, forceUpdate, infoBean.upgradeInfo, infoBean.apkDownLoadUrl);
            }

        }

    }

    private void fillData(Course1v1DetailBean bean) {
        // Stores the lesson that every later click path depends on, then derives the labels and
        // row visibility from it.
        this.mLessonBean = bean;
        mIsAcTea = "y".equals(mLessonBean.isAc);
        String strConsumeText = "";
        // A non-empty consumeText is appended after a middle dot; for example teachType "qq" with
        // consumeText "X" shows "上课方式：QQ · X".
        if (!TextUtils.isEmpty(bean.consumeText))
            strConsumeText = " · " + bean.consumeText;
        if ("qq".equals(mLessonBean.teachType)) {
            mTvQQ.setText("上课方式：QQ" + strConsumeText);
        } else if ("skype".equals(mLessonBean.teachType)) {
            mTvQQ.setText("上课方式：Skype" + strConsumeText);
        } else if ("51TalkAC".equals(mLessonBean.teachType)) {
            if (mCourseManagerTag == COURSE_MANAGER_TAG_FREE) {
                mTvQQ.setText("上课方式:51TalkAC电脑客户端" + strConsumeText);
            } else {
                mTvQQ.setText("上课方式：手机/51TalkAC" + strConsumeText);
            }
        } else if ("phone".equals(mLessonBean.teachType)) {
            mTvQQ.setText("上课方式：电话包" + strConsumeText);
        } else if ("51TalkApp".equals(mLessonBean.teachType)) {
            mTvQQ.setText("上课方式：51Talk手机客户端" + strConsumeText);
        } else {
            // An unknown teach type is shown as its raw value.
            mTvQQ.setText("上课方式：" + mLessonBean.teachType + strConsumeText);
        }
        // An empty isPreview leaves the previous code in place (initially 100), so the preview row
        // stays visible.
        if (!TextUtils.isEmpty(bean.isPreview)) {
            mPreviewCode = ParseUtils.parseIntOr(bean.isPreview, 100);
        }
        if (mPreviewCode == 0 || 101 == mPreviewCode) {
            rl_coursemanage_yuxi.setVisibility(View.GONE);
        } else {
            rl_coursemanage_yuxi.setVisibility(View.VISIBLE);
        }
        // showPdfs is only reached from here with a non-empty list, so its courseUrl fallback does
        // not apply on this path.
        if (!ListUtils.isNullOrEmpty(mPdfs)) {
            rl_coursemanage_pdf.setVisibility(View.VISIBLE);
            showPdfs();
        } else {
            rl_coursemanage_pdf.setVisibility(View.GONE);
        }
        mTvLessonTopName.setText(mLessonBean.courseTopName);
        mTvLessonCourseName.setText(mLessonBean.courseSubName);
        mTtvLesson.setText(mLessonBean.courseName);
        if (StringUtils.isEmpty(mLessonBean.courseTopName))
            mTvLessonTopName.setVisibility(View.GONE);
        if (StringUtils.isEmpty(mLessonBean.courseSubName))
            mTvLessonCourseName.setVisibility(View.GONE);
        if (StringUtils.isEmpty(mLessonBean.courseName))
            mTtvLesson.setVisibility(View.GONE);
        mIvPic.setImageUri(mLessonBean.teachPic, R.drawable.tea);
        mTvName.setText(mLessonBean.teachName);
        String testTime = TimeUtils.formatCourseTime(mLessonBean.startTime, mLessonBean.endTime);
        mTvTestDate.setText("上课时间：" + testTime);

        //取消课程时间(毫秒)
        int cancelMin = (int) (mLessonBean.cancelTime * 3600000f);
        // A true result from CourseTimeUtil.isOverdue makes the cancel, class-type and material
        // rows visible.
        setCanCancel(CourseTimeUtil.isOverdue(mLessonBean.startTimestamp, mLessonBean.serviceTime, cancelMin));
        mViewQQSkype.setContacts(mLessonBean.teaQQ, mLessonBean.teaSkype);
        // Only "1" shows the AC row and forces the enter button visible. Otherwise only the AC row
        // is hidden, and the button keeps its current visibility.
        if("1".equals(mLessonBean.canUserAppInClass)){
            rl_coursemanage_AC.setVisibility(View.VISIBLE);
            btn_come_class.setVisibility(View.VISIBLE);
            btn_come_class.setText("进入教室");
        }else{
            rl_coursemanage_AC.setVisibility(View.GONE);
        }
        // Status 0 shows the "not done" text; any other value shows the check icon. The analytics
        // event records the status on every fill.
        if (mLessonBean.previewCompleteStatus == 0) {
            mTvYuxiPj.setVisibility(View.VISIBLE);
            mImYuxiPj.setVisibility(View.GONE);
            MobclickAgent.onEvent(this, "Prepstatus", "未完成");
        } else {
            mTvYuxiPj.setVisibility(View.GONE);
            mImYuxiPj.setVisibility(View.VISIBLE);
            MobclickAgent.onEvent(this, "Prepstatus", "完成");
        }
    }

    /**
     * Must match the request code given in gotoYuxi, or onActivityResult ignores the preview
     * result.
     */
    static final int YUXI_REQUEST_CODE = 20161;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == YUXI_REQUEST_CODE && null != mLessonBean) {
            mLessonBean.previewCompleteStatus = 1;
            mTvYuxiPj.setVisibility(View.GONE);
            mImYuxiPj.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置界面是否可以操作，取消按钮单独处理下
     *
     * @param visable
     */
    private void setCanCancel(boolean visable) {
        // Needs mLessonBean to be set, because the notice text is read from it. The cancel notice
        // is shown on both paths. When visable is true, the server flags can still hide the
        // material or class-type row one by one. A non-empty isCancelClass swaps the cancel button
        // and notice for the no-cancel banner carrying that text. When visable is false the banner
        // is left unchanged.
        int iVisiable = (visable ? View.VISIBLE : View.GONE);
        mBtnCancel.setVisibility(iVisiable);
        mRlClassType.setVisibility(iVisiable);
        mRlCourseManage_jiaocai.setVisibility(iVisiable);
        mTvCancelNotice.setVisibility(View.VISIBLE);
        mTvCancelNotice.setText(mLessonBean.cancelCourseNotify);
        //可取消时，根据接口返回是否可以修改教材和上课方式
        if(visable){
            //是否可修改教材为0时，教材布局消失
            if("0".equals(mLessonBean.isCanModfiyTextBook)){
                mRlCourseManage_jiaocai.setVisibility(View.GONE);
            }
            //是否可修改上课方式为0时，上课方式消失
            if("0".equals(mLessonBean.isCanModfiyClassType)){
                mRlClassType.setVisibility(View.GONE);
            }
            if(!TextUtils.isEmpty(mLessonBean.isCancelClass)){
                mBtnCancel.setVisibility(View.GONE);
                mTvCancelNotice.setVisibility(View.GONE);
                mLLNoCancel.setVisibility(View.VISIBLE);
                mTvNoCancel.setText(mLessonBean.isCancelClass);
            }
        }

    }

    public void showPdf(String path) {
        // An empty path hides the whole material row instead of showing a download state.
        if (TextUtils.isEmpty(path)) {
            mRlCourseManage_jiaocai.setVisibility(View.GONE);
            return;
        }
        // The icon and label switch between "view" and "download" depending on whether the file
        // already exists in the PDF download directory.
        if (DownloadManager.getInstance().isDownloaded(path, DownloadConfig.PDF_DIR)) {
            ivPdf.setImageResource(R.drawable.ic_look_pdf);
            tv_coursemanage_jiaocai.setText("查看教材");
        } else {
            ivPdf.setImageResource(R.drawable.ic_download_textbook);
            tv_coursemanage_jiaocai.setText("下载教材");
        }
    }

    public void showPdfs() {
        // Creates the list if needed and, when it is empty, falls back to the lesson's single
        // courseUrl. The material row is then hidden when no URL remains, or labelled view or
        // download depending on whether the URLs are already in the PDF directory.
        if (mPdfs == null) {
            mPdfs = new ArrayList<String>();
        }
        if (mPdfs.size() == 0 && mLessonBean != null && !TextUtils.isEmpty(mLessonBean.courseUrl)) {
            mPdfs.add(mLessonBean.courseUrl);
        }
        if (ListUtils.isNullOrEmpty(mPdfs)) {
            mRlCourseManage_jiaocai.setVisibility(View.GONE);
        } else if (DownloadManager.getInstance().isDownloaded(mPdfs, DownloadConfig.PDF_DIR)) {
            ivPdf.setImageResource(R.drawable.ic_look_pdf);
            tv_coursemanage_jiaocai.setText("查看教材");
        } else {
            ivPdf.setImageResource(R.drawable.ic_download_textbook);
            tv_coursemanage_jiaocai.setText("下载教材");
        }
    }


    /**
     * Parses str with the pattern yyyy-MM-dd HH:mm:ss and keeps no result; any exception is logged
     * under TAG.
     */
    private void countDown(String str) {
        try {
            String timeStr = str;
            DateUtils.parseDate(timeStr, "yyyy-MM-dd HH:mm:ss");
        } catch (Exception e) {
            LogUtil.d(TAG, "时间转换出错的原因为....... " + e.toString());
        }
    }

    /**
     * Any ChangeMaterialEvent delivered on the main thread closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeMaterial(ChangeMaterialEvent event) {
        finish();
    }

    @Override
    protected boolean needEventBus() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the listener registered under key 1 in setEventListener.
        MainApplication.inst().removeListener(this, 1);
    }

    /**
     * 进入教室
     */
    private void enterClass() {
        // Copies the loaded lesson into the classroom entry info, so callers must ensure
        // mLessonBean is set. The room id is the appointment id, and the class type id comes from
        // the launch data. The full bean is also serialized to JSON as lessonData.
        UserUtils.ClassEnterInfo mClassInfo = new UserUtils.ClassEnterInfo();
        Course1v1DetailBean b = mLessonBean;
        mClassInfo.classTypeId = mClassTypeId;
        mClassInfo.teaPic = b.teachPic;
        mClassInfo.roomId = b.appointId;


        mClassInfo.courseId = b.courseId;
        mClassInfo.appointId = b.appointId;
        mClassInfo.teaName = b.teachName;
        mClassInfo.courseName = b.courseName;
        mClassInfo.isVideo = (b.bbsIsVideo == 1);
        mClassInfo.courseTimeStart = b.startTime;
        mClassInfo.courseTimeEnd = b.endTime;
        mClassInfo.courseUrl = b.courseUrl;
        // Hands over the same list instance used by this screen, not a copy.
        mClassInfo.pdfUrls = mPdfs;
        mClassInfo.lessonType = String.valueOf(b.lessonType);
        mClassInfo.teacherId = b.teaId;
        mClassInfo.newClassRoom = b.newClassRoom;
        mClassInfo.isVC = b.isVC;
        // The bean's material value becomes the H5-support field.
        mClassInfo.isSupportH5=b.material;
        mClassInfo.lessonData = JsonUtils.toJson(b);

        UserUtils.enterClass(mClassInfo, this);
    }


}
