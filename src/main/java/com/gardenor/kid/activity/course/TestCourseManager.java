/*
 * Shows one booked lesson and lets the user act on it: preview, open the textbook, enter the
 * classroom, change textbook or class type, or cancel. initData reads the schedule entry from the
 * launching intent, and each onResume starts a LoadLessonInfoTask. Every background task here
 * reports to onPostExecute, which picks the branch by the task tag. fillData stores the loaded
 * LookLessonInfoBean in mLessonBean, and the click handlers read it from there; before the first
 * load finishes they skip or show a failure toast. Choices for the next screens travel through
 * static AppConfig fields, not intent extras.
 */
package com.gardenor.kid.activity.course;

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

import com.gardenor.afast.utils.StringUtil;
import com.gardenor.afast.widget.image.TalkImageView;
import com.gardenor.kid.R;
import com.gardenor.kid.config.AppConfig;
import com.gardenor.kid.activity.SelJCTypeActivity;
import com.gardenor.kid.activity.bespoke.SelSecCActivity;
import com.gardenor.kid.activity.bespoke.TeacherDetailActivity;
import com.gardenor.kid.activity.course.prepare.YuXiActivity;
import com.gardenor.kid.api.CourseApi2;
import com.gardenor.kid.api.CourseCancelApi;
import com.gardenor.kid.bean.CheckRelatiionInfoBean;
import com.gardenor.kid.bean.LookLessonInfoBean;
import com.gardenor.kid.bean.PublicBeanRep;
import com.gardenor.kid.bean.ScheduleCourListBean;
import com.gardenor.kid.core.AbsBaseActivity;
import com.gardenor.kid.core.app.MainApplication;
import com.gardenor.kid.listener.MaterialChangeListener;
import com.gardenor.kid.listener.MaterialChangeListener2;
import com.gardenor.kid.dialog.AlertDialogBuilder;
import com.gardenor.kid.dialog.Effectstype;
import com.gardenor.kid.fragment.course.RunningAppointListFragment;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.kid.util.CommonUtil;
import com.gardenor.kid.util.DateFormatUtil;
import com.gardenor.kid.util.LessonTypeFactory;
import com.gardenor.kid.util.LogUtil;
import com.gardenor.kid.util.ToastUtil;
import com.gardenor.kid.util.TimeUtil2;
import com.gardenor.kid.util.download.core.DownloadManager;
import com.gardenor.kid.util.download.core.DownloadTask;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;

import org.json.JSONException;

/**
 * The activity is its own click listener and task callback. The material-change callbacks just
 * close it, and onConfirm builds the classroom entry request after the attendance check in
 * onClick.
 */
public class TestCourseManager extends AbsBaseActivity implements MaterialChangeListener, MaterialChangeListener2, BaseAsyncTask.TaskCallback, CommonUtil.AttendListener {
    protected static final String TAG = "TestCourseManager";
    private TalkImageView mIvPic;
    private TextView mTvName;
    private TextView mTtvLesson;
    private TextView mTvTestDate;
    private TextView mTvQQ;
    private TextView mTvClassType;

    private LinearLayout mLLNoCancel;
    private TextView mTvNoCancel;

    private TextView mTvLessonTopName;
    private TextView mTvLessonCourseName;
    private RelativeLayout mRlCourseManage_jiaocai;
    private RelativeLayout rl_coursemanage_yuxi;
    private RelativeLayout rl_coursemanage_AC;
    private RelativeLayout rl_coursemanage_pdf;

    private ImageView ivPdf;
    private Button mBtnCancel;
    private RelativeLayout mRlClassType;
    private ImageView mIvClassType;

    private TextView tv_coursemanage_jiaocai;
    private Context mContext = this;
    private Dialog mDialog = null;
    private Button btn_come_class;
    /**
     * Filled from the lesson's cancelCourseNotify in setCanCancel and shown whenever that method
     * runs.
     */
    private TextView mTvCancelNotice; // 取消课程提示
    /**
     * Only one cancel dialog is kept; showCancelDialog dismisses a showing one before it builds a
     * new one.
     */
    private AlertDialogBuilder mDialogBuilder; // 取消课程的弹框
    private ScheduleCourListBean.ScheduleCourBean mScheduleCourBean;
    private String mAppointId = "";
    /**
     * Set from usePoint, first from the intent and again from each lesson load. A value other than
     * "buy" or "free" keeps the previous tag. The tag picks the textbook-change screen, changes
     * the class-type label for one teach type, and is passed to the class-type screen.
     */
    private int mCourseManagerTag = COURSE_MANAGER_TAG_FREE; // 免费课程管理
    public static final int COURSE_MANAGER_TAG_FREE = 0; // 免费课程管理
    public static final int COURSE_MANAGER_TAG_BUY = 1; // 付费课程管理

    private boolean mIsAcTea = false; // 老师是否为AC老师
    private String mTeaId = ""; // 老师ID
    /**
     * With no intent data the default of 100 keeps the preview row visible; only 0 and 101 hide it
     * in fillData.
     */
    private int mPreviewCode = 100; // 预习状态
    /**
     * Replaced by the intent's isSale value and passed as the second argument of
     * LoadLessonInfoTask.
     */
    private String mSalesCoursTag = "n"; // 是否直销课

    private String mUsePoint = "";

    private CheckRelatiionInfoBean mCheckBean = null;
    private PublicBeanRep mPublicBean = null;
    private LookLessonInfoBean mLessonBean = null;

    /**
     * Parsed from the relation check status; statuses 1, 2 and 3 each open the cancel dialog with
     * the server message, and any other value does nothing.
     */
    private int mCheckCode = 0; // 0 1 2 3 四项

    /**
     * The three tags are passed to the tasks and come back in onPostExecute to tell their results
     * apart.
     */
    public static final int CHECK_RELATION_TAG = 1; // 查询绑定关系Tag
    public static final int LOOK_COURSE_INFO_TAG = 2; // 获取课程信息
    public static final int CANCEL_COURSE_TAG = 3; // 取消课程Tag
    private View mView;

    private TextView textViewQQ;
    private TextView textViewSkype;
    private ImageView mImYuxiPj;
    private TextView mTvYuxiPj;

    LessonTypeFactory lessonTypeNameFactory;

    @Override
    public void onResume() {
        super.onResume();
        // Analytics page tracking; it pairs with the page-end and pause calls in onPause.
        MobclickAgent.onPageStart(TestCourseManager.class.getSimpleName());
        MobclickAgent.onResume(mContext);
        // Clears the marker set by the textbook-change click, then reloads the lesson so a change
        // made on another screen shows here.
        AppConfig.changeMaterialFrom = "";
        getCourseInfo(mAppointId);
    }

    @Override
    protected void onTopLeftClicked() {
        super.onTopLeftClicked();
        MobclickAgent.onEvent(mContext, "Coursemanger", "返回");
    }

    @Override
    public void setLayout() {
        super.setLayout();
        // The base class wraps the layout resource; the view it returns becomes the content view.
        mView = super.initLayout(R.layout.activity_course_testcourse_manager);
        setContentView(mView);
    }

    @Override
    public void init() {
        super.init();

        initTitle(R.string.course_detail);

        btn_come_class = (Button) findViewById(R.id.btn_come_class);
        lessonTypeNameFactory = new LessonTypeFactory();
        mBtnCancel = (Button) findViewById(R.id.btn_cannel);
        mTvCancelNotice = (TextView) findViewById(R.id.tv_cancel_notice);
        mTvName = (TextView) findViewById(R.id.tv_name);
        mTvTestDate = (TextView) findViewById(R.id.tv_test_date);
        mTtvLesson = (TextView) findViewById(R.id.tv_lesson);
        mIvPic = (TalkImageView) findViewById(R.id.iv_pic);
        mTvQQ = (TextView) findViewById(R.id.tv_qq);
        ivPdf = (ImageView) findViewById(R.id.iv_pdf);
        mRlClassType = (RelativeLayout) findViewById(R.id.rl_class_type);
        mTvClassType = (TextView) findViewById(R.id.tv_class_type);
        mIvClassType = (ImageView) findViewById(R.id.iv_class_type);
        textViewQQ = (TextView) findViewById(R.id.textview_qq);
        textViewSkype = (TextView) findViewById(R.id.textview_skype);

        mTvLessonTopName = (TextView) findViewById(R.id.tv_lesson_topname);
        mTvLessonCourseName = (TextView) findViewById(R.id.tv_lesson_courseName);
        mRlCourseManage_jiaocai = (RelativeLayout) findViewById(R.id.rl_coursemanage_jiaocai);
        rl_coursemanage_yuxi = (RelativeLayout) findViewById(R.id.rl_coursemanage_yuxi);
        rl_coursemanage_pdf = (RelativeLayout) findViewById(R.id.rl_coursemanage_pdf);
        rl_coursemanage_AC = (RelativeLayout) findViewById(R.id.rl_coursemanage_AC);
        tv_coursemanage_jiaocai = (TextView) findViewById(R.id.tv_coursemanage_jiaocai);

        mLLNoCancel = (LinearLayout) findViewById(R.id.ll_nocancel_north_america);
        mTvNoCancel = (TextView) findViewById(R.id.tv_nocancel);

        // These two views are looked up inside the preview row, not the whole window, and they
        // show the preview status: a tip while unfinished, a check image once done.
        mTvYuxiPj = (TextView) rl_coursemanage_yuxi.findViewById(R.id.tv_yuxi_pj_tip);
        mImYuxiPj = (ImageView) rl_coursemanage_yuxi.findViewById(R.id.cb_yuxi_pj);

    }

    @Override
    public void setEventListener() {
        super.setEventListener();
        // Registered under key 1; onDestroy removes it with the same key.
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
        // The schedule entry arrives under the "course_pdf_url" extra. If it is absent, mAppointId
        // stays empty and the defaults remain.
        mScheduleCourBean = (ScheduleCourListBean.ScheduleCourBean) getIntent().getSerializableExtra("course_pdf_url");
        if (mScheduleCourBean != null) {
            mAppointId = mScheduleCourBean.appointId;
            // If isPreview cannot be parsed, 101 is used, which hides the preview row until the
            // loaded lesson gives another value.
            mPreviewCode = CommonUtil.parseInt(mScheduleCourBean.isPreview, 101);
            mUsePoint = mScheduleCourBean.usePoint;
            if ("buy".equals(mUsePoint)) { // 付费课程
                mCourseManagerTag = COURSE_MANAGER_TAG_BUY;
            } else if ("free".equals(mUsePoint)) { // 免费课程
                mCourseManagerTag = COURSE_MANAGER_TAG_FREE;
            }
            mSalesCoursTag = mScheduleCourBean.isSale; // 是否直销课
        }
    }

    // 加载数据
    private void getCourseInfo(String appointId) {
        // The animation started here is stopped in the LOOK_COURSE_INFO_TAG branch of
        // onPostExecute.
        startLoadingAnim();
        // 调用接口获取数据
        new LoadLessonInfoTask(TestCourseManager.this, mSalesCoursTag, appointId, this, LOOK_COURSE_INFO_TAG).execute();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left:
                finish();
                break;
            case R.id.iv_pic:
                MobclickAgent.onEvent(mContext, "Coursemangerhead");
                MobclickAgent.onEvent(mContext, "TeacherPhoto");
                if (null != mLessonBean) {
                    String teaId = mLessonBean.teaId;
                    // Opens the teacher page only for a non-empty id that parses to a non-zero
                    // number; "0" or a non-numeric id does nothing.
                    if (!TextUtils.isEmpty(teaId)
                            && CommonUtil.parseInt(teaId, 0) != 0) {
                        Intent intentTeacherDetail = new Intent(this,
                                TeacherDetailActivity.class);
                        intentTeacherDetail.putExtra("coll_tea_id", teaId);
                        startActivity(intentTeacherDetail);
                    }
                }
                break;
            // 预习
            case R.id.rl_coursemanage_yuxi:
                MobclickAgent.onEvent(mContext, "Coursemanger", "预习");
                MobclickAgent.onEvent(mContext, "Preview");
                gotoYuxi(mLessonBean);
                break;
            case R.id.rl_coursemanage_pdf:
                MobclickAgent.onEvent(mContext, "Coursemanger", "查看教材");
                if (null != mLessonBean) {
                    CommonUtil.openTextbook(this, mLessonBean.courseUrl, "查看教材", mLessonBean.audioUrl);
                }
                break;
            // ac上课
            case R.id.rl_coursemanage_AC:
            case R.id.btn_come_class:
                MobclickAgent.onEvent(mContext, "Coursemanger", "上课");
                // Stores whether the enter-class button was visible in a static flag for later
                // screens; the row and the button share this branch.
                AppConfig.comeClassVisible = (btn_come_class
                        .getVisibility() == View.VISIBLE) ? true : false;
                String text = "";
                try {
                    text = btn_come_class.getText().toString().trim();
                } catch (Exception e) {
                }
                // If the button label contains "课前一小时", the tap only records analytics; otherwise
                // the attendance check runs. The check holds this activity only through weak
                // references.
                if (!text.contains("课前一小时")) {
                    MobclickAgent.onEvent(mContext, "Intoclassroomtype", "课程管理");

                    if (mLessonBean == null) {
                        ToastUtil.showToast(mContext, R.string.operation_failed);
                        return;
                    }
                    CommonUtil.checkAttend(new WeakReference<Activity>(this), new CommonUtil.WeakHolder<CommonUtil.AttendListener>(this));
                }
                break;
            // 更换教材
            case R.id.rl_coursemanage_jiaocai:
                // Needs Wi-Fi or another network; with neither, it shows a network error and
                // nothing in AppConfig is changed.
                if (!getWifi() && !getNetWork()) {
                    ToastUtil.showNetworkError(this);
                    return;
                }
                // These static values tell the selection screens where the change came from and
                // which appointment it is for.
                AppConfig.changeMaterialFrom = "courmanager";
                AppConfig.changeMaterialAppointId = mAppointId;
                // A free lesson opens the section picker with the "freeCourse" type. A paid
                // lesson, or a free one with no loaded lesson, takes the else branch, which does
                // nothing until mLessonBean is set.
                if (mCourseManagerTag == COURSE_MANAGER_TAG_FREE && null != mLessonBean) { // 免费课程
                    AppConfig.courseJcType = "ty";
                    Intent intentSelSec = new Intent(this,
                            SelSecCActivity.class);
                    intentSelSec.putExtra("strJcType", "freeCourse");
                    intentSelSec.putExtra("courseId", mLessonBean.courseId);
                    AppConfig.courseSubId = mLessonBean.courseSubId;
                    startActivity(intentSelSec);
                } else { // 付费课程
                    if (null != mLessonBean) {
                        AppConfig.courseJcType = mLessonBean.courseJcType;
                        AppConfig.courseTopId = mLessonBean.courseTopId;
                        AppConfig.courseSubId = mLessonBean.courseSubId;
                        AppConfig.courseId = mLessonBean.courseId;
                        Intent intet = new Intent(this, SelJCTypeActivity.class);
                        // An appointType of 1 is passed on to the textbook-type screen; other
                        // values add no extra.
                        if (mLessonBean.appointType == 1) {
                            intet.putExtra("key_appoint_type", 1);
                        }
                        startActivity(intet);
                    }
                }

                break;
            case R.id.rl_class_type:
            case R.id.tv_class_type:
            case R.id.iv_class_type:
                if (null != mLessonBean) {
                    startClassType();
                }
                break;
            case R.id.btn_cannel: // 有绑定关系时先查询，否则直接弹出确认取消
                if (mLessonBean != null) {
                    // If the lesson has a relation flag "y", the server is asked first and the
                    // dialog opens from onPostExecute with its message. Otherwise the confirm
                    // dialog opens at once with a fixed question.
                    if ("y".equals(mLessonBean.isRelation)) {
                        new CheckRelationTask(this, AppConfig.userId, mAppointId, this, CHECK_RELATION_TAG).execute();
                    } else {
                        MobclickAgent.onEvent(mContext, "Coursemanger", "取消课程");
                        showCancelDialog(TestCourseManager.this,
                                "确定取消本节课程吗?");
                    }
                }
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    /**
     * @notes 修改上课方式
     */
    private void startClassType() {
        // Reads mLessonBean without a null check, so callers must check it first, as onClick does.
        // The usePoint value is sent under the "appointType" key.
        Intent intent = new Intent(this, TestCourseModClassTypeActivity.class);
        intent.putExtra("tag", mCourseManagerTag);
        intent.putExtra("appointId", mAppointId);
        intent.putExtra("isAcTea", mIsAcTea);
        intent.putExtra("teachType", mLessonBean.teachType);
        intent.putExtra("isSupportPhone", mLessonBean.isPhone);
        intent.putExtra("appointType", mLessonBean.usePoint);
        startActivity(intent);
    }

    /**
     * @param context 上下文
     * @param msg     需要显示的信息
     * @notes 显示取消confirm
     */
    private void showCancelDialog(Context context, String msg) {
        if (mDialogBuilder != null && mDialogBuilder.isShowing()) {
            mDialogBuilder.dismiss();
        }
        mDialogBuilder = new AlertDialogBuilder(context,
                R.style.dialog_untran);
        Effectstype effect = Effectstype.FadeIn;
        // The dialog cannot be dismissed by back or an outside tap; only its two buttons close it,
        // and only the confirm button goes on to cancelCourse.
        mDialogBuilder.withTitle((CharSequence) "温馨提示").withTitleColor("#020202")
                .withMessage((CharSequence) msg).withMessageColor("#000000").withEffect(effect)
                .withCancelable(false).withConfirmText((CharSequence) "确定").withCancelText((CharSequence) "取消")
                .setConfirmClick(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        if (mDialogBuilder != null
                                && mDialogBuilder.isShowing()) {
                            mDialogBuilder.dismiss();
                        }
                        cancelCourse();
                    }
                }).setCancelClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mDialogBuilder != null
                        && mDialogBuilder.isShowing()) {
                    mDialogBuilder.dismiss();
                }
            }
        }).show();
    }

    /**
     * @notes 取消课程
     */
    private void cancelCourse() {
        // The loading indicator is hidden in onPostExecute when the cancel result arrives.
        ToastUtil.showLoading(this);
        new CancelCourseTask(TestCourseManager.this,
                AppConfig.userId, mAppointId, this, CANCEL_COURSE_TAG).execute();

    }

    private void gotoYuxi(LookLessonInfoBean mLessonBean) {
        if (mLessonBean == null) {
            return;
        }
        // Started for a result so onActivityResult can mark the preview done when the screen
        // returns RESULT_OK.
        YuXiActivity.startActivity(this, mLessonBean.courseId, mLessonBean.appointId, YUXI_REQUEST_CODE);
    }


    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TestCourseManager.class.getSimpleName());
        MobclickAgent.onPause(mContext);
    }

    @Override
    public void refresh() {
        // Runs the setup steps again in lifecycle order: views, listeners, intent data, then a
        // resume that reloads the lesson.
        init();
        setEventListener();
        initData();
        onResume();
    }

    @Override
    public void onPostExecute(Object obj, int tag) {

        // Results that arrive after the activity starts finishing are dropped, so no views or
        // dialogs are touched.
        if (isFinishing()) {
            return;
        }
        // Hides any loading indicator for every tag, including the one shown by cancelCourse.
        ToastUtil.hideLoading();
        if (tag == CHECK_RELATION_TAG) {
            mCheckBean = (CheckRelatiionInfoBean) obj;
            // A null result means the relation query threw or returned nothing, so a generic
            // request-failed toast is shown.
            if (mCheckBean == null) {
                ToastUtil.showRequestFailed(mContext);
                return;
            } else {

                mCheckCode = CommonUtil.parseInt(mCheckBean.status, 0);
                switch (mCheckCode) {
                    case 1:
                        showCancelDialog(TestCourseManager.this,
                                mCheckBean.remindMsg);
                        break;
                    case 2:
                        showCancelDialog(TestCourseManager.this,
                                mCheckBean.remindMsg);
                        break;
                    case 3:
                        showCancelDialog(TestCourseManager.this,
                                mCheckBean.remindMsg);
                        break;
                }
            }
        }

        if (tag == CANCEL_COURSE_TAG) {
            mPublicBean = (PublicBeanRep) obj;
            // Only code "1" counts as success. It raises two static refresh flags so the
            // appointment lists reload, then closes this screen. Any other result, including null,
            // shows the failure text plus the server message when there is one.
            if (mPublicBean != null && "1".equals(mPublicBean.code)) {
                showShortToast(mPublicBean.remindMsg);
                RunningAppointListFragment.needRefresh = true;
                AppConfig.needRefreshCourse = true;
                finish();
            } else {
                showShortToast(mPublicBean != null ? "取消课程失败,请稍后再试！" + mPublicBean.remindMsg : "取消课程失败,请稍后再试！");
            }
        }

        if (tag == LOOK_COURSE_INFO_TAG) {
            LookLessonInfoBean bean = (LookLessonInfoBean) obj;
            stopLoadingAnim();
            if (bean == null) {
                showErrorHint("网络连接失败，请重试");
                return;
            }
            // The tag is updated before fillData because the label for one teach type depends on
            // it.
            if ("buy".equals(bean.usePoint)) { // 付费课程
                mCourseManagerTag = COURSE_MANAGER_TAG_BUY;
            } else if ("free".equals(bean.usePoint)) { // 免费课程
                mCourseManagerTag = COURSE_MANAGER_TAG_FREE;
            }
            fillData(bean);
        }
    }

    private void fillData(LookLessonInfoBean mLessonBean) {
        this.mLessonBean = mLessonBean;
        // Any value other than "y" marks the teacher as not AC; the flag is passed to the
        // class-type screen.
        mIsAcTea = "y".equals(this.mLessonBean.isAc) ? true : false; // "y":是ac老师
        String isCanConsumeTxtTag = "";
        // A non-empty consumeText is added after a dot. For example, "X" makes the label "上课方式：QQ
        // · X" when teachType is "qq".
        if (!TextUtils.isEmpty(mLessonBean.consumeText)) {
            isCanConsumeTxtTag = " · " + mLessonBean.consumeText;
        }
        if ("qq".equals(this.mLessonBean.teachType)) {
            mTvQQ.setText("上课方式：QQ" + isCanConsumeTxtTag);
        } else if ("skype".equals(this.mLessonBean.teachType)) {
            mTvQQ.setText("上课方式：Skype" + isCanConsumeTxtTag);
        } else if ("51TalkAC".equals(this.mLessonBean.teachType)) {
            if (mCourseManagerTag == COURSE_MANAGER_TAG_FREE) { // 免费课程
                mTvQQ.setText("上课方式:51TalkAC电脑客户端" + isCanConsumeTxtTag);
            } else {
                mTvQQ.setText("上课方式：手机/51TalkAC" + isCanConsumeTxtTag);
            }
        } else if ("phone".equals(this.mLessonBean.teachType)) {
            mTvQQ.setText("上课方式：电话包" + isCanConsumeTxtTag);
        } else if ("51TalkApp".equals(this.mLessonBean.teachType)) {
            mTvQQ.setText("上课方式：51Talk手机客户端" + isCanConsumeTxtTag);
        } else {
            // Unknown teach types are shown as they are after the prefix.
            mTvQQ.setText("上课方式：" + this.mLessonBean.teachType + isCanConsumeTxtTag);
        }

        // An empty isPreview keeps the earlier code from the intent or a previous load. A
        // non-numeric one becomes 100, which shows the row.
        if (!TextUtils.isEmpty(mLessonBean.isPreview)) {
            mPreviewCode = CommonUtil.parseInt(mLessonBean.isPreview, 100);
        }
        if (mPreviewCode == 0 || 101 == mPreviewCode) {
            rl_coursemanage_yuxi.setVisibility(View.GONE);
        } else {
            rl_coursemanage_yuxi.setVisibility(View.VISIBLE);
        }

        if (!StringUtil.isEmpty(this.mLessonBean.courseUrl)) {
            rl_coursemanage_pdf.setVisibility(View.VISIBLE);
            showPdf(mLessonBean.courseUrl);
        } else {
            rl_coursemanage_pdf.setVisibility(View.GONE);
        }

        mTvLessonTopName.setText(this.mLessonBean.courseTopName);
        mTvLessonCourseName.setText(this.mLessonBean.courseSubName);
        mTtvLesson.setText(this.mLessonBean.courseName);
        // Each name line is hidden when its text is empty. Nothing here makes it visible again on
        // a later load.
        if (StringUtil.isEmpty(this.mLessonBean.courseTopName)) {
            mTvLessonTopName.setVisibility(View.GONE);
        }
        if (StringUtil.isEmpty(this.mLessonBean.courseSubName)) {
            mTvLessonCourseName.setVisibility(View.GONE);
        }
        if (StringUtil.isEmpty(this.mLessonBean.courseName)) {
            mTtvLesson.setVisibility(View.GONE);
        }

        mIvPic.setImageUri(this.mLessonBean.teachPic, R.drawable.tea);
        mTvName.setText(this.mLessonBean.teachName);

        String leTime = TimeUtil2.formatTimeRange(this.mLessonBean.startTime,
                this.mLessonBean.endTime);
        mTvTestDate.setText("上课时间：" + leTime);

        // Multiplies the cancel window in hours by 3,600,000 to get milliseconds. For example,
        // cancelTime 2 gives 7,200,000, and that result decides which actions setCanCancel shows.
        int hours = (int) (this.mLessonBean.cancelTime * 3.6E06F); // 小时转换为毫秒
        // setCanCancel reads mLessonBean, so it must run after the field is assigned at the top of
        // this method.
        setCanCancel(TimeUtil2.isBeforeStart(this.mLessonBean.startTime, hours));

        // 显示QQ号码
        if (StringUtil.isNotEmpty(this.mLessonBean.teaQQ)) {
            textViewQQ.setVisibility(View.VISIBLE);
            textViewQQ.setText(this.mLessonBean.teaQQ);
        }

        if (StringUtil.isNotEmpty(this.mLessonBean.teaSkype)) {
            textViewSkype.setVisibility(View.VISIBLE);
            textViewSkype.setText(this.mLessonBean.teaSkype);
        }

        // AC教室设定
        if ("1".equals(this.mLessonBean.canUserAppInClass)) {
            rl_coursemanage_AC.setVisibility(View.VISIBLE);
            btn_come_class.setVisibility(View.VISIBLE);
            btn_come_class.setText("进入教室");
        } else {
            rl_coursemanage_AC.setVisibility(View.GONE);
        }

        // Status 0 shows the "not done" tip; any other value shows the done image. The same
        // analytics event is sent with the matching label.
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


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Marks the preview done at once; the reload in the following onResume brings the server
        // state.
        if (resultCode == RESULT_OK && requestCode == YUXI_REQUEST_CODE && mLessonBean != null) {
            mLessonBean.previewCompleteStatus = 1;
            mTvYuxiPj.setVisibility(View.GONE);
            mImYuxiPj.setVisibility(View.VISIBLE);
        }
    }

    /**
     * @notes 显示按钮
     */
    private void setCanCancel(boolean canCancel) {
        // The cancel button, class-type row and textbook row share one visibility. The cancel
        // notice is always shown with the server text.
        int visible = canCancel ? View.VISIBLE : View.GONE;
        mBtnCancel.setVisibility(visible);
        mRlClassType.setVisibility(visible);
        mRlCourseManage_jiaocai.setVisibility(visible);
        mTvCancelNotice.setVisibility(View.VISIBLE);
        mTvCancelNotice.setText(mLessonBean.cancelCourseNotify);
        if (canCancel) {
            // When actions are allowed, server flags of "0" still hide the textbook row or the
            // class-type row.
            if ("0".equals(mLessonBean.isCanModfiyTextBook)) { // 隐藏教材
                mRlCourseManage_jiaocai.setVisibility(View.GONE);
            }
            if ("0".equals(mLessonBean.isCanModfiyClassType)) { // 隐藏上课类型
                mRlClassType.setVisibility(View.GONE);
            }


            // 不可取消时显示提示
            if (!TextUtils.isEmpty(mLessonBean.isCancelClass)) {
                mBtnCancel.setVisibility(View.GONE);
                mTvCancelNotice.setVisibility(View.GONE);
                mLLNoCancel.setVisibility(View.VISIBLE);
                mTvNoCancel.setText(mLessonBean.isCancelClass);
            }
        }
    }

    /**
     * @notes 根据教材是否已下载设置图标和文字
     */
    public void showPdf(String url) {
        if (TextUtils.isEmpty(url)) {
            // An empty url hides the textbook-change row, not the pdf row.
            mRlCourseManage_jiaocai.setVisibility(View.GONE); // 没有pdf隐藏教材按钮
            return;
        }
        // A finished download shows the view icon and label; any other state, including no
        // download, shows the download icon and label.
        if (DownloadManager.getInstance().isState(url, DownloadTask.STATE_FINISHED)) {
            ivPdf.setImageResource(R.drawable.ic_look_pdf);
            tv_coursemanage_jiaocai.setText("查看教材");
        } else {
            ivPdf.setImageResource(R.drawable.ic_download_textbook);
            tv_coursemanage_jiaocai.setText("下载教材");
        }
    }

    /**
     * @param time 需要倒数的时间 yyyy-MM-dd HH:mm:ss
     * @notes 倒计时方法
     */
    private void countDown(String time) {
        try {
            DateFormatUtil.parseDate(time, "yyyy-MM-dd HH:mm:ss");
        } catch (Exception e) {
            LogUtil.info(TAG, "时间转换出错的原因为....... "
                    + e.toString()
                    + "");
        }

    }

    /**
     * Request code for the preview screen; onActivityResult only reacts to this value with
     * RESULT_OK.
     */
    static final int YUXI_REQUEST_CODE = 20161;


    @Override
    public void onChangeMaterial() {
        // A textbook change made elsewhere closes this screen instead of refreshing it.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MainApplication.inst().removeListener(this, 1);
    }

    @Override
    public void onConfirm(int confirm) {
        // Needs both the intent's schedule entry and the loaded lesson to be non-null. The class
        // type comes from the schedule entry; everything else comes from the loaded lesson.
        CommonUtil.ClassEntryParams classEntryParams = new CommonUtil.ClassEntryParams();
        LookLessonInfoBean bean = mLessonBean;
        ScheduleCourListBean.ScheduleCourBean scheduleCourBean = mScheduleCourBean;
        classEntryParams.classTypeId = scheduleCourBean.classTypeId;
        classEntryParams.teacherPic = bean.teachPic;
        classEntryParams.appointId = bean.appointId;
        classEntryParams.courseId = bean.courseId;
        // The lesson's appointId fills both the appointment and class-appointment fields.
        classEntryParams.classAppointId = bean.appointId;
        classEntryParams.teacherName = bean.teachName;
        classEntryParams.courseName = bean.courseName;
        // Video is on only when bbsIsVideo is exactly 1.
        classEntryParams.isVideo = (bean.bbsIsVideo == 1);
        classEntryParams.startTime = bean.startTime;
        classEntryParams.endTime = bean.endTime;
        classEntryParams.courseUrl = bean.courseUrl;
        classEntryParams.lessonType = bean.lessonType;
        classEntryParams.teacherId = bean.teaId;

        CommonUtil.enterClassroom(classEntryParams, this);
    }

    /**
     * Static nested tasks take the activity and callback through the base class, not as
     * inner-class references.
     */
    public static class CheckRelationTask extends BaseAsyncTask {

        public CheckRelationTask(Activity activity, String userId, String appointId, TaskCallback listener, int taskTag) {
            super(activity, listener, taskTag);
            mUserId = userId;
            mAppointId = appointId;
        }

        String mUserId, mAppointId;

        @Override
        protected Object doInBackground(Object... params) {
            // Any exception is caught and logged, so the callback gets null and shows a
            // request-failed toast.
            return queryRelation();
        }

        // 查询绑定关系
        protected CheckRelatiionInfoBean queryRelation(Void... voids) {
            CheckRelatiionInfoBean checkBean = null;
            try {
                checkBean = CourseApi2.checkRelation(mUserId, mAppointId,
                        getContext());
            } catch (Exception e) {
                e.printStackTrace();
            }

            return checkBean;
        }
    }

    public static class CancelCourseTask extends BaseAsyncTask {
        String mUserId, mAppointId;

        @Override
        protected Object doInBackground(Object... params) {
            // A null result, from a JSONException or an empty response, reaches onPostExecute as a
            // failed cancel.
            return cancelAppoint();
        }

        public CancelCourseTask(Activity activity, String userId, String appointId, TaskCallback listener, int taskTag) {
            super(activity, listener, taskTag);
            mUserId = userId;
            mAppointId = appointId;
        }

        // 取消课程
        protected PublicBeanRep cancelAppoint(Void... voids) {
            PublicBeanRep publicBeanRep = null;
            try {
                // Only JSONException is caught here; other exceptions are not handled in this
                // method.
                publicBeanRep = CourseCancelApi.cancelCourse(getContext(),
                        mUserId, mAppointId);
            } catch (JSONException e) {
                LogUtil.error(TAG, "取消课程出错的原因..." + e.toString());
            }
            return publicBeanRep;
        }
    }

    public static class LoadLessonInfoTask extends BaseAsyncTask {
        String mUserId, mAppointId;

        /**
         * The value stored in mUserId is the sale flag from the activity. It is sent as the third
         * argument of getLessonInfo, and the logged-in user id is sent separately.
         */
        public LoadLessonInfoTask(Activity activity, String userId, String appointId, TaskCallback listener, int taskTag) {
            super(activity, listener, taskTag);
            mUserId = userId;
            mAppointId = appointId;
        }

        @Override
        protected Object doInBackground(Object... params) {
            return loadLessonInfo();
        }

        // 获取课程信息
        protected LookLessonInfoBean loadLessonInfo(Void... voids) {
            LookLessonInfoBean bean = null;
            try {
                // A JSONException leaves bean null, and onPostExecute then shows the network error
                // hint.
                bean = CourseApi2.getLessonInfo(mAppointId, getContext(),
                        mUserId, AppConfig.userId);
            } catch (JSONException e) {
                e.printStackTrace();
                LogUtil.info(TAG, "获取courseInfo 失败原因 : "
                        + e.toString());
            }
            return bean;
        }
    }
}
