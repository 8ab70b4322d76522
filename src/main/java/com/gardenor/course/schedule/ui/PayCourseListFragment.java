/*
 * Builds the paid-course home page as a vertical stack of cards inside a pull-to-refresh scroll
 * view, fed by several LiveData streams from PayCourseViewModelKt. queryData asks the view model
 * to refresh. Each stream's observer then adds, replaces or removes its own cards in mCardRoot,
 * and the banner stream first clears every card before adding the navigation view. When a refresh
 * reports success, the bottom view is appended and the new-user guide may show; the AI mode guide
 * follows only while the new-user guide isn't up. Most card views are kept in fields and reused
 * across refreshes, so later handlers can find them, for example to insert the picture-book card
 * after the teacher card.
 */
package com.gardenor.course.schedule.ui;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import androidx.annotation.Nullable;

import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.appstub.course.interfaces.Refreshable;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsLifecycleFragment;
import com.gardenor.basiclib.bean.H5Params;
import com.gardenor.basiclib.bean.calendar.SystemCalendarEvent;
import com.gardenor.basiclib.common.utils.AppExitUtil;
import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.basiclib.common.utils.DensityUtils2;
import com.gardenor.basiclib.common.utils.ListUtils;
import com.gardenor.basiclib.common.utils.ParseUtils;
import com.gardenor.basiclib.common.utils.SpUtils;
import com.gardenor.basiclib.common.utils.UserInfoHelper;
import com.gardenor.basiclib.common.utils.ViewUtils;
import com.gardenor.basiclib.common.utils.log.LogUtils;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.network.HttpClient;
import com.gardenor.basiclib.widget.BaseTalkTopBar;
import com.gardenor.basiclib.widget.loadingviewfinal.OnRefreshListener;
import com.gardenor.basiclib.widget.loadingviewfinal.PtrClassicFrameLayout;
import com.gardenor.basiclib.widget.loadingviewfinal.PtrFrameLayout;
import com.gardenor.course.bean.AICourseModule;
import com.gardenor.course.bean.CTSmallClassHomeBean;
import com.gardenor.course.bean.CTSmallClassHomeModule;
import com.gardenor.course.bean.CourseRecommendedBean;
import com.gardenor.course.bean.ExpClassBanner;
import com.gardenor.course.bean.HistoryTaskModule;
import com.gardenor.course.bean.LearningSituation;
import com.gardenor.course.bean.MinimumChargeModule;
import com.gardenor.course.bean.ModuleBase;
import com.gardenor.course.bean.NotifyModule;
import com.gardenor.course.bean.PayCourseBean;
import com.gardenor.course.bean.PayCourseClassRes;
import com.gardenor.course.bean.PayCourseModuleBean;
import com.gardenor.course.bean.PayCourseModulesRes;
import com.gardenor.course.bean.PayCoursePlanBook;
import com.gardenor.course.bean.PayStudyCenterModule;
import com.gardenor.course.bean.RecPicBookRes;
import com.gardenor.course.bean.ScheduleModule;
import com.gardenor.course.bean.diligentaward.DiligentAwardBean;
import com.gardenor.course.bean.diligentaward.DiligentAwardModule;
import com.gardenor.course.diligentaward.view.HomeItemDiligentAwardView;
import com.gardenor.course.schedule.guideview.AiClassGuide;
import com.gardenor.course.schedule.guideview.PayCourseUserGuide;
import com.gardenor.course.schedule.view.CourseMinimumChargeView;
import com.gardenor.course.schedule.view.CourseNavigationView;
import com.gardenor.course.schedule.viewmodel.PayCourseViewModelKt;
import com.gardenor.course.teacher.TeacherInfoRecommendedBean;
import com.gardenor.course.view.AICourseView;
import com.gardenor.course.view.AfterClassRecommendedView;
import com.gardenor.course.view.CTSmallClassHomeView;
import com.gardenor.course.view.CommonRecommendView;
import com.gardenor.course.view.CourseHistoryTaskView;
import com.gardenor.course.view.CourseModuleView;
import com.gardenor.course.view.CourseRecommendedView;
import com.gardenor.course.view.PlanBookEntry;
import com.gardenor.course.view.RecommendPicBookView;
import com.gardenor.course.view.SwiperLayout;
import com.gardenor.course.view.SyncCourseRecommendView;
import com.gardenor.course.view.TeacherRecommendedView;
import com.gardenor.course.view.TitleLayout;

import app.classroom.AppState;
import app.home.listener.LoadStateCallback;
import app.launcher2.StudyCenterTracker;
import app.res2.R2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import redpoint.RedPointEvent;

import com.gardenor.basiclib.network.callback.FileDownloadCallback;

/**
 * 付费-主页
 */
public class PayCourseListFragment extends AbsLifecycleFragment implements Refreshable {

    public static final String TAG = "PayCourseListFragment";

    @BindView(R2.id.ptr_layout)
    PtrClassicFrameLayout mPtrLayout;
    @BindView(R2.id.scroll_view)
    NestedScrollView mScrollView;
    @BindView(R2.id.courseListBaseTopBar)
    BaseTalkTopBar courseListBaseTopBar;
    @BindView(R2.id.title_layout)
    TitleLayout mTitleLayout;
    /**
     * 卡片列表
     */
    @BindView(R2.id.card_root)
    LinearLayout mCardRoot;
    /**
     * 通知
     */
    private SwiperLayout mSwiperLayout;
    /**
     * Card for type 2 schedule modules. Both the new-user guide and the AI guide anchor on it, and
     * neither shows while it is null.
     */
    private CourseModuleView mBeforeClassView;
    /**
     * 课后复习使用
     */
    private AfterClassRecommendedView mAfterClassView;
    /**
     * 学习任务使用
     */
    private CourseHistoryTaskView mLearnTask;
    /**
     * Card for type 7 history modules. Type 8 modules use mLearnTask, which is the same view
     * class.
     */
    private CourseHistoryTaskView mHistoryView;
    /**
     * AI模式
     */
    private AICourseView mAICourseView;

    /**
     * 小班课
     */
    private CTSmallClassHomeView mCTSmallClassHomeView;

    /**
     * 推荐老师
     */
    private TeacherRecommendedView mTeacherRecommendedView;
    /**
     * 推荐课程
     */
    private CourseRecommendedView mCourseRecommendedView;
    /**
     * 运营推荐卡片
     */
    private List<View> mCartoonRecommendedViews;

    /**
     * 绘本课套餐入口
     */
    private View mPlanBookView;


    /**
     * 金牌勤奋奖使用
     */
    private HomeItemDiligentAwardView mDiligentItemView;

    /**
     * 最低消费
     */
    private CourseMinimumChargeView mMinimumChargeItemView;

    private CourseNavigationView mNavigationView;
    /**
     * Source of all card data. It is created in initParam and refreshed by queryData.
     */
    private PayCourseViewModelKt mPayCourseVM;

    /**
     * Set false by a type 3 module and true by types 7 and 8, so the last such module in a
     * response wins. It is read only when mNewUserGuide is first built.
     */
    private boolean mIsTest = false;
    private AiClassGuide mAiGuide;

    /**
     * True while the new-user guide is up. It blocks the AI guide until the guide's skip callback
     * clears it.
     */
    private boolean isShowingNewUserGuide = false;
    /**
     * Notified at the end of every refresh, whether it succeeded or not.
     */
    private LoadStateCallback mCallback;

    /**
     * 运营推荐列表底部的view
     */
    private View mBottomView;

    /**
     * Floating button; createStudyCenterBanner hides it whenever the study center banner is shown.
     */
    @BindView(R2.id.customer_service_entrance)
    ImageView mCustomerServiceEntrance;

    @BindView(R2.id.rl_start_study_center_download)
    RelativeLayout mRLStudyCenterDownload;
    @BindView(R2.id.iv_study_center_download)
    ImageView mIVStudyCenterDownload;
    @BindView(R2.id.btn_study_center_download_close)
    Button mBtnStudyCenterDownloadClose;


    @Override
    public int getLayoutId() {
        return R2.layout.fragment_pay_course_list;
    }

    @Override
    public void initParam(@Nullable Bundle savedInstanceState) {
        // Registration is done here directly and pairs with the unregister in onDestroy. Because
        // the RedPointEvent subscription is sticky, the last event can arrive right away.
        EventBus.getDefault().register(this);
        mPayCourseVM = createStateful(PayCourseViewModelKt.class);

        mPayCourseVM.getBannerData().observe(this,  data -> {
            // Every banner emission drops all cards, including those other observers added before
            // it.
            mCardRoot.removeAllViews();
            if (data == null) {
                return;
            }

            LearningSituation learningSituation = data.learningSituation;
            if (learningSituation != null) {
                // switcher 1 is the only value that shows the gift entry.
                mTitleLayout.setGiftVisible(learningSituation.switcher == 1, learningSituation.jumpUrl);
            }
            mTitleLayout.setMagicBean(data.mGameEntrance);

            //悬浮窗
            createFloatWindow(data.floatWindow);

            /**
             * 入口模块
             */
            if (mNavigationView == null) {
                // Created once and reused across emissions.
                mNavigationView = new CourseNavigationView(getActivity());
            }

            mNavigationView.setData(data);
            ViewUtils.addViewTo(mNavigationView, mCardRoot, null);
        });

        mPayCourseVM.getPlanBookData().observe(this, data -> handlePlanBook(data));
        /** 付费-上课接口 */
        mPayCourseVM.getClassData().observe(this,  data -> handleCourseData(data));

        /** 老师信息或推荐课程 */
        mPayCourseVM.getModulesData().observe(this, data -> {
            // A null modules result leaves the teacher, course and common cards as they are.
            if (data != null) {
                handleRecommendTeacher(data.teacherBean);
                handleRecommendCourse(data.courseBean);
                handleCommonRecommend(data.list);
            }
        });

        mPayCourseVM.getRecPicData().observe(this,  data -> handleRecPicBook(data));
    }

    @Override
    public void initView(@Nullable View convertView) {
        if (convertView == null) {
            return;
        }

        ButterKnife.bind(this, convertView);

        // 去掉越顶效果
        mPtrLayout.setOverScrollDisabled(true);
        // Pulling down runs queryData; loadData runs it without a pull, behind the page loading
        // view.
        mPtrLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                queryData();
            }
        });

        // When the refresh header resets, the AI guide gets another try, because
        // showAiAppointedGuide returns early while a refresh is running.
        mPtrLayout.setmOnUIResetListener(() -> {
            showAiAppointedGuide();
        });

        mScrollView.setOnScrollChangeListener((NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) -> {
            // Scroll offsets from 1 to touchSlop-1 pixels match neither branch, so the title keeps
            // its state. For example, with a slop of 8, scrollY 5 leaves a collapsed title
            // collapsed and an expanded one expanded.
            int touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();

            if (scrollY <= 0) {
                mTitleLayout.expand();
            } else if(scrollY >= touchSlop) {
                mTitleLayout.collapse();
            }
        });

        // Inflated once without attaching. queryData adds it to mCardRoot only after a successful
        // refresh.
        if(mBottomView == null){
            mBottomView = LayoutInflater.from(getContext()).inflate(R2.layout.v_pay_course_bottom, mCardRoot, false);
        }
    }

    @Override
    public boolean needEventBus() {
        // The base class is told not to manage EventBus; this fragment registers itself in
        // initParam.
        return false;
    }

    @Override
    public void loadData() {
        showPageLoading();
        queryData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initParam.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The AI guide is a separate overlay built each time it is shown, and it is dismissed when
        // the page pauses.
        if (mAiGuide != null) {
            mAiGuide.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        DataCollect.onPvEvent(getContext(), "PG_PAYHOME");
    }

    /**
     *  数据请求入口
     */
    private void queryData() {
        // Posted before every refresh, whether loadData or a pull started it.
        EventBus.getDefault().post(new SystemCalendarEvent(10003, null));

        // A guide left over from a previous refresh is dismissed before the cards it points at are
        // rebuilt.
        if (mNewUserGuide != null) {
            mNewUserGuide.dismiss();
        }

        // The callback runs once per refresh with the overall success flag. It returns null
        // because the view model takes a value-returning function.
        mPayCourseVM.refreshData(success -> {
            if(success){
                ViewUtils.addViewTo(mBottomView, mCardRoot, null);
            }
            // The loading view, the refresh header and mCallback are cleared or notified on both
            // outcomes.
            hidePageLoading();

            mPtrLayout.refreshComplete();
            if(mCallback != null){
                mCallback.onDone();
            }

            //如果有新手指引可展示，不展示AI指引
            if (success) {
                // showGuide runs first, so isShowingNewUserGuide is already set when
                // showAiAppointedGuide checks it.
                showGuide();
            }
            // Here the AI guide only follows a refresh whose status reads 1; in other cases it
            // relies on the UI reset listener from initView.
            if(success && mPtrLayout.getRefreshStatus() == 1){
                showAiAppointedGuide();
            }

            return null;
        });
    }

    /**
     * 创建悬浮窗
     */
    private void createFloatWindow(ExpClassBanner.FloatingWindowModule module) {
        LogUtils.info(TAG, "创建右下角悬浮窗 >>>>>>>> ");

        // A missing module or an empty picture URL hides the button and leaves it without fresh
        // data.
        if (module == null || TextUtils.isEmpty(module.pic)) {
            LogUtils.warn(TAG, "悬浮窗数据异常, module == null : " + (module == null));
            mCustomerServiceEntrance.setVisibility(View.GONE);
            return;
        }
        mCustomerServiceEntrance.setVisibility(View.VISIBLE);

        // The picture is cached in the app files directory under the last segment of its URL. For
        // example, a pic ending in /img/float.png is stored as float.png and read from disk on
        // later calls.
        String filePath = Uri.parse(module.pic).getLastPathSegment();
        Context context = AppInfoUtils.getAppContext();
        File file = new File(context.getFilesDir().getPath(), filePath);
        String path = context.getFilesDir().getPath();

        if (file.exists()) {
            Uri uri = Uri.fromFile(file);
            mCustomerServiceEntrance.setImageURI(uri);
            mCustomerServiceEntrance.setVisibility(View.VISIBLE);
        } else {
            // On a cache miss the button is already visible but keeps its previous image until the
            // download finishes. The request is tagged with this class.
            HttpClient.get(module.pic)
                    .tag(getClass())
                    .enqueue(new FileDownloadCallback(path, filePath) {
                        @Override
                        public void onSuccess(File file, Call call, Response response) {
                            if (file != null && file.exists()) {
                                Uri uri = Uri.fromFile(file);
                                mCustomerServiceEntrance.setImageURI(uri);
                                mCustomerServiceEntrance.setVisibility(View.VISIBLE);
                            }
                        }
                    });
        }

        // The listener captures this module, so each call replaces it with the current data.
        mCustomerServiceEntrance.setOnClickListener(v -> {
            // 悬浮窗点击
            DataCollect.onClickEvent(AppInfoUtils.getAppContext(), "CK_Floating_CLICK",
                    Pair.create("popup_type", "1") , Pair.create("type", module.type));
            //点击跳转
            clickFlowWindow(module);
        });
    }

    /**
     * 悬浮窗点击
     * @param module 悬浮窗数据
     */
    private void clickFlowWindow(ExpClassBanner.FloatingWindowModule module) {
        LogUtils.info(TAG, "悬浮窗点击跳转jumpUrl >>>>>>>> " + module.jumpUrl);
        PageRouterUtil.openWebPage(requireActivity(), module.jumpUrl, null);
    }

    /**
     * 创建底部学习看板
     */
    private void createStudyCenterBanner(PayStudyCenterModule module) {

        // The show count is stored per user through AppState.userId. The banner stops appearing
        // once five shows are recorded.
        int studyCenterShowCount = SpUtils.getInt("key_study_center_show_times" + AppState.userId);
        // A null module always hides the banner, which is how handleCourseData clears it. After
        // the close button sets AppState.studyCenterClosed, the banner stays hidden for as long as
        // that flag holds.
        if (module == null || AppState.studyCenterClosed || studyCenterShowCount >= 5) {
            mRLStudyCenterDownload.setVisibility(View.GONE);
            return;
        }

        // The count rises at most once while AppState.studyCenterCounted stays true, not once per
        // refresh. For example, a stored 4 becomes 5 here and the banner still shows; the next
        // counted pass reads 5 and hides it.
        if (!AppState.studyCenterCounted) {
            SpUtils.putInt("key_study_center_show_times" + AppState.userId , studyCenterShowCount + 1);
            AppState.studyCenterCounted = true;
        }

        mRLStudyCenterDownload.setVisibility(View.VISIBLE);

        // The floating button and the banner are never visible together; the banner takes the
        // place.
        if (mCustomerServiceEntrance.getVisibility() == View.VISIBLE) {
            mCustomerServiceEntrance.setVisibility(View.GONE);
        }

        // Four images: pad or phone layout, each in a version for buying users and one for free
        // users.
        if (DensityUtils2.isPad(getContext())) {
            if (UserInfoHelper.isBuyUser()) {
                mIVStudyCenterDownload.setImageResource(R2.drawable.icon_study_center_download_pad_buy);
            } else {
                mIVStudyCenterDownload.setImageResource(R2.drawable.icon_study_center_download_pad_free);
            }
        } else {
            if (UserInfoHelper.isBuyUser()) {
                mIVStudyCenterDownload.setImageResource(R2.drawable.icon_study_center_download_phone_buy);
            } else {
                mIVStudyCenterDownload.setImageResource(R2.drawable.icon_study_center_download_phone_free);
            }
        }
        mBtnStudyCenterDownloadClose.setOnClickListener(view -> {
            mRLStudyCenterDownload.setVisibility(View.GONE);
            StudyCenterTracker.trackDownloadClose();
            AppState.studyCenterClosed = true;
        });

        mRLStudyCenterDownload.setOnClickListener(view -> {
            // subType 1 opens the study center web page with its URL and download link; any other
            // value opens the app download page.
            if (module.subType == 1) {
                H5Params params = new H5Params();
                params.routePath = "/schedule/StudyCenter";
                params.url = module.url;
                params.guideDownloadUrl = module.subUrl;
                PageRouterUtil.openWebPage(getActivity() , params);
            } else {
                AppExitUtil.openDownloadPage(getContext());
            }
            StudyCenterTracker.trackDownloadPv();
        });
    }

    /**
     * 处理上课接口数据 - 通用
     */
    private void handleCourseData(PayCourseClassRes data) {
        // Only the cards built from class data are removed here; the plan book and recommendation
        // cards stay.
        mCardRoot.removeView(mSwiperLayout);
        mCardRoot.removeView(mBeforeClassView);
        mCardRoot.removeView(mAfterClassView);
        mCardRoot.removeView(mLearnTask);
        mCardRoot.removeView(mHistoryView);
        mCardRoot.removeView(mAICourseView); // AI模式
        mCardRoot.removeView(mMinimumChargeItemView); // 最低消费
        // The banner is hidden up front and shown again only if this response has a type 9 module.
        createStudyCenterBanner(null);
        //课程解析 模块
        if (data == null || data.modules == null) {
            return;
        }

        // Checked after the removals, so a fragment without a context still drops its old cards.
        Context _context = getContext();
        if (_context == null) {
            return;
        }

        boolean hasStudyCenter = false;
        int module_count = data.modules.size();
        for (int i = 0; i < module_count; i++) {
            // New params for each module, because a notify module sets margins on its own params.
            LinearLayout.LayoutParams innerLlParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            ModuleBase moduleBase = data.modules.get(i);

            // Modules are dispatched by numeric type and then checked with instanceof. A
            // mismatched class or an unknown type adds nothing, and cards appear in the order the
            // modules arrive.
            switch (moduleBase.getType()) {
                case 1:
                    if (moduleBase instanceof NotifyModule) {
                        if (mSwiperLayout == null) {
                            mSwiperLayout = new SwiperLayout(_context);
                        }

                        //记得要有上下间距
                        int topmargin = DensityUtils2.dp2px(16.0F);
                        // 16dp margins on the left, top and right; there is no bottom margin.
                        innerLlParams.leftMargin = topmargin;
                        innerLlParams.topMargin = topmargin;
                        innerLlParams.rightMargin = topmargin;

                        NotifyModule notifyModule = (NotifyModule) moduleBase;
                        mSwiperLayout.setData(notifyModule);
                        ViewUtils.addViewTo(mSwiperLayout, mCardRoot, innerLlParams);
                    }
                    break;
                case 3:
                    // continue and break behave the same here, because nothing follows the switch
                    // inside the loop.
                    if (!(moduleBase instanceof ScheduleModule) ){
                        continue;
                    }
                    mIsTest = false;
                    ScheduleModule schedule = (ScheduleModule) moduleBase;

                    // The view is built even when the schedule list then turns out empty and the
                    // card is not added.
                    if (mAfterClassView == null) {
                        mAfterClassView = new AfterClassRecommendedView(requireContext());
                        mAfterClassView.setActivity(getActivity());
                    }

                    List<PayCourseBean> list = schedule.scheduleList;
                    if(list == null || list.size() == 0){
                        continue;
                    }

                    ViewUtils.addViewTo(mAfterClassView, mCardRoot, innerLlParams);
                    mAfterClassView.bindSchedule(schedule);
                    mAfterClassView.getPageView().setTag(getString(R2.string.new_user_guide_after_class_old));
                    mAfterClassView.getMoreView().setTag(getString(R2.string.new_user_guide_course_history));

                    break;
                case 11:
                    if (!(moduleBase instanceof AICourseModule)) {
                        continue;
                    }

                    AICourseModule aiModule = (AICourseModule) moduleBase;
                    if(mAICourseView == null){
                        mAICourseView = new AICourseView(requireContext());
                    }
                    mAICourseView.bindModule(aiModule);
                    ViewUtils.addViewTo(mAICourseView, mCardRoot, innerLlParams);
                    break;
                case 2:
                    if (moduleBase instanceof ScheduleModule) {
                        ScheduleModule scheduleModule = (ScheduleModule) moduleBase;

                        if (mBeforeClassView == null) {
                            mBeforeClassView = new CourseModuleView(_context);
                            mBeforeClassView.getPageView().setTag(getResources().getString(R2.string.new_user_guide_before_class));
                            mBeforeClassView.getMoreView().setTag(getResources().getString(R2.string.new_user_guide_schedule_table));
                        }

                        mBeforeClassView.setScheduleModule(scheduleModule);
                        ViewUtils.addViewTo(mBeforeClassView, mCardRoot, innerLlParams);
                    }
                    break;
                case 10:
                    if (moduleBase instanceof CTSmallClassHomeModule) {
                        CTSmallClassHomeModule ctSmallclassModule = (CTSmallClassHomeModule) moduleBase;
                        if (!ListUtils.isNullOrEmpty(ctSmallclassModule.list) && ctSmallclassModule.list.get(0) != null) {
                            CTSmallClassHomeBean data2 = ctSmallclassModule.list.get(0);
                            // The static mode is set before the view is constructed, and a new
                            // view is built on every response.
                            CTSmallClassHomeView.mode = data2.scheduleType;
                            mCTSmallClassHomeView = new CTSmallClassHomeView(_context);
                            mCTSmallClassHomeView.bindData(data2, ctSmallclassModule.scheduleName);
                            ViewUtils.addViewTo(mCTSmallClassHomeView, mCardRoot, innerLlParams);
                        }
                    }
                    break;

                case 7: // 课程历史
                    if (moduleBase instanceof HistoryTaskModule) {
                        mIsTest = true;
                        HistoryTaskModule taskModule = (HistoryTaskModule) moduleBase;
                        if (mHistoryView == null) {
                            mHistoryView = new CourseHistoryTaskView(requireContext());
                        }
                        ViewUtils.addViewTo(mHistoryView, mCardRoot, innerLlParams);
                        mHistoryView.bindModule(7, taskModule);
                        mHistoryView.setTag(getResources().getString(R2.string.new_user_guide_after_class_new));
                    }
                    break;

                case 8: // 学习任务
                    if (moduleBase instanceof HistoryTaskModule) {
                        mIsTest = true;
                        HistoryTaskModule taskModule = (HistoryTaskModule) moduleBase;
                        if (mLearnTask == null) {
                            mLearnTask = new CourseHistoryTaskView(requireContext());
                        }
                        ViewUtils.addViewTo(mLearnTask, mCardRoot, innerLlParams);
                        mLearnTask.bindModule(8, taskModule);
                        mLearnTask.setTag(getResources().getString(R2.string.new_user_guide_learn_task));

                        if(taskModule.data != null) {
                            // The page view event carries the count of pending tasks as a string.
                            DataCollect.onPvEvent(getContext(), "PG_HOME_LEARNING_TASK", Pair.create("jobs", "" + taskModule.data.todoNum));
                        }
                    }
                    break;

                case 12: // 金牌勤奋奖
                    if (moduleBase instanceof DiligentAwardModule) {
                        DiligentAwardModule awardBean = (DiligentAwardModule) moduleBase;
                        if (mDiligentItemView == null) {
                            mDiligentItemView = new HomeItemDiligentAwardView(_context);
                        }
                        List<DiligentAwardBean> beans = awardBean.diligentBeanList;
                        int arrSize = beans == null ? 0 : beans.size();
                        // An empty award list breaks out of the switch before binding, so the card
                        // stays off the page. Type 13 does the same for an empty minimum list.
                        if (arrSize == 0) {
                            break;
                        }

                        mDiligentItemView.bindData(getActivity(), 0, awardBean);
                        ViewUtils.addViewTo(mDiligentItemView, mCardRoot, innerLlParams);
                    }
                    break;
                case 13:
                    if (!(moduleBase instanceof MinimumChargeModule)) {
                        continue;
                    }
                    MinimumChargeModule chargeModule = (MinimumChargeModule) moduleBase;
                    if (mMinimumChargeItemView == null) {
                        mMinimumChargeItemView = new CourseMinimumChargeView(_context);
                    }
                    int arrSize = chargeModule.minimumList == null ? 0 : chargeModule.minimumList.size();
                    if (arrSize == 0) {
                        break;
                    }

                    mMinimumChargeItemView.setChargeData(chargeModule.scheduleName, chargeModule);
                    ViewUtils.addViewTo(mMinimumChargeItemView, mCardRoot, innerLlParams);
                    break;
                case 9:
                    if (moduleBase instanceof PayStudyCenterModule) {
                        hasStudyCenter = true;
                        PayStudyCenterModule center = (PayStudyCenterModule) moduleBase;
                        createStudyCenterBanner(center);
                    }
                    break;
            }
        }

        // Without a type 9 module the banner is hidden again; with one, createStudyCenterBanner
        // has already decided.
        if (!hasStudyCenter) {
            createStudyCenterBanner(null);
        }
    }

    /**
     * 处理推荐老师
     */
    private void handleRecommendTeacher(TeacherInfoRecommendedBean teacherBean) {
        if (mTeacherRecommendedView == null) {
            mTeacherRecommendedView = new TeacherRecommendedView(requireContext());
        }
        // Added and bound even when teacherBean is null.
        ViewUtils.addViewTo(mTeacherRecommendedView, mCardRoot, null);
        mTeacherRecommendedView.bindData(teacherBean);
    }

    /**
     * 处理推荐课程
     */
    private void handleRecommendCourse(CourseRecommendedBean courseBean) {

        if (mCourseRecommendedView == null) {
            mCourseRecommendedView = new CourseRecommendedView(requireContext());
        }
        ViewUtils.addViewTo(mCourseRecommendedView, mCardRoot, null);

        // The card stays attached and only its visibility follows the bean, so its position in
        // mCardRoot is kept.
        if (mCourseRecommendedView.getContentVisibility(courseBean) == View.VISIBLE) {
            mCourseRecommendedView.setVisibility(View.VISIBLE);
            mCourseRecommendedView.onRecommendedLoaded(courseBean);
        } else {
            mCourseRecommendedView.setVisibility(View.GONE);
        }
    }

    /**
     * 推荐绘本兑换券入口
     */
    private void handleRecPicBook(RecPicBookRes data) {
        // Status 0 adds nothing and leaves any card from an earlier call in place.
        if (data == null || data.picbookStatus == 0) {
            return;
        }

        // A new view is built on each call, and no field keeps it.
        RecommendPicBookView recommendPicBookView = new RecommendPicBookView(getContext());
        recommendPicBookView.setData(data);

        // Placed right after the teacher card, otherwise after the learn task card; for example, a
        // teacher card at child 4 gives index 5. If the chosen anchor is not in mCardRoot, -1 goes
        // to addViewAt unchanged. A non-null teacher view outside mCardRoot also gives -1, and the
        // learn task is not checked.
        int index = -1;
        if (mTeacherRecommendedView != null) {
            index = mCardRoot.indexOfChild(mTeacherRecommendedView);
        } else if (mLearnTask != null) {
            index = mCardRoot.indexOfChild(mLearnTask);
        }

        ViewUtils.addViewAt(recommendPicBookView, mCardRoot, null, ( index >= 0 ? index + 1 : index) );

    }

    /**
     * 处理通用推荐
     */
    private void handleCommonRecommend(List<PayCourseModuleBean> moduleList) {
        // Each view from the previous call is handed to addViewTo with no parent, then the list is
        // rebuilt from scratch.
        if (mCartoonRecommendedViews != null) {
            for (View commonView : mCartoonRecommendedViews) {
                ViewUtils.addViewTo(commonView, null, null);
            }
        }
        int arrayCount = moduleList == null ? 0 : moduleList.size();
        mCartoonRecommendedViews = new ArrayList(arrayCount);
        for (int i = 0; i< arrayCount; i++) {
            PayCourseModuleBean data = moduleList.get(i);
            // An unsupported module is skipped, and the modules after it are still shown.
            if (!data.supportType()) {//不支持的类型
                continue;
            }
            View itemView;
            // templateType is a string parsed with 0 as the fallback. "23" picks the sync course
            // view, while "abc" parses to 0 and gets the common view.
            if (ParseUtils.parseIntOr(data.templateType, 0) == 23) {
                SyncCourseRecommendView view = new SyncCourseRecommendView(getContext());
                view.setData(data);
                itemView = view;
            } else {
                CommonRecommendView view = new CommonRecommendView(requireContext());
                view.setModuleData(data);
                itemView = view;
            }
            mCartoonRecommendedViews.add(itemView);
            ViewUtils.addViewTo(itemView, mCardRoot, null);
        }
    }

    /**
     * 更新绘本课套餐入口
     * @param data
     */
    private void handlePlanBook(PayCoursePlanBook data) {
        // A null result or showStatus 0 keeps the current entry.
        if (data == null) {
            return;
        }
        if (data.getShowStatus() == 0) {
            return;
        }

        mCardRoot.removeView(mPlanBookView);

        // The close callback reads mPlanBookView when it runs, so it removes whichever entry is
        // current at that time.
        mPlanBookView = PlanBookEntry.createPlanBookView(data, getContext(), () -> {
            mCardRoot.removeView(mPlanBookView);
        });

        LinearLayout.LayoutParams innerLlParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        //记得要有上下间距
        int topmargin = DensityUtils2.dp2px(16.0F);
        innerLlParams.leftMargin = topmargin;
        innerLlParams.topMargin = topmargin;
        innerLlParams.rightMargin = topmargin;

        ViewUtils.addViewTo(mPlanBookView, mCardRoot, innerLlParams);
    }


    /**
     * Built once with the mIsTest value at its first use and reused after that; queryData
     * dismisses it before each refresh.
     */
    private PayCourseUserGuide mNewUserGuide;

    /**
     * 展示新手引导
     */
    private void showGuide() {
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }

        // classMode 0 is the only mode that gets the guide.
        if (AppState.classMode != 0) {
            return;
        }

        if (PayCourseUserGuide.isShown()) {
            return;
        }

        if (mNewUserGuide == null) {
            mNewUserGuide = new PayCourseUserGuide(activity, mIsTest);
        }

        // The guide needs the type 2 card as its anchor; without it nothing is shown and the flag
        // stays false.
        if (mBeforeClassView != null) {
            // Skipping scrolls back to the top and clears the flag before trying the AI guide,
            // which would otherwise return early. The course tab's dialogs, held back while the
            // guide was not done, come now.
            mNewUserGuide.setSkipCallback(() -> {
                mScrollView.scrollTo(0,0);
                isShowingNewUserGuide = false;
                showAiAppointedGuide();
                if (getParentFragment() instanceof TabCourseFragment) {
                    ((TabCourseFragment) getParentFragment()).showPendingDialogs();
                }
            });
            isShowingNewUserGuide = true;
            mNewUserGuide.show(activity, mScrollView, mBeforeClassView);
        }
    }

    /**
     * 显示模式切换新手引导
     */
    private void showAiAppointedGuide() {
        // Each early return leaves the guide unshown. The UI reset listener and successful
        // refreshes call this again.
        if(mPtrLayout.isRefreshing()){
            return;
        }
        if(isShowingNewUserGuide){
            return;
        }

        if (!AppState.isTypeEnabled("gkid_home_tip")) {
            return;
        }
        // aiExtraBean is static on ScheduleModule, and firstTipsRead 0 is the only value that
        // triggers the tip.
        boolean tip = ScheduleModule.aiExtraBean != null && ScheduleModule.aiExtraBean.firstTipsRead == 0;

        if (!tip || mBeforeClassView == null) {
            return;
        }
        // A new guide on each call replaces the one that onPause would dismiss.
        mAiGuide = new AiClassGuide(mCtx);
        mAiGuide.setAiExtraBean(ScheduleModule.aiExtraBean);
        // Posting waits for the card's pending layout. classMode is read again when the post runs.
        mBeforeClassView.post(() -> {
            if (AppState.classMode != 0) {
                return;
            }
            mAiGuide.show2(getActivity(), mBeforeClassView);
        });

    }

    @Override
    public void onStartRefresh() {
        // Starts the layout's refresh; its listener from initView calls queryData.
        mPtrLayout.autoRefresh();
    }

    @Override
    public void onStopRefresh() {
    }

    @Override
    public void refresh() {
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void innerMsgEvent(RedPointEvent event) {
        // mTitleLayout is bound only in initView, and a sticky event can be delivered before that.
        if(mTitleLayout == null){
            return;
        }
        mTitleLayout.setRedDotVisible(event.hasNewMsg);
    }

    public void setCallback(LoadStateCallback pCallback){
        // Replaces any earlier callback, which is then told when each refresh ends.
        mCallback = pCallback;
    }
}
