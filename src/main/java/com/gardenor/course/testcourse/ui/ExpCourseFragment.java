/*
 * Builds the trial-course home page from three server-driven parts: a top banner with a floating
 * button, a course-content column rebuilt from a list of typed items, and a bottom column of
 * operation modules. Loading is chained through view-model observers: a sticky TorriRaEvent with
 * cmd 2020 requests banners, each banner result requests elf info and modules, and each module
 * result requests course data through queryData(). Pull-to-refresh and refresh() repeat only that
 * last step. Content views are cached in fields and re-added after the column is cleared, so one
 * instance of each kind is reused across loads. WeChat service-account data taken from the same
 * event decides whether booking starts with a booking request, a WeChat mini program or a guide
 * dialog.
 */
package com.gardenor.course.testcourse.ui;

import android.Manifest;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import androidx.annotation.Nullable;

import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.appstub.course.bean.TMKWeChatBean;
import com.gardenor.appstub.course.interfaces.Refreshable;
import com.gardenor.course.view.CourseBannerView;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsLifecycleFragment;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.bean.AdExtendBean;
import com.gardenor.basiclib.bean.AiExtraBean;
import com.gardenor.basiclib.bean.H5Params;
import com.gardenor.basiclib.bean.TorriRaEvent;
import com.gardenor.basiclib.bean.calendar.SystemCalendarEvent;
import com.gardenor.basiclib.common.utils.AppExitUtil;
import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.basiclib.common.utils.ClickGuard;
import com.gardenor.basiclib.common.utils.DensityUtils2;
import com.gardenor.basiclib.common.utils.ListUtils;
import com.gardenor.basiclib.common.utils.LogUtil;
import com.gardenor.basiclib.common.utils.SpUtils;
import com.gardenor.basiclib.common.utils.UserInfoHelper;
import com.gardenor.basiclib.common.utils.ViewUtils;
import com.gardenor.basiclib.common.utils.log.LogUtils;
import com.gardenor.basiclib.common.helper.TrackHelper;
import com.gardenor.basiclib.imageloader.ImageLoader;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.network.HttpClient;
import com.gardenor.basiclib.ushare.ShareHelper;
import com.gardenor.basiclib.widget.AutoScrollViewBanner;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.basiclib.widget.loadingviewfinal.OnRefreshListener;
import com.gardenor.basiclib.widget.loadingviewfinal.PtrClassicFrameLayout;
import com.gardenor.basiclib.widget.loadingviewfinal.PtrFrameLayout;
import com.gardenor.course.bean.ExpClassBanner;
import com.gardenor.course.schedule.guideview.AiClassGuide;
import com.gardenor.course.schedule.ui.TabCourseFragment;
import com.gardenor.course.testcourse.bean.ExpClassBean;
import com.gardenor.course.testcourse.bean.ExpClassModuleBean;
import com.gardenor.course.testcourse.dialog.TMKWeChatGuideDialog;
import com.gardenor.course.testcourse.dialog.TMKWeChatGuideDialogFactory;
import com.gardenor.course.testcourse.view.BeforeNoticeView;
import com.gardenor.course.testcourse.view.ConfigModuleView;
import com.gardenor.course.testcourse.view.ExpCourseAfterView;
import com.gardenor.course.testcourse.view.ExpCourseInfoView;
import com.gardenor.course.testcourse.view.ExpLevelView;
import com.gardenor.course.testcourse.view.ExpYaSiView;
import com.gardenor.course.testcourse.view.UnAppointExtView;
import com.gardenor.course.testcourse.viewmodel.ExpClassViewModel;
import com.gardenor.course.testcourse.viewmodel.UserTryCourseViewModel;
import com.gardenor.course.view.AICourseView;
import com.gardenor.course.view.TitleLayout;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;

import app.classroom.AppState;
import app.home.listener.LoadStateCallback;
import app.launcher2.StudyCenterTracker;
import app.notification.NotificationEnableDialog;
import redpoint.RedPointEvent;
import com.gardenor.basiclib.network.resp.ApiBookResult;
import com.gardenor.basiclib.network.callback.FileDownloadCallback;
import course.R;
import app.res2.R2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Description:  体验课首页
 */
public class ExpCourseFragment extends AbsLifecycleFragment implements Refreshable {
    public static final String TAG = "ExpCourseFragment";
    /**
     * Top column; the carousel is the only view added here, and only once.
     */
    @BindView(R2.id.layout_top)
    LinearLayout mLayoutTop;
    @BindView(R2.id.sc_content)
    NestedScrollView mScContent;
    /**
     * Course-content column, cleared and refilled from the item list on every non-null course
     * result.
     */
    @BindView(R2.id.layout_content)
    LinearLayout mLayoutContent;
    @BindView(R2.id.ptr_layout)
    PtrClassicFrameLayout mPtrLayout;
    /**
     * Module column, cleared and refilled by createModuleView whenever a non-empty module list
     * arrives.
     */
    @BindView(R2.id.layout_bottom)
    LinearLayout mLayoutBottom;
    @BindView(R2.id.title_layout)
    TitleLayout mTitleLayout;
    /**
     * Bottom-right floating button; createStudyCenterBanner hides it while the study-center guide
     * is visible.
     */
    @BindView(R2.id.iv_apply_for_wechat_assistant)
    ImageView mApplyForWeChatAssistant;
    @BindView(R2.id.rl_study_center_download)
    RelativeLayout mRLStudyCenterDownload;
    @BindView(R2.id.iv_study_center_download)
    ImageView mIVStudyCenterDownload;
    @BindView(R2.id.btn_study_center_download_close)
    Button mBtnStudyCenterDownloadClose;
    /**
     * Bottom guide for the WeChat service account; shown by showTMKBottomFloatFrame, hidden by its
     * close button or by a TorriRaEvent with cmd 2021.
     */
    @BindView(R2.id.rl_tmk_bottom_guide)
    RelativeLayout mRLTmkBottomGuide;
    @BindView(R2.id.iv_tmk_bottom_guide)
    ImageView mIVTmkBottomGuide;
    @BindView(R2.id.btn_tmk_bottom_guide_close)
    Button mBtnTmkBottomGuideClose;
    /**
     * 课程体验轮播
     */
    private CourseBannerView mBannerView;
    /**
     * 学生信息
     */
    private ExpCourseInfoView mAppointInfoView;
    /**
     * 上课前须知
     */
    private BeforeNoticeView mBnView;
    private TextView mTvReport;
    /**
     * 水平
     */
    private ExpLevelView mLevelView;
    /**
     * Supplies banners, modules and course items; the LiveData observers set up in initParam drive
     * the whole page load from it.
     */
    private ExpClassViewModel mEcvm;
    /**
     * Runs the booking switch request; its result is handled by the switchResult observer.
     */
    private UserTryCourseViewModel mTcvm;
    /**
     * Host told through onDone after every course result, including a failed one.
     */
    private LoadStateCallback mCallback;
    private ExpCourseAfterView mAfterClassView;
    /**
     * Built once and reused; its click callback chooses how booking starts.
     */
    private UnAppointExtView mUnAppointExtView;
    private FrameLayout flVipEntrance;
    private AICourseView mAICourseView;
    private ImageView mIvEventAppointView;
    private String mPetUrl;
    private int mFloatWindowType = -1;
    private NotificationEnableDialog mEnableNotificationDialog;
    /**
     * Created only from the first successful cmd 2020 event and used to build the WeChat guide
     * dialogs.
     */
    private TMKWeChatGuideDialogFactory mTMKWeChatGuideHelper;
    /**
     * 电目课wx服务号触发条件相关信息
     */
    private TMKWeChatBean mTMKWeChatBean;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_course_exp;
    }

    /**
     * Creates both view models, registers for events and wires the observers; the observers
     * themselves start no request until data is posted to them.
     */
    @Override
    public void initParam(@Nullable Bundle args) {
        mTcvm = createStateful(UserTryCourseViewModel.class);
        mEcvm = createStateful(ExpClassViewModel.class);
        // The WeChat guide's sticky event (2020) may already be posted: it is delivered here and loads the banners.
        EventBus.getDefault().register(this);
        // 订阅
        mEcvm.banner.observe(this, banner -> {
            // Each banner result starts the elf-info and module requests, and the module
            // observer then calls queryData(). The full load order is therefore banner, then
            // modules, then course info.
            mEcvm.loadElfInfo();
            mEcvm.loadModule();
            // A failed banner load posts null; the chain above still loads the page.
            if (banner == null) return;
            ExpClassBanner.BannerModule topBannerList = banner.topBannerList;
            if (topBannerList != null) {
                // A null or empty banner list makes createBannerView add nothing, and the floating
                // window is still handled.
                createBannerView(topBannerList.banners);
            }
            // 右下角悬浮窗
            createFloatWindow(banner.floatWindow);
        });
        mEcvm.expClass.observe(this, data -> {
            // Ends the pull-to-refresh animation and reports completion before the null check, so
            // a failed load does not leave the spinner running or the host waiting.
            mPtrLayout.refreshComplete();
            if (mCallback != null) {
                mCallback.onDone();// 加载完毕
            }
            // 主内容
            if (data == null) {
                return;
            }
            // Every content view is detached here; handleCourseInfo then re-adds the cached ones
            // in the order the items arrive.
            mLayoutContent.removeAllViews();
            handleCourseInfo(data);

            // 首次提示未读时展示AI引导
            AiExtraBean aiExtraBean = ExpClassBean.mAiExtraBean;
            // The guide needs server data with firstTipsRead equal to 0 and a student-info view to
            // anchor to, and that view exists only after an item with id 13, 14 or 29 has been
            // handled.
            boolean needAShowAiGuide = aiExtraBean != null && aiExtraBean.firstTipsRead == 0;
            LogUtil.debug(TAG, "mExpClassData needAShowAiGuide:" + needAShowAiGuide + ", extra data:" + ExpClassBean.mAiExtraBean);
            if (!needAShowAiGuide || mAppointInfoView == null) return;
            final AiClassGuide g = new AiClassGuide(this.mCtx);
            g.setAiExtraBean(ExpClassBean.mAiExtraBean);
            // Posting waits until the anchor has been laid out; the tab is checked at that moment,
            // so the guide is skipped if tab 0 is no longer current.
            mAppointInfoView.post(() -> {
                if (AppState.currentTab != 0) return;
                g.show2(getActivity(), mAppointInfoView);
            });
        });
        // 模块
        mEcvm.expModule.observe(this, data -> {
            // Course data is requested before the null check, so a failed module load still fills
            // the main content.
            queryData();
            if (data == null) {
                return;
            }
            // A result whose list is null or empty leaves the previously shown modules in place.
            createModuleView(data.mModules);
        });
        // 试听课切换
        mTcvm.switchResult.observe(this, data -> {
            if (data == null) {
                PromptManager.showToast("网络可能异常，请稍后再试");
                return;
            }
            // Bypass means booking happens in a web page at btnUrl; a missing URL is reported like
            // a network error.
            if (data.getBypass()) {
                // h5
                Pair<String, String> pair = new Pair<>("state", "2");
                DataCollect.onClickEvent(getContext(), "CK_FREEHOME_APPOINTMENT", pair);
                if (TextUtils.isEmpty(data.btnUrl)) {
                    PromptManager.showToast("网络可能异常，请稍后再试");
                    return;
                }
                H5Params params = new H5Params();
                params.url = data.btnUrl;
                params.addShareParamOnEntry = true;
                PageRouterUtil.openWebPage(getActivity(), params);
                DataCollect.onPvEvent(getContext(), "PG_FREECLASS_BOOK_POP");
            } else {
                // native
                ExpClassBean expBean = mEcvm.expClass.getValue();
                // h5
                if (expBean != null && !TextUtils.isEmpty(expBean.h5HmCourseUrl)) {
                    PageRouterUtil.openWebPage(getActivity(), expBean.h5HmCourseUrl, null);
                } else {
                    PageRouterUtil.openTestCourseCustom(getContext(), false, "");
                    Pair<String, String> pair = new Pair<>("state", "1");
                    // Placement-lesson users who are not on trial are tracked without the state
                    // pair; all others are tracked with state 1.
                    if (AppState.isPlacementLesson() && !AppState.isTrail) {
                        DataCollect.onClickEvent(getContext(), "CK_FREEHOME_APPOINTMENT");
                    } else {
                        DataCollect.onClickEvent(getContext(), "CK_FREEHOME_APPOINTMENT", pair);
                    }
                }
            }
        });
    }

    /**
     * Binds views with ButterKnife before any listener is set, since both listeners below read
     * bound fields.
     */
    @Override
    public void initView(@Nullable View root) {
        DataCollect.onPvEvent(getContext(), "PG_FREEHOME");
        ButterKnife.bind(ExpCourseFragment.this, root);
        // 设置监听器
        mScContent.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if (scrollY <= 0) {
                mTitleLayout.expand();
            } else if (scrollY >= ViewConfiguration.get(getContext()).getScaledTouchSlop() && scrollY > oldScrollY) {
                mTitleLayout.collapse();
            }
        });
        mPtrLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // 下拉刷新，不重新请求运营位
                queryData();
            }
        });
        mPtrLayout.setRefreshEnabled(true);
    }

    @Override
    public void loadData() {
    }

    @Override
    public void onStartRefresh() {

    }

    @Override
    public void refresh() {
        // Takes the same path as pull-to-refresh: calendar event, then course data, with banners
        // and modules left as they are.
        queryData();
    }

    @Override
    public void onStopRefresh() {

    }

    private void queryData() {
        // 拉数据
        EventBus.getDefault().post(new SystemCalendarEvent(10003, null));
        mEcvm.loadExpClass();
    }

    /**
     * 右下角悬浮窗
     */
    private void createFloatWindow(ExpClassBanner.FloatingWindowModule module) {
        LogUtils.i(TAG, "创建右下角悬浮窗 >>>>>>>> ");
        // A missing module or an empty picture URL hides the button rather than leaving an old
        // picture on screen.
        if (module == null || TextUtils.isEmpty(module.pic)) {
            LogUtils.error(TAG, "悬浮窗数据异常, module == null : " + (module == null));
            mApplyForWeChatAssistant.setVisibility(View.GONE);
            return;
        }
        // 微信助手
        mApplyForWeChatAssistant.setVisibility(View.VISIBLE);
        Context context = AppInfoUtils.getAppContext();
        // The picture is cached in the app's files directory under the last path segment of its
        // URL, so a URL ending in /float.png is stored as float.png, and later loads skip the
        // download while that file exists.
        File loadFile = new File(context.getFilesDir().getPath(), Uri.parse(module.pic).getLastPathSegment());
        if (loadFile.exists()) {
            Uri fileUri = Uri.fromFile(loadFile);
            mApplyForWeChatAssistant.setImageURI(fileUri);
            mApplyForWeChatAssistant.setVisibility(View.VISIBLE);
        } else {
            // The button was made visible above, before the download finishes; the callback sets
            // the picture only when a file was actually written.
            HttpClient.get(module.pic).tag(ExpCourseFragment.this.getClass()).execute(new FileDownloadCallback(context.getFilesDir().getPath(), Uri.parse(module.pic).getLastPathSegment()) {
                @Override
                public void onSuccess(File file, Call call, Response response) {
                    if (file != null && file.exists()) {
                        Uri fileUri = Uri.fromFile(file);
                        mApplyForWeChatAssistant.setImageURI(fileUri);
                        mApplyForWeChatAssistant.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
        // 监听
        mApplyForWeChatAssistant.setOnClickListener(v -> {
            DataCollect.onClickEvent(AppInfoUtils.getAppContext(), "CK_Floating_CLICK",
                    Pair.create("popup_type", "2"), Pair.create("type", module.type));
            clickFlowWindow(module);
        });
    }

    /**
     * 站内消息
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void innerMsgEvent(RedPointEvent event) {
        // Skips the update while the title view is not yet bound.
        if (mTitleLayout == null) {
            return;
        }
        mTitleLayout.setRedDotVisible(event.hasNewMsg);
    }

    private void handleCourseInfo(ExpClassBean data) {
        boolean isShowStudyCenter = false;
        // A null list counts as empty, and the study-center guide is then hidden by the call after
        // the loop.
        int size = data.list == null ? 0 : data.list.size();
        for (int i = 0; i < size; i++) {
            ExpClassBean bean = data.list.get(i);
            // Each id is paired with one ExpClassBean subclass and the cast relies on that
            // pairing; ids not listed are ignored. Views are appended in list order, so the server
            // decides their order on screen.
            switch (bean.classItemId) {
                case 1:// 试听课模块
                    createUnAppointView((ExpClassBean.UnAppoint) bean);
                    break;
                case 5:         // 报告
                    createReport((ExpClassBean.CreateReport) bean);
                    break;
                case 66:      // 学习中心下载引导
                    isShowStudyCenter = true;
                    createStudyCenterBanner((ExpClassBean.StudyCenterBanner) bean);
                    break;
                case 17:
                case 30:
                case 21:// 课后信息
                    handleAfterClass((ExpClassBean.AfterCourseInfo) bean, false);
                    break;
                case 4:// 水平
                    createLevelView((ExpClassBean.Level) bean);
                    break;
                case 65:// VIP入口
                    createVipEntrance((ExpClassBean.VipEntrance) bean);
                    break;
                case 13:
                case 14:
                case 29:   // 已约体验课
                    createAppointInfoView((ExpClassBean.AppointInfo) bean, true);
                    break;
                case 15:// 上课前须知
                    createBeforeNoticeView((ExpClassBean.BeforeClassNotice) bean);
                    break;
                case 16: //活动
                    createEventAppointView((ExpClassBean.EventAppoint) bean);
                    break;
                case 31: //ai乐园
                    createAIView((ExpClassBean.AIParadiseBean) bean);
                    break;
            }
        }
        // Hides the study-center guide when this load contained no item with id 66.
        if (!isShowStudyCenter) {
            createStudyCenterBanner(null);
        }
    }

    private void trialCourseSwitch(ExpClassBean.UnAppoint bean) {
        // Records the click, then asks for the booking mode; the answer arrives in the
        // switchResult observer.
        if (AppState.isPlacementLesson() && !AppState.isTrail) {
            DataCollect.onClickEvent(getContext(), "CK_placementlesson_homePic");
        } else {
            DataCollect.onClickEvent(getContext(), "CK_FREECLASS_BOOK");
        }
        mTcvm.loadSwitch(bean.btnUrl);
    }

    /**
     * 轮播图
     */
    private void createBannerView(List<AdExtendBean> list) {
        if (ListUtils.isNullOrEmpty(list)) {
            return;
        }
        // The carousel is built once; later banner results with other lists leave the first
        // carousel unchanged.
        if (mBannerView == null) {
            mBannerView = new CourseBannerView(getActivity());
            // Copying into a BannerItem list compiles because AdExtendBean is a BannerItem
            // subtype.
            List<AutoScrollViewBanner.BannerItem> source = new ArrayList<>(list.size());
            source.addAll(list);
            mBannerView.setItemList(source);
            mLayoutTop.addView(mBannerView);
        }
    }

    /**
     * 学习中心下载引导
     */
    private void createStudyCenterBanner(ExpClassBean.StudyCenterBanner studyCenterBanner) {
        //学习中心下载引导(只展示5次)
        final int show_times = SpUtils.getInt("key_study_center_show_times" + AppState.userId);
        // Hidden when there is no item, after the user closed it (tracked by an AppState flag), or
        // after 5 counted showings; the count is stored per user id.
        if (studyCenterBanner == null || (AppState.studyCenterClosed || show_times >= 5)) {
            mRLStudyCenterDownload.setVisibility(View.GONE);
            return;
        }

        // While AppState.studyCenterCounted stays true, later loads add nothing to the count.
        // Example: a stored count of 4 shows the guide and stores 5; once the flag is false again,
        // the next check reads 5 and hides it.
        if (!AppState.studyCenterCounted) {
            SpUtils.putInt("key_study_center_show_times" + AppState.userId, (show_times + 1));
            AppState.studyCenterCounted = true;
        }

        mRLStudyCenterDownload.setVisibility(View.VISIBLE);
        if (mApplyForWeChatAssistant.getVisibility() == View.VISIBLE) {
            mApplyForWeChatAssistant.setVisibility(View.GONE);
        }
        // The picture depends on tablet versus phone and on whether the user has bought, giving
        // four variants.
        if (DensityUtils2.isPad(getContext())) {
            if (UserInfoHelper.isBuyUser()) {
                mIVStudyCenterDownload.setImageResource(R.drawable.icon_study_center_download_pad_buy);
            } else {
                mIVStudyCenterDownload.setImageResource(R.drawable.icon_study_center_download_pad_free);
            }
        } else {
            if (UserInfoHelper.isBuyUser()) {
                mIVStudyCenterDownload.setImageResource(R.drawable.icon_study_center_download_phone_buy);
            } else {
                mIVStudyCenterDownload.setImageResource(R.drawable.icon_study_center_download_phone_free);
            }
        }
        mBtnStudyCenterDownloadClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mRLStudyCenterDownload.setVisibility(View.GONE);
                StudyCenterTracker.trackDownloadClose();
                // Keeps the guide hidden on later loads through the check at the start of this
                // method.
                AppState.studyCenterClosed = true;
            }
        });
        mRLStudyCenterDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // subType 1 opens the study center at the item's URL; any other value opens the
                // download page.
                if (studyCenterBanner.subType == 1) {
                    StudyCenterTracker.openStudyCenter(getActivity(), studyCenterBanner.url);
                } else {
                    AppExitUtil.openDownloadPage(getContext());
                }
                StudyCenterTracker.trackDownloadPv();
            }
        });
    }

    /**
     * 上课前须知创建
     */
    private void createBeforeNoticeView(ExpClassBean.BeforeClassNotice bean) {
        if (mBnView == null) {
            mBnView = new BeforeNoticeView(getActivity());
            // The video callback is set once, when the view is first built.
            mBnView.setCallback(item -> PageRouterUtil.openVideoActivity(getActivity(), item.videoUrl, item.name));
        }
        mBnView.setAppointId(mAppointInfoView.getAppointId());
        // removeFromParent covers a cached view that is still attached somewhere; after the column
        // is cleared it is normally already detached.
        ViewUtils.removeFromParent(mBnView);
        mLayoutContent.addView(mBnView);
        mBnView.setData(bean);
    }

    /**
     * 创建报告
     */
    private void createReport(ExpClassBean.CreateReport bean) {
        // Styled once: 14 sp orange text on a pale yellow strip, full width, with 8 dp padding
        // above and below.
        if (mTvReport == null) {
            mTvReport = new TextView(getContext());
            mTvReport.setGravity(Gravity.CENTER);
            mTvReport.setTextColor(0xFFFF9C29);
            mTvReport.setBackgroundColor(0xFFFFFBDE);
            mTvReport.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            int padding = DensityUtils2.dp2px(8); // 8dp
            mTvReport.setPadding(0, padding, 0, padding);
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mTvReport.setLayoutParams(lp);
        }
        ViewUtils.removeFromParent(mTvReport);
        mLayoutContent.addView(mTvReport);
        mTvReport.setText(bean.name);
    }

    /**
     * 水平显示
     */
    private void createLevelView(ExpClassBean.Level bean) {
        // An empty level text selects ExpYaSiView, otherwise ExpLevelView; unlike the other
        // content views, a fresh view is built on every load.
        if (bean.levelText.isEmpty()) {
            // 创建雅思水平
            mLevelView = new ExpYaSiView(getContext());
        } else {
            // 普通水平
            mLevelView = new ExpLevelView(getContext());
        }
        ViewUtils.removeFromParent(mLevelView);
        mLayoutContent.addView(mLevelView);
        mLevelView.setData(bean);
    }

    /**
     * 已约体验课，即学生信息
     */
    private void createAppointInfoView(ExpClassBean.AppointInfo bean, boolean canShowBadDeviceHint) {
        // Reused across loads; handleCourseInfo passes true for the device-hint flag here, while
        // the after-class view is bound with false.
        if (mAppointInfoView == null) {
            mAppointInfoView = new ExpCourseInfoView(getContext());
        }
        ViewUtils.removeFromParent(mAppointInfoView);
        mLayoutContent.addView(mAppointInfoView);
        mAppointInfoView.bindData(bean, canShowBadDeviceHint);
    }

    /**
     * 上课后更多信息
     */
    private void handleAfterClass(ExpClassBean.AfterCourseInfo bean, boolean canShowBadDeviceHint) {
        if (bean == null) {
            return;
        }
        // Built once and reused; a null item adds nothing.
        if (mAfterClassView == null) {
            mAfterClassView = new ExpCourseAfterView(getContext());
        }
        ViewUtils.removeFromParent(mAfterClassView);
        mLayoutContent.addView(mAfterClassView);
        mAfterClassView.bindData(bean, canShowBadDeviceHint);
    }

    /**
     * 运营位
     */
    private void createModuleView(List<ExpClassModuleBean.Module> modules) {
        // Returns when the fragment is detached, since new views need a context.
        if (getContext() == null) {
            return;
        }
        if (ListUtils.isNullOrEmpty(modules)) {
            return;
        }
        // Unlike the content column, module views are not cached: each load builds new ones.
        mLayoutBottom.removeAllViews();
        for (ExpClassModuleBean.Module model : modules) {
            if (model == null) {
                continue;
            }
            ConfigModuleView view = new ConfigModuleView(getContext());
            view.setCallback(item -> {
                // Type 1 opens the URL as a web page with share parameters; other types play a
                // video, using videoUrl when set and url otherwise.
                if (item.type == 1) {
                    H5Params params = new H5Params();
                    params.url = item.url;
                    params.addShareParamOnEntry = true;
                    PageRouterUtil.openWebPage(getActivity(), params);
                } else {
                    PageRouterUtil.openVideoActivity(getActivity(),
                            !TextUtils.isEmpty(item.videoUrl) ? item.videoUrl : item.url, item.title);
                }
            });
            view.setData(model);
            mLayoutBottom.addView(view);
        }
    }

    /**
     * 未约课
     */
    private void createUnAppointView(ExpClassBean.UnAppoint bean) {
        // The click callback is attached only when the view is first built.
        if (mUnAppointExtView == null) {
            mUnAppointExtView = new UnAppointExtView(getActivity());
            mUnAppointExtView.setCallback(item -> {
                // Fast repeated taps are dropped before any request or dialog starts.
                if (ClickGuard.isFastClick()) return;
                // Without service-account data, booking goes straight to the switch request. With
                // it, rcvCourseByWX equal to 1 opens the mini program; otherwise a guide dialog is
                // shown, and if the factory returns no dialog the switch request is used.
                if (mTMKWeChatBean == null) {
                    trialCourseSwitch(bean);
                } else {
                    // 直接打开微信小程序
                    if (mTMKWeChatBean.rcvCourseByWX == 1) {
                        openWeChatMiniProgram();
                        return;
                    }
                    //加微引导
                    TMKWeChatGuideDialog dialog = mTMKWeChatGuideHelper.createDialog(TMKWeChatGuideDialog.TMKWeChatGuideDialogType.TYPE_HOME_EXP);
                    if (dialog == null) {
                        // 兜底体验课约课逻辑
                        trialCourseSwitch(bean);
                        return;
                    }
                    dialog.setOnWebViewContentClickListener(new TMKWeChatGuideDialog.OnWebViewContentClickListener() {
                        @Override
                        public void onContentClick() {
                            // Posts cmd 2021, which onTMKWeChatEvent handles by hiding the bottom
                            // guide.
                            EventBus.getDefault().post(new TorriRaEvent(2021));
                        }
                    });
                    dialog.show();
                }
            });
        }
        ViewUtils.removeFromParent(mUnAppointExtView);
        mLayoutContent.addView(mUnAppointExtView);
        mUnAppointExtView.setData(bean);
    }

    /**
     * 唤起微信小程序
     */
    private void openWeChatMiniProgram() {
        // 检查微信及唤起微信
        if (!TrackHelper.getInstance().isWXAppInstalled()) {
            PromptManager.showToast(getContext().getString(com.gardenor.hybird.R.string.account_binding_wechat_uninstalled));
            return;
        }
        // ShareHelper is initialised before its wxApi is used to send the request.
        ShareHelper.init(getContext());
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        // The mini-program id and path come from miniInfo in the stored service-account data.
        req.userName = mTMKWeChatBean.miniInfo.wxMiniAppId;
        req.path = mTMKWeChatBean.miniInfo.btnUrl;
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE; // 微信正式版本启动
        ShareHelper.wxApi.sendReq(req);
    }

    /**
     * 悬浮窗点击
     */
    private void clickFlowWindow(ExpClassBanner.FloatingWindowModule module) {
        LogUtils.i(TAG, "悬浮窗点击跳转jumpUrl >>>>>>>> " + module.jumpUrl);

        // requireActivity throws IllegalStateException if the fragment is no longer attached when
        // the click arrives.
        PageRouterUtil.openWebPage(requireActivity(), module.jumpUrl, null);
    }

    /**
     * 创建活动
     */
    private void createEventAppointView(ExpClassBean.EventAppoint bean) {
        if (mIvEventAppointView == null) {
            // Built once with a placeholder picture and 16 dp top, left and right margins; the
            // remote picture then replaces it, with the same drawable shown while loading and on
            // failure.
            mIvEventAppointView = new ImageView(getContext());
            mIvEventAppointView.setImageResource(R.drawable.bg_test_course_unappoint);
            int dp = DensityUtils2.dp2px(16);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.topMargin = dp;
            lp.leftMargin = dp;
            lp.rightMargin = dp;
            mIvEventAppointView.setLayoutParams(lp);
            mIvEventAppointView.setOnClickListener(v -> {
                // Tracking sends the bean's CK_FREEHOME_BOOKING value as the type; the page opens
                // without share parameters.
                Pair<String, String> pair = new Pair<>("type", bean.CK_FREEHOME_BOOKING);
                DataCollect.onClickEvent(getContext(), "CK_FREEHOME_BOOKING", pair);
                H5Params params = new H5Params();
                params.url = bean.url;
                params.addShareParamOnEntry = false;
                PageRouterUtil.openWebPage(getActivity(), params);
            });
        }
        ViewUtils.removeFromParent(mIvEventAppointView);
        mLayoutContent.addView(mIvEventAppointView);
        ImageLoader.getInstance().displayImage(bean.img, mIvEventAppointView, PromptManager.getCustomImageOptions(R.drawable.bg_test_course_unappoint, R.drawable.bg_test_course_unappoint, 0));
    }

    /**
     * 创建 vip 入口
     */
    private void createVipEntrance(ExpClassBean.VipEntrance bean) {
        if (bean == null) {
            return;
        }
        // 16 dp serves as the corner radius and as top, left and right padding; the bottom has
        // none.
        int dp16 = DensityUtils2.dp2px(16);
        if (flVipEntrance == null) {
            flVipEntrance = new FrameLayout(mCtx);
            GradientDrawable gd = new GradientDrawable();
            gd.setColor(0xFFF4F4F4);
            gd.setCornerRadius(dp16);
            flVipEntrance.setBackground(gd);
            flVipEntrance.setPadding(dp16, dp16, dp16, 0);
            WebImageView iv = new WebImageView(mCtx);
            iv.loadImage(bean.image, R.drawable.icon_vip_entrance);
            iv.setOnClickListener(v -> {
                DataCollect.onClickEvent(mCtx, "CK_HYK_shouye_rukou");
                // The click is tracked every time, but an empty page address opens nothing.
                if (TextUtils.isEmpty(bean.page)) {
                    return;
                }
                PageRouterUtil.openWebPage(mCtx, bean.page, null);
            });
            flVipEntrance.addView(iv, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The card is not detached first; the column was cleared just before this call.
        mLayoutContent.addView(flVipEntrance, lp);
    }

    /**
     * 创建 AI乐园
     */
    private void createAIView(ExpClassBean.AIParadiseBean bean) {
        if (mAICourseView == null) {
            mAICourseView = new AICourseView(getContext());
        }
        ViewUtils.removeFromParent(mAICourseView);
        mLayoutContent.addView(mAICourseView);
        // Shows the item's name and the icon from its data.
        mAICourseView.showCourse(bean.name, bean.data.icon);
    }

    /**
     * 电目课wx服务号底部引导
     *
     * @param tmkWeChatBean 电目课wx服务号相关信息
     */
    private void showTMKBottomFloatFrame(TMKWeChatBean tmkWeChatBean) {
        // A missing position or miniInfo, or an empty bottom picture or URL, leaves the guide as
        // it was.
        if (tmkWeChatBean == null || tmkWeChatBean.position == null
                || tmkWeChatBean.miniInfo == null
                || TextUtils.isEmpty(tmkWeChatBean.position.bottomImg)
                || TextUtils.isEmpty(tmkWeChatBean.position.bottomUrl)) {
            return;
        }
        mRLTmkBottomGuide.setVisibility(View.VISIBLE);
        ImageLoader.getInstance().displayImage(tmkWeChatBean.position.bottomImg, mIVTmkBottomGuide, null, false);
        mBtnTmkBottomGuideClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mRLTmkBottomGuide.setVisibility(View.GONE);
            }
        });
        mRLTmkBottomGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shows the bottom-type guide dialog; if the factory returns none, the tap does
                // nothing, unlike the booking button, which falls back to the switch request.
                if (ClickGuard.isFastClick()) return;
                TMKWeChatGuideDialog dialog = mTMKWeChatGuideHelper.createDialog(TMKWeChatGuideDialog.TMKWeChatGuideDialogType.TYPE_HOME_BOTTOM);
                if (dialog == null) return;
                dialog.setOnWebViewContentClickListener(new TMKWeChatGuideDialog.OnWebViewContentClickListener() {
                    @Override
                    public void onContentClick() {
                        // 关闭底部浮框
                        EventBus.getDefault().post(new TorriRaEvent(2021));
                    }
                });
                dialog.show();
            }
        });
    }

    /**
     * tmk微信消息
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onTMKWeChatEvent(TorriRaEvent event) {
        // cmd 2020 starts the page load: loading state is shown and banners are requested even
        // when the event carries no usable data.
        if (event.cmd == 2020) { // 获取电目课wx服务号触发条件
            showPageLoading();
            // 重新拉取数据刷新界面
            mEcvm.loadBanner();

            // 当且仅当事件参数存在且不为空
            if (event.data == null) return;
            // The payload is cast to ApiBookResult, and only a successful result's data is stored
            // as the service-account bean.
            ApiBookResult result = (ApiBookResult) event.data;
            if (result == null || !result.isSuccess()) return;
            mTMKWeChatBean = (TMKWeChatBean) result.data;

            // Later events replace mTMKWeChatBean but do not rebuild the factory.
            if (mTMKWeChatGuideHelper == null) {
                mTMKWeChatGuideHelper = new TMKWeChatGuideDialogFactory(getActivity(), mTMKWeChatBean);
            }
            showTMKBottomFloatFrame(mTMKWeChatBean);
        } else if (event.cmd == 2021) { // 关闭底部浮框
            // cmd 2021 hides the bottom guide; the null check covers an event that arrives before
            // views are bound.
            if (mRLTmkBottomGuide != null && mRLTmkBottomGuide.getVisibility() == View.VISIBLE) {
                mRLTmkBottomGuide.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 尝试弹出通知开关提示弹窗
     */
    private void tryShowEnableNotificationDialog() {
        // Stops when the activity is gone or finishing, when notifications are already enabled, or
        // when updateHomeMonth returns false.
        if (getActivity() == null || getActivity().isFinishing()) return;
        //通知已允许
        boolean isNotificationPermission = NotificationManagerCompat.from(getContext()).areNotificationsEnabled();
        if (isNotificationPermission) return;
        //是否在当前月允许
        boolean isCurMothShow = NotificationEnableDialog.updateHomeMonth();
        LogUtils.i(TAG, "体验用户首页弹框 tryShowEnableNotificationDialog isNotificationPermission=" + isNotificationPermission + ",isCurMothShow=" + isCurMothShow);
        if (!isCurMothShow) return;
        //弹框展示
        try {
            if (mEnableNotificationDialog == null) {
                mEnableNotificationDialog = new NotificationEnableDialog();
            }
            mEnableNotificationDialog.shown = true;
            mEnableNotificationDialog.setClickListener(v -> {
                // 点击了去开启
                DataCollect.onClickEvent(requireContext(), "CK_WINDOW_PUSHOPEN");

                // 是否已请求过通知权限
                final boolean result = SpUtils.getBoolean("KEY_SP_REQUEST_NOTIFICATION_PERMISSION");

                // On Android 13 and later the runtime permission is requested only the first time,
                // with request code 10095; the stored flag sends every later tap, and all taps on
                // older versions, to the notification settings.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !result) {
                    requestPermissions(
                            new String[]{Manifest.permission.POST_NOTIFICATIONS}, 10095);
                    SpUtils.putBoolean("KEY_SP_REQUEST_NOTIFICATION_PERMISSION", true);
                } else {
                    AppExitUtil.openNotificationSettings(requireContext());
                }

                if (mEnableNotificationDialog != null) {
                    mEnableNotificationDialog.dismiss();
                }
                DataCollect.onClickEvent(requireContext(), "CK_APP_MESSAGEPOPUP", new JSONObject());
            });
            mEnableNotificationDialog.show(getParentFragmentManager(), "notification");

            // 埋点
            DataCollect.onPvEvent(requireContext(), "PG_WINDOW_PUSHOPEN");
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, so returning from settings with notifications switched on shows
        // nothing.
        tryShowEnableNotificationDialog();
    }

    public void setHost(TabCourseFragment host) {
        // A null host is ignored and any earlier callback stays in place.
        if (host == null) {
            return;
        }
        mCallback = host;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mTMKWeChatGuideHelper = null;
        // Undoes the registration made in initParam.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRetry() {
        super.onRetry();
        loadData();
    }

    @Override
    public boolean needEventBus() {
        // The fragment registers with EventBus itself in initParam and unregisters in onDestroy.
        return false;
    }
}
