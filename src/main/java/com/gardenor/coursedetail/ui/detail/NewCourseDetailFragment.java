/*
 * Builds the course detail page for a single booking and routes its taps to the matching screen,
 * dialog or server call. initParam first hooks up the cancel-related LiveData observers, then
 * reads a Course1v1DetailBean from the "data" key of its bundle and passes it to updateCourseInfo.
 * updateCourseInfo stores the bean in mLookLessonBean and calls handleFillData, which picks
 * visible views by lessonType and then runs either handleCourseBefore or handleCourseAfter
 * depending on isFinish. The click handlers all read mLookLessonBean, and entering class passes
 * through tryEnterClass, dealBeforeEnterClass and enterClass. Those steps read the integer state
 * kept in each entry view's tag, which handleFillData writes.
 */
package com.gardenor.coursedetail.ui.detail;

import ai.selnetix.kid.activity.UnityController;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.kid.biz.coursedetail.bean.Course1v1DetailBean;
import com.gardenor.kid.biz.coursedetail.bean.IURPictureBookBean;
import com.gardenor.kid.biz.coursedetail.bean.PreviewVideoBean;
import com.gardenor.kid.biz.coursedetail.bean.RecordItem;
import com.gardenor.basiclib.baseui.dialog.AIDetailDialog;
import com.gardenor.basiclib.baseui.dialog.Effectstype;
import com.gardenor.basiclib.baseui.dialog.TalkAlertDialog;
import com.gardenor.basiclib.baseui.dialog.TalkJuniorDialog;
import com.gardenor.basiclib.baseui.dialog.selfdialog.OnCancelListener;
import com.gardenor.basiclib.baseui.dialog.selfdialog.OnClickListener;
import com.gardenor.basiclib.baseui.dialog.selfdialog.OnItemClickListener;
import com.gardenor.basiclib.baseui.dialog.selfdialog.SelfDialog;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsLifecycleFragment;
import com.gardenor.basiclib.baseui.ui.BaseFragment;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.bean.ClassInfoItem;
import com.gardenor.basiclib.bean.H5Params;
import com.gardenor.kid.bean.event.RefreshCourseListEvent;
import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.basiclib.common.utils.ClickGuard;
import com.gardenor.basiclib.common.utils.DensityUtils2;
import com.gardenor.basiclib.common.utils.DeviceUtils;
import com.gardenor.basiclib.common.utils.ListUtils;
import com.gardenor.basiclib.common.utils.Logger;
import com.gardenor.basiclib.common.utils.LogUtil;
import com.gardenor.basiclib.common.utils.NetworkUtils;
import com.gardenor.basiclib.common.utils.ParseUtils;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.PrefsHelper;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.util.DeviceCheck;
import com.gardenor.basiclib.util.PermissionUtil;
import com.gardenor.basiclib.util.SoftInputResizer;
import com.gardenor.basiclib.network.HttpClient;
import com.gardenor.basiclib.network.request.FormRequest;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.adapter.BadDeviceAdapter;
import com.gardenor.coursedetail.adapter.BadDeviceContentHolder;
import com.gardenor.coursedetail.bean.CancelCourseBean;
import com.gardenor.coursedetail.bean.CourseRelationInfoBean;
import com.gardenor.main.bean.baddevice.BadDeviceBean.ListBean;
import com.gardenor.coursedetail.util.CourseDetailUtils;
import com.gardenor.coursedetail.util.CourseNavigator;
import com.gardenor.coursedetail.util.CourseTimeUtil;
import com.gardenor.coursedetail.view.CourseDetailCellView;
import com.gardenor.kid.biz.coursedetail.view.CourseDetailItemView;
import com.gardenor.kid.biz.coursedetail.view.IURdetailPictureBookView;
import com.gardenor.coursedetail.view.UnitTestView;
import com.gardenor.coursedetail.view.WonderfulShareView;
import com.gardenor.coursedetail.viewmodel.CourseDetailViewModel;
import com.gardenor.hybird.TalkWebView;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import app.classroom.AppState;
import app.classroom.DebugOpenConfig;

import app.bridge.BackPressListener;

import event.ScrollEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import view.CourseDetailView;

public class NewCourseDetailFragment extends AbsLifecycleFragment implements CourseDetailView, BackPressListener {

    private static final String TAG = "NewCourseDetailFragment";

    /**
     * Every view below is bound by ButterKnife in initView, so none of them can be used before
     * initView has run with a non-null root view.
     */
    @BindView(3561)
    CourseDetailCellView mCourseRecordCellView;
    @BindView(3559)
    CourseDetailCellView mChatCellView;
    @BindView(3567)
    CourseDetailCellView mForeignCommentsCellView;
    @BindView(3870)
    WebImageView mIvTeaPic;
    @BindView(4630)
    TextView mTvTeaName;
    @BindView(3621)
    TextView mTvCourseTitle;
    @BindView(3622)
    TextView mTvCourseUnit;
    @BindView(3620)
    TextView mTvCourseTime;
    @BindView(4618)
    TextView mTvCourseCost;
    @BindView(3525)
    Button mBtnCancel;
    @BindView(4616)
    TextView mTvCountDownTime;
    @BindView(3563)
    CourseDetailCellView mDownloadPdfCellView;
    @BindView(3560)
    CourseDetailCellView mCompanionParentCellView;
    @BindView(3573)
    CourseDetailCellView mUpdateMaterialCellView;
    @BindView(3624)
    View mDividerCellview;
    @BindView(3618)
    CourseDetailItemView mCourseDetailItemView;
    @BindView(4599)
    TextView mTvCancelNotice;
    @BindView(4642) // 写往期评价按钮
    TextView mTvDoEvaluate;
    @BindView(3840)
    IURdetailPictureBookView mPictureBookRecordView;
    @BindView(4263)
    View mPictureBookDivider;
    @BindView(4842)
    View mUnitestDivider;
    @BindView(3841)
    UnitTestView mIURunitTestView;  //单元强化课入口
    @BindView(4885)
    WonderfulShareView mWonderfulShareView; // 精彩上墙

    @BindView(4901)
    View mWonderfulShareDivider;
    @BindView(3981)
    LinearLayout mLlBaddeviceTip;
    @BindView(4592)
    TextView mTvBaddeviceTips;
    @BindView(3508)
    ImageView mIvBaddeviceMask;
    @BindView(3958)
    View mLayoutPreVideo;
    @BindView(4338)
    RelativeLayout mLearnMore;
    @BindView(4318)
    RelativeLayout mAiEnterClass; // 智能教学入口
    @BindView(4317)
    RelativeLayout mAi1v1EnterClass; // AI模式的外教课入口
    @BindView(4379)
    NestedScrollView nestedScrollView;
    private CourseDetailViewModel mCourseViewModel;
    /**
     * The bean currently on screen, set only by updateCourseInfo. The broadcast receiver, the
     * click handlers and the cancel dialog buttons read it when they run, not when they were
     * created.
     */
    private Course1v1DetailBean mLookLessonBean;
    private Course1v1DetailFragment mParentFrag;
    /**
     * Written by the background thread in getBadDeviceDatas. It stays null until parsing ends, and
     * while it is null the entry path goes straight into class and the device tip click does
     * nothing.
     */
    List<ListBean> mBadDeviceData;
    private TalkAlertDialog mCancelDialog;
    /**
     * Holds the player returned by CourseDetailUtils.playSound; onPause only checks that it is
     * non-null before stopping playback through CourseDetailUtils.
     */
    private MediaPlayer mediaPlayer;
    /**
     * The web page opened by openModifyDialog. Lifecycle callbacks and back handling forward to it
     * whenever it exists.
     */
    private TalkWebView updateTimeView;
    /**
     * Counts every call to isFitConfiguration during this fragment's life, including calls that
     * return false, so the device dialog is offered at most mMaxPopNum times.
     */
    private int mPopCount = 0;
    /**
     * Both limits come from shared preferences in getBadDeviceDatas and stay 0 until that method
     * runs.
     */
    private int mInnerPopTime;
    private int mMaxPopNum;
    UnityController mUnityController;

    public TalkWebView getUpdateTimeView() {
        return updateTimeView;
    }

    /**
     * Lets the Unity side ask to enter class through an in-app broadcast. It forwards the current
     * mLookLessonBean to the parent fragment and does nothing if no parent is set.
     */
    public BroadcastReceiver mUnityEnterClass = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("unity.enter.class".equals(intent.getAction())) {
                if (mParentFrag != null) {
                    mParentFrag.enterClass(mLookLessonBean);
                }
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.fragment_course_detail_new;
    }

    @Override
    public void initView(@Nullable View view) {
        // With no root view there is nothing to bind, so the error page is shown instead.
        if (view == null) {
            showPageErrorDefault();
            return;
        }
        ButterKnife.bind(this, view);
    }

    @Override
    public void initParam(@Nullable Bundle savedInstanceState) {

        // Observers are registered before the bundle check below, so cancel results are still
        // handled even when the page falls back to the error state.
        mCourseViewModel = createStateful(CourseDetailViewModel.class);
        mCourseViewModel.cancelCourseLiveData.observe(this, new Observer<CancelCourseBean>() {
            @Override
            public void onChanged(CancelCourseBean resultBean) {
                // A null result means the cancel request failed. On success the server's remindMsg
                // is preferred over the default toast, and the host activity is closed because the
                // booking no longer exists.
                if (resultBean == null) {
                    PromptManager.showToast("课程取消失败，请稍后再试");
                    return;
                }
                PromptManager.showToast(TextUtils.isEmpty(resultBean.remindMsg) ? "课程取消成功" : resultBean.remindMsg);
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
        mCourseViewModel.courseRelationLiveData.observe(this, new Observer<CourseRelationInfoBean>() {
            @Override
            public void onChanged(CourseRelationInfoBean resultBean) {
                // Only a true checkRelation continues to the cancel flow. A false result shows
                // nothing here.
                if (resultBean == null) {
                    PromptManager.showToast("取消失败");
                    return;
                }
                if (resultBean.checkRelation()) {
                    updateClassTime(getContext());
                }
            }
        });
        mCourseViewModel.cancelClassResult.observe(this, new Observer<CancelCourseBean>() {
            @Override
            public void onChanged(CancelCourseBean resultBean) {
                // This observer closes the activity without a toast of its own, unlike the cancel
                // observer above.
                if (resultBean == null) {
                    PromptManager.showToast("取消失败");
                    return;
                }
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
        // The course bean arrives through this bundle. Without it the page shows its error state
        // and the bad-device settings are never loaded.
        if (savedInstanceState == null) {
            showPageErrorDefault();
            return;
        }
        Course1v1DetailBean data = (Course1v1DetailBean) savedInstanceState.getSerializable("data");
        updateCourseInfo(data);
        // updateCourseInfo has already run initUnity for the same condition, so initUnity is
        // called a second time here with the same bean.
        if (data != null && data.aiExtraBean != null && !TextUtils.isEmpty(data.aiExtraBean.scheduleId)) {
            initUnity(data);
        }
        getBadDeviceDatas();
    }

    /**
     * Creates the controller only once and reuses it, but calls init on every call. The class info
     * comes from the parent fragment, so nothing is initialised until setParentFrag has supplied a
     * Course1v1DetailFragment.
     */
    private void initUnity(Course1v1DetailBean data) {
        LogUtil.info(TAG, "init unity control");
        if (mUnityController == null) {
            mUnityController = new UnityController();
        }
        if (mParentFrag != null) {
            ClassInfoItem item = mParentFrag.createClassInfoItem(mLookLessonBean);
            mUnityController.init((Activity) mCtx, item, data);
        } else {
            LogUtil.error(TAG, "unity init failed: parent fragment is null");
        }
    }

    @Override
    public void loadData() {
    }

    /**
     * Hides the evaluation, share and menu cells and the cancel button. Lesson types 10 and 11 use
     * it before showing only what applies to them.
     */
    private void hideAllCell() {
        mTvDoEvaluate.setVisibility(View.GONE);
        mWonderfulShareView.setVisibility(View.GONE);
        mCompanionParentCellView.setVisibility(View.GONE);
        mDownloadPdfCellView.setVisibility(View.GONE);
        mUpdateMaterialCellView.setVisibility(View.GONE);
        mForeignCommentsCellView.setVisibility(View.GONE);
        mChatCellView.setVisibility(View.GONE);
        mCourseRecordCellView.setVisibility(View.GONE);
        mBtnCancel.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The receiver is registered as not exported, so only broadcasts from this app reach it.
        // onDestroy unregisters it to match.
        IntentFilter filter = new IntentFilter("unity.enter.class");
        mCtx.registerReceiver(mUnityEnterClass, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Any open modify-time web page is dismissed with the fragment so it does not stay in the
        // decor view.
        mCtx.unregisterReceiver(mUnityEnterClass);
        if (updateTimeView != null) {
            updateTimeView.dismiss();
        }
    }

    /**
     * Formats a millisecond timestamp in the fixed GMT+08:00 zone whatever the device zone is.
     * With hasDate false only hours and minutes are kept, so a range prints as the full start date
     * and time followed by "~" and the end time alone.
     */
    private String getTime(long time, boolean hasDate) {
        String dateFormat;
        Date date = new Date(time);
        if (hasDate) {
            dateFormat = "yyyy年MM月dd日 HH:mm";
        } else {
            dateFormat = "HH:mm";
        }
        DateFormat format = new SimpleDateFormat(dateFormat, Locale.CHINESE);
        format.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
        return format.format(date);
    }

    /**
     * Applies one bean to the whole page in a fixed order: device tip, title block, time and
     * teacher, entry tags, material and video cells, then type-specific handling. Type 10 returns
     * early and never reaches the before or after handling at the end.
     */
    private void handleFillData(@NonNull Course1v1DetailBean resultBean) {
        // The low-device tip shows only for type 1 lessons that are not finished, and only when
        // DeviceCheck.isFeatureAvailable is true.
        if (resultBean.lessonType == 1 && DeviceCheck.isFeatureAvailable() && resultBean.isFinish != 1) { // 已结束的1v1不提示
            mLlBaddeviceTip.setVisibility(View.VISIBLE);
            mTvBaddeviceTips.setText(DeviceUtils.getBadDeviceTips());
            mIvBaddeviceMask.setVisibility(View.VISIBLE);
        } else {
            mLlBaddeviceTip.setVisibility(View.GONE);
        }
        // Type 11 shows the course name in the unit line and a fixed title, and shows the unit
        // test and picture book entries only when they carry a non-empty jump URL.
        if (resultBean.lessonType == 11) {
            mTvCourseUnit.setText(resultBean.courseName);
            mTvCourseTitle.setText("单元强化课");
            if (resultBean.unitTest != null && !TextUtils.isEmpty(resultBean.unitTest.mJumpUrl)) {
                mIURunitTestView.setVisibility(View.VISIBLE);
                mUnitestDivider.setVisibility(View.VISIBLE);
                mIURunitTestView.setData(resultBean.unitTest);
            } else {
                mIURunitTestView.setVisibility(View.GONE);
            }
            IURPictureBookBean tempPictureBookBean = resultBean.pictureBook;
            if (tempPictureBookBean != null && !TextUtils.isEmpty(tempPictureBookBean.mJumpUrl)) {
                // 详情页绘本录制入口上报
                DataCollect.onPvEvent(getContext(), "PG_PICTURE_RECORDED_COURSE_DETAILS",
                        Pair.create("book_id", Integer.toString(resultBean.pictureBook.mPictureBookId)),
                        Pair.create("unit_id", Integer.toString(resultBean.pictureBook.mUnitId)),
                        Pair.create("type", "1"),
                        Pair.create("state", Integer.toString(resultBean.pictureBook.mVideoStatus)));
                // The picture-book page-view event is reported each time the entry is shown, which
                // is once per updateCourseInfo call.
                mPictureBookDivider.setVisibility(View.VISIBLE);
                mPictureBookRecordView.setVisibility(View.VISIBLE);
                mPictureBookRecordView.setData(resultBean.pictureBook);
            } else {
                mPictureBookDivider.setVisibility(View.GONE);
                mPictureBookRecordView.setVisibility(View.GONE);
            }
        } else {
            // Other types build the unit line as "top>sub", for example "Level 1>Unit 2".
            mTvCourseUnit.setText(String.format("%s>%s", resultBean.courseTopName, resultBean.courseSubName));
            mTvCourseTitle.setText(resultBean.courseName);
            mIURunitTestView.setVisibility(View.GONE);
            mPictureBookRecordView.setVisibility(View.GONE);
        }
        String year_mTime = getTime(resultBean.startTimestamp, true);
        String hour_minTime = getTime(resultBean.endTimestamp, false);
        mTvCourseTime.setText(String.format("%s~%s", year_mTime, hour_minTime));
        mIvTeaPic.setImageUrl(resultBean.teachPic, R.drawable.tea);
        mTvTeaName.setText(resultBean.teachName);
        // When consumeText is empty the cost view is left untouched, so it keeps whatever text it
        // had before.
        if (!TextUtils.isEmpty(resultBean.consumeText)) {
            mTvCourseCost.setText(String.format("本课消耗：%s", resultBean.consumeText));
        }
        // setData runs before the tag is read on the next lines, so the enter-state tag read there
        // belongs to this bean.
        mCourseDetailItemView.setData(resultBean);
        // AI模式的入口的 tag 随入教室入口: 0 还没到开课时间 1 可以进入；智能教学入口在外教课开课前5分钟内到下课为 3
        int enterState = (Integer) mCourseDetailItemView.getMLayoutEnterClass().getTag();
        mAi1v1EnterClass.setTag(enterState);
        // Milliseconds until start, measured against server time rather than the device clock. It
        // is negative once the lesson has started.
        long toStart = resultBean.startTimestamp - resultBean.serviceTime;
        // The AI entry becomes state 3 from 5 minutes before the start until the end. For example,
        // with enterState 1 and a start 2 minutes away, toStart is 120000, which is under 300000,
        // so the tag is 3. With a start 10 minutes away the tag stays 1.
        mAiEnterClass.setTag(enterState == 1 && toStart < 5 * 60 * 1000L && resultBean.endTimestamp > resultBean.serviceTime ? 3 : enterState);
        mCompanionParentCellView.setVisibility(View.GONE);
        mTvCancelNotice.setGravity(Gravity.CENTER);
        // The PDF cell needs both a non-empty PDF list and a course URL. The shared divider is
        // only ever made visible here, never hidden.
        if (!ListUtils.isNullOrEmpty(resultBean.getPdfUrls()) && !TextUtils.isEmpty(resultBean.courseUrl)) {
            mDownloadPdfCellView.setVisibility(View.VISIBLE);
            mDividerCellview.setVisibility(View.VISIBLE);
        } else {
            mDownloadPdfCellView.setVisibility(View.GONE);
        }
        // For type 1 lessons the preview video is only offered to formal users. Other types show
        // it whenever a preview video exists.
        if (resultBean.previewVideo != null &&
                (1 != resultBean.lessonType || AppState.isFormalUser())) {
            mLayoutPreVideo.setVisibility(View.VISIBLE);
        } else {
            mLayoutPreVideo.setVisibility(View.GONE);
        }

        // Type 10 shows only its menu entries and a fixed notice, and skips the before and after
        // handling together with their analytics events.
        if (resultBean.lessonType == 10) {
            hideAllCell();
            mDividerCellview.setVisibility(View.GONE);
            handleMenus(resultBean.menus);
            mTvCancelNotice.setGravity(Gravity.LEFT);
            mTvCancelNotice.setVisibility(View.VISIBLE);
            mTvCancelNotice.setText("温馨提示:\n本节课程为外教课的预习课，不支持预习和复习功能");
            return;
        } else if (resultBean.lessonType == 11) {
            if (resultBean.isFinish == 0) {
                hideAllCell();
                mDividerCellview.setVisibility(View.GONE);
            }
            mTvCancelNotice.setGravity(Gravity.LEFT);
            mTvCancelNotice.setVisibility(View.VISIBLE);
            // Overwriting cancelCourseNotify must happen before handleCourseBefore, which shows it
            // when isCancelClass is empty. The change also stays on the shared bean.
            resultBean.cancelCourseNotify = "温馨提示:\n本节课程为单元强化课，不支持预习和复习功能\n课程在上课前1小时内，将无法取消";
        }

        if (resultBean.isFinish == 0) {
            MobclickAgent.onEvent(AppInfoUtils.getAppContext(), "beclassDetailsPage");
            handleCourseBefore(resultBean);
        } else {
            MobclickAgent.onEvent(AppInfoUtils.getAppContext(), "afclassDetailsPage");
            handleCourseAfter(resultBean);
        }
    }

    /**
     * Walks the server menu list and skips null items. Only the "lookBack" and "wonderful" types
     * change views, and any other type is ignored.
     */
    private void handleMenus(List<RecordItem> menus) {
        List<RecordItem> newMenus = menus;
        int len = newMenus == null ? 0 : newMenus.size();
        for (int i = 0; i < len; i++) {
            RecordItem recordItem = newMenus.get(i);
            if (recordItem == null) {
                continue;
            }

            if (TextUtils.equals(recordItem.type, "lookBack")) {
                mCourseRecordCellView.setVisibility(recordItem.isShow == 1 ? View.VISIBLE : View.GONE);
                mDividerCellview.setVisibility(recordItem.isShow == 1 ? View.VISIBLE : View.GONE);
                // The tag holds the RecordItem so the cell_course_record click can pass it to
                // CourseNavigator.
                mCourseRecordCellView.setTag(recordItem);
                mCourseRecordCellView.setStateRes(recordItem.statusText);
            } else if (TextUtils.equals(recordItem.type, "wonderful")) {
                mWonderfulShareView.setVisibility(recordItem.isShow == 1 ? View.VISIBLE : View.GONE);
                mWonderfulShareDivider.setVisibility(recordItem.isShow == 1 ? View.VISIBLE : View.GONE);
                // Reads videoShare and appointId from mLookLessonBean rather than from an
                // argument, so it depends on updateCourseInfo having stored the bean first.
                mWonderfulShareView.setRecordData(recordItem, mLookLessonBean.videoShare, mLookLessonBean.appointId);
            }
        }
    }

    private void handleCourseBefore(@NonNull Course1v1DetailBean resultBean) {
        // 课程详情上课前显示x分钟后开课，不足1个小时才显示
        long countDownTime = resultBean.startTimestamp - resultBean.serviceTime;
        // Whole minutes are rounded down and one is added when shown. For example, 30 seconds
        // before start gives 0 and shows "1分钟后开课", and 59 minutes 59 seconds gives 59 and shows
        // 60. At exactly 60 minutes or later, or after the start, the countdown is hidden.
        long countDownTimeMin = countDownTime / 1000 / 60;
        if (countDownTimeMin < 60 && countDownTime > 0) {
            mTvCountDownTime.setVisibility(View.VISIBLE);
            mTvCountDownTime.setText(String.format(Locale.CHINA, "%d分钟后开课", countDownTimeMin + 1));
        } else {
            mTvCountDownTime.setVisibility(View.GONE);
        }

        mTvDoEvaluate.setVisibility(View.GONE);
        mWonderfulShareView.setVisibility(View.GONE);
        mForeignCommentsCellView.setVisibility(View.GONE);
        mCourseRecordCellView.setVisibility(View.GONE);
        mChatCellView.setVisibility(View.GONE);
        // cancelTime is multiplied by 3.6E06, the number of milliseconds in an hour, so a
        // cancelTime of 1 becomes 3600000. The multiplication is done in float and then truncated
        // to int.
        int outTime = (int) (resultBean.cancelTime * 3.6E06F);
        // When isOverdue returns true the cancel button is shown and the notice prefers the
        // server's isCancelClass text. Otherwise both cancel and material change are hidden.
        if (CourseTimeUtil.isOverdue(resultBean.startTimestamp, resultBean.serviceTime, outTime)) {
            // The material cell is hidden only for "0" and is otherwise left as the layout set it.
            if (TextUtils.equals(resultBean.isCanModfiyTextBook, "0")) {
                //不可修改教材，隐藏
                mUpdateMaterialCellView.setVisibility(View.GONE);
            }
            mBtnCancel.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(resultBean.isCancelClass)) {
                mTvCancelNotice.setText(resultBean.isCancelClass);
            } else {
                mTvCancelNotice.setText(resultBean.cancelCourseNotify);
            }
        } else {
            mBtnCancel.setVisibility(View.GONE);
            mUpdateMaterialCellView.setVisibility(View.GONE);
        }
    }

    /**
     * Runs for finished lessons. It clears everything that only applies before class, then shows
     * the chat and teacher-comment cells, the menus and the evaluate button.
     */
    private void handleCourseAfter(@NonNull Course1v1DetailBean resultBean) {

        mTvCountDownTime.setVisibility(View.GONE);
        mUpdateMaterialCellView.setVisibility(View.GONE);
        mBtnCancel.setVisibility(View.GONE);
        mTvCancelNotice.setVisibility(View.GONE);

        // 根据字段 hasVoice = y/n 判断是否显示聊天记录
        if (TextUtils.equals(resultBean.hasVoice, "y")) {
            mChatCellView.setVisibility(View.VISIBLE);
            mDividerCellview.setVisibility(View.VISIBLE);
        } else {
            mChatCellView.setVisibility(View.GONE);
        }
        if (TextUtils.equals("y", resultBean.isEvaluate)) {
            mForeignCommentsCellView.setVisibility(View.VISIBLE);
            mDividerCellview.setVisibility(View.VISIBLE);
            // Unread comments show a text label and read comments show an icon. The click handler
            // switches to the icon once the comments are opened.
            mForeignCommentsCellView.setStateRes(resultBean.evaReadStatus == 0 ? R.string.not_read : R.drawable.ic_book_success);
        } else {
            mForeignCommentsCellView.setVisibility(View.GONE);
        }

        handleMenus(resultBean.menus);
        //写往期评价按钮状态控制
        handleCourseEvaluate(resultBean);
    }

    /**
     * The tag keeps the canEvaluate value. State 1 is an active "评价" button, state 2 is a "已评价"
     * badge with its own colour, padding and background, and -1 or any other value hides the
     * button.
     */
    private void handleCourseEvaluate(@NonNull Course1v1DetailBean resultBean) {
        int state = resultBean.canEvaluate();
        mTvDoEvaluate.setTag(state);
        switch (state) {
            case -1:
            default:
                mTvDoEvaluate.setVisibility(View.GONE);
                break;
            case 1:
                mTvDoEvaluate.setText("评价");
                mTvDoEvaluate.setVisibility(View.VISIBLE);
                mTvDoEvaluate.setTextColor(Color.parseColor("#1E1E1E"));
                mTvDoEvaluate.setPadding(DensityUtils2.dp2px(24.0F), DensityUtils2.dp2px(8.0F), DensityUtils2.dp2px(24.0F), DensityUtils2.dp2px(8.0F));
                mTvDoEvaluate.setBackgroundResource(R.drawable.selector_allbutton);
                break;
            case 2:
                mTvDoEvaluate.setVisibility(View.VISIBLE);
                mTvDoEvaluate.setText("已评价");
                mTvDoEvaluate.setTextColor(Color.parseColor("#534440"));
                mTvDoEvaluate.setPadding(DensityUtils2.dp2px(16.0F), DensityUtils2.dp2px(8.0F), DensityUtils2.dp2px(16.0F), DensityUtils2.dp2px(8.0F));
                mTvDoEvaluate.setBackgroundResource(R.drawable.bg_filter_tea);
                break;
        }
    }

    /**
     * Dispatches taps by view id through an if-else chain. Ids not matched here go to the base
     * class. temp is a snapshot of mLookLessonBean taken when the tap happens.
     */
    @Override
    @OnClick({3981, 3918, 3870, 3563, 3573, 3525, 3559, 3567, 4642, 3561, 3770, 4333, 4330, 4337, 3769, 4338, 4318,
            4317, 3593})
    public void onClick(View view) {
        Course1v1DetailBean temp = mLookLessonBean;
        if (view.getId() == R.id.ll_baddevice_tip) {
            // The dialog needs the parsed list, so taps made before the background parse ends are
            // ignored. It is opened with null bean and view.
            if (mBadDeviceData == null) return;
            showBadDeviceDialog(R.layout.baddevice_selfdialog_header, R.layout.baddevice_selfdialog_footer_onebtn, mBadDeviceData, null, null);
        } else if(view.getId()==R.id.iv_pre_video_img){
            if (temp == null) {
                PromptManager.showToast("视频获取失败，请稍后再试");
                return;
            }else{
                playPreVideo(temp.previewVideo);
                Course1v1DetailFragment.onEventClickPreVideo(temp.appointId, temp.courseId);
                // temp is known to be non-null here, so the choice only depends on isFinish being
                // 1 for after-class or anything else for before-class.
                if (((temp != null) && (temp.isFinish == 1))) {
                    MobclickAgent.onEvent(AppInfoUtils.getAppContext(), "AfPreviewVideo");
                } else {
                    MobclickAgent.onEvent(AppInfoUtils.getAppContext(), "BePreviewVideo");
                }
            }

        } else if (view.getId() == R.id.rl_enterclass || view.getId() == R.id.rl_ai_1v1_enter_layout) {
            tryEnterClass(view, temp);
        } else if (view.getId() == R.id.iv_course_tea_pic) {
            MobclickAgent.onEvent(getContext(), "Coursemangerhead");
            MobclickAgent.onEvent(getContext(), "TeacherPhoto");
            if (temp == null){
                return;
            }
            if (temp.lessonType == 11) {
                return;
            }
            openTeacherDetail(temp);
        } else if (view.getId() == R.id.cell_download_pdf) {
            if (temp == null) return;
            PageRouterUtil.goMupdfActivityWithID(getActivity(), temp.getPdfUrls(), "查看教材", temp);
            if (temp.isFinish == 1) {
                MobclickAgent.onEvent(AppInfoUtils.getAppContext(), "AfCheckTextbook");
            } else {
                MobclickAgent.onEvent(AppInfoUtils.getAppContext(), "BeCheckTextbook");
            }
            DataCollect.onClickEvent(getContext(), "CK_DOWNLOAD_TEXTBOOK", Pair.create("appointment_id", temp.appointId), Pair.create("course_id", temp.courseId));
        } else if (view.getId() == R.id.cell_update_material) {
            if (temp == null) return;
            CourseNavigator.openCourseSelect(getContext(), temp);
            // 发通知告诉课程列表刷新
            EventBus.getDefault().post(new RefreshCourseListEvent(true));
        } else if (view.getId() == R.id.btn_cancel) {
            // Related type 1 lessons first check the relation on the server, and the
            // courseRelationLiveData observer continues the cancel flow. Other lessons go to
            // updateClassTime directly and set the global cancel flag.
            if (temp == null) return;

            if (TextUtils.equals(temp.isRelation, "y") && temp.lessonType == 1) { // 关联课
                mCourseViewModel.fetchCourseRelation(temp.appointId);
            } else {
                MobclickAgent.onEvent(getContext(), "Coursemanger", "取消");
                MobclickAgent.onEvent(AppInfoUtils.getAppContext(), "CancelClass");
                updateClassTime(getContext());
                AppState.isCourseCanceled = true;
            }
        } else if (view.getId() == R.id.cell_chat_history) {
            MobclickAgent.onEvent(getContext(), "Chathistory", "聊天记录");
            MobclickAgent.onEvent(getContext(), "Coursemanger", "上课录音和聊天记录");
            MobclickAgent.onEvent(getContext(), "Practice", "上课录音和聊天记录");
            CourseNavigator.openChatHistory(getContext(), temp);
        } else if (view.getId() == R.id.cell_foreign_comments) {
            if (temp == null) return;
            CourseNavigator.openCourseRemark(getContext(), temp);
            // The read state is changed only locally, so the cell shows the read icon at once
            // without reloading the page.
            temp.evaReadStatus = 1;
            mForeignCommentsCellView.setStateRes(R.drawable.ic_book_success);
            MobclickAgent.onEvent(AppInfoUtils.getAppContext(), "TeacherEvaluation");
        } else if (view.getId() == R.id.tv_do_evaluate) {
            // The fast-click guard is applied after the null checks, so a tap with no parent or
            // bean does not count toward it.
            if (mParentFrag == null || temp == null) return;
            if (ClickGuard.isFastClick()) {
                return;
            }
            // Both events map canEvaluate 2 to a different state string: "2" or "1" in the first
            // and "0" or "1" in the second.
            DataCollect.onClickEvent(getContext(), "CK_S_EVALUATIONG_DETAILS", Pair.create("appointment_id", temp.appointId), Pair.create("state", temp.canEvaluate() == 2 ? "2" : "1"));
            if (!AppState.isFormalUser()) {
                DataCollect.onClickEvent(getContext(), "CK_EXPERIENCE_EVALUATION", Pair.create("appointment_id", temp.appointId), Pair.create("state", temp.canEvaluate() == 2 ? "0" : "1"));
            }
            mParentFrag.openEvaluateDialog(temp);
        } else if (view.getId() == R.id.cell_course_record) {
            MobclickAgent.onEvent(AppInfoUtils.getAppContext(), "ClassVideo");
            DataCollect.onClickEvent(getContext(), "CK_CLASS_VIDEO_REPLAY", Pair.create("appointid", mLookLessonBean.appointId));
            // Reads the RecordItem that handleMenus stored in this view's tag.
            RecordItem recordItem = (RecordItem) view.getTag();
            CourseNavigator.openRecordItem(getContext(), mLookLessonBean, recordItem);
        } else if (view.getId() == R.id.rl_course_pre) {
            if (temp == null || temp.preview == null) return;
            LogUtil.debug(TAG, "约课ID = " + mLookLessonBean.appointId + " , 教材ID = " + mLookLessonBean.courseId);
            // A click value of 0 makes the entry inert. isOld 1 opens the old preview activity
            // with its page-view events, and any other value opens the exercise screen in mode 1.
            if (temp.preview.click == 0) {
                return;
            }
            if (temp.preview.isOld == 1) {

                Map<String, String> attrMap = new HashMap<>(1);
                attrMap.put("appointid", temp.appointId);
                DataCollect.onPvEvent(getContext(), "PG_CLASS_PREVIEW", attrMap);
                //记录用户进入旧版预习课程列表的唯一id
                Pair pair = new Pair<>("appointment_id", temp.appointId);
                DataCollect.onPvEvent(getContext(), "PG_OLD_PREPARE_IMMEDIATELY", pair);
                //进入预习课逻辑
                PageRouterUtil.openYuXiActivity(getActivity(), temp.courseId, temp.appointId, 20161);

            } else {
                CourseNavigator.openExercisesDetailed(getActivity(), mLookLessonBean.appointId, mLookLessonBean.courseId, 1, temp.preview.homeWorkId, temp.preview.packageUrl, temp.preview.h5PreviewSwitch,temp.preview.previewUrl);
            }
            if ((temp != null) && (temp.isFinish == 1)) {
                MobclickAgent.onEvent(AppInfoUtils.getAppContext(), "AfPreviewWork");
            } else {
                MobclickAgent.onEvent(AppInfoUtils.getAppContext(), "BePreviewWork");
            }
            DataCollect.onPvEvent(getContext(), "CK_CLASS_PREVIEW_JUNIOR");
        } else if (view.getId() == R.id.rl_homework) {
            if (temp == null || temp.work == null) return;
            LogUtil.debug(TAG, "约课ID = " + mLookLessonBean.appointId + " , 教材ID = " + mLookLessonBean.courseId);
            // Homework opens only after class, when isFinish is not 0, and only when work.click is
            // not 0. isOld chooses between the course review page and the exercise screen in mode
            // 2.
            if (temp.isFinish == 0) {
                return;
            }
            if (temp.work.click == 0) {
                return;
            }
            if (temp.work.isOld == 1) {
                DataCollect.onPvEvent(getContext(), "PG_Course_Review");
                CourseNavigator.openCourseReview(getActivity(), temp);
            } else {
                CourseNavigator.openExercises(getActivity(), mLookLessonBean.appointId, mLookLessonBean.courseId, 2, temp.work.homeWorkId, temp.work.packageUrl);
            }
            MobclickAgent.onEvent(AppInfoUtils.getAppContext(), "HomeWork");

            Map<String, String> attrMap = new HashMap<>(1);
            attrMap.put("appointid", temp.appointId);
            DataCollect.onPvEvent(getContext(), "CK_CLASS_WORK", attrMap);
        } else if (view.getId() == R.id.fl_course_pre_video) {
            if (temp == null) {
                PromptManager.showToast("视频获取失败，请稍后再试");
                return;
            }
            playPreVideo(temp.previewVideo);
            if (temp.previewVideo.mPrevideoStatus != 1) { // 如果没有看过则通知服务器
                ((FormRequest) HttpClient.post(ApiConfig.BASE_URL + "/User/reportReviewVideoStatus")
                        .params("courseId", temp.courseId)).execute(null);
            }

        } else if (view.getId() == R.id.fl_course_grading_test) {
            if (temp == null) {
                PromptManager.showToast("定级测试进入失败");
                return;
            }
            // Only status 1 opens the test. Before opening the web page it sets the global source
            // to 1 for later use.
            if (temp.gradingTestBean.status == 1) {
                DataCollect.onClickEvent(getContext(), "CK_LT_ENTRANCE_COURSE_DETAILS", Pair.create("appoint_id", temp.appointId));
                AppState.gradingTestSource = 1;
                PageRouterUtil.openWebGamesPage(getContext(), "英语水平测试", temp.gradingTestBean.url);
            }

        } else if (view.getId() == R.id.rl_learn_more) {
            AIDetailDialog aiDetailDialog = new AIDetailDialog(mCtx);
            aiDetailDialog.show();
        } else if (view.getId() == R.id.rl_ai_enter_class) {
            // The tag was set in handleFillData. State 3 means the foreign-teacher class is about
            // to start or under way, so a dialog and a sound offer that class instead, and the
            // dialog's buttons stop the sound.
            int state = (Integer) view.getTag();
            // 智能教学进入教室
            if (state == 3) {
                TalkJuniorDialog mDialog = new TalkJuniorDialog(mCtx);
                mDialog.withMessage("现在不能上导学课呦~~外教课快开始了，去上外教课吧~")
                        .setNegativeButton("暂时不去", v -> {
                            CourseDetailUtils.stop(true);
                            mDialog.dismiss();
                        })
                        .setPositiveButton("开始上课", v -> {
                            CourseDetailUtils.stop(true);
                            // This passes the AI entry view itself, so enterClass reads tag 3 from
                            // it.
                            tryEnterClass(view, temp);
                            mDialog.dismiss();
                        }).show();
                mediaPlayer = CourseDetailUtils.playSound(getActivity(), R.raw.ai_class_time_limit);
            } else if (state == 0) {
                PromptManager.showToast("还没到开课时间呦~");
                mediaPlayer = CourseDetailUtils.playSound(getActivity(), R.raw.ai_class_time_not_time);
            } else if (state == 1) {
                // The progress dialog is closed by the callback given to startAIClass, or right
                // away when there is no schedule id or no controller.
                PromptManager.showProgressDialog(getActivity());
                if (temp.aiExtraBean != null && !TextUtils.isEmpty(temp.aiExtraBean.scheduleId)
                        && mUnityController != null) {
                    mUnityController.startAIClass(temp.aiExtraBean.scheduleId, () -> {
                        PromptManager.closeProgressDialog();
                    });
                } else {
                    PromptManager.closeProgressDialog();
                    PromptManager.showToast("网络不稳定，请稍后重试");
                }
            }

        } else if (view.getId() == R.id.cl_situational_exercise) {
            Logger.info(TAG, "点击情景练习~");
            if (temp == null || temp.situationalExeBean == null) { // 判空处理
                return;
            }
            Logger.info(TAG, "isFinished(是否完成 0 未完课不可点击 1 待完成 2 已完成) =" +
                    temp.situationalExeBean.isFinished +
                    ",isVisible(1显示，0不显示)=" + temp.situationalExeBean.isVisible);
            // isFinished = 1   待完成状态可点击  =  2  已完成状态可点击
            // isVisible 是否显示情景按钮  0 不显示  1 显示
            if (temp.isFinish == 0 || (temp.situationalExeBean.isVisible == 0 || temp.situationalExeBean.isFinished == 0)) {
                Logger.info(TAG, "主课未完成");
                return;
            }
            // With permission granted it navigates at once. Otherwise the request is made, and the
            // result arrives in onRequestPermissionsResult with the AI conversation request code.
            if(PermissionUtil.hasAudioPermissions(getActivity())){
                Logger.info(TAG, "点击情景练习，有麦克风、存储权限");
                gotoAiConversationPage();
            } else {
                // 依次申请麦克风及存储权限
                PermissionUtil.requestPermissions(getActivity(), PermissionUtil.getAudioPermissions(),
                        () -> {
                            showOpeningSettingDialog();
                        });
            }

        } else {
            super.onClick(view);
        }
    }

    /**
     * Opens the AI conversation screen through ARouter, passing the appointment and course ids of
     * mLookLessonBean.
     */
    private void gotoAiConversationPage() {
        Logger.info(TAG, "约课ID = " + mLookLessonBean.appointId + " , 教材ID = " + mLookLessonBean.courseId);
        // 跳转到AI会话页面
        ARouter.getInstance()
                .build("/chatgpt/AiConversationActivity")
                .withString("key_appoint_id", mLookLessonBean.appointId)
                .withString("key_course_id", mLookLessonBean.courseId)
                .navigation(getActivity());
    }

    /**
     * A shared guard used by both class-entry views and by the AI dialog: a null bean shows a
     * toast, and repeated fast taps are dropped before any entry logic runs.
     */
    private void tryEnterClass(View view, Course1v1DetailBean temp) {
        if (temp == null) {
            PromptManager.showToast(getContext(), R.string.operation_failed);
            return;
        }
        if (ClickGuard.isFastClick()) {
            return;
        }

        dealBeforeEnterClass(temp, view);
    }


    /**
     * The checks run in order: network, null bean, fast click. mVideoUrl is preferred and mUrl is
     * the fallback, and a toast is shown when both are empty.
     */
    private void playPreVideo(PreviewVideoBean previewVideo) {
        if (!NetworkUtils.isNetworkConnected(getContext())) {
            PromptManager.showToast("网络连接异常，请检查网络状态");
            return;
        }
        if (previewVideo == null) {
            PromptManager.showToast("视频获取失败，请稍后再试");
            return;
        }
        if (ClickGuard.isFastClick()) {
            return;
        }
        if (!TextUtils.isEmpty(previewVideo.mVideoUrl)) {
            PageRouterUtil.openVideoActivity(getActivity(), previewVideo.mVideoUrl, "预习视频");
        } else if (!TextUtils.isEmpty(previewVideo.mUrl)) {
            PageRouterUtil.openVideoActivity(getActivity(), previewVideo.mUrl, "预习视频");
        } else {
            PromptManager.showToast("视频获取失败，请稍后再试");
        }
    }

    private void openTeacherDetail(Course1v1DetailBean temp) {
        // Type 10 lessons with teaType 1 ignore taps on the teacher picture.
        if (temp.lessonType == 10 && temp.teaType == 1) { // 点击图标不做任何跳转
            return;
        }
        String teaId = temp.teaId;
        // An offline teacher blocks the detail page only when offline text is present. With empty
        // text the code falls through and the page can still open.
        if (TextUtils.equals("off", temp.mTeaStatus)) {// 老师下线的情况下不进入老师详情
            if (!TextUtils.isEmpty(temp.mTeaOfflineText)) {
                PromptManager.showToast(temp.mTeaOfflineText);
                return;
            }
        }
        // The id must parse to a non-zero integer. For example, "123" opens the page, while "abc"
        // or "0" give 0 and nothing happens.
        if (!TextUtils.isEmpty(teaId) && ParseUtils.parseIntOr(teaId, 0) != 0) {
            PageRouterUtil.openTeacherDetail(teaId, 0, "LESSON_DETAIL");
        }
    }

    /**
     * Opens the server page for changing or cancelling the booking in a web view laid over the
     * activity's decor view. Each call makes a new TalkWebView and replaces the previous
     * reference.
     */
    void openModifyDialog(Context context, String url) {
        if (mLookLessonBean != null) {
            DataCollect.onClickEvent(context, "CK_DETAIL_CANCEL_CLASS", Pair.create("appoint_id", mLookLessonBean.appointId), Pair.create("abtag", "1"));
        }

        H5Params params = new H5Params();
        params.url = url;

        updateTimeView = new TalkWebView(getActivity());
        updateTimeView.open(params);
        updateTimeView.showInDecorView();
        SoftInputResizer.attach(updateTimeView);
    }

    /**
     * The web flow is used only for type 1 lessons with isAbTest 1 and a non-empty jumpUrl. Every
     * other case, including a null bean, falls back to the native confirm dialog.
     */
    private void updateClassTime(Context context) {
        if (mLookLessonBean != null &&
                mLookLessonBean.isAbTest == 1 &&
                !TextUtils.isEmpty(mLookLessonBean.jumpUrl) &&
                mLookLessonBean.lessonType == 1) {
            openModifyDialog(context, mLookLessonBean.jumpUrl);
        } else {
            showCancelDialog(context);
        }
    }

    /**
     * The dialog is built once and reused. A second call while it is showing returns, but the
     * buttons are set again on every show, so their lambdas always read the bean current at click
     * time.
     */
    private void showCancelDialog(Context context) {
        boolean is1v1 = mLookLessonBean != null && mLookLessonBean.lessonType == 1;
        if (is1v1 && mLookLessonBean.cancelCourseH5 != null) {
            DataCollect.onClickEvent(context, "CK_DETAIL_CANCEL_CLASS", Pair.create("appoint_id", mLookLessonBean.appointId), Pair.create("abtag", "0"));
        }

        if (mCancelDialog == null) {
            mCancelDialog = new TalkAlertDialog(context, R.style.dialog_untran)
                    .withTitle("温馨提示")
                    .withTitleColor("#020202")
                    .withMessage("确定取消本节课程吗")
                    .withMessageColor("#000000")
                    .withEffect(Effectstype.FadeIn)
                    .isCancelableOnTouchOutside(false);
        }

        if (mCancelDialog.isShowing()) {
            return;
        }

        mCancelDialog
                .withButton1TextColor("#020202")
                .withButton2TextColor("#020202")
                .withButton1Text("确定")
                .withButton2Text("取消")
                .setButton1Click(v -> {
                    mCancelDialog.dismiss();
                    DataCollect.onClickEvent(getContext(), "CK_CLASS_CANCELTHEBOOKING_YES");
                    Course1v1DetailBean temp = mLookLessonBean;
                    // The confirm button sends a cancel request only for types 1 and 11, each
                    // through its own ViewModel call. Other types just close the dialog.
                    if (temp.lessonType == 1) {
                        mCourseViewModel.fetchCancelCourse(temp.appointId);
                        DataCollect.onClickEvent(context, "CK_DETAIL_CANCEL_CLASS_POPUP", Pair.create("appoint_id", temp.appointId), Pair.create("choose", "submit"));
                    } else if (temp.lessonType == 11){
                        mCourseViewModel.cancelUnitCourse(temp.classId, temp.courseId);
                    }
                })
                .setButton2Click(v -> {
                    mCancelDialog.dismiss();
                    Course1v1DetailBean temp = mLookLessonBean;
                    if (temp.lessonType == 1) {
                        DataCollect.onClickEvent(context, "CK_DETAIL_CANCEL_CLASS_POPUP", Pair.create("appoint_id", temp.appointId), Pair.create("choose", "close"));
                    }
                })
                .show();
    }

    @Override
    public void updateCourseInfo(Course1v1DetailBean resultBean) {
        // The bean is stored before the null check, so a null input also clears the previous bean
        // for later click handlers.
        mLookLessonBean = resultBean;
        if (mLookLessonBean == null) return;
        if (resultBean != null && resultBean.aiExtraBean != null && !TextUtils.isEmpty(resultBean.aiExtraBean.scheduleId)) {
            initUnity(resultBean);
        }
        // An open modify-time page belongs to the old data, so it is dismissed before the page is
        // filled again.
        if (updateTimeView != null) {
            updateTimeView.dismiss();
        }
        handleFillData(mLookLessonBean);
    }


    /**
     * Reports whether the modify-time web page is still attached; onBackPressed uses the same
     * check.
     */
    public boolean updateDialogIsShown() {
        return updateTimeView != null && updateTimeView.isAttached();
    }

    /**
     * Reads the popup limits and the JSON list from preferences. The list is parsed on a new
     * thread and assigned to mBadDeviceData when done, and when no JSON is stored the field stays
     * null.
     */
    public void getBadDeviceDatas() {
        mInnerPopTime = PrefsHelper.getIntFromKeys("badevice_sp_name", "popTime");
        mMaxPopNum = PrefsHelper.getIntFromKeys("badevice_sp_name", "popNum");
        String json = PrefsHelper.getString("badevice_sp_name", "list");
        if (json == null) return;
        new Thread(new Runnable() {
            @Override
            public void run() {
                mBadDeviceData = JSON.parseArray(json, ListBean.class);
            }
        }).start();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Sound is stopped through CourseDetailUtils rather than through the stored player, and
        // the web view is paused with the fragment.
        if (mediaPlayer != null) {
            CourseDetailUtils.stop(true);
        }

        if (updateTimeView != null) {
            updateTimeView.pauseWebView();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (updateTimeView != null) {
            updateTimeView.resumeWebView();
        }
    }

    /**
     * Back first walks the web view's history, then dismisses it. Only when no web view is
     * attached does it close the activity.
     */
    @Override
    public void onBackPressed() {
        if (updateTimeView != null && updateTimeView.isAttached()) {
            if (updateTimeView.canGoBack()) {
                updateTimeView.goBack();
            } else {
                updateTimeView.dismiss();
            }
        } else {
            if (getActivity() != null) {
                getActivity().finish();
            }
        }
    }

    @Override
    public void setParentFrag(BaseFragment parentFrag) {
        // Only a Course1v1DetailFragment is kept. Any other parent is ignored and leaves the
        // previous reference in place.
        if (parentFrag instanceof Course1v1DetailFragment) {
            mParentFrag = (Course1v1DetailFragment) parentFrag;
        }
    }

    @Override
    public boolean needEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScrollEvent(ScrollEvent event) {
        // Only type 1 scrolls. The scroll is posted so it runs after the pending layout pass and
        // reads the item view's real top.
        if (event.type == 1) {
            nestedScrollView.post(new Runnable() {
                @Override
                public void run() {
                    int top = mCourseDetailItemView.getTop();
                    nestedScrollView.scrollTo(0, top);
                }
            });
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Resets the item view when the fragment leaves its activity.
        mCourseDetailItemView.reset();
    }

    /**
     * Shows the low-device dialog built from the parsed list. The same method serves the info tip,
     * with bean and view both null, and the class-entry check, with two-button footer. The content
     * is fixed at 339 high and 300 wide.
     */
    private void showBadDeviceDialog(int headerID, int footerID, List<ListBean> mBadDeviceData, Course1v1DetailBean temp, View view) {
        BadDeviceContentHolder contentHolder = new BadDeviceContentHolder();
        BadDeviceAdapter adapter = new BadDeviceAdapter(getActivity(), false, mBadDeviceData);

        SelfDialog.newDialog(getActivity())
                .setContentHolder(contentHolder)
                .setHeader(headerID, true)
                .setFooter(footerID, true)
                .setCancelable(false).setGravity(Gravity.CENTER).setAdapter(adapter).setContentHeight(339)
                .setContentWidth(300)
                .setOnClickListener(new OnClickListener() {
                    // Only the close button continues into enterClass with the bean and view given
                    // to this method. The confirm button just ends the dialog's handling.
                    @Override
                    public boolean onClick(@NonNull SelfDialog dialog, @NonNull View clickedView) {
                        // 关闭按钮仍进入教室，确认按钮只关闭弹框
                        if (clickedView.getId() != R.id.footer_confirm_button && clickedView.getId() == R.id.footer_close_button) {
                            enterClass(temp, view);
                        }
                        return true;
                    }
                })
                .setOnItemClickListener(new OnItemClickListener() {

                    @Override
                    public void onItemClick(@NonNull SelfDialog dialog, @NonNull Object data, @NonNull View itemView, int position) {

                    }
                })
                .setOnCancelListener(new OnCancelListener() {
                    @Override
                    public void onCancel(@NonNull SelfDialog dialog) {

                    }
                })
                .create().show();

        // The header texts are looked up in the activity after show, and each view is set only
        // when found, with a default text when no preference is stored.
        TextView tv_baddevice_suggest_title = getActivity().findViewById(R.id.tv_baddevice_suggest_title);
        TextView tv_baddevice_suggest_subtitle = getActivity().findViewById(R.id.tv_baddevice_suggest_subtitle);
        if (tv_baddevice_suggest_title != null) {
            tv_baddevice_suggest_title.setText(PrefsHelper.getString("badevice_sp_name", "title", "推荐更换更优设备上课"));
        }
        if (tv_baddevice_suggest_subtitle != null) {
            tv_baddevice_suggest_subtitle.setText(PrefsHelper.getString("badevice_sp_name", "sub_title", "您当前手机性能较低"));
        }
    }

    /**
     * Type 1 goes through the device check. Types 10 and 11 enter directly, and any other type
     * does nothing.
     */
    private void dealBeforeEnterClass(Course1v1DetailBean temp, View view) {
        if (temp.lessonType == 1) {
            dealEnterClassFor1v1(temp, view);
        } else if (temp.lessonType == 10 || temp.lessonType == 11) {
            enterClass(temp, view);
        }
    }

    private void dealEnterClassFor1v1(Course1v1DetailBean temp, View view) {
        // The device dialog is offered only when the feature check passes and the list has been
        // parsed. It also needs isFitConfiguration to pass and, unless the one-hour debug flag is
        // on, the entry tag to be 1. Otherwise class is entered directly.
        if (DeviceCheck.isFeatureAvailable()) {
            if (mBadDeviceData == null) {
                enterClass(temp, view);
            } else {
                boolean result = isFitConfiguration(temp);
                if (!DebugOpenConfig.isOneHourOpen) {
                    int state = (Integer) view.getTag();
                    result = state == 1 && result;
                }
                if (result) {
                    showBadDeviceDialog(R.layout.baddevice_selfdialog_header, R.layout.baddevice_selfdialog_footer, mBadDeviceData, temp, view);
                } else {
                    enterClass(temp, view);
                }
            }
        } else {
            enterClass(temp, view);
        }
    }

    /**
     * Unless the one-hour debug flag is on, the entry tag decides: state 2 opens the card course,
     * and a non-zero state with a non-zero blitz enters class. Any other case only shows the
     * not-yet toast for the AI 1v1 entry before start and then returns. With the flag on, the tag
     * is skipped.
     */
    private void enterClass(Course1v1DetailBean temp, View view) {
        if (!DebugOpenConfig.isOneHourOpen) {
            int state = (Integer) view.getTag();
            // 智能教学相关
            if (state == 2) {
                PageRouterUtil.openCardCourseActivity(getContext(), temp.appointId, 2);
                return;
            } else if (state != 0 && temp.blitz != 0) {
                // Entering needs a teacher id or a formal user. Otherwise the class service is
                // sent postCourseDetail with type 2017 instead.
                if (!TextUtils.isEmpty(temp.teaId) || AppState.isFormalUser()) {
                    if (mParentFrag != null) {
                        mParentFrag.enterClass(temp);
                    }
                    MobclickAgent.onEvent(AppInfoUtils.getAppContext(), "EnterClass");
                } else {
                    int type = 2017;
                    PageRouterUtil.getClassService().postCourseDetail(type);
                }
                return;
            } else {
                if (temp.serviceTime < temp.startTimestamp && view.getId() == R.id.rl_ai_1v1_enter_layout) {
                    //还没到开课时间
                    PromptManager.showToast("还没到开课时间呦~");
                    mediaPlayer = CourseDetailUtils.playSound(getActivity(), R.raw.ai_class_time_not_time);
                }
                return;
            }
        }
        if (!TextUtils.isEmpty(temp.teaId) || AppState.isFormalUser()) {
            if (mParentFrag != null) {
                mParentFrag.enterClass(temp);
            }
            MobclickAgent.onEvent(AppInfoUtils.getAppContext(), "EnterClass");
        } else {
            int type = 2017;
            PageRouterUtil.getClassService().postCourseDetail(type);
        }
    }

    /**
     * The post-increment counts this call even when the result is false. For example, with
     * mMaxPopNum 2 the first two calls can pass and the third gives 2 < 2, false. The minutes to
     * start must also exceed the absolute pop time, so 30 minutes against a stored -10 passes.
     */
    private boolean isFitConfiguration(Course1v1DetailBean temp) {
        long countDownTimeMin = (temp.startTimestamp - temp.serviceTime) / 1000 / 60;
        return mPopCount++ < mMaxPopNum && countDownTimeMin > Math.abs(mInnerPopTime);
    }

    public void showOpeningSettingDialog() {
        LogUtil.info(TAG, "showOpeningSettingDialog 提示用户去系统设置开启的弹框");
        String[] permissions = PermissionUtil.getAudioPermissions();
        String hintMsg = getString(R.string.audio_permission_hint_msg);
        // A two-item permission set gets the combined audio and storage message, and any other
        // length keeps the audio-only message. Both dialog buttons only log.
        if (permissions.length == 2) { // 音频、存储
            hintMsg = getString(R.string.sdcard_and_storage_permission_hint_msg);
        }
        PermissionUtil.showSystemPermissionDialog(new WeakReference<>(getActivity()), hintMsg, false, new PermissionUtil.TwoButtonCallback() {
            @Override
            public void btn1Onclick() {
                Logger.info(TAG, "提示用户去系统设置开启的弹框，点击去设置");
            }

            @Override
            public void btn2Onclick() {
                Logger.info(TAG, "提示用户去系统设置开启的弹框，点击拒绝");
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        Logger.info(TAG, "获取到权限请求结果 onRequestPermissionsResult");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The Bluetooth code goes to Unity only when a controller exists; without one it matches
        // neither branch.
        if (mUnityController != null && requestCode == PermissionUtil.REQUEST_CODE_BLUETOOTH) {
            mUnityController.onRequestPermissionsResult(requestCode, permissions, grantResults);
        } else if (requestCode == PermissionUtil.REQUEST_CODE_AI_CONVERSATION) { // 录音、存储权限
            Logger.info(TAG, "请求录音、存储权限结果，SD_AND_AUDIO_REQ_CODE");
            if (PermissionUtil.isAllGranted(grantResults)) {
                Logger.info(TAG, "请求录音、存储权限结果，获取权限成功（1.设置为询问则出现询问弹框且点击同意）");
                gotoAiConversationPage();
            } else {
                Logger.info(TAG, "请求录音、存储权限结果，获取权限失败，打开设置详情页去手动开启(1.设置为询问则出现询问弹框且点击拒绝;2.设置为拒绝则无询问弹框到这里)");
                showOpeningSettingDialog();
            }
        }
    }

}
