/*
 * Builds the trial-course home tab from three chained loads: the banner result triggers the
 * course-info load, that result triggers the module load, and the module result ends
 * pull-to-refresh and notifies the host. Course items become views in mLayoutContent according to
 * their classItemId, and modules become views in mLayoutBottom. Most views are built once and
 * re-added on each reload. A bottom floating guide is fed by two sources: WeChat guide data
 * arriving as an EventBus event, and the first bottom item of a not-yet-booked course. Only the
 * second kind fades in on scroll. Title spacing depends on two first-view flags that only refresh
 * and pull-to-refresh reset.
 */
package com.gardenor.course.testcourse.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import androidx.annotation.Nullable;

import com.gardenor.basiclib.network.resp.ApiBookResult;
import com.gardenor.basiclib.network.callback.FileDownloadCallback;
import redpoint.RedPointEvent;
import app.classroom.AppState;
import app.home.listener.LoadStateCallback;
import res.R;
import app.launcher2.StudyCenterTracker;

import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.appstub.course.bean.TMKWeChatBean;
import com.gardenor.appstub.course.interfaces.Refreshable;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsLifecycleFragment;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.bean.H5Params;
import com.gardenor.basiclib.bean.TorriRaEvent;
import com.gardenor.basiclib.common.helper.TrackHelper;
import com.gardenor.basiclib.common.utils.AppExitUtil;
import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.basiclib.common.utils.ClickGuard;
import com.gardenor.basiclib.common.utils.DensityUtils2;
import com.gardenor.basiclib.common.utils.ListUtils;
import com.gardenor.basiclib.common.utils.SpUtils;
import com.gardenor.basiclib.common.utils.UserInfoHelper;
import com.gardenor.basiclib.common.utils.ViewUtils;
import com.gardenor.basiclib.imageloader.ImageLoader;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.network.HttpClient;
import com.gardenor.basiclib.ushare.ShareHelper;
import com.gardenor.basiclib.widget.AutoScrollViewBanner;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.basiclib.widget.loadingviewfinal.PtrClassicFrameLayout;
import com.gardenor.basiclib.widget.loadingviewfinal.PtrFrameLayout;
import com.gardenor.basiclib.widget.loadingviewfinal.OnRefreshListener;
import com.gardenor.course.bean.ExpClassBanner;
import com.gardenor.course.schedule.ui.TabCourseFragment;
import com.gardenor.course.testcourse.bean.ExpClassBean;
import com.gardenor.course.testcourse.bean.ExpClassModuleBean;
import com.gardenor.course.testcourse.bean.UserTryCourseSwitchBean;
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
import com.gardenor.course.testcourse.view.v2.UnAppointExtViewV2;
import com.gardenor.course.testcourse.viewmodel.ExpClassViewModel;
import com.gardenor.course.testcourse.viewmodel.UserTryCourseViewModel;
import com.gardenor.course.view.TitleLayout;
import h5.AppResources;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import okhttp3.Call;
import okhttp3.Response;

public class ExpBCourseFragment extends AbsLifecycleFragment implements Refreshable {
    @BindView(R.id.fl_container) FrameLayout mFLContainer;
    @BindView(R.id.layout_top) LinearLayout mLayoutTop;
    @BindView(R.id.layout_bottom) LinearLayout mLayoutBottom;
    @BindView(R.id.layout_content) LinearLayout mLayoutContent;
    @BindView(R.id.sc_content) NestedScrollView mScContent;
    @BindView(R.id.title) TitleLayout mTitleLayout;
    @BindView(R.id.ptr_layout) PtrClassicFrameLayout mPtrLayout;
    @BindView(R.id.rl_study_center_download) RelativeLayout mRLStudyCenterDownload;
    @BindView(R.id.iv_study_center_download) ImageView mIVStudyCenterDownload;
    @BindView(R.id.btn_study_center_download_close) Button mBtnStudyCenterDownloadClose;
    /**
     * Horizontal inset in pixels: 16dp by default, raised to 24dp in initView on tablets. Image
     * widths, bottom guide margins and the VIP entrance padding and corner radius are all derived
     * from it.
     */
    private int PADDING = DensityUtils2.dp2px(16.0f);
    @BindView(R.id.rl_tmk_bottom_float_frame) RelativeLayout mRLTmkBottomGuide;
    @BindView(R.id.iv_tmk_bottom_float_pic) ImageView mIVTmkBottomGuide;
    @BindView(R.id.btn_tmk_bottom_float_close) Button mBtnTmkBottomGuideClose;
    @BindView(R.id.iv_bottom_logo) ImageView mIVBottomLogo;
    @BindView(R.id.iv_apply_for_wecat_assistant) ImageView mApplyForWeChatAssistant;
    private UserTryCourseViewModel mTrialCourseViewModel;
    private ExpClassViewModel mExpClassViewModel;

    /**
     * Views below are built on first use and kept; each reload re-adds them to a freshly emptied
     * container instead of recreating them.
     */
    private CourseBannerView2 mBannerView;
    private ExpLevelViewV2 mLevelView;
    private ExpCourseInfoView mAppointInfoView;
    private BeforeNoticeView mBnView;
    private UnAppointExtViewV2 mUnAppointExtView;
    /**
     * Latest not-yet-booked item; the bottom guide's click reads this field at click time, so it
     * uses the newest delivery.
     */
    private ExpClassBean.UnAppoint mUnAppointBean;
    private ExpCourseAfterViewV2 expCourseAfterView;
    private ExpCourseAfterView mAfterClassView;
    private ExpCourseUnStartViewV2 expCourseUnStartView;
    /**
     * Host set through setHost; told onDone when the module load finishes.
     */
    private LoadStateCallback mCallback;
    private WebImageView mIVNewUserDiscount;

    private FrameLayout flVipEntrance;
    /**
     * Rebuilt on every course-info delivery, since the expClass observer sets this to null before
     * handleCourseInfo runs.
     */
    private LinearLayout mLLEventAppointView;
    /**
     * Created from the first WeChat guide data in onTMKWeChatEvent and set to null in onDestroy.
     */
    private TMKWeChatGuideDialogFactory mTMKWeChatGuideHelper;
    /**
     * Set only by the 2020 event; while non-null, the booking click shows the WeChat guide dialog
     * and createBottomBannerView skips the unbooked guide when a position is present.
     */
    private TMKWeChatBean mTMKWeChatBean;

    /**
     * True until the first content view is added; picks a 30dp or 50dp title margin in
     * addContentView.
     */
    boolean mIsContentFirstView = true;
    boolean mIsBottomFirstView = true;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_course_exp_b;
    }

    @Override
    public void initParam(@Nullable Bundle savedInstanceState) {
        mTrialCourseViewModel = createStateful(UserTryCourseViewModel.class);
        mExpClassViewModel = createStateful(ExpClassViewModel.class);
        // Registration is done by hand, so needEventBus returns false. It is paired with
        // unregister in onDestroy, since registering the same subscriber twice throws in EventBus.
        // The WeChat guide's sticky event (2020) may already be posted: it is delivered here and loads the banners.
        EventBus.getDefault().register(this);

        // First step of the chain: the course-info load is requested before the null check, so a
        // failed banner load still loads the rest of the page.
        mExpClassViewModel.banner.observe(this, bannerInfo -> {
            mExpClassViewModel.loadExpClass();
            if (bannerInfo != null) {
                createTopBannerView(bannerInfo.topBannerList);
                createFloatWindow(bannerInfo.floatWindow);
            }
        });

        // Second step: the module load is requested even for a null course info, so the bottom
        // part and the end of refresh still happen.
        mExpClassViewModel.expClass.observe(this, bean -> {
            mExpClassViewModel.loadModule();
            if (bean == null) {
                return;
            }
            // Emptying the container detaches the cached views; the event container is dropped so
            // it is rebuilt from this bean.
            mLayoutContent.removeAllViews();
            mLLEventAppointView = null;
            handleCourseInfo(bean);
        });

        // Last step: ends pull-to-refresh and tells the host before the null check, so a failed
        // module load still stops the spinner. Banner auto scroll starts only once the whole chain
        // has returned.
        mExpClassViewModel.expModule.observe(this, bean -> {
            if (mBannerView != null) mBannerView.startAutoScroll();
            mPtrLayout.refreshComplete();
            if (mCallback != null) mCallback.onDone();
            if (bean == null) return;
            mLayoutBottom.removeAllViews();
            createModuleView(bean);
        });

        // 微信助教
        mExpClassViewModel.wxAssist.observe(this, data -> {
            if (mApplyForWeChatAssistant == null){
                return;
            }
            // The server flag alone decides, so this can hide a floating window that
            // createFloatWindow has just shown.
            int isVisibility = data.canHideAssistant() ? View.GONE : View.VISIBLE;
            mApplyForWeChatAssistant.setVisibility(isVisibility);
        });

        // Answer to trialCourseSwitch. With bypass set, btnUrl opens as a web page with share
        // parameters; otherwise the custom trial-course page opens. A null result, or an empty
        // btnUrl in the bypass case, shows the network toast instead.
        mTrialCourseViewModel.switchResult.observe(this, data -> {
            if (data == null) {
                PromptManager.showToast("网络可能异常，请稍后再试");
                return;
            }

            if (data.getBypass()) {
                if (TextUtils.isEmpty(data.btnUrl)) {
                    PromptManager.showToast("网络可能异常，请稍后再试");
                    return;
                }

                H5Params params = new H5Params();
                params.url = data.btnUrl;
                params.addShareParamOnEntry = true;
                PageRouterUtil.openWebPage(getActivity(), params);
            } else {
                PageRouterUtil.openTestCourseCustom(getContext(), false, "");
            }
        });
    }

    @Override
    public void initView(@Nullable View mRootView) {
        // Runs before any view is sized, so every later use of PADDING sees the tablet value.
        if (AppState.isPad){
            PADDING = DensityUtils2.dp2px(24.0f);
        }
        // Scroll offset at which the unbooked bottom guide starts to fade in; a 1920px tall screen
        // gives 800px.
        float scrollMax = DensityUtils2.getScreenHeight(getContext()) * 0.41666666f;
        ButterKnife.bind(this, mRootView);
        mScContent.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // At the top the title expands; it collapses only on a downward scroll past the
                // touch slop, and between these cases it keeps its state.
                if (scrollY <= 0) {
                    mTitleLayout.expand();
                } else if (scrollY >= ViewConfiguration.get(getContext()).getScaledTouchSlop() && scrollY > oldScrollY) {
                    mTitleLayout.collapse();
                }

                if (mRLTmkBottomGuide != null) {
                    Object tag = mRLTmkBottomGuide.getTag();
                    // Only createBottomBannerView sets this tag to true, so the float frame from
                    // the WeChat data is not faded by scrolling.
                    if (tag == null || !(boolean)tag) return;
                    // Fades in over 100px past scrollMax: with scrollMax 800, scrollY 850 gives
                    // 0.5, while scrollY 700 gives -1, which also turns clicks off.
                    float ratio = (scrollY-scrollMax)/100.0f;
                    mRLTmkBottomGuide.setAlpha(ratio);
                    // 防止被用户误触
                    mRLTmkBottomGuide.setClickable(ratio >= 0);
                }
            }
        });

        mPtrLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Starts the chain at the course-info step, so the banner is not reloaded;
                // resetting the flags lets the first titles get their first-view margins again.
                mExpClassViewModel.loadExpClass();
                mIsContentFirstView = true;
                mIsBottomFirstView = true;
            }
        });
        mPtrLayout.setPullEnabled(true);
    }

    @Override
    public void loadData() {

    }

    private void handleCourseInfo(ExpClassBean bean) {
        // A null list counts as empty, so only the defaults after the loop run.
        int size = bean.list == null ? 0 : bean.list.size();

        // 是否创建过脚部视图
        boolean isCreateStudyCenter = false;
        boolean isCreateEventAppoint = false;
        boolean isCreateUnAppoint = false;

        // Items are added in list order, so the list order is the on-screen order. Each id picks a
        // builder and casts to the matching subclass; a different subclass throws
        // ClassCastException. Ids not listed are ignored.
        for (int i = 0 ; i < size ; ++i) {
            ExpClassBean item = bean.list.get(i);
            switch (item.classItemId) {
                case 1:
                    // 未预约
                    isCreateUnAppoint = true;
                    createUnAppointView((ExpClassBean.UnAppoint)item);
                    break;
                case 4:
                case 5:
                    // 等级
                    createLevelView(item);
                    break;
                case 13:
                case 14:
                    // 开课前
                    createUnStartCourseView((ExpClassBean.AppointInfo) item);
                    break;
                case 15:
                    // 开课前说明
                    createBeforeNoticeView((ExpClassBean.BeforeClassNotice)item);
                    break;
                case 16:
                    isCreateEventAppoint = true;
                    createEventAppointView((ExpClassBean.EventAppoint) item);
                    break;
                case 17:
                case 21:
                    // 开课后
                    createAfterCourseView((ExpClassBean.AfterCourseInfo) item);
                    break;

                case 65:
                    // VIP入口
                    createVipEntrance((ExpClassBean.VipEntrance)item);
                    break;
                case 66:
                    isCreateStudyCenter = true;
                    createStudyCenterBanner((ExpClassBean.StudyCenterBanner) item);
                    break;
            }
        }

        // Defaults for items absent from this delivery: the study center banner is hidden, and the
        // event container is still added holding only its top spacer.
        if (!isCreateStudyCenter) {
            createStudyCenterBanner(null);
        }
        if (!isCreateEventAppoint) {
            createEventAppointView(null);
        }
        // Without a not-booked item the bottom guide closes only if it is the unbooked guide (tag
        // true); a WeChat float frame stays. This check runs after createStudyCenterBanner above,
        // so it sees this round's banner visibility, and the assistant window shows only while
        // that banner is hidden.
        if (!isCreateUnAppoint) {
            if (mRLTmkBottomGuide != null && mRLTmkBottomGuide.getVisibility() == View.VISIBLE) {
                Object tag = mRLTmkBottomGuide.getTag();
                if (tag != null && (boolean)tag) {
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

    /**
     * Built at most once; later calls do nothing while mBannerView exists. The banners are copied
     * into a new list of the base item type before being handed to the view.
     */
    private void createTopBannerView(ExpClassBanner.BannerModule topBannerList) {
        if (topBannerList != null && !ListUtils.isNullOrEmpty(topBannerList.banners) && mBannerView == null) {
            mBannerView = new CourseBannerView2(getActivity());
            mBannerView.setBannerSize(375, 190);
            mBannerView.setBannerRadius(0);
            mBannerView.setIndicBottom(DensityUtils2.dp2px(10.0f));
            mBannerView.setmIsExp(true);
            List<AutoScrollViewBanner.BannerItem> list = new ArrayList<>(topBannerList.banners.size());
            list.addAll(topBannerList.banners);
            mBannerView.setItemList(list);
            mLayoutTop.addView(mBannerView);
        }
    }

    /**
     * Stores the bean for the bottom guide, then builds the booking view on first use. When the
     * WeChat data has rcvCourseByWX 1, the mini program opens instead and no view is built, so
     * every later delivery with this item opens it again.
     */
    private void createUnAppointView(ExpClassBean.UnAppoint bean) {
        if (bean == null) {
            return;
        }
        mUnAppointBean = bean;

        if (mUnAppointExtView == null) {
            if (mTMKWeChatBean != null && mTMKWeChatBean.rcvCourseByWX == 1) {
                openWeChatMiniProgram();
            } else {
                mUnAppointExtView = new UnAppointExtViewV2(getActivity());
                // The lambda captures the bean of the call that built the view; later deliveries
                // only call setData.
                mUnAppointExtView.setCallback(appoint -> {
                    if (ClickGuard.isFastClick()) {
                        return;
                    }

                    // With WeChat data a guide dialog replaces the switch request; the factory
                    // exists here because onTMKWeChatEvent sets it together with the bean. A null
                    // dialog falls back to the switch request.
                    if (mTMKWeChatBean != null) {
                        TMKWeChatGuideDialog dlg = mTMKWeChatGuideHelper.createDialog(TMKWeChatGuideDialog.TMKWeChatGuideDialogType.TYPE_HOME_EXP);
                        if (dlg == null) {
                            trialCourseSwitch(bean);
                            return;
                        }
                        dlg.setOnWebViewContentClickListener(new TMKWeChatGuideDialog.OnWebViewContentClickListener() {
                            @Override
                            public void onContentClick() {
                                // 通知关闭底部引导
                                TorriRaEvent event = new TorriRaEvent(2021);
                                // Delivered to onTMKWeChatEvent on the main thread, which hides
                                // the bottom guide if it is visible.
                                EventBus.getDefault().post(event);
                            }
                        });
                        dlg.show();
                    } else {
                        trialCourseSwitch(bean);
                    }
                });
            }
        }
        if (mUnAppointExtView != null) {
            ViewUtils.addViewTo(mUnAppointExtView, null, null);
            addContentView(mUnAppointExtView);
            mUnAppointExtView.setData(bean);
        }

        // Runs on every delivery, but createBottomBannerView returns early while a guide is
        // already visible.
        createBottomBannerView();
    }

    /**
     * Level view for ids 4 and 5, reused across reloads; a null bean adds nothing.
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
     * Reuses one after-class view and binds the data with the bad-device hint flag; a null bean
     * adds nothing.
     */
    private void handleAfterClass(ExpClassBean.AfterCourseInfo bean, boolean canShowBadDeviceHint) {
        if (bean == null) {
            return;
        }
        if (mAfterClassView == null) {
            mAfterClassView = new ExpCourseAfterView(getContext());
        }
        ViewUtils.addViewTo(mAfterClassView, null, null);
        addContentView(mAfterClassView);
        mAfterClassView.bindData(bean, canShowBadDeviceHint);
    }

    /**
     * Reuses one booking-info view and binds the data with the bad-device hint flag.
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
     * Needs the unstarted-course view for its appoint id, so a notice is added only once an item
     * 13 or 14 has built that view, in this delivery or an earlier one.
     */
    private void createBeforeNoticeView(ExpClassBean.BeforeClassNotice bean) {
        if (expCourseUnStartView == null) {
            return;
        }
        if (mBnView == null) {
            mBnView = new BeforeNoticeView(getActivity());
            // Each notice entry opens its own video, titled with its name.
            mBnView.setCallback(item -> PageRouterUtil.openVideoActivity(getActivity(), item.videoUrl, item.name));
        }
        mBnView.setAppointId(expCourseUnStartView.getAppointId());
        ViewUtils.addViewTo(mBnView, null, null);
        addContentView(mBnView);
        mBnView.setData(bean);
    }

    /**
     * Shows the unbooked guide only when the WeChat data gives no position. It keeps any guide
     * that is already visible and needs at least one bottom item, of which only the first is used.
     */
    private void createBottomBannerView() {
        if (mTMKWeChatBean == null || mTMKWeChatBean.position == null) {
            if (mRLTmkBottomGuide.getVisibility() == View.VISIBLE) {
                return;
            }

            if (mUnAppointBean == null) return;
            if (mUnAppointBean.unAppointBottomInfo == null || ListUtils.isNullOrEmpty(mUnAppointBean.unAppointBottomInfo.items)) {
                return;
            }

            ExpClassBean.UnAppointBottomInfoItem banner = mUnAppointBean.unAppointBottomInfo.items.get(0);
            String imgUrl;
            if (banner == null) {
                imgUrl = "";
            } else if (AppState.isPad) {
                // On tablets picIpad is preferred, falling back to pic when it is empty; a null
                // item gives an empty url.
                imgUrl = TextUtils.isEmpty(banner.picIpad) ? banner.pic : banner.picIpad;
            } else {
                imgUrl = banner.pic;
            }

            // Sizing follows the visibility change because resizeBottomTMKSize takes its gone
            // branch while the guide is hidden.
            mRLTmkBottomGuide.setVisibility(View.VISIBLE);
            resizeBottomTMKSize();
            // The tag marks this guide for the scroll fade and for closing in handleCourseInfo.
            mRLTmkBottomGuide.setTag(true);
            ImageLoader.getInstance().displayImage(imgUrl, mIVTmkBottomGuide, null, false);
            // INVISIBLE hides the close button but keeps its space in the layout.
            mBtnTmkBottomGuideClose.setVisibility(View.INVISIBLE);
            // 点击去上课
            mRLTmkBottomGuide.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mUnAppointBean == null) return;
                    trialCourseSwitch(mUnAppointBean);
                }
            });
            // Starts fully transparent; the scroll listener raises the alpha once scrollY passes
            // scrollMax.
            mRLTmkBottomGuide.setAlpha(0);
            return;
        }
    }

    /**
     * Expects a non-null bean; the answer arrives through the switchResult observer in initParam.
     */
    private void trialCourseSwitch(ExpClassBean.UnAppoint bean) {
        mTrialCourseViewModel.loadSwitch(bean.btnUrl);
    }

    /**
     * Data is set before attaching; createBeforeNoticeView later reads this view's appoint id.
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

    /**
     * Needs a non-empty list l, otherwise nothing is added.
     */
    private void createAfterCourseView(ExpClassBean.AfterCourseInfo bean) {
        if (bean == null) return;
        List<ExpClassBean.AppointInfo> list = bean.l;
        if (list == null || list.size() == 0) return;
        if (expCourseAfterView == null) {
            expCourseAfterView = new ExpCourseAfterViewV2(getContext());
        }
        ViewUtils.addViewTo(expCourseAfterView, null, null);
        expCourseAfterView.setData(bean);
        addContentView(expCourseAfterView);
    }

    /**
     * Sticky, so the last red-point state arrives at registration; the title check covers
     * deliveries before ButterKnife binds it in initView.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void innerMsgEvent(RedPointEvent msg){
        // 更新小红点
        if (mBannerView != null) mBannerView.setRedDotVisible(msg.hasNewMsg);
        if (mTitleLayout == null) return;
        mTitleLayout.setRedDotVisible(msg.hasNewMsg);
    }

    /**
     * Expects mTMKWeChatBean and its miniInfo to be non-null. Shows a toast and stops when WeChat
     * is not installed, and ShareHelper.init runs before wxApi is used.
     */
    private void openWeChatMiniProgram(){
        if(!TrackHelper.getInstance().isWXAppInstalled()){
            PromptManager.showToast(getContext().getString(AppResources.StringIds.account_binding_wechat_uninstalled));
            return;
        }
        ShareHelper.init(getContext());
        //打开小程序
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = mTMKWeChatBean.miniInfo.wxMiniAppId;
        req.path = mTMKWeChatBean.miniInfo.btnUrl;
        req.miniprogramType = 0;
        ShareHelper.wxApi.sendReq(req);
    }

    /**
     * Commands from the WeChat guide flow: 2020 carries the guide data, 2021 closes the bottom
     * guide, 2022 clicks it.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onTMKWeChatEvent(TorriRaEvent event) {
        if (event.cmd == 2020) {
            // 收到TMK微信数据，重新加载页面
            showPageLoading();
            // The reload starts from the banner step whatever the payload holds, so a missing or
            // failed result still refreshes the page, just without guide data.
            mExpClassViewModel.loadBanner();
            if(event.data==null){
                return;
            }
            ApiBookResult result=(ApiBookResult)event.data;
            if(result==null||!result.isSuccess()){
                return;
            }
            mTMKWeChatBean = (TMKWeChatBean) result.data;
            // The factory is built from the first bean only; later 2020 events replace
            // mTMKWeChatBean but not the factory.
            if (mTMKWeChatGuideHelper == null) {
                mTMKWeChatGuideHelper = new TMKWeChatGuideDialogFactory(getActivity(), mTMKWeChatBean);
            }
            showTMKBottomFloatFrame(mTMKWeChatBean);
        } else if (event.cmd == 2021) {
            // 关闭底部引导
            if (mRLTmkBottomGuide.getVisibility() == View.VISIBLE) {
                mRLTmkBottomGuide.setVisibility(View.GONE);
                resizeBottomTMKSize();
            }
        } else if (event.cmd == 2022) {
            // 模拟点击底部引导
            View view = mRLTmkBottomGuide;
            if (view != null && view.getVisibility() == View.VISIBLE) {
                // Runs whichever click listener the guide holds at that moment: the WeChat dialog
                // or the trial switch.
                mRLTmkBottomGuide.performClick();
            }
        }
    }

    /**
     * A gone guide leaves the logo a fixed 53dp bottom margin. Otherwise the image is the screen
     * width minus two PADDING wide and 0.3148688 of that tall, and the logo's bottom margin equals
     * that height. Example: a 1080px screen with 48px PADDING gives 984 by 309. INVISIBLE takes
     * the visible branch.
     */
    private void resizeBottomTMKSize(){
        if (mRLTmkBottomGuide.getVisibility() == View.GONE) {
            LinearLayout.LayoutParams logoParams = (LinearLayout.LayoutParams) mIVBottomLogo.getLayoutParams();
            logoParams.bottomMargin = DensityUtils2.dp2px(53.0f);
            mIVBottomLogo.setLayoutParams(logoParams);
            return;
        }
        int screenWidth = DensityUtils2.getScreenWidth(getContext());
        int leftMargin = PADDING;
        int itemWidth = screenWidth - leftMargin * 2;
        int itemHeight = (int) (itemWidth * 0.3148688f);
        RelativeLayout.LayoutParams itemParams = (RelativeLayout.LayoutParams) mIVTmkBottomGuide.getLayoutParams();
        itemParams.leftMargin = leftMargin;
        itemParams.rightMargin = leftMargin;
        itemParams.width = itemWidth;
        itemParams.height = itemHeight;
        mIVTmkBottomGuide.setLayoutParams(itemParams);
        LinearLayout.LayoutParams blankParams = (LinearLayout.LayoutParams) mIVBottomLogo.getLayoutParams();
        blankParams.bottomMargin = itemHeight;
        mIVBottomLogo.setLayoutParams(blankParams);
    }

    /**
     * Needs a position with non-empty bottomImg and bottomUrl, plus miniInfo; otherwise nothing
     * changes. It leaves the tag alone, so this guide stays out of the scroll fade.
     */
    private void showTMKBottomFloatFrame(TMKWeChatBean mTMKWeChatBean) {
        if (mTMKWeChatBean == null) return;

        TMKWeChatBean.Position position = mTMKWeChatBean.position;
        if (position == null || mTMKWeChatBean.miniInfo == null || TextUtils.isEmpty(position.bottomImg) || TextUtils.isEmpty(position.bottomUrl)) {
            return;
        }

        mRLTmkBottomGuide.setVisibility(View.VISIBLE);
        resizeBottomTMKSize();
        ImageLoader.getInstance().displayImage(position.bottomImg, mIVTmkBottomGuide, null, false);

        // Closing hides the guide only until the next 2020 event shows it again.
        mBtnTmkBottomGuideClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRLTmkBottomGuide.setVisibility(View.GONE);
                resizeBottomTMKSize();
            }
        });

        mRLTmkBottomGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickGuard.isFastClick()) return;
                // Unlike the booking view, there is no switch-request fallback here: a null dialog
                // means the click does nothing.
                TMKWeChatGuideDialog dlg = mTMKWeChatGuideHelper.createDialog(TMKWeChatGuideDialog.TMKWeChatGuideDialogType.TYPE_HOME_BOTTOM);
                if (dlg == null) {
                    return;
                }
                dlg.setOnWebViewContentClickListener(new TMKWeChatGuideDialog.OnWebViewContentClickListener() {
                    @Override
                    public void onContentClick() {
                        // 通知关闭底部引导
                        TorriRaEvent event = new TorriRaEvent(2021);
                        EventBus.getDefault().post(event);
                    }
                });
                dlg.show();
            }
        });
    }

    /**
     * Built once per course-info delivery, because the observer sets the field to null beforehand.
     * A null bean gives only the 50dp top spacer; with a bean, an image and a 50dp white bottom
     * spacer follow.
     */
    private void createEventAppointView(ExpClassBean.EventAppoint bean) {
        if (mLLEventAppointView == null) {
            mLLEventAppointView = new LinearLayout(getContext());
            mLLEventAppointView.setOrientation(LinearLayout.VERTICAL);
            mLLEventAppointView.setBackgroundColor(Color.parseColor("#ffffff"));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
            mLLEventAppointView.setLayoutParams(params);

            View topSpaceView = new View(getContext());
            topSpaceView.setBackgroundResource(R.drawable.bg_f4f_2_fff);
            LinearLayout.LayoutParams topSpaceParams = new LinearLayout.LayoutParams(-1, DensityUtils2.dp2px(50.0f));
            topSpaceView.setLayoutParams(topSpaceParams);
            mLLEventAppointView.addView(topSpaceView);

            if (bean != null) {
                int screenWidth = DensityUtils2.getScreenWidth(getContext());
                int arg = PADDING * 2;
                int itemWidth = screenWidth - arg;
                WebImageView imageView = new WebImageView(getContext());
                imageView.setRadius(DensityUtils2.dp2px(16.0f));
                imageView.setShapeType(0);
                imageView.setImageUrl(bean.img, R.drawable.bg_test_course_unappoint, R.drawable.bg_test_course_unappoint);
                // itemWidth : itemHeight = 343 : 107
                int itemHeight = (int) (itemWidth * 107.0f / 343.0f);
                // With a 984px item width this gives 306px.
                LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(itemWidth, itemHeight);
                imageParams.gravity = Gravity.CENTER;
                imageView.setLayoutParams(imageParams);
                mLLEventAppointView.addView(imageView);

                // A click anywhere in the container opens the bean's url without share parameters.
                mLLEventAppointView.setOnClickListener(v -> {
                    H5Params params1 = new H5Params();
                    params1.url = bean.url;
                    params1.addShareParamOnEntry = false;
                    PageRouterUtil.openWebPage(getActivity(), params1);
                });

                View bottomSpaceView = new View(getContext());
                bottomSpaceView.setBackgroundColor(Color.parseColor("#ffffff"));
                // Shares the top spacer's params object, so both spacers are 50dp tall.
                bottomSpaceView.setLayoutParams(topSpaceParams);
                mLLEventAppointView.addView(bottomSpaceView);
            }
        }

        ViewUtils.addViewTo(mLLEventAppointView, null, null);
        addContentView(mLLEventAppointView);
    }

    @Override
    public void onRetry() {
        super.onRetry();
        loadData();
    }

    @Override
    public boolean needEventBus() {
        return false;
    }

    @Override
    public void onStartRefresh() {

    }

    @Override
    public void onStopRefresh() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mTMKWeChatGuideHelper = null;
        EventBus.getDefault().unregister(this);
    }

    /**
     * Same steps as pull-to-refresh, called by the host through Refreshable; starts the chain at
     * the course-info step.
     */
    @Override
    public void refresh() {
        mExpClassViewModel.loadExpClass();
        mIsContentFirstView = true;
        mIsBottomFirstView = true;
    }

    /**
     * Added directly to mLayoutContent, so the first-view flag is untouched. The doubled top
     * padding for a first child is decided only when the frame is first built. A click logs an
     * event and opens page only when it is non-empty.
     */
    private void createVipEntrance(ExpClassBean.VipEntrance data) {
        if (data == null) {
            return;
        }
        if (flVipEntrance == null) {
            flVipEntrance = new FrameLayout(mCtx);
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(0xFFF4F4F4);
            drawable.setCornerRadius(PADDING);
            flVipEntrance.setBackground(drawable);
            if (mLayoutContent.getChildCount() == 0) {
                flVipEntrance.setPadding(PADDING, PADDING * 2, PADDING, 0);
            } else {
                flVipEntrance.setPadding(PADDING, PADDING, PADDING, 0);
            }
            WebImageView imageView = new WebImageView(mCtx);
            imageView.setImageUrl(data.image, R.drawable.icon_vip_entrance);
            imageView.setOnClickListener(v -> {
                DataCollect.onClickEvent(mCtx, "CK_HYK_shouye_rukou");
                if (!TextUtils.isEmpty(data.page)) {
                    PageRouterUtil.openWebPage(mCtx, data.page, null);
                }
            });
            flVipEntrance.addView(imageView, new FrameLayout.LayoutParams(-1, -2));
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
        mLayoutContent.addView(flVipEntrance, params);
    }

    /**
     * On-screen order: new-user discount, open class, then the other modules in list order with
     * null entries skipped. Config views are new each time because the observer emptied
     * mLayoutBottom.
     */
    private void createModuleView(ExpClassModuleBean bean) {
        if (getContext()==null){
            return;
        }
        if (bean == null) return;

        if (bean.moduleNewUserDiscountV2 != null) {
            createNewUserDiscountView(bean.moduleNewUserDiscountV2);
        }

        if (bean.moduleOpenClassV2 != null) {
            ConfigModuleViewV2 configModuleView = new ConfigModuleViewV2(getContext());
            configModuleView.setData(bean.moduleOpenClassV2);
            addBottomView(configModuleView);
        }

        if (bean.moduleElseModuleV2s == null || bean.moduleElseModuleV2s.size() == 0) {
            return;
        }

        for (int i = 0; i < bean.moduleElseModuleV2s.size(); i++) {
            if (bean.moduleElseModuleV2s.get(i) == null) {
                continue;
            }

            ConfigModuleViewV2 configModuleView = new ConfigModuleViewV2(getContext());
            configModuleView.setData(bean.moduleElseModuleV2s.get(i));
            addBottomView(configModuleView);
        }
    }

    /**
     * A null host leaves the previous callback in place.
     */
    public void setHost(TabCourseFragment host) {
        if (host != null) mCallback = host;
    }

    /**
     * The first view with a HOME_TITLE_ID title gets a 30dp top margin, later ones 50dp. The flag
     * clears even when no title is found, so a view without a title still uses up the first slot.
     */
    private void addContentView(View contentView){
        View titleView = contentView.findViewById(R.id.HOME_TITLE_ID);
        if (titleView != null) {
            ViewGroup.LayoutParams params = titleView.getLayoutParams();
            if (params instanceof LinearLayout.LayoutParams) {
                // 第一个标题上间距30dp，之后50dp
                ((LinearLayout.LayoutParams) params).topMargin = DensityUtils2.dp2px(mIsContentFirstView ? 30.0f : 50.0f);
            }
            titleView.setLayoutParams(params);
        }
        mIsContentFirstView = false;
        mLayoutContent.addView(contentView);
    }

    /**
     * Same rule for the bottom part, with 0dp for the first title.
     */
    private void addBottomView(View bottomView){
        View titleView = bottomView.findViewById(R.id.HOME_TITLE_ID);
        if (titleView != null) {
            ViewGroup.LayoutParams params = titleView.getLayoutParams();
            if (params instanceof LinearLayout.LayoutParams) {
                // 标题之间间距50dp
                ((LinearLayout.LayoutParams) params).topMargin = DensityUtils2.dp2px(mIsBottomFirstView ? 0.0f : 50.0f);
            }
            titleView.setLayoutParams(params);
        }
        mIsBottomFirstView = false;
        mLayoutBottom.addView(bottomView);
    }

    /**
     * Uses only the first sub item, sized to the width minus two PADDING at 343:107; a 1080px
     * screen with 48px PADDING gives 984 by 306. Type 1 opens a web page with share parameters;
     * type 2 opens a video from videoUrl, or from url when videoUrl is empty; other types do
     * nothing.
     */
    private void createNewUserDiscountView(ExpClassModuleBean.ModuleNewUserDiscountV2 info) {
        if (info == null || ListUtils.isNullOrEmpty(info.moduleElseModuleSubV2s)) return;
        // 这里只取第一个
        ExpClassModuleBean.ModuleElseModuleSubV2 data = info.moduleElseModuleSubV2s.get(0);
        if (data == null) return;

        // 新人专享优惠视图
        // 可用宽度 = 屏幕宽度 - PADDING * 2
        int screenWidth = DensityUtils2.getScreenWidth(getContext());
        int arg = PADDING * 2;
        int itemWidth = screenWidth - arg;

        // itemWidth : itemHeight = 343:107
        int itemHeight = (int) (itemWidth * 107.0f / 343.0f);

        mIVNewUserDiscount = new WebImageView(getContext());
        if (AppState.isPad) {
            mIVNewUserDiscount.setBackgroundResource(R.drawable.course_item_default_bg_pad);
        } else {
            mIVNewUserDiscount.setBackgroundResource(R.drawable.course_item_default_bg);
        }
        mIVNewUserDiscount.setRadius(DensityUtils2.dp2px(16.0f));
        mIVNewUserDiscount.setShapeType(0);
        mIVNewUserDiscount.setImageUrl(data.getImg(AppState.isPad), 0);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(itemWidth, itemHeight);
        layoutParams.gravity = Gravity.CENTER;
        mIVNewUserDiscount.setLayoutParams(layoutParams);
        addBottomView(mIVNewUserDiscount);

        mIVNewUserDiscount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("1".equals(data.type)) {
                    H5Params params = new H5Params();
                    params.url = data.url;
                    params.addShareParamOnEntry = true;
                    PageRouterUtil.openWebPage(getContext(), params);
                } else if ("2".equals(data.type)) {
                    PageRouterUtil.openVideoActivity(getContext(),
                            TextUtils.isEmpty(data.videoUrl) ? data.url : data.videoUrl, data.title);
                }
            }
        });
    }

    /**
     * Shows are counted per user under a key that includes the user id. The banner is hidden when
     * there is no item, when it was closed in this process, or after five counted shows. The count
     * rises at most once while AppState.studyCenterShown is false: a stored 4 becomes 5 and the
     * banner still shows; after that, 5 keeps it hidden.
     */
    private void createStudyCenterBanner(ExpClassBean.StudyCenterBanner item) {
        int showTimes = SpUtils.getInt("key_study_center_show_times" + AppState.userId);
        if (item == null || AppState.studyCenterClosed || showTimes >= 5) {
            mRLStudyCenterDownload.setVisibility(View.GONE);
            return;
        }
        if (!AppState.studyCenterShown) { // 判断有无memory变量，若无，即为第一次回到首页
            AppState.studyCenterShown = true;
            showTimes += 1;
            SpUtils.putInt("key_study_center_show_times" + AppState.userId, showTimes);
        }

        mRLStudyCenterDownload.setVisibility(View.VISIBLE);
        // The assistant window is hidden while this banner shows; handleCourseInfo relies on that
        // order.
        if(mApplyForWeChatAssistant.getVisibility()==View.VISIBLE){
            mApplyForWeChatAssistant.setVisibility(View.GONE);
        }
        // The tablet check here uses DensityUtils2, not AppState.isPad.
        boolean isPad = DensityUtils2.isPad(getContext());
        if (isPad) {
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
            public void onClick(View v) {
                // Sets AppState.studyCenterClosed, so later calls hide the banner for the rest of
                // the process.
                mRLStudyCenterDownload.setVisibility(View.GONE);
                StudyCenterTracker.trackDownloadClose();
                AppState.studyCenterClosed = true;
            }
        });
        mRLStudyCenterDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // subType 1 opens the study center url; any other value opens the download page.
                if (item.subType == 1) {
                    StudyCenterTracker.openStudyCenter(getActivity(), item.url);
                } else {
                    AppExitUtil.openDownloadPage(getContext());
                }
                StudyCenterTracker.trackDownloadPv();
            }
        });
    }

    /**
     * Hides the floating window when there is no picture. The picture is cached in the app files
     * directory under the url's last path segment: an existing file shows at once, otherwise it is
     * downloaded there and shown on success. The click listener is set in both cases.
     */
    private void createFloatWindow(ExpClassBanner.FloatingWindowModule floatingWindowModule) {
        //防空优化
        if (floatingWindowModule==null||TextUtils.isEmpty(floatingWindowModule.pic)){
            //隐藏外部浮窗
            mApplyForWeChatAssistant.setVisibility(View.GONE);
            return;
        }

        Context context = AppInfoUtils.getAppContext();
        // Two urls ending in the same segment share one cached file.
        File file = new File(context.getFilesDir().getPath(), Uri.parse(floatingWindowModule.pic).getLastPathSegment());
        if (file.exists()){
            Uri imageUri = Uri.fromFile(file);
            mApplyForWeChatAssistant.setImageURI(imageUri);
            mApplyForWeChatAssistant.setVisibility(View.VISIBLE);
        } else {
            // The download request is tagged with this class.
            HttpClient.get(floatingWindowModule.pic)
                    .tag(getClass())
                    .execute(new FileDownloadCallback(context.getFilesDir().getPath(), Uri.parse(floatingWindowModule.pic).getLastPathSegment()) {
                        @Override
                        public void onSuccess(File t, Call call, Response response) {
                            if (t != null && t.exists()) {
                                Uri imageUri = Uri.fromFile(t);
                                mApplyForWeChatAssistant.setImageURI(imageUri);
                                mApplyForWeChatAssistant.setVisibility(View.VISIBLE);
                            }
                        }
                    });
        }

        // Logs the click with popup_type 2 and the module's type, then opens jumpUrl.
        mApplyForWeChatAssistant.setOnClickListener(v -> {
            DataCollect.onClickEvent(AppInfoUtils.getAppContext(), "CK_Floating_CLICK",
                    Pair.create("popup_type", "2"), Pair.create("type", floatingWindowModule.type));
            PageRouterUtil.openWebPage(requireActivity(), floatingWindowModule.jumpUrl,null);
        });
    }
}
