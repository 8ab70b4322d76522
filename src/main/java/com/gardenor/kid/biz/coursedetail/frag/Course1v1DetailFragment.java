/*
 * Shows one 1v1 course's details by reloading them through CourseDetailViewModel on every resume,
 * on retry, and after certain EventBus commands. Each result the view model delivers reaches
 * showDetail, which picks one of two reusable child fragments by newStyle, updates the share card,
 * reacts to the evaluation status, runs the upgrade check and, if a ClassEvent 2017 asked for it,
 * launches the classroom. The flags showEvaluate, pendingEnterClass and autoOpenCamera are set by
 * extras or events and consumed when the next detail arrives. initParam must create the view model
 * before any load runs.
 */
package com.gardenor.kid.biz.coursedetail.frag;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardenor.ac.classroom.event.ClassEvent;
import com.gardenor.ac.classroom.launcher.ClassroomLauncher;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsLifecycleFragment;
import com.gardenor.basiclib.baseui.ui.BaseFragment;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.config.AppConfig;
import com.gardenor.basiclib.common.config.AppConstants;
import com.gardenor.basiclib.common.course.ClassTypeHelper;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.network.util.JsonUtil;
import com.gardenor.basiclib.storage.PreferenceStore;
import com.gardenor.basiclib.bean.ClassInfoItem;
import com.gardenor.course.bean.event.CourseEvent;
import com.gardenor.hybird.TalkWebView;
import com.gardenor.hybird.constant.BackPressListener;
import com.gardenor.hybird.constant.WebParams;
import com.gardenor.kid.R;
import com.gardenor.kid.biz.coursedetail.bean.Course1v1DetailBean;
import com.gardenor.kid.biz.coursedetail.card.bean.ClockInResult;
import com.gardenor.kid.biz.coursedetail.view.BabyShareCardView;
import com.gardenor.kid.biz.coursedetail.view.EnterClassAnimView;
import com.gardenor.kid.biz.coursedetail.viewmodel.CourseDetailViewModel;
import com.gardenor.kid.core.MainApplication;
import com.gardenor.coursedetail.util.H5DebugUtil;
import com.gardenor.kid.util.AppNavigator;
import com.gardenor.kid.util.UpgradeHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 1v1课程详情 - 宝贝端
 * （容器，按需加载控件）
 */
public class Course1v1DetailFragment extends AbsLifecycleFragment implements BackPressListener {

    /**
     * Wait before re-requesting the detail after commands 10001, 2018, 2012 and 2017; command
     * 10002 waits 300 ms instead.
     */
    private static final long DELAY_RELOAD_MS = 1000;

    /**
     * Holds the child style fragment; initView changes its layout params, and updateShareCard
     * replaces them.
     */
    @BindView(R.id.fl_course_detail_container)
    View mLayoutContainer;
    @BindView(R.id.layout_share_card)
    BabyShareCardView mLayoutShareCard;

    private CourseDetailViewModel viewModel;
    private TalkWebView webView;
    private String appointId;
    private int lessonType;
    private int vcType;

    private Course1v1DetailBean courseDetail; // 课程详情数据
    private BaseFragment currentFragment; // 当前正在使用的fragment

    /**
     * Both style fragments are created once, so switchFragment can update an already-added
     * instance instead of adding a new one.
     */
    private final NewCourseDetailFragment newStyleFragment = new NewCourseDetailFragment();
    private final PrevCourseDetailFragment prevStyleFragment = new PrevCourseDetailFragment();

    /**
     * Set from extras or by ClassEvent 2018 or 2012; reset to false the first time a loaded detail
     * has evaluation status 1.
     */
    private boolean showEvaluate = false; // 直接显示互动评价（供跳转使用）
    /**
     * Set by ClassEvent 2017 and cleared in showDetail, so the classroom launches with freshly
     * reloaded data.
     */
    private boolean pendingEnterClass = false; // 是否准备进入教室（等待数据刷新后进入）
    /**
     * Copied into the ClassInfoItem in enterClassRoom; commands 10001 and 2012 set it to true, and
     * 2017 can override it from its event data.
     */
    private boolean autoOpenCamera = true;
    private EnterClassAnimView enterClassAnim = null;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_course_1v1_detail;
    }

    @Override
    public void initView(View rootView) {
        if (rootView == null) {
            return;
        }
        ButterKnife.bind(this, rootView);
        // 调整课程详情区域底部约束
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mLayoutContainer.getLayoutParams();
        // Keeps the detail area above the tag_secend view.
        layoutParams.addRule(RelativeLayout.ABOVE, R.id.tag_secend);
        mLayoutContainer.setLayoutParams(layoutParams);

        // 设置父fragment
        newStyleFragment.setCourseFragment(this);
        // Gives both children a reference to this host fragment.
        prevStyleFragment.setChildFragment(this);
    }

    @Override
    public void initParam(Bundle extras) {
        // With null extras the method returns before the view model is created or observed.
        if (extras == null) {
            return;
        }
        showEvaluate = extras.getBoolean("key_show_evaluate", false);
        appointId = extras.getString("key_appoint_id");
        // lessonType defaults to 1 when absent; vcType falls back to Bundle's default of 0.
        lessonType = extras.getInt("key_lesson_type", 1);
        vcType = extras.getInt("key_vc");

        viewModel = createStateful(CourseDetailViewModel.class);
        // Observers follow this fragment's lifecycle; each loadCourseDetail result lands in
        // showDetail.
        viewModel.courseDetailData.observe(this, courseDetail -> showDetail(courseDetail));
        viewModel.clockInData.observe(this, this::handleResult);
    }

    // 打卡结果
    private void handleResult(ClockInResult result) {
        // Only status "1" counts as success; TextUtils.equals also copes with a null status, which
        // goes to the toast.
        if (TextUtils.equals("1", result.status)) {
            // Prefers the appointment id from the loaded detail and falls back to the one from
            // extras.
            String id = this.courseDetail == null ? this.appointId : this.courseDetail.appointId;
            AppNavigator.openAppointPage(getActivity(), id, 2);
        } else {
            PromptManager.showToast("\u6253\u5361\u5931\u8d25,\u8bf7\u7a0d\u540e\u518d\u8bd5");
        }
    }

    private void showDetail(Course1v1DetailBean bean) {
        hidePageLoading();
        // The animation added for ClassEvent 2017 is removed whenever any result arrives,
        // including a failed one.
        if (enterClassAnim != null) { // 隐藏进教室动画
            enterClassAnim.detachFromWindow();
        }
        // A null bean is shown as a failed load; pendingEnterClass stays set, so a successful
        // retry still enters the classroom.
        if (bean == null) {
            showPageErrorDefault();
            return;
        }
        // Cached for handleResult and the EventBus handlers.
        courseDetail = bean;
        // 显示样式
        showStyleFragment(bean);
        // 上课状态
        handleLessonStatus(bean);
        updateShareCard(bean);

        // 升级提示
        UpgradeHelper.checkUpgrade(getActivity(), bean.blitz == 1, bean.upgradeInfo, bean.apkDownLoadUrl);

        // 如果之前收到EventBus消息需将进教室
        if (pendingEnterClass) {
            // Cleared before launching so a later reload does not open the classroom again.
            pendingEnterClass = false;
            enterClassRoom(bean);
        }
    }

    private void showStyleFragment(Course1v1DetailBean bean) {
        // newStyle 1 selects the new layout; any other value selects the previous one.
        BaseFragment targetFragment = bean.newStyle == 1 ? newStyleFragment : prevStyleFragment;
        switchFragment(targetFragment, bean);
    }

    private void switchFragment(BaseFragment targetFragment, Course1v1DetailBean detail) {
        // Recorded for onActivityResult and for the ClassEvent 2017 check.
        currentFragment = targetFragment;
        FragmentTransaction ft = getChildFragmentManager().b();
        // An added child receives new data through CourseDetailView.updateDetail, so both children
        // must implement that interface for this cast.
        if (targetFragment.isAdded()) {
            ((CourseDetailView) targetFragment).updateDetail(detail);
        } else {
            // On first use, the detail is passed as the "data" argument and the fragment is given
            // to the transaction with the container id and its simple class name as tag.
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", detail);
            targetFragment.setArguments(bundle);
            ft.b(R.id.fl_course_detail_container, targetFragment, targetFragment.getClass().getSimpleName());
        }
        ft.h();
    }

    /**
     * @description 宝贝分享
     */
    private void updateShareCard(Course1v1DetailBean bean) {
        // The appointment id is set even when the card stays hidden.
        mLayoutShareCard.setAppointId(bean.appointId);
        if (bean.babyShare == 1) {
            mLayoutShareCard.setVisibility(View.VISIBLE);
            // The card height is known only after layout, so the margin is applied on the next
            // global layout.
            mLayoutShareCard.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removed first so each updateShareCard call adjusts the margin only once.
                    mLayoutShareCard.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    // The container reserves the card height at the bottom; these new params
                    // replace those set in initView.
                    layoutParams.bottomMargin = mLayoutShareCard.getCardHeight();
                    mLayoutContainer.setLayoutParams(layoutParams);
                }
            });
        } else {
            mLayoutShareCard.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRetry() {
        super.onRetry();
        // Same request as onResume, shown with the loading state.
        showPageLoading();
        viewModel.loadCourseDetail(appointId, "n", lessonType, vcType);
    }

    /**
     * Left empty because onResume loads the detail every time the fragment returns to the
     * foreground.
     */
    @Override
    public void loadData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on each resume, so data is refreshed after returning from another screen.
        showPageLoading();
        viewModel.loadCourseDetail(appointId, "n", lessonType, vcType);
        // The web view exists only after loadWebUrl has run once.
        if (webView != null) {
            webView.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            webView.pause();
        }
    }

    private void handleLessonStatus(Course1v1DetailBean detailBean) {
        // Status 1 opens the evaluation page and logs its exposure, but only when showEvaluate is
        // set; status 2 posts CourseEvent 10003 only if a web view was created.
        int operateType = detailBean.getEvaluationStatus();
        if (operateType == 1 && showEvaluate) {
            // Reset so that later reloads do not reopen the evaluation page.
            showEvaluate = false;
            loadWebUrl(detailBean.evaluationUrl);
            Pair<String, String> param = new Pair<>("appointment_id", detailBean.appointId);
            Pair<String, String> param1 = new Pair<>("t_id", detailBean.teaId);
            com.gardenor.basiclib.logsdk.userevent.DataCollect.onClickEvent(getContext(), "PG_S_EVALUATIONG_EXP0SURE", param, param1);
        } else if (operateType == 2) {
            if (webView == null) {
                return;
            }
            EventBus.getDefault().post(new CourseEvent(10003, appointId, detailBean.lessonType));
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes a showing web view; otherwise it finishes the activity.
        if (!handleBackPressed() && getActivity() != null) {
            getActivity().finish();
        }
    }

    private boolean handleBackPressed() {
        if (webView != null && webView.isShowing()) {
            webView.close();
            return true;
        }
        return false;
    }

    /**
     * Reuses one TalkWebView and gives it fresh params on each call.
     */
    void loadWebUrl(String mUrl) {
        WebParams params = new WebParams();
        params.mUrl = mUrl;
        if (webView == null) {
            webView = new TalkWebView(getActivity());
        }
        webView.setParams(params);
        webView.show();
    }

    @Override
    public boolean needEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCourseDetailEvent(CourseEvent event) {
        // Command 10001 turns the camera on, shows loading and reloads after DELAY_RELOAD_MS.
        if (event.cmd == 10001) {
            autoOpenCamera = true;
            showPageLoading();
            reloadDelayed(DELAY_RELOAD_MS);
        } else if (event.cmd == 10002) {
            reloadDelayed(300);
        } else if (event.cmd == 1005) {
            // Command 1005 opens the appointment page just as a successful clock-in does.
            Course1v1DetailBean detailBean = this.courseDetail;
            String appointId = detailBean == null ? this.appointId : detailBean.appointId;
            AppNavigator.openAppointPage(getActivity(), appointId, 2);
        } else if (event.cmd == 10006) {
            // Reports an empty video id when there is no detail or no preview video.
            String videoId = (this.courseDetail == null || this.courseDetail.previewVideo == null) ? "" : this.courseDetail.previewVideo.mVideoUrl;
            com.gardenor.basiclib.logsdk.userevent.DataCollect.onPvEvent(
                    MainApplication.inst(),
                    "PG_CLASS_PREVIEW_VIDEO_END",
                    new Pair<>("appointment_id", appointId),
                    new Pair<>("video_id", videoId),
                    new Pair<>("identity", AppConstants.identity)
            );
        } else if (event.cmd == 10007) {
            com.gardenor.basiclib.logsdk.userevent.DataCollect.onPvEvent(
                    MainApplication.inst(),
                    "CK_CLASS_PREVIEW_VIDEO",
                    new Pair<>("appointment_id", appointId),
                    new Pair<>("identity", AppConstants.identity)
            );
        }
    }

    /**
     * Posted on the container's handler, so the load runs on the main thread; each call queues its
     * own load.
     */
    private void reloadDelayed(long delay) {
        // 稍后刷新
        mLayoutContainer.postDelayed(new Runnable() {
            @Override
            public void run() {
                viewModel.loadCourseDetail(appointId, "n", lessonType, vcType);
            }
        }, delay);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClassInfoEvent(ClassEvent event) {
        // Commands 2018 and 2012 both reopen the evaluation after reload; 2012 also turns the
        // camera on.
        if (event.cmd == 2018) {
            showEvaluate = true;
            showPageLoading();
            reloadDelayed(DELAY_RELOAD_MS);
        } else if (event.cmd == 2012) {
            autoOpenCamera = true;
            showEvaluate = true;
            showPageLoading();
            reloadDelayed(DELAY_RELOAD_MS);
        } else if (event.cmd == 2017) {
            // Ignored until a child fragment implementing CourseDetailView is current, for example
            // before the first detail arrives.
            if (!(currentFragment instanceof CourseDetailView)) {
                return;
            }
            if (event.data != null) {
                // The event data is cast to Boolean; null data keeps the current value.
                autoOpenCamera = (Boolean) event.data;
            }
            pendingEnterClass = true;
            // 显示进教室动画
            if (enterClassAnim == null) {
                // The animation view is created once and attached again on later commands.
                enterClassAnim = new EnterClassAnimView(getContext());
            }
            enterClassAnim.attachToWindow();

            // The result of this reload reaches showDetail, which launches the classroom.
            reloadDelayed(DELAY_RELOAD_MS);
        }
    }

    void enterClassRoom(Course1v1DetailBean bean) {
        if (bean == null) {
            return;
        }
        ClassInfoItem item = new ClassInfoItem();
        // Lesson types 10 and 11 take the class type from courseStyle; other types map lessonType
        // through ClassTypeHelper.
        if(bean.lessonType==10||bean.lessonType==11){
            item.classTypeId = bean.courseStyle;
        }
        else item.classTypeId = ClassTypeHelper.ClassTypeMapper.toClassTypeId(bean.lessonType);
        item.teaPic = bean.teachPic;
        item.appointId = bean.appointId;
        item.courseId = bean.courseId;
        // The room id is the appointment id.
        item.roomId = bean.appointId;
        item.teaName = bean.teachName;
        item.courseName = bean.courseName;
        item.bbsIsVideo = bean.bbsIsVideo == 1;
        item.courseTimeStart = bean.startTime;
        item.endTime = bean.endTime;
        item.pdfUrl = bean.courseUrl;
        item.lessonType = bean.lessonType;
        item.teacherId = bean.teaId;
        item.newClassRoom = bean.newClassRoom;
        item.pdfs = bean.getCourseUrlArr();
        item.isVcRoom = bean.isVC;
        item.material = bean.material;
        item.isAIRoom = bean.isAIRoom == 1;
        item.newYouthClassRoom = bean.isNewClassRoom;
        item.autoOpenCamera = autoOpenCamera;
        // Debug builds only; the bean is changed before serialization, so the change also reaches
        // classAllInfo.
        if (AppConfig.isDebug) {
            H5DebugUtil.applyDebugH5Config(bean);
        }
        item.classAllInfo = JsonUtil.toJson(bean);
        // Stores material as a string under this preference key before launch.
        PreferenceStore.getInstance().put("isDeviceSupportH5Class", String.valueOf(bean.material));
        ClassroomLauncher.launch(item, getContext());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to the current child fragment.
        if (currentFragment != null) {
            currentFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the web view if one was created.
        if(webView != null) {
            webView.close();
        }
    }
}
