/*
 * Builds the trial-course home page as a pull-to-refresh scroll view whose top, middle and bottom
 * sections are filled by a chain of ExpClassViewModel loads. A sticky TorriRaEvent with cmd 2020
 * calls loadBanner and stores the WeChat helper data. The banner observer then calls loadExpClass,
 * and that observer calls loadModule, so each stage starts the next even when its own result is
 * null. The middle section is cleared and rebuilt from the course list in handleCourseInfo, and
 * the bottom section is cleared and rebuilt from the module result, whose observer also ends the
 * pull refresh and notifies the host callback. Section views are cached in fields and re-added on
 * each rebuild, while the first-view flags, the bottom banner's tag and the stored unappoint and
 * WeChat beans are shared by these builders, the scroll listener and the event handler. Booking
 * taps go through UserTryCourseViewModel.loadSwitch, and its result decides between a web page and
 * the custom test-course page.
 */
package com.gardenor.course.testcourse.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import androidx.annotation.Nullable;

import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.appstub.course.bean.TMKWeChatBean;
import com.gardenor.appstub.course.interfaces.Refreshable;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsLifecycleFragment;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.bean.H5Params;
import com.gardenor.basiclib.bean.TorriRaEvent;
import com.gardenor.basiclib.common.helper.TrackHelper;
import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.basiclib.common.utils.AppExitUtil;
import com.gardenor.basiclib.common.utils.ClickGuard;
import com.gardenor.basiclib.common.utils.DensityUtils2;
import com.gardenor.basiclib.common.utils.ListUtils;
import com.gardenor.basiclib.common.utils.SpUtils;
import com.gardenor.basiclib.common.utils.UserInfoHelper;
import com.gardenor.basiclib.common.utils.ViewUtils;
import com.gardenor.basiclib.imageloader.ImageLoader;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.widget.AutoScrollViewBanner;
import com.gardenor.basiclib.widget.ObservableNestedScrollView;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.basiclib.widget.loadingviewfinal.OnRefreshListener;
import com.gardenor.basiclib.widget.loadingviewfinal.PtrClassicFrameLayout;
import com.gardenor.basiclib.widget.loadingviewfinal.PtrFrameLayout;
import com.gardenor.course.bean.ExpClassBanner;
import com.gardenor.course.schedule.ui.TabCourseFragment;
import com.gardenor.course.testcourse.bean.ExpClassBean;
import com.gardenor.course.testcourse.bean.ExpClassModuleBean;
import com.gardenor.course.testcourse.dialog.TMKWeChatGuideDialog;
import com.gardenor.course.testcourse.dialog.TMKWeChatGuideDialogFactory;
import com.gardenor.course.testcourse.view.BeforeNoticeView;
import com.gardenor.course.testcourse.view.ExpCourseAfterView;
import com.gardenor.course.testcourse.view.ExpCourseInfoView;
import com.gardenor.course.testcourse.view.v2.ConfigModuleViewV2;
import com.gardenor.course.testcourse.view.v2.CourseBannerView2;
import com.gardenor.course.testcourse.view.v2.ExpCourseAfterViewV2;
import com.gardenor.course.testcourse.view.v2.ExpCourseUnStartViewV2;
import com.gardenor.course.testcourse.view.v2.ExpLevelViewV2;
import com.gardenor.course.testcourse.view.v2.TitleLayoutV2;
import com.gardenor.course.testcourse.view.v2.UnAppointExtViewV2;
import com.gardenor.course.testcourse.viewmodel.ExpClassViewModel;
import com.gardenor.course.testcourse.viewmodel.UserTryCourseViewModel;
import com.gardenor.basiclib.network.HttpClient;
import com.gardenor.basiclib.ushare.ShareHelper;
import h5.AppResources;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;

import app.classroom.AppState;
import app.home.listener.LoadStateCallback;
import app.res2.R2;
import screen.ScreenHelper;
import redpoint.RedPointEvent;
import com.gardenor.basiclib.network.callback.FileDownloadCallback;
import app.launcher2.StudyCenterTracker;
import com.gardenor.basiclib.network.resp.ApiBookResult;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * desc   : 体验课 A
 */
public class ExpACourseFragment extends AbsLifecycleFragment implements Refreshable {

    /**
     * Key prefix for the study-center banner show counter; createStudyCenterBanner appends
     * AppState.userId, so each user has a separate count in SpUtils.
     */
    public static final String KEY_STUDY_CENTER_SHOW_TIMES = "key_study_center_show_times";

    @BindView(R2.id.layout_content)
    LinearLayout mLayoutContent;
    @BindView(R2.id.layout_bottom)
    LinearLayout mLayoutBottom;
    @BindView(R2.id.scroll_container)
    ObservableNestedScrollView mScContent;
    @BindView(R2.id.fl_container)
    FrameLayout mFLContainer;
    /**
     * Top-right floating icon filled by createFloatWindow; its visibility is also set by the
     * wxAssist observer, handleCourseInfo and createStudyCenterBanner, so whichever of them runs
     * last decides.
     */
    @BindView(R2.id.apply_for_wechat_assistant)
    ImageView mApplyForWeChatAssistant;
    @BindView(R2.id.ptr_layout)
    PtrClassicFrameLayout mPtrLayout;
    @BindView(R2.id.layout_top)
    LinearLayout mLayoutTop;
    @BindView(R2.id.title_layout)
    TitleLayoutV2 mTitleLayout;

    // 学习中心下载
    @BindView(R2.id.rl_study_center_download)
    RelativeLayout mRLStudyCenterDownload;
    @BindView(R2.id.iv_study_center_download)
    ImageView mIVStudyCenterDownload;
    @BindView(R2.id.btn_study_center_download_close)
    Button mBtnStudyCenterDownloadClose;

    // 微信小助手底部横幅
    @BindView(R2.id.rl_tmk_bottom_guide)
    RelativeLayout mRLTmkBottomGuide;
    @BindView(R2.id.iv_tmk_bottom_guide)
    ImageView mIVTmkBottomGuide;
    @BindView(R2.id.btn_tmk_bottom_guide_close)
    Button mBtnTmkBottomGuideClose;
    // 底部 logo
    @BindView(R2.id.iv_51talk_bottom_logo)
    ImageView mIVBottomLogo;

    /**
     * model
     */
    private ExpClassViewModel mEcvm;
    /**
     * Supplies the booking-switch result observed in initParam; trialCourseSwitch is its only
     * caller of loadSwitch in this class.
     */
    private UserTryCourseViewModel mTcvm;

    /**
     * 页面主要模块
     */
    private CourseBannerView2 mBannerView;          // 体验课 banner
    /**
     * Also supplies the appoint id for the before-class notice, so createBeforeNoticeView does
     * nothing until an unstart item (13 or 14) has created this view.
     */
    private ExpCourseUnStartViewV2 expCourseUnStartView;   // 未开始的课程模块
    private WebImageView mIVNewUserDiscount;       // 新用户专享
    /**
     * The expClass observer nulls this before handleCourseInfo, so createEventAppointView builds a
     * fresh container for each course result.
     */
    private LinearLayout mLLEventAppointView;       // 活动视图
    private ExpCourseAfterViewV2 expCourseAfterView;// 课后模块

    /**
     * Built on the first successful cmd 2020 event and cleared in onDestroy; the unappoint
     * callback and the WeChat bottom banner ask it for guide dialogs.
     */
    private TMKWeChatGuideDialogFactory mTMKWeChatGuideHelper;
    /**
     * Views of template type 25 found among the bottom modules; their exposure is checked after
     * scrolling stops.
     */
    private List<View> mVToKnow51TalkModules;  // 模块视图：51talk 的数据收集用
    /**
     * Last unappoint item seen; the unappoint bottom banner and its click listener read this
     * field.
     */
    private ExpClassBean.UnAppoint mUnAppointBean;   // 体验课unappoint模块
    /**
     * Set together with the dialog factory when a cmd 2020 event carries a successful result;
     * while it is null, the unappoint button goes straight to the booking switch.
     */
    private TMKWeChatBean mTMKWeChatBean;           // 微信小助手
    /**
     * True until the first view is added to the content section, which then gets a 30dp title
     * margin instead of 50dp; refresh and pull refresh set it back to true.
     */
    boolean mIsContentFirstView = true;
    /**
     * Same scheme for the bottom section, where the first title gets no top margin at all.
     */
    boolean mIsBottomFirstView = true;

    /**
     * Tracks the status bar style set by the scroll listener; exposed through isDarkMode.
     */
    private boolean mIsDarkMode = false;  // 是否是深色模式状态栏
    /**
     * Inset in px used for banner widths and the VIP frame padding; initView raises it to 24dp on
     * pads, and that has to happen before any section is built.
     */
    private int PADDING = DensityUtils2.dp2px(16);

    /**
     * 回调，处理加载完成后的一些逻辑
     */
    private LoadStateCallback mCallback;

    /**
     * Runs the delayed exposure checks; its pending tasks are dropped when a scroll starts and on
     * refresh.
     */
    private Handler m51talkShowHandler;

    // 正常模块
    private ExpLevelViewV2 mLevelView;  // 程度模块
    private BeforeNoticeView mBnView;   // 上课前通知模块
    private ExpCourseInfoView mAppointInfoView; // 上课模块
    private ExpCourseAfterView mAfterClassView;     // 上课后
    private UnAppointExtViewV2 mUnAppointExtView;
    /**
     * Cached VIP entrance frame; its padding is fixed when it is first built.
     */
    private FrameLayout flVipEntrance;


    /**
     * 添加到底部内容的视图
     *
     * @param view
     */
    private void addBottomView(View view) {
        // Only views that contain a title with this id get a margin; other views are appended
        // unchanged. The first bottom title gets 0dp above it and later ones 50dp, and the flag
        // flips even when no title is found.
        View v = view.findViewById(R2.id.HOME_TITLE_ID);
        if (v != null) {
            ViewGroup.LayoutParams params = v.getLayoutParams();
            if (params instanceof LinearLayout.LayoutParams) {
                ((LinearLayout.LayoutParams) params).topMargin = DensityUtils2.dp2px(mIsBottomFirstView ? 0 : 50);
            }
            v.setLayoutParams(params);
        }
        mIsBottomFirstView = false;
        mLayoutBottom.addView(view);
    }

    private void addContentView(View view) {
        // Same scheme as addBottomView, but the first content title gets 30dp; views added
        // straight to mLayoutContent, such as the VIP entrance, do not flip the flag.
        View v = view.findViewById(R2.id.HOME_TITLE_ID);
        if (v != null) {
            ViewGroup.LayoutParams params = v.getLayoutParams();
            if (params instanceof LinearLayout.LayoutParams) {
                ((LinearLayout.LayoutParams) params).topMargin = DensityUtils2.dp2px(mIsContentFirstView ? 30 : 50);
            }
            v.setLayoutParams(params);
        }
        mIsContentFirstView = false;
        mLayoutContent.addView(view);
    }

    /**
     * 点击浮窗的逻辑
     *
     * @param floatingBannder
     */
    private void clickFlowWindow(final ExpClassBanner.FloatingWindowModule floatingBannder) {
        // Opens the floating window's jump URL as a web page; requireActivity throws if the
        // fragment is not attached.
        PageRouterUtil.openWebPage(requireActivity(), floatingBannder.jumpUrl, null);
    }

    private void createAfterCourseView(ExpClassBean.AfterCourseInfo bean) {
        if (bean == null) return;
        // After-class data with an empty item list shows nothing.
        if (bean.l == null || bean.l.size() == 0) return;

        // The view is cached across rebuilds and only refilled with new data.
        if (expCourseAfterView == null) {
            expCourseAfterView = new ExpCourseAfterViewV2(getContext());
        }
        ViewUtils.addViewTo(expCourseAfterView, null, null);
        expCourseAfterView.setData(bean);
        addContentView(expCourseAfterView);
    }

    /**
     * 上课模块
     */
    private void createAppointInfoView(ExpClassBean.AppointInfo bean, boolean canShowBadDeviceHint) {
        if (mAppointInfoView == null) {
            mAppointInfoView = new ExpCourseInfoView(getContext());
        }
        ViewUtils.addViewTo(mAppointInfoView, null, null);
        addContentView(mAppointInfoView);
        mAppointInfoView.bindData(bean, canShowBadDeviceHint);
    }

    /**
     * 课前提醒功能
     */
    private void createBeforeNoticeView(ExpClassBean.BeforeClassNotice bean) {
        // Needs the unstart view for the appoint id, so a notice item is skipped until an unstart
        // item has created that view.
        if (expCourseUnStartView == null) return;

        if (mBnView == null) {
            // The video callback is attached only once, on creation; later calls only update the
            // appoint id and the data.
            mBnView = new BeforeNoticeView(getActivity(), true);
            mBnView.setCallback((item) ->
                    PageRouterUtil.openVideoActivity(getActivity(), item.videoUrl, item.name));
        }
        mBnView.setAppointId(expCourseUnStartView.getAppointId());
        ViewUtils.addViewTo(mBnView, null, null);
        addContentView(mBnView);
        mBnView.setData(bean);
    }

    /**
     * 判断页面，有没有其他模块占用底部逻辑来决定是否显示底部横幅
     */
    private void createBottomBannerView() {
        // The WeChat helper banner has priority: when its data has a position block, this
        // unappoint banner is not built.
        if (mTMKWeChatBean != null && mTMKWeChatBean.position != null) {
            return;
        }

        // Already shown, either by showTMKBottomFloatFrame or by an earlier call, so nothing is
        // rebuilt.
        if (mRLTmkBottomGuide.getVisibility() == View.VISIBLE) return;
        if (mUnAppointBean != null && mUnAppointBean.unAppointBottomInfo != null && !ListUtils.isNullOrEmpty(mUnAppointBean.unAppointBottomInfo.items)) {
            // Only the first bottom item is used. On a pad the iPad picture is preferred, with the
            // phone picture as the fallback when it is empty; a null item gives an empty URL.
            ExpClassBean.UnAppointBottomInfoItem unAppointBottomInfoItem = mUnAppointBean.unAppointBottomInfo.items.get(0);
            String bottomImg = unAppointBottomInfoItem == null ? "" :
                    AppState.isPad ? TextUtils.isEmpty(unAppointBottomInfoItem.picIpad) ? unAppointBottomInfoItem.pic : unAppointBottomInfoItem.picIpad : unAppointBottomInfoItem.pic;

            mRLTmkBottomGuide.setVisibility(View.VISIBLE);
            // Must follow setVisibility, because resizeBottomTMKSize picks its layout from the
            // current visibility.
            resizeBottomTMKSize();
            // The true tag marks this as the unappoint banner: the scroll listener fades it only
            // when the tag is set, and handleCourseInfo hides it by this tag when no unappoint
            // item comes back.
            mRLTmkBottomGuide.setTag(true);
            ImageLoader.getInstance().displayImage(bottomImg, mIVTmkBottomGuide, null, false);
            // This variant has no close button.
            mBtnTmkBottomGuideClose.setVisibility(View.INVISIBLE);
            mRLTmkBottomGuide.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Reads the field at click time, so the newest unappoint data is used.
                    if (mUnAppointBean == null) return;
                    trialCourseSwitch(mUnAppointBean);
                }
            });
            // Starts invisible; the scroll listener raises the alpha once the page is scrolled
            // past alphaStart.
            mRLTmkBottomGuide.setAlpha(0);
        }
    }

    private void createEventAppointView(ExpClassBean.EventAppoint bean) {

        // A null bean still yields a container holding only the 50dp spacer, and handleCourseInfo
        // adds it when the list has no event item.
        if (mLLEventAppointView == null) {
            mLLEventAppointView = new LinearLayout(getContext());
            mLLEventAppointView.setOrientation(LinearLayout.VERTICAL);
            mLLEventAppointView.setBackgroundColor(Color.parseColor("#ffffff"));
            ViewGroup.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mLLEventAppointView.setLayoutParams(params2);
            View v1 = new View(getContext());
            v1.setBackgroundResource(R2.drawable.bg_f4f_2_fff);
            ViewGroup.LayoutParams params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils2.dp2px(50));
            v1.setLayoutParams(params1);
            mLLEventAppointView.addView(v1);

            if (bean != null) {
                // The card is the screen width minus both insets, in a 343:107 shape. Example: a
                // 1080px screen with a 48px inset gives w = 984 and height 984 * 107 / 343 =
                // 306.96, cast to 306.
                int w = DensityUtils2.getScreenWidth(getContext()) - PADDING * 2;
                WebImageView v2 = new WebImageView(getContext());
                v2.setRadius(DensityUtils2.dp2px(16));
                v2.setShapeType(0);
                v2.loadImage(bean.img, R2.drawable.bg_test_course_unappoint, R2.drawable.bg_test_course_unappoint);
                ViewGroup.LayoutParams params0 = new LinearLayout.LayoutParams(w, (int) (w * 107f / 343f));
                ((LinearLayout.LayoutParams) params0).gravity = Gravity.CENTER;
                v2.setLayoutParams(params0);
                mLLEventAppointView.addView(v2);
                // The whole container, spacers included, is the tap target; the share parameter is
                // turned off for this page.
                mLLEventAppointView.setOnClickListener((v) -> {
                    DataCollect.onClickEvent(getContext(), "CK_FREEHOME_BOOKING_A", new Pair<>("type", bean.CK_FREEHOME_BOOKING));

                    H5Params p = new H5Params();
                    p.url = bean.url;
                    p.addShareParamOnEntry = false;
                    PageRouterUtil.openWebPage(getActivity(), p);
                });
                // The bottom spacer reuses params1, so it is also 50dp tall.
                View v3 = new View(getContext());
                v3.setBackgroundColor(Color.parseColor("#ffffff"));
                v3.setLayoutParams(params1);
                mLLEventAppointView.addView(v3);
            }

        }
        ViewUtils.addViewTo(mLLEventAppointView, null, null);
        addContentView(mLLEventAppointView);
    }

    private void createFloatWindow(ExpClassBanner.FloatingWindowModule floatingWindow) {
        // With no floating window data or no picture, the icon is hidden.
        if (floatingWindow == null || TextUtils.isEmpty(floatingWindow.pic)) {
            mApplyForWeChatAssistant.setVisibility(View.GONE);
            return;
        }

        // The picture is cached in the app files directory under the URL's last path segment, so
        // two URLs ending in the same name share one file.
        Context context = AppInfoUtils.getAppContext();
        // 检查图像是否已经下载
        File picFile = new File(context.getFilesDir().getPath(), Uri.parse(floatingWindow.pic).getLastPathSegment());
        // A cached file is shown at once. Otherwise it is downloaded to the same path and shown in
        // onSuccess; a null or missing file leaves the icon as it was.
        if (picFile.exists()) {
            Uri uri = Uri.fromFile(picFile);
            mApplyForWeChatAssistant.setImageURI(uri);
            mApplyForWeChatAssistant.setVisibility(View.VISIBLE);
        } else {
            // 新下载
            HttpClient.get(floatingWindow.pic)
                    .tag(getClass())
                    .enqueue(new FileDownloadCallback(context.getFilesDir().getPath(), Uri.parse(floatingWindow.pic).getLastPathSegment()) {
                        @Override
                        public void onSuccess(File file, Call call, Response response) {
                            if (file == null || !file.exists()) return;

                            Uri uri = Uri.fromFile(file);
                            mApplyForWeChatAssistant.setImageURI(uri);
                            mApplyForWeChatAssistant.setVisibility(View.VISIBLE);
                        }
                    });
        }

        // The click listener is set in both branches, before any download finishes; it logs the
        // tap with popup_type 2 and the window type.
        mApplyForWeChatAssistant.setOnClickListener((v) -> {
            DataCollect.onClickEvent(AppInfoUtils.getAppContext(),
                    "CK_Floating_CLICK",
                    Pair.create("popup_type", "2"),
                    Pair.create("type", floatingWindow.type));
            clickFlowWindow(floatingWindow);
        });
    }

    /**
     * 程度模块
     */
    private void createLevelView(ExpClassBean bean) {
        if (bean == null) return;
        if (mLevelView == null) {
            mLevelView = new ExpLevelViewV2(getContext());
        }
        ViewUtils.addViewTo(mLevelView, null, null);
        addContentView(mLevelView);
        mLevelView.setData(bean);
    }

    /**
     * 底部的模块
     */
    private void createModuleView(ExpClassModuleBean bean) {
        // Runs from an observer, so a detached fragment returns before building any view.
        if (getContext() == null) return;

        if (bean == null) return;

        // The discount banner is added before the open-class module and the other modules, which
        // sets the order of the bottom section.
        if (bean.moduleNewUserDiscountV2 != null) {
            createNewUserDiscountView(bean.moduleNewUserDiscountV2);
        }

        if (bean.moduleOpenClassV2 != null) {
            ConfigModuleViewV2 v1 = new ConfigModuleViewV2(getContext());
            v1.setData(bean.moduleOpenClassV2);
            addBottomView(v1);
        }
        List<ExpClassModuleBean.ModuleElseModuleV2> others = bean.moduleElseModuleV2s;

        // With no other modules, the method returns before the tracking list is touched, so the
        // previous list stays as it was.
        if (others == null || others.size() == 0) return;

        {
            // 预先收集一下，用于后续“数据收集”时使用（看此模块是否展示到用户视野中）
            if (mVToKnow51TalkModules == null) {
                mVToKnow51TalkModules = new ArrayList<>();
            } else {
                mVToKnow51TalkModules.clear();
            }
        }

        // Every non-null module gets its own view. Only template type 25 is tracked, through a
        // child with the to-know id; that child can be null, and the exposure loop skips it.
        for (ExpClassModuleBean.ModuleElseModuleV2 bottomBean : others) {
            if (bottomBean == null) continue;

            ConfigModuleViewV2 v = new ConfigModuleViewV2(getContext());
            v.setData(bottomBean);
            addBottomView(v);
            if ("25".equals(bottomBean.template_type)) {
                mVToKnow51TalkModules.add(v.findViewById(R2.id.HOME_TO_KNOW_51TALK_ID));
            }
        }

    }

    private void createNewUserDiscountView(ExpClassModuleBean.ModuleNewUserDiscountV2 discount) {
        if (discount == null) return;
        // Only the first sub item is shown; an empty list adds nothing.
        if (ListUtils.isNullOrEmpty(discount.moduleElseModuleSubV2s)) return;

        ExpClassModuleBean.ModuleElseModuleSubV2 item = discount.moduleElseModuleSubV2s.get(0);
        if (item == null) return;

        // Same 343:107 card size as the event banner.
        int w = DensityUtils2.getScreenWidth(getContext()) - PADDING * 2;
        int h = (int) (w * 107f / 343f);
        mIVNewUserDiscount = new WebImageView(getContext());
        if (AppState.isPad) {
            mIVNewUserDiscount.setBackgroundResource(R2.drawable.course_item_default_bg_pad);
        } else {
            mIVNewUserDiscount.setBackgroundResource(R2.drawable.course_item_default_bg);
        }
        mIVNewUserDiscount.setRadius(DensityUtils2.dp2px(16));
        mIVNewUserDiscount.setShapeType(0);
        mIVNewUserDiscount.load(item.getImg(AppState.isPad), 0);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(w, h);
        params.gravity = Gravity.CENTER;
        mIVNewUserDiscount.setLayoutParams(params);
        addBottomView(mIVNewUserDiscount);
        mIVNewUserDiscount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DataCollect.onClickEvent(getContext(), "CK_FREEHOME_SELLING_A");
                // Type 1 opens the URL as a web page with share parameters. Type 2 plays a video,
                // falling back to url when videoUrl is empty. Any other type only logs the click.
                if ("1".equals(item.type)) {
                    H5Params params = new H5Params();
                    params.url = item.url;
                    params.addShareParamOnEntry = true;
                    PageRouterUtil.openWebPage(getContext(), params);
                } else if ("2".equals(item.type)) {
                    PageRouterUtil.openVideoActivity(getContext(), TextUtils.isEmpty(item.videoUrl) ? item.url : item.videoUrl, item.title);
                }
            }
        });
    }

    /**
     * 学习中心
     */
    private void createStudyCenterBanner(ExpClassBean.StudyCenterBanner bean) {
        // The counter is per user. Example: a stored 4 passes the check and becomes 5 on this
        // show; once the stored value is 5, later calls hide the banner.
        int count = SpUtils.getInt(KEY_STUDY_CENTER_SHOW_TIMES + AppState.userId);
        // Also called with null when the course list has no study-center item, which hides the
        // banner.
        if (bean == null || AppState.studyCenterClosed || count >= 5) {
            // 关闭了、接口不返回 banner 或已展示 5 次，不显示
            mRLStudyCenterDownload.setVisibility(View.GONE);
            return;
        }
        // The shared AppState flag allows only one increment while it stays set, however often the
        // page is rebuilt.
        if (!AppState.studyCenterCounted) {
            SpUtils.putInt(KEY_STUDY_CENTER_SHOW_TIMES + AppState.userId, ++count);
            AppState.studyCenterCounted = true;
        }
        mRLStudyCenterDownload.setVisibility(View.VISIBLE);
        // 有学习中心时，右上角微信小助手不显示
        if (mApplyForWeChatAssistant.getVisibility() == View.VISIBLE) {
            mApplyForWeChatAssistant.setVisibility(View.GONE);
        }

        // The image is chosen by device class and by whether the user has bought, giving four
        // variants.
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

        // 关闭的逻辑处理
        mBtnStudyCenterDownloadClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing sets AppState.studyCenterClosed, which hides the banner on later calls
                // while the flag stays set.
                mRLStudyCenterDownload.setVisibility(View.GONE);
                StudyCenterTracker.trackDownloadClose();
                AppState.studyCenterClosed = true;
            }
        });

        // 打开学习中心的逻辑处理
        mRLStudyCenterDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sub type 1 opens the study center at the bean URL, and any other value opens the
                // app download page; both paths log a page view.
                if (bean.subType == 1) {
                    StudyCenterTracker.openStudyCenter(getActivity(), bean.url);
                } else {
                    AppExitUtil.openDownloadPage(getContext());
                }
                StudyCenterTracker.trackDownloadPv();
            }
        });
    }

    /**
     * 上面的 Banner
     */
    private void createTopBannerView(ExpClassBanner.BannerModule banners) {
        // Built only once per fragment: when a banner view already exists, new banner data is not
        // applied.
        if (banners == null || ListUtils.isNullOrEmpty(banners.banners)) return;
        if (mBannerView != null) return;

        mBannerView = new CourseBannerView2(getActivity());
        mBannerView.setBannerSize(375, 190);
        mBannerView.setBannerRadius(0);
        mBannerView.setIndicBottom(DensityUtils2.dp2px(10));
        mBannerView.setmIsExp(true);
        // Items are copied into a list of the base BannerItem type that the banner view takes.
        List<AutoScrollViewBanner.BannerItem> list = new ArrayList<>(banners.banners.size());
        list.addAll(banners.banners);
        mBannerView.setItemList(list);
        mLayoutTop.addView(mBannerView);
    }

    /**
     * 未预约状态的模块
     *
     * @param bean
     */
    private void createUnAppointView(ExpClassBean.UnAppoint bean) {
        // Stores the bean before building, so the bottom banner created below can read it.
        if (bean == null) return;
        mUnAppointBean = bean;
        if (mUnAppointExtView == null) {
            mUnAppointExtView = new UnAppointExtViewV2(getActivity());
            // The callback is built once with the view, so it keeps the bean from that first call.
            mUnAppointExtView.setCallback((appointView) -> {

                // 防重复点击
                if (ClickGuard.isFastClick()) return;

                // With no WeChat data, the tap goes straight to the booking switch.
                if (mTMKWeChatBean == null) {
                    trialCourseSwitch(bean);
                    return;
                }
                // rcvCourseByWX 1 opens the mini program. Otherwise the home-exp guide dialog is
                // shown, and a null dialog falls back to the booking switch.
                if (mTMKWeChatBean.rcvCourseByWX == 1) {
                    openWeChatMiniProgram();
                    return;
                } else {
                    TMKWeChatGuideDialog dialog = mTMKWeChatGuideHelper.createDialog(TMKWeChatGuideDialog.TMKWeChatGuideDialogType.TYPE_HOME_EXP);
                    if (dialog == null) {
                        trialCourseSwitch(bean);
                        return;
                    }
                    DataCollect.onClickEvent(getContext(), "CK_FREEHOME_APPOINTMENT_A", new Pair<>("state", "3"));

                    dialog.setOnWebViewContentClickListener(new TMKWeChatGuideDialog.OnWebViewContentClickListener() {
                        @Override
                        public void onContentClick() {
                            // A content tap posts cmd 2021, which onTMKWeChatEvent handles by
                            // hiding the bottom banner.
                            EventBus.getDefault().post(new TorriRaEvent(2021));
                        }
                    });
                    dialog.show();
                }
            });
        }
        addContentView(mUnAppointExtView);
        mUnAppointExtView.setData(bean);

        // 底部显示
        createBottomBannerView();
    }

    /**
     * 未开始的课程模块
     */
    private void createUnStartCourseView(ExpClassBean.AppointInfo bean) {
        if (bean == null) return;
        if (expCourseUnStartView == null) {
            expCourseUnStartView = new ExpCourseUnStartViewV2(getContext());
        }
        expCourseUnStartView.setData(bean);
        ViewUtils.addViewTo(expCourseUnStartView, null, null);
        addContentView(expCourseUnStartView);
    }

    private void createVipEntrance(ExpClassBean.VipEntrance vipEntrance) {
        if (vipEntrance == null) {
            return;
        }

        // Built only once, so the padding choice below is made at that point and kept on later
        // rebuilds.
        if (flVipEntrance == null) {
            flVipEntrance = new FrameLayout(mCtx);
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(0xFFF4F4F4);
            drawable.setCornerRadius(PADDING);
            flVipEntrance.setBackground(drawable);

            // When the entrance is the first child of the content section, its top padding doubles
            // to 2 x PADDING.
            if (mLayoutContent.getChildCount() == 0) {
                flVipEntrance.setPadding(PADDING, PADDING * 2, PADDING, 0);
            } else {
                flVipEntrance.setPadding(PADDING, PADDING, PADDING, 0);
            }
            WebImageView imageView = new WebImageView(mCtx);
            imageView.load(vipEntrance.image, R2.drawable.icon_vip_entrance);
            imageView.setOnClickListener(view -> {
                DataCollect.onClickEvent(mCtx, "CK_HYK_shouye_rukou");
                // A missing page URL still logs the tap but opens nothing.
                if (!TextUtils.isEmpty(vipEntrance.page)){
                    PageRouterUtil.openWebPage(mCtx,vipEntrance.page,null);
                }
            });

            flVipEntrance.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // Added straight to mLayoutContent, bypassing addContentView, so the first-view flag is
        // untouched. The content clear in the expClass observer detaches the cached frame before
        // it is added again.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mLayoutContent.addView(flVipEntrance, params);
    }

    private void handle51TalkDataCollect() {
        // 处理 51talk 模块的数据收集
        if (mVToKnow51TalkModules != null && mVToKnow51TalkModules.size() != 0) {
            // Each tracked view that is fully visible when scrolling stops gets a check 2 seconds
            // later and is logged only if it is still fully visible then.
            for (View v : mVToKnow51TalkModules) {
                if (v == null) continue;
                if (ViewUtils.isFullyVisible(v)) {
                    m51talkShowHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (v != null && ViewUtils.isFullyVisible(v)) {
                                DataCollect.onPvEvent(getContext(), "PG_FREEHOME_MODEL_TYPE_A", new Pair<>("name", "ABOUT_51TALK_A"));
                            }
                        }
                    }, 2000);
                }
            }
        }
    }

    /**
     * 上课后展示模块
     */
    private void handleAfterClass(ExpClassBean.AfterCourseInfo bean, final boolean canShowBadDeviceHint) {
        if (bean == null) return;
        if (mAfterClassView == null) {
            mAfterClassView = new ExpCourseAfterView(getContext());
        }
        ViewUtils.addViewTo(mAfterClassView, null, null);
        addContentView(mAfterClassView);
        mAfterClassView.bindData(bean, canShowBadDeviceHint);
    }

    private void handleCourseInfo(ExpClassBean bean) {
        // A null list gives a count of zero, so only the hiding steps after the loop run.
        int count = bean.list == null ? 0 : bean.list.size();
        // 记录各模块是否已创建，未创建的在循环后做隐藏处理
        boolean createdStudyCenterBanner = false;
        boolean createdEventAppointView = false;
        boolean createUnAppointView = false;
        // Items are built in list order, so the order of the response sets the order of the
        // content section.
        for (int i = 0; i < count; i++) {
            ExpClassBean child = bean.list.get(i);
            // Each id is cast to its matching subclass, so an item must be of the class its id
            // names or the cast throws ClassCastException. Ids not listed here are ignored.
            switch (child.classItemId) {
                case 4:
                case 5:
                    // 程度模块
                    createLevelView(child);
                    break;
                case 1:
                    // 未预约
                    createUnAppointView((ExpClassBean.UnAppoint) child);
                    createUnAppointView = true;
                    break;
                case 13:
                case 14:
                    // unStart 课程
                    createUnStartCourseView((ExpClassBean.AppointInfo) child);
                    break;
                case 21:
                case 17:
                    // 课后
                    createAfterCourseView((ExpClassBean.AfterCourseInfo) child);
                    break;
                case 15:
                    // 课前通知
                    createBeforeNoticeView((ExpClassBean.BeforeClassNotice) child);
                    break;
                case 16:
                    // 活动
                    createEventAppointView((ExpClassBean.EventAppoint) child);
                    createdEventAppointView = true;
                    break;
                case 66:
                    // 学习中心
                    createStudyCenterBanner((ExpClassBean.StudyCenterBanner) child);
                    createdStudyCenterBanner = true;
                    break;
                case 65:
                    createVipEntrance((ExpClassBean.VipEntrance) child);
                    break;
            }
        }
        // With no study-center item, the null path hides the banner.
        if (!createdStudyCenterBanner) {
            createStudyCenterBanner(null);
        }
        // With no event item, a container holding only the spacer is still added.
        if (!createdEventAppointView) {
            createEventAppointView(null);
        }

        // Without an unappoint item, the tagged unappoint bottom banner is hidden (the untagged
        // WeChat banner stays), and the WeChat icon returns unless the study center holds its
        // slot. With an unappoint item, the icon is hidden.
        if (!createUnAppointView) {
            if (mRLTmkBottomGuide != null && mRLTmkBottomGuide.getVisibility() == View.VISIBLE) {
                // 底部的逻辑处理
                Object tag = mRLTmkBottomGuide.getTag();
                if (tag != null && (boolean) tag) {
                    mRLTmkBottomGuide.setVisibility(View.GONE);
                    resizeBottomTMKSize();
                }
            }
            if (mRLStudyCenterDownload.getVisibility() != View.VISIBLE) {
                mApplyForWeChatAssistant.setVisibility(View.VISIBLE);
            }
        } else {
            mApplyForWeChatAssistant.setVisibility(View.GONE);
        }
    }


    private void openWeChatMiniProgram() {
        // Without WeChat installed, a toast is shown and no request is sent.
        if (!TrackHelper.getInstance().isWXAppInstalled()) {
            PromptManager.showToast(getContext().getString(AppResources.StringIds.account_binding_wechat_uninstalled));
            return;
        }

        // The share helper is initialised before its wxApi is used below.
        ShareHelper.init(getContext());
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        // Only reached from the unappoint callback, after mTMKWeChatBean has been checked for
        // null.
        TMKWeChatBean.MiniInfo miniInfo = mTMKWeChatBean.miniInfo;
        req.userName = miniInfo.wxMiniAppId;  // 填小程序原始id
        req.path = miniInfo.btnUrl;         // 拉起小程序页面的可带参路径，不填默认拉起小程序首页
        req.miniprogramType = 0;// 0正式版，1开发版，2体验版
        ShareHelper.wxApi.sendReq(req);
    }

    private void resizeBottomTMKSize() {
        // When the banner is hidden, the logo keeps a fixed 53dp bottom margin.
        if (mRLTmkBottomGuide.getVisibility() == View.GONE) {
            LinearLayout.LayoutParams ivTMKLDG = (LinearLayout.LayoutParams) mIVBottomLogo.getLayoutParams();
            ivTMKLDG.bottomMargin = DensityUtils2.dp2px(53);
            mIVBottomLogo.setLayoutParams(ivTMKLDG);
            return;
        }

        // When the banner is visible, the image spans the screen minus both insets. Example:
        // 1080px with a 48px inset gives width 984 and height 984 * 0.3148688 = 309.8, cast to
        // 309.
        int width = DensityUtils2.getScreenWidth(getContext()) - (PADDING * 2);
        // 横幅高度
        int height = (int) (width * 0.3148688f);

        RelativeLayout.LayoutParams ivTMKLD = (RelativeLayout.LayoutParams) mIVTmkBottomGuide.getLayoutParams();
        ivTMKLD.rightMargin = ivTMKLD.leftMargin = PADDING;
        ivTMKLD.width = width;
        ivTMKLD.height = height;
        mIVTmkBottomGuide.setLayoutParams(ivTMKLD);

        // The logo is lifted by exactly the banner height.
        LinearLayout.LayoutParams ivTMKLDG = (LinearLayout.LayoutParams) mIVBottomLogo.getLayoutParams();
        ivTMKLDG.bottomMargin = height;
        mIVBottomLogo.setLayoutParams(ivTMKLDG);

    }

    /**
     * 微信小助手底部横幅
     *
     * @param wechat
     */
    private void showTMKBottomFloatFrame(TMKWeChatBean wechat) {
        // Needs position and miniInfo, plus a non-empty bottom image and URL; otherwise nothing
        // changes.
        if (wechat == null) return;
        if (wechat.position == null || wechat.miniInfo == null) return;

        if (TextUtils.isEmpty(wechat.position.bottomImg)
                || TextUtils.isEmpty(wechat.position.bottomUrl)) {
            return;
        }

        // No tag is set here, so the scroll listener does not fade this banner and
        // handleCourseInfo does not hide it.
        mRLTmkBottomGuide.setVisibility(View.VISIBLE);
        resizeBottomTMKSize();

        // 加载图片
        ImageLoader.getInstance().displayImage(wechat.position.bottomImg, mIVTmkBottomGuide, null, false);

        // The close button hides the banner and restores the logo margin.
        mBtnTmkBottomGuideClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mRLTmkBottomGuide.setVisibility(View.GONE);
                resizeBottomTMKSize();
            }
        });

        mRLTmkBottomGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 防重复点击
                if (ClickGuard.isFastClick()) return;

                // Shows the home-bottom guide dialog; a null dialog ends the tap without logging.
                TMKWeChatGuideDialog dialog = mTMKWeChatGuideHelper.createDialog(TMKWeChatGuideDialog.TMKWeChatGuideDialogType.TYPE_HOME_BOTTOM);
                if (dialog == null) return;
                dialog.setOnWebViewContentClickListener(new TMKWeChatGuideDialog.OnWebViewContentClickListener() {
                    @Override
                    public void onContentClick() {
                        EventBus.getDefault().post(new TorriRaEvent(2021));
                    }
                });
                dialog.show();
                DataCollect.onClickEvent(getContext(), "CK_FREEHOME_APPOINTMENT_A", new Pair<>("state", "3"));
            }
        });
    }

    /**
     * 试听课跳转前的开关校验
     */
    private void trialCourseSwitch(ExpClassBean.UnAppoint bean) {
        // Only the button URL is sent; the answer arrives in the switchResult observer set up in
        // initParam.
        mTcvm.loadSwitch(bean.btnUrl);
    }

    @Override
    public int getLayoutId() {
        return R2.layout.fragment_course_exp_a;
    }

    @Override
    public void initParam(@Nullable Bundle savedInstanceState) {
        // ViewModel 数据加载，数据观察者注册（观察到变化则刷新数据）
        mTcvm = createStateful(UserTryCourseViewModel.class);

        mEcvm = createStateful(ExpClassViewModel.class);
        // the WeChat guide's sticky event (2020) may already be posted: it is delivered here and loads the banners
        EventBus.getDefault().register(this);

        // Each stage starts the next load before its own null check, so a null banner still loads
        // the course data.
        mEcvm.banner.observe(this, banner -> {
            // 顶部数据返回后再加载课程数据
            mEcvm.loadExpClass();

            // 顶部视图的加载
            if (banner == null) return;

            // 上面数据
            createTopBannerView(banner.topBannerList);

            // 微信小助手
            createFloatWindow(banner.floatWindow);

        });
        // Module loading starts on every course result, null included.
        mEcvm.expClass.observe(this, bean -> {
            mEcvm.loadModule();

            // 中间的用户学习的模块
            if (bean == null) return;
            // 处理中间模块
            mLayoutContent.removeAllViews();
            // Nulled after the clear, so the event container is built afresh.
            mLLEventAppointView = null; // 置空，用于重新设置
            handleCourseInfo(bean);
        });

        // These steps run before the null check, so a null module result still ends the refresh
        // and calls the host's onDone.
        mEcvm.expModule.observe(this, bean -> {
            if (mBannerView != null) mBannerView.startAutoScroll();

            // 底部数据的加载
            mPtrLayout.refreshComplete();
            if (mCallback != null) mCallback.onDone();

            if (bean == null) return;

            // 先全部清除，再重新加载
            mLayoutBottom.removeAllViews();
            createModuleView(bean);
        });

        // Expects a non-null wxAssist; canHideAssistant decides whether the icon is shown.
        mEcvm.wxAssist.observe(this, wxAssist -> {
            if (mApplyForWeChatAssistant == null) return;

            int visibility = wxAssist.canHideAssistant() ? View.GONE : View.VISIBLE;

            mApplyForWeChatAssistant.setVisibility(visibility);
        });

        // A null result shows a network-error toast and does not navigate.
        mTcvm.switchResult.observe(this, switchBean -> {
            if (switchBean == null) {
                // 回调失败不跳转
                PromptManager.showToast("网络可能异常，请稍后再试");
                return;
            }
            // Bypass logs state 2 and opens the returned button URL, showing a toast when it is
            // empty; otherwise state 1 is logged and the custom test-course page opens.
            if (switchBean.getBypass()) {
                DataCollect.onClickEvent(getContext(), "CK_FREEHOME_APPOINTMENT_A", new Pair<>("state", "2"));
                if (TextUtils.isEmpty(switchBean.btnUrl)) {
                    PromptManager.showToast("网络可能异常，请稍后再试");
                } else {
                    H5Params params = new H5Params();
                    params.url = switchBean.btnUrl;
                    params.addShareParamOnEntry = true;
                    PageRouterUtil.openWebPage(getActivity(), params);
                }
            } else {
                DataCollect.onClickEvent(getContext(), "CK_FREEHOME_APPOINTMENT_A", new Pair<>("state", "1"));
                PageRouterUtil.openTestCourseCustom(getContext(), false, "");
            }
        });
    }

    @Override
    public void initView(@Nullable View view) {
        // Created before the scroll listener can post to it.
        m51talkShowHandler = new Handler();

        // The pad inset has to change before the sections are built, since their widths read
        // PADDING.
        if (AppState.isPad) {
            PADDING = DensityUtils2.dp2px(24);
        }

        // 标题栏完全显示所需的滚动距离
        final int titleThreshold = DensityUtils2.dp2px(100);
        // 底部横幅开始显现的滚动位置
        final float alphaStart = DensityUtils2.getScreenHeight(getContext()) * 0.41666666f;

        DataCollect.onPvEvent(getContext(), "PG_FREEHOME_A");

        ButterKnife.bind(this, view);

        // 设置亮色状态栏样式
        ScreenHelper.setStatusBarDark(requireActivity(), false);

        mScContent.setOnScrollListener(new ObservableNestedScrollView.OnScrollListener() {
            @Override
            public void onScroll(ObservableNestedScrollView view, boolean touchScroll, int scrollX, int scrollY, int oldx, int oldy) {
                // Title alpha grows linearly up to the threshold. Example: with a 300px threshold,
                // scrollY 150 gives 0.5 and scrollY 600 gives 2, which is passed on as is.
                float alpha = scrollY * 1.0f / titleThreshold;
                mTitleLayout.setParentAlpha(alpha);

                // Past the threshold the status bar turns dark, and it turns light again only at
                // scrollY 0, so in between it keeps its last style.
                if (scrollY >= titleThreshold) {
                    ScreenHelper.setStatusBarDark(requireActivity(), true);
                    mIsDarkMode = true;
                }
                if (scrollY == 0) {
                    ScreenHelper.setStatusBarDark(requireActivity(), false);
                    mIsDarkMode = false;
                }
                if (mRLTmkBottomGuide != null) {
                    Object o = mRLTmkBottomGuide.getTag();
                    if (o != null && (boolean) o) {
                        // 底部横幅是有数据的
                        float bottomAlpha = (scrollY - alphaStart) / 100;
                        // Fades in over the 100px after alphaStart. Example: a 2000px screen gives
                        // alphaStart 833.3, and scrollY 883 gives 0.5; any scrollY below
                        // alphaStart gives a negative value, which also turns clicks off.
                        mRLTmkBottomGuide.setAlpha(bottomAlpha);
                        mRLTmkBottomGuide.setClickable(bottomAlpha >= 0);
                    }
                }
            }

            @Override
            public void onScrollStateChanged(ObservableNestedScrollView view, int scrollState) {
                // 处理 51talk 模块的数据收集
                if (scrollState == 0) {
                    // Idle state 0 starts the exposure checks; state 1 cancels the pending ones.
                    handle51TalkDataCollect();
                } else if (scrollState == 1) {
                    // 滑动时取消待上报的曝光统计
                    m51talkShowHandler.removeCallbacksAndMessages(null);
                }
            }
        });
        mPtrLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Pull refresh reloads from the course-data step, not the banner, and resets both
                // margin flags and the pending exposure checks.
                mEcvm.loadExpClass();
                m51talkShowHandler.removeCallbacksAndMessages(null);
                mIsContentFirstView = true;
                mIsBottomFirstView = true;
            }
        });
        mPtrLayout.setPullEnabled(true);
        mTitleLayout.setMagicIconVisible(false);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void innerMsgEvent(RedPointEvent event) {
        // Sticky, so the latest red-dot state arrives on registration; mTitleLayout stays null
        // until ButterKnife binds it in initView.
        if (mBannerView != null) mBannerView.setRedDotVisible(event.hasNewMsg);
        if (mTitleLayout == null) return;
        mTitleLayout.setRedDotVisible(event.hasNewMsg);
    }

    public boolean isDarkMode() {
        return mIsDarkMode;
    }

    /**
     * EventBus registration is done by hand instead: initParam registers and onDestroy
     * unregisters.
     */
    @Override
    public boolean needEventBus() {
        return false;
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mTMKWeChatGuideHelper = null;
        // Pairs with the register call in initParam.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRetry() {
        super.onRetry();
        loadData();
    }

    @Override
    public void onStartRefresh() {
    }

    @Override
    public void onStopRefresh() {
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onTMKWeChatEvent(TorriRaEvent event) {
        // cmd 2020 shows the loading view and starts the banner load even when the event carries
        // no data. A successful result then stores the WeChat data, builds the dialog factory once
        // and tries the bottom banner.
        if (event.cmd == 2020) {
            showPageLoading();  // 请求数据的过程中，进行加载框显示
            mEcvm.loadBanner();
            Object data = event.data;
            if (data == null) return;
            // Unchecked cast: the event data must be an ApiBookResult of TMKWeChatBean.
            ApiBookResult<TMKWeChatBean> rslt = (ApiBookResult<TMKWeChatBean>) data;
            if (rslt == null || !rslt.isSuccess()) {
                return;
            }
            mTMKWeChatBean = rslt.data;
            // The factory is made only once and keeps the first bean it was given.
            if (mTMKWeChatGuideHelper == null) {
                mTMKWeChatGuideHelper = new TMKWeChatGuideDialogFactory(getActivity(), mTMKWeChatBean);
            }

            showTMKBottomFloatFrame(mTMKWeChatBean);
        } else if (event.cmd == 2021) {
            // cmd 2021, posted when guide dialog content is tapped, hides the bottom banner and
            // resets the logo margin.
            if (mRLTmkBottomGuide.getVisibility() == View.VISIBLE) {
                mRLTmkBottomGuide.setVisibility(View.GONE);
                resizeBottomTMKSize();
            }
        } else if (event.cmd == 2022) {
            // cmd 2022 replays a tap on the visible bottom banner, running whichever click
            // listener that banner has.
            if (mRLTmkBottomGuide != null && mRLTmkBottomGuide.getVisibility() == View.VISIBLE) {
                mRLTmkBottomGuide.performClick();
            }
        }
    }

    @Override
    public void refresh() {
        // Same steps as pull refresh, for callers using Refreshable.
        mEcvm.loadExpClass();
        m51talkShowHandler.removeCallbacksAndMessages(null);
        mIsContentFirstView = true;
        mIsBottomFirstView = true;
    }

    public void setHost(TabCourseFragment fragment) {
        // A null host is ignored and the previous callback is kept; the module observer calls
        // onDone on it.
        if (fragment != null) {
            mCallback = fragment;
        }
    }
}
