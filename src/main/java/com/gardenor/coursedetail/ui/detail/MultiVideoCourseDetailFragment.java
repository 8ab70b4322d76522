/*
 * Shows the detail page for one booked course from a Course1v1DetailBean and sends taps on its
 * cells to other pages. The bean arrives either from saved state in initParam or through
 * updateCourseInfo. Both paths stamp mLocalTime and call handleFillData, which sets the texts and
 * visibilities. onClick, the enter-class receiver and the cancel dialog then read the stored
 * mData. Entering the live class goes through mParent, which setParentFrag must set first. AI
 * sessions go through a controller created in initUnity. Cancelling calls the view model's
 * submitRating, and the ratingLiveData observer from initParam finishes the activity on success.
 */
package com.gardenor.coursedetail.ui.detail;

import ai.selnetix.kid.activity.UnityController;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONObject;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.kid.biz.coursedetail.bean.Course1v1DetailBean;
import com.gardenor.kid.biz.coursedetail.bean.PreviewVideoBean;
import com.gardenor.kid.biz.coursedetail.bean.PreviewWorkBean;
import com.gardenor.kid.biz.coursedetail.bean.RecordItem;
import com.gardenor.basiclib.baseui.dialog.Effectstype;
import com.gardenor.basiclib.baseui.dialog.TalkAlertDialog;
import com.gardenor.basiclib.baseui.dialog.TalkJuniorDialog;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsLifecycleFragment;
import com.gardenor.basiclib.baseui.ui.BaseFragment;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.bean.AiExtraBean;
import com.gardenor.basiclib.bean.ClassInfoItem;
import com.gardenor.basiclib.bean.H5Params;
import com.gardenor.basiclib.common.utils.ListUtils;
import com.gardenor.basiclib.common.utils.ClickGuard;
import com.gardenor.basiclib.common.utils.LogUtil;
import com.gardenor.basiclib.common.utils.NetworkUtils;
import com.gardenor.basiclib.common.utils.ParseUtils;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.network.utils.JsonUtils;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.coursedetail.CourseDetailResources;
import com.gardenor.coursedetail.R2;
import com.gardenor.coursedetail.util.CourseNavigator;
import com.gardenor.coursedetail.util.CourseTimeUtil;
import com.gardenor.coursedetail.util.CourseDetailUtils;
import com.gardenor.coursedetail.util.H5DebugUtil;
import com.gardenor.coursedetail.view.CourseDetailCellView;
import com.gardenor.kid.biz.coursedetail.view.CourseDetailItemView;
import com.gardenor.coursedetail.viewmodel.CourseDetailViewModel;

import app.classroom.AppState;
import app.classroom.DebugOpenConfig;
import appconstants.LessonType.LessonTypeMapper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import view.CourseDetailView;

public class MultiVideoCourseDetailFragment extends AbsLifecycleFragment implements CourseDetailView {

    private static final String TAG = "MultiVideoCourseDetailFragment";
    @BindView(R2.id.cell_course_record)
    CourseDetailCellView mCourseRecordCellView;

    @BindView(R2.id.cell_download_pdf)
    CourseDetailCellView mDownloadPdfCellView;

    @BindView(R2.id.tv_countdown_time)
    TextView mTvCountDownTime;
    @BindView(R2.id.tv_course_time)
    TextView mTvCourseTime;
    @BindView(R2.id.tv_course_title)
    TextView mTvCourseTitle;
    @BindView(R2.id.tv_course_unit)
    TextView mTvCourseUnit;
    @BindView(R2.id.btn_cancel)
    Button mBtnCancel;
    @BindView(R2.id.layout_top_cell)
    View mTopCellView;
    /**
     * Window used by isCourseStart: 5 * 60 * 1000 = 300,000 ms, so an AI course is blocked once
     * the booked class starts within five minutes.
     */
    private long timeLimitMillis = 5 * 60 * 1000L;
    @BindView(R2.id.layout_pre_video)
    View mLayoutPreVideo;
    @BindView(R2.id.cell_feedback)
    CourseDetailCellView mFeedbackView;
    @BindView(R2.id.tv_tea_name)
    TextView mTvTeaName;
    @BindView(R2.id.iv_course_tea_pic)
    WebImageView mIvTeaPic;
    @BindView(R2.id.tv_cost)
    TextView mCostText;
    @BindView(R2.id.cell_download_workbook)
    CourseDetailCellView mDownloadWorkbookCellView;

    /**
     * Stays null until setParentFrag receives a BigCourse26DetailFragment; every enterClass call
     * checks it first, so entering class does nothing before then.
     */
    public BigCourse26DetailFragment mParent;

    /**
     * The bean last shown. It comes from the "data" entry of saved state or from updateCourseInfo,
     * and onClick returns at once while it is null.
     */
    private Course1v1DetailBean mData;
    // 请求viewmodel
    private CourseDetailViewModel mCourseViewModel;

    private TalkAlertDialog mCancelDialog;
    @BindView(R2.id.cell_course_detailed)
    CourseDetailItemView mCourseDetailItemView;
    /**
     * Created lazily in initUnity, only when the bean carries a non-empty AI course or AI reading
     * schedule id; both enter methods do nothing while it is null.
     */
    UnityController mUnityController;

    @BindView(R2.id.tv_cancel_notice)
    TextView mTvCancelNotice;
    @BindView(R2.id.view_top_cancel)
    View mViewTopCancel;
    @BindView(R2.id.view_top_cancel_notice)
    View mViewTopCancelNotice;
    /**
     * Device clock at the moment mData was set. isCourseStart adds the time elapsed since then to
     * the bean's serviceTime to estimate the server's current time.
     */
    private long mLocalTime;
    /**
     * Reacts only to the "unity.enter.class" action. It passes the current mData, and does nothing
     * until setParentFrag has set mParent.
     */
    public BroadcastReceiver mUnityEnterClass = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("unity.enter.class".equals(intent.getAction())) {
                if (mParent != null) {
                    mParent.enterClass(mData);
                }
            }
        }
    };

    /**
     * Needs both an AI course schedule id and an initialised controller. If the booked class is
     * about to start or has started, it shows the limit dialog instead of starting the session.
     */
    private void enterAICourseUnity(Course1v1DetailBean aql) {

        if (isAICourseClass(aql)) {
            if (mUnityController != null) {
                if (isCourseStart(aql)) {
                    showLimitDialog(aql);
                    return;
                }
                PromptManager.showProgressDialog(getActivity(), true);
                // The progress dialog shown just before is closed by the callback passed here, so
                // it stays up until the controller reports back.
                mUnityController.startAIClass(aql.aiExtraBean.harmony.aiCourse.scheduleId, PromptManager::closeProgressDialog);
            }
        }
    }

    /**
     * Unlike the AI course path, this has no start-time check; onClick already blocks it until the
     * course is finished.
     */
    private void enterAIReadingUnity(Course1v1DetailBean aql) {

        if (isAIReadingClass(aql)) {
            if (mUnityController != null) {
                PromptManager.showProgressDialog(getActivity(), true);

                mUnityController.startAIClass(aql.aiExtraBean.harmony.aiReading.scheduleId, PromptManager::closeProgressDialog);
            }
        }
    }

    /**
     * Example: serviceTime 1,000,000, mLocalTime 500,000 and now 560,000 give currentTime
     * 1,060,000. A startTimestamp of 1,200,000 gives diffTime 140,000, which is under 300,000, so
     * the result is true when endTimestamp exceeds serviceTime. A negative diff (class already
     * begun) also passes the first test.
     */
    private boolean isCourseStart(Course1v1DetailBean aql) {
        long nowTime = System.currentTimeMillis();
        long currentTime = aql.serviceTime + (nowTime - mLocalTime);
        long diffTime = aql.startTimestamp - currentTime;
        Log.d(TAG, "diffTime=" + diffTime
                + ", bean.serviceTime=" + aql.serviceTime
                + ", mLocalTime=" + mLocalTime);
        return diffTime < timeLimitMillis && aql.endTimestamp > aql.serviceTime;
    }

    @Override
    public int getLayoutId() {
        return CourseDetailResources.LayoutRes.fragment_course_detail_multivideo;
    }

    /**
     * The observer is registered before the saved-state check, so cancel results are handled even
     * when the page was freshly created.
     */
    @Override
    public void initParam(@Nullable Bundle savedInstance) {

        mCourseViewModel = createStateful(CourseDetailViewModel.class);
        mCourseViewModel.ratingLiveData.observe(this, publicbeanrep -> {

            // A null result and an unsuccessful one both show a toast; the server's remindMsg is
            // preferred when it is non-empty.
            if (publicbeanrep == null) {
                PromptManager.showToast("取消失败");
                return;
            }
            if (publicbeanrep.isSuccessful()) {
                // Sets the global exit flag before finishing the host activity.
                AppState.exitRequested = true;
                if (getActivity() != null) {
                    getActivity().finish();
                }
            } else {
                PromptManager.showToast(!TextUtils.isEmpty(publicbeanrep.remindMsg) ? publicbeanrep.remindMsg : "取消失败");
            }
        });

        // On a fresh start there is nothing to restore; the bean is expected later through
        // updateCourseInfo.
        if (savedInstance == null) {
            return;
        }
        mData = (Course1v1DetailBean) savedInstance.getSerializable("data");
        // Restamped here because the restored serviceTime no longer matches the device clock from
        // before.
        mLocalTime = System.currentTimeMillis();
        if (mData == null)
            return;
        handleFillData(mData);
    }

    @Override
    public void initView(@Nullable View mRootView) {
        if (mRootView == null) {
            return;
        }
        // Fills the @BindView fields and wires the @OnClick handler; with a null root they stay
        // unbound.
        ButterKnife.bind(this, mRootView);
    }

    @Override
    public void onCreate(@Nullable Bundle state) {
        super.onCreate(state);
        IntentFilter intentFilter = new IntentFilter("unity.enter.class");
        // Uses the inherited mCtx; it is paired with the unregister in onDestroy, which must use
        // the same context.
        mCtx.registerReceiver(mUnityEnterClass, intentFilter);
    }

    @Override
    public void onDestroy() {
        mCtx.unregisterReceiver(mUnityEnterClass);
        super.onDestroy();
    }

    @Override
    public void loadData() {

    }

    /**
     * Sets up the AI controller when needed, then shows or hides each section from the bean.
     * Pending courses (isFinish 0) get the countdown and cancel controls, while finished ones get
     * the replay cell driven by menus. The top container check must run last because it reads
     * visibilities set earlier.
     */
    private void handleFillData(Course1v1DetailBean aql) {
        if (isAICourseClass(aql) || isAIReadingClass(aql))
            initUnity(aql);
        if (aql.previewVideo != null && aql.previewVideo.mVideoUrl != null) {
            mLayoutPreVideo.setVisibility(View.VISIBLE);
        } else {
            mLayoutPreVideo.setVisibility(View.GONE);
        }
        //课程名称和时间
        if (!TextUtils.isEmpty(aql.courseTopName)) {
            // Example: top "Unit 1" and sub "Lesson 2" show as "Unit 1>Lesson 2".
            mTvCourseUnit.setText(String.format("%s>%s", aql.courseTopName, aql.courseSubName));
        } else {
            if (!TextUtils.isEmpty(aql.courseSubName)) {
                mTvCourseUnit.setText(aql.courseSubName);
            } else {
                mTvCourseUnit.setVisibility(View.GONE);
            }
        }
        mTvCourseTitle.setText(aql.courseName);
        String startTime = getTime(aql.startTimestamp, true);
        String endTime = getTime(aql.endTimestamp, false);
        mTvCourseTime.setText(startTime + "开始上课");
        //老师
        mIvTeaPic.loadImage(aql.teachPic, CourseDetailResources.DrawableRes.tea);
        mTvTeaName.setText(aql.teachName);

        if (!TextUtils.isEmpty(aql.consumeText)) {
            mCostText.setText(String.format("本课消耗：%s", aql.consumeText));
        }
        // INVISIBLE rather than GONE, so the cost text keeps its space in the layout.
        if (aql.courseType == 30) {
            mCostText.setVisibility(View.INVISIBLE);
        }

        // 反馈
        mFeedbackView.setVisibility(TextUtils.isEmpty(aql.classFeedbackUrl) ? View.GONE : View.VISIBLE);
        mCourseDetailItemView.setData(aql);
        if (aql.isFinish == 0) {
            // Uses the serviceTime snapshot, not the mLocalTime estimate. Example: 1,500,000 ms
            // gives 25 minutes, shown as 26 because of the +1; the countdown appears only for a
            // positive gap under 60 minutes.
            long surpassTime = (aql.startTimestamp - aql.serviceTime);
            long downMinute = surpassTime / 1000 / 60;
            if (downMinute < 60 && surpassTime > 0) {
                mTvCountDownTime.setVisibility(View.VISIBLE);
                mTvCountDownTime.setText(String.format(Locale.CHINA, "%d分钟后开课", downMinute + 1));
            } else {
                mTvCountDownTime.setVisibility(View.GONE);
            }
            mCourseRecordCellView.setVisibility(View.GONE);
            // cancelTime is in hours and becomes milliseconds, e.g. 2.5 gives 9,000,000.
            int cancelTime = (int) (aql.cancelTime * 3600000F);
            // The cancel button and its top bar are shown only when CourseTimeUtil.isOverdue
            // returns true for these values.
            if (CourseTimeUtil.isOverdue(aql.startTimestamp, aql.serviceTime, cancelTime)) {
                mBtnCancel.setVisibility(View.VISIBLE);
                mViewTopCancel.setVisibility(View.VISIBLE);
            } else {
                mBtnCancel.setVisibility(View.GONE);
                mViewTopCancel.setVisibility(View.GONE);
            }
            // Only shows the notice bar; nothing in this branch hides it when the text is empty.
            if (!TextUtils.isEmpty(aql.cancelCourseNotify)) {
                mTvCancelNotice.setText(aql.cancelCourseNotify);
                mViewTopCancelNotice.setVisibility(View.VISIBLE);
            }
            // Runs after the checks above, so for this course type it hides the cancel button and
            // notice text whatever they decided, leaving the top cancel bar as set.
            if (aql.courseType == 30) {
                mBtnCancel.setVisibility(View.GONE);
                mTvCancelNotice.setVisibility(View.GONE);
            }
        } else {
            // For finished courses the replay cell starts visible, and handleMenus may hide it
            // again.
            mTvCountDownTime.setVisibility(View.GONE);
            mBtnCancel.setVisibility(View.GONE);
            mViewTopCancel.setVisibility(View.GONE);
            mViewTopCancelNotice.setVisibility(View.GONE);
            mCourseRecordCellView.setVisibility(View.VISIBLE);
            // 回看
            handleMenus(aql.menus);
        }

        // The PDF cell needs both a non-empty PDF list and a course URL.
        if (ListUtils.isNullOrEmpty(aql.getPdfUrls()) || TextUtils.isEmpty(aql.courseUrl)) {
            mDownloadPdfCellView.setVisibility(View.GONE);
        } else {
            mDownloadPdfCellView.setVisibility(View.VISIBLE);
        }
        // The top container hides only when both of its cells are gone, so this must follow the
        // two visibility decisions above.
        if (mCourseRecordCellView.getVisibility() == View.GONE && mDownloadPdfCellView.getVisibility() == View.GONE) {
            mTopCellView.setVisibility(View.GONE);
        } else {
            mTopCellView.setVisibility(View.VISIBLE);
        }
        mDownloadWorkbookCellView.setVisibility(TextUtils.isEmpty(aql.reviewBookUrl) ? View.GONE : View.VISIBLE);
    }

    // 初始化unity
    private void initUnity(final Course1v1DetailBean aql) {
        LogUtil.debug(TAG, "init unity control");
        if (mUnityController == null) {
            mUnityController = new UnityController();
        }
        ClassInfoItem classInfoItem = createClassInfoItem(mData);
        mUnityController.init((Activity) mCtx, classInfoItem, aql);
    }

    /**
     * Each link of the chain is null-checked; true only when the AI course schedule id is
     * non-empty.
     */
    private boolean isAICourseClass(Course1v1DetailBean aql) {
        if (aql != null && aql.aiExtraBean != null
                && aql.aiExtraBean.harmony != null
                && aql.aiExtraBean.harmony.aiCourse != null
                && !TextUtils.isEmpty(aql.aiExtraBean.harmony.aiCourse.scheduleId)) {
            return true;
        }
        return false;
    }

    private boolean isAIReadingClass(Course1v1DetailBean aql) {
        if (aql != null && aql.aiExtraBean != null
                && aql.aiExtraBean.harmony != null
                && aql.aiExtraBean.harmony.aiReading != null && !TextUtils.isEmpty(aql.aiExtraBean.harmony.aiReading.scheduleId)) {
            return true;
        }
        return false;
    }

    /**
     * A null list counts as size 0. Only items of type "lookBack" act, and each one overwrites the
     * cell, so the last match wins. The tag stored here is what onClick reads for the replay cell.
     */
    private void handleMenus(List<RecordItem> menus) {
        int size = menus == null ? 0 : menus.size();
        RecordItem recordItem;
        for (int i = 0; i < size; i++) {
            recordItem = menus.get(i);
            if (recordItem == null)
                continue;
            if (TextUtils.equals(recordItem.type, "lookBack")) {
                mCourseRecordCellView.setVisibility(recordItem.isShow == 1 ? View.VISIBLE : View.GONE);
                mCourseRecordCellView.setTag(recordItem);
                mCourseRecordCellView.setStateRes(recordItem.statusText);
            }
        }
    }

    /**
     * Returns "" both for a null object and for a value that is not a String, such as a number.
     */
    private String getParam(JSONObject json, String key) {
        if (json == null) {
            return "";
        }
        Object value = json.get(key);
        return value instanceof String ? (String) value : "";
    }

    /**
     * Builds a new formatter on each call and formats in the device's default time zone: date plus
     * time when showDate is true, time of day only otherwise.
     */
    private String getTime(long stamp, boolean showDate) {
        Date date = new Date(stamp);
        SimpleDateFormat format;
        if (showDate) {
            format = new SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.CHINESE);
        } else {
            format = new SimpleDateFormat("HH:mm", Locale.CHINESE);
        }
        return format.format(date);
    }

    /**
     * Dispatches on the view id. Every branch reads the same mData snapshot, and nothing happens
     * until a bean is loaded.
     */
    @Override
    @OnClick({R2.id.rl_aireading, R2.id.rl_ai_knowledge_import, R2.id.cell_download_pdf, R2.id.btn_cancel, R2.id.cell_course_record, R2.id.iv_pre_video_img, R2.id.iv_course_tea_pic, R2.id.rl_enterclass, R2.id.cell_feedback, R2.id.rl_course_pre, R2.id.rl_homework, R2.id.cell_download_workbook})
    public void onClick(View v) {
        final Course1v1DetailBean aql = mData;
        if (aql == null) {
            return;
        }
        int id = v.getId();
        if (id == CourseDetailResources.IdRes.iv_pre_video_img) {
            playPreVideo(aql.previewVideo);
        } else if (id == CourseDetailResources.IdRes.iv_course_tea_pic) {
            openTeacherDetail(aql);
        } else if (id == CourseDetailResources.IdRes.rl_enterclass) {
            // Rapid repeat taps are dropped before any check or navigation.
            if (ClickGuard.isFastClick()) {
                return;
            }
            // With the debug flag on, the tag check below is skipped and class is entered
            // directly.
            if (DebugOpenConfig.isOneHourOpen) {
                if (mParent != null) {
                    mParent.enterClass(aql);
                }
                return;
            }
            // The tag is set outside this code; a tag of 0 ignores the tap.
            if ((int) v.getTag() == 0) {
                return;
            }
            if (mParent != null) {
                mParent.enterClass(aql);
            }
        } else if (id == CourseDetailResources.IdRes.cell_download_pdf) {
            PageRouterUtil.goMupdfActivity(getActivity(), aql.getPdfUrls(), "查看教材", aql.audioUrl);
        } else if (id == CourseDetailResources.IdRes.cell_course_record) {
            // The RecordItem attached by handleMenus.
            RecordItem recordItem = (RecordItem) v.getTag();
            CourseNavigator.openRecordItem(getActivity(), mData, recordItem);
        } else if (id == CourseDetailResources.IdRes.btn_cancel) {
            showCancelDialog(getContext());
        } else if (id == CourseDetailResources.IdRes.rl_course_pre) {
            if (ClickGuard.isFastClick()) {
                return;
            }
            PreviewWorkBean preview = aql.preview;
            if (preview == null) {
                return;
            }
            // A preview with click 0 ignores the tap; isOld selects between the old page keyed by
            // bookId and the exercises page.
            if (preview.click == 0) {
                return;
            }
            if (preview.isOld == 1) {
                PageRouterUtil.openYuXiActivity(getActivity(), aql.bookId, aql.appointId, 20161);
            } else {
                CourseNavigator.openExercisesDetailed(getActivity(), aql.appointId, aql.courseId, 1, aql.preview.homeWorkId, aql.preview.packageUrl,
                        aql.preview.h5PreviewSwitch, aql.preview.previewUrl);
            }
        } else if (id == CourseDetailResources.IdRes.rl_homework) {
            if (ClickGuard.isFastClick()) {
                return;
            }
            PreviewWorkBean work = aql.work;
            if (work == null) {
                return;
            }
            // Homework opens only for finished courses whose work entry is clickable.
            if (aql.isFinish == 0 || work.click == 0) {
                return;
            }
            if (work.isOld == 1) {
                // This writes into mData itself, so later reads of courseId, such as the cancel
                // request or createClassInfoItem, see bookId.
                aql.courseId = aql.bookId;
                CourseNavigator.openCourseReview(getActivity(), aql);
            } else {
                CourseNavigator.openExercises(getActivity(), aql.appointId, aql.courseId, 2, aql.work.homeWorkId, aql.work.packageUrl);
            }
        } else if (id == CourseDetailResources.IdRes.rl_aireading) {//AI
            // AI reading is refused while the course is still pending; the AI course branch has no
            // such check.
            if (aql.isFinish == 0) {//待上课
                return;
            }
            enterAIReadingUnity(aql);
        } else if (id == CourseDetailResources.IdRes.rl_ai_knowledge_import) {//AI课
            enterAICourseUnity(aql);
        } else if (id == CourseDetailResources.IdRes.cell_feedback) {//课堂反馈
            openH5(aql.classFeedbackUrl, "课堂反馈", getActivity());
        } else if (id == CourseDetailResources.IdRes.cell_download_workbook) {//下载练习册
            PageRouterUtil.goMupdfActivity(getActivity(), aql.reviewBookUrl, "下载练习册", null, 1);
            DataCollect.onClickEvent(getContext(), "CK_SYLXC_DOWNLOAD");
        }
    }

    /**
     * A null context skips navigation; the title is set only when non-empty.
     */
    private void openH5(String url, String title, Context cxt) {
        if (cxt == null) {
            return;
        }
        H5Params params = new H5Params();
        params.url = url;
        if (!TextUtils.isEmpty(title))
            params.title = title;
        PageRouterUtil.openWebPage(cxt, params);
    }

    /**
     * teaType 1 opens the qualifications page if a URL exists. teaType 2 opens the teacher detail
     * page. Other values do nothing.
     */
    private void openTeacherDetail(Course1v1DetailBean aql) {
        if (aql == null) {
            return;
        }
        if (aql.teaType == 1) {
            if (TextUtils.isEmpty(aql.qualificationsUrl)) {
                return;
            }
            H5Params params = new H5Params();
            params.url = aql.qualificationsUrl;
            PageRouterUtil.openWebPage(getContext(), params);
        } else if (aql.teaType == 2) {
            String teacherId = aql.teaId;
            // An offline teacher with a message only shows the toast; offline without a message
            // still falls through to the detail page.
            if (TextUtils.equals("off", aql.mTeaStatus)) {
                if (!TextUtils.isEmpty(aql.mTeaOfflineText)) {
                    PromptManager.showToast(aql.mTeaOfflineText);
                    return;
                }
            }
            // Example: "0" or "abc" parse to 0 and are skipped; "123" opens the page.
            if (!TextUtils.isEmpty(teacherId) && ParseUtils.parseIntOr(teacherId, 0) != 0) {
                PageRouterUtil.openTeacherDetail(teacherId, 0, "LESSON_DETAIL");
            }
        }
    }

    /**
     * Checks run in order: network, missing bean, fast click. mVideoUrl is then preferred over
     * mUrl.
     */
    private void playPreVideo(PreviewVideoBean mPreVideo) {
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            PromptManager.showToast("网络连接异常，请检查网络状态");
            return;
        }
        if (mPreVideo == null) {
            PromptManager.showToast("视频获取失败，请稍后再试");
            return;
        }
        if (ClickGuard.isFastClick()) {
            return;
        }
        if (!TextUtils.isEmpty(mPreVideo.mVideoUrl)) {
            PageRouterUtil.openVideoActivity(getActivity(), mPreVideo.mVideoUrl, "预习视频");
        } else if (!TextUtils.isEmpty(mPreVideo.mUrl)) {
            PageRouterUtil.openVideoActivity(getActivity(), mPreVideo.mUrl, "预习视频");
        } else {
            PromptManager.showToast("视频获取失败，请稍后再试");
        }
    }

    /**
     * mData is set before handleFillData because initUnity reads mData rather than its argument.
     */
    @Override
    public void updateCourseInfo(Course1v1DetailBean aql) {
        if (aql == null)
            return;
        this.mData = aql;
        mLocalTime = System.currentTimeMillis();
        handleFillData(aql);
    }

    /**
     * The dialog is built once and reused. Buttons are reattached on each show, so the confirm
     * handler reads the current mData. The request result arrives through the ratingLiveData
     * observer.
     */
    private void showCancelDialog(Context context) {
        if (mCancelDialog == null) {
            mCancelDialog = new TalkAlertDialog(context, CourseDetailResources.StyleIds.dialog_untran)
                    .withTitle("温馨提示")
                    .withTitleColor("#020202")
                    .withMessage("确定取消本节课程吗")
                    .withMessageColor("#000000")
                    .withEffect(Effectstype.FadeIn)
                    .isCancelableOnTouchOutside(false);
        }
        if (!mCancelDialog.isShowing()) {
            mCancelDialog.withButton1TextColor("#020202")
                    .withButton2TextColor("#020202")
                    .withButton1Text("确定")
                    .withButton2Text("取消")
                    .setButton1Click(v -> {
                        mCancelDialog.dismiss();
                        if (mData == null) {
                            PromptManager.showToast("网络数据异常");
                            return;
                        }
                        mCourseViewModel.submitRating(mData.classId, mData.courseId, mData.courseType);
                    })
                    .setButton2Click(v -> mCancelDialog.dismiss())
                    .show();
        }
    }

    /**
     * Fragments of other types are ignored, leaving any earlier parent in place.
     */
    @Override
    public void setParentFrag(BaseFragment fragment) {
        if (fragment instanceof BigCourse26DetailFragment) {
            mParent = (BigCourse26DetailFragment) fragment;
        }
    }

    /**
     * Plays a prompt sound that both buttons stop. The positive button enters the booked class
     * through mParent instead of the AI session.
     */
    private void showLimitDialog(Course1v1DetailBean aql) {
        CourseDetailUtils.playSound(getActivity(), CourseDetailResources.StringIds.ai_class_time_limit);
        final TalkJuniorDialog dialog = new TalkJuniorDialog(getContext());
        dialog.withMessage("现在不能上【AI课】呦~~【1v1外教课】快开始了，去上课吧~")
                .setNegativeButton("暂时不去", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CourseDetailUtils.stop(true);
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("开始上课", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CourseDetailUtils.stop(true);
                        if (mParent != null) {
                            mParent.enterClass(aql);
                        }
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * Expects a non-null bean. Lesson types 10 and 11 take their class type from courseStyle, and
     * others go through the mapper. Note that appointId comes from javaAppointId while roomId
     * comes from appointId.
     */
    protected ClassInfoItem createClassInfoItem(Course1v1DetailBean aql) {
        ClassInfoItem item = new ClassInfoItem();
        if (aql.lessonType == 10 || aql.lessonType == 11) {
            item.classTypeId = aql.courseStyle;
        } else {
            item.classTypeId = LessonTypeMapper.mapLessonType(aql.lessonType);
        }
        item.teaPic = aql.teachPic;
        item.appointId = aql.javaAppointId;
        item.courseId = aql.courseId;
        item.roomId = aql.appointId;
        item.teaName = aql.teachName;
        item.courseName = aql.courseName;
        item.bbsIsVideo = aql.bbsIsVideo == 1;
        item.courseTimeStart = aql.startTime;
        item.endTime = aql.endTime;
        item.pdfUrl = aql.courseUrl;
        item.lessonType = aql.lessonType;
        item.teacherId = aql.teaId;
        // 新教室开关
        item.newClassRoom = aql.newClassRoom;
        item.pdfs = aql.getPdfUrls();
        item.isVcRoom = aql.isVC;
        item.material = aql.material;
        item.isAIRoom = aql.isAIRoom == 1;
        item.newYouthClassRoom = aql.isNewClassRoom;
        item.autoOpenCamera = true;

        // Applied before the bean is serialised below, so classAllInfo includes the debug changes.
        if (DebugOpenConfig.isDebugOpen) {
            H5DebugUtil.applyDebugH5Config(aql);
        }
        item.classAllInfo = JsonUtils.toJsonString(aql);
        item.appointCourseType = aql.courseType;

        // For AI reading beans, the reading block's course type and AI course id take precedence
        // in the item.
        if (isAIReadingClass(aql)) {
            final AiExtraBean.HarmonyAIBean aiReading = aql.aiExtraBean.harmony.aiReading;
            item.courseType = aiReading.courseType;
            item.aiCourseId = aiReading.aiCourseId;
        }
        return item;
    }
}
