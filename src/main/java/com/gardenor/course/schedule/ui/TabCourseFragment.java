/*
 * Hosts the course-schedule tab: it loads the user's profile through TabCourseViewModel, embeds
 * one child course fragment chosen from that profile, and runs a set of popups (protocol, TMK
 * guide, upgrade, level test, canary release, purchase ad, notification permission). Each LiveData
 * handler records its progress on a shared DialogEvent and then calls showPendingDialogs, which
 * shows at most one shared dialog at a time through showDialogIfAllowed and the currentDialog
 * reference. Loading state lives in firstLoad and requesting: requestCourseData sets requesting,
 * handleUserSample or onDone clears it, and only onDone clears firstLoad. Purchase-ad images are
 * downloaded with this fragment as DownloadListener, and the dialog is built only once a usable
 * file is on disk.
 */
package com.gardenor.course.schedule.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.notification.NotificationEnableDialog;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.igexin.sdk.PushManager;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.appstub.account.IAccountService;
import com.gardenor.appstub.account.bean.UserAgreementConfigBean;
import com.gardenor.appstub.course.bean.TMKWeChatBean;
import com.gardenor.appstub.course.interfaces.Refreshable;
import com.gardenor.appstub.home.bean.HideBottomTabEvent;
import com.gardenor.appstub.home.bean.NewClassUserEvent;
import com.gardenor.basiclib.baseui.dialog.Effectstype;
import com.gardenor.basiclib.baseui.dialog.TalkAlertDialog;
import com.gardenor.basiclib.baseui.oldui.AbsBaseFragment;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.bean.AdExtendBean;
import com.gardenor.basiclib.bean.AdsInfo;
import com.gardenor.basiclib.bean.H5Params;
import com.gardenor.basiclib.bean.TorriRaEvent;
import com.gardenor.basiclib.bean.UserSampleRep;
import com.gardenor.basiclib.common.download.DownloadListener;
import com.gardenor.basiclib.downloader.DownloadManager;
import com.gardenor.basiclib.downloader.real.db.DownloadTask;
import com.gardenor.basiclib.common.utils.UserInfoHelper;
import com.gardenor.basiclib.common.utils.AppExitUtil;
import com.gardenor.basiclib.common.utils.LogUtil;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.SpUtils;
import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.basiclib.common.utils.log.LogUtils;
import com.gardenor.basiclib.qualityconfig.IntelligentConfig;
import com.gardenor.basiclib.logsdk.self.logs.ActivityTracker;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.community.bean.ADIndexBean;
import com.gardenor.course.bean.AdInfoBean;
import com.gardenor.kid.bean.AppInfoBean;
import com.gardenor.course.bean.CanaryReleaseResp;
import com.gardenor.course.bean.event.DialogEvent;
import com.gardenor.course.dialog.CanaryReleaseDialog;
import com.gardenor.course.dialog.HongbaoDialog;
import com.gardenor.course.dialog.UpgradeAgreementDialog;
import com.gardenor.course.purchase.PurchaseAdDialog;
import com.gardenor.course.schedule.guideview.PayCourseUserGuide;
import com.gardenor.course.schedule.viewmodel.TabCourseViewModel;
import com.gardenor.course.testcourse.dialog.TMKWeChatGuideDialog;
import com.gardenor.course.testcourse.dialog.TMKWeChatGuideDialogFactory;
import com.gardenor.course.testcourse.ui.ExpACourseFragment;
import com.gardenor.course.testcourse.ui.ExpBCourseFragment;
import com.gardenor.course.testcourse.ui.ExpCourseFragment;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import ad.AdDisplayRecorder;
import res.R;
import com.gardenor.basiclib.network.resp.ApiBookResult;
import com.gardenor.basiclib.network.resp.BizResponse;
import screen.ScreenHelper;
import app.classroom.AppState;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import app.home.listener.LoadStateCallback;

/**
 * 功能描述:课表tab页日程基本容器页
 */
public class TabCourseFragment extends AbsBaseFragment implements LoadStateCallback, DownloadListener {

    /**
     * Log tag passed to this class's LogUtil and LogUtils calls; the value is used as it stands.
     */
    public static final String TAG = "y";

    /*******start***************课表tab页日程基本容器页start*********************************/
    /** 首页tab页基础课表Fragment */
    private Refreshable courseFragment;
    /**
     * Stays true until the child fragment calls onDone. While it is true, requestCourseData shows
     * the full-page loading animation, finishRefresh leaves the child alone, and onResume skips
     * the automatic refresh.
     */
    private boolean firstLoad = true; // 首次加载数据 true：首次加载；false：不是首次加载
    /**
     * Set when a profile request starts and cleared by handleUserSample (on success or failure) or
     * by onDone, so calls to requestCourseData in between are dropped instead of starting a
     * parallel request.
     */
    private boolean requesting = false;
    /*******end***************课表tab页日程基本容器页end*********************************/

    /**************start********************UI操作*********************************/
    private boolean visible = true; // 该页面对用户可见，主要用于首页停留时长统计

    /**
     * The single shared dialog used for mutual exclusion. hasCurrentDialog counts it only while it
     * is showing, so a dismissed dialog stops blocking others without the reference being reset.
     */
    private Dialog currentDialog; // 当前弹框
    /**************end********************UI操作*********************************/

    /*****start********************ViewModel定义和实现*************************************/
    private TabCourseViewModel viewModel;

    @Override
    public void initData() {
        // ViewModelProvider(this) scopes the ViewModel to this fragment, so all observers below
        // read from the same instance.
        viewModel = new ViewModelProvider(this).get(TabCourseViewModel.class);
        // Observers use the fragment as LifecycleOwner, so results are delivered only while it is
        // at least started and are dropped on destroy. They are attached before any request is
        // sent so no result is missed.
        viewModel.getAdInfoResult().observe(this, this::handleAdInfo);

        viewModel.getUserSampleResult().observe(this, this::handleUserSampleResult);
        viewModel.getAppInfoResult().observe(this, this::handleAppInfo);
        // 弹窗更新
        viewModel.getCanaryReleaseResult().observe(this, this::handleCanaryReleaseResult);
        //  企业微信兜底文案
        viewModel.getTmkWeChatResult().observe(this, this::handleTmkWeChatResult);

        viewModel.getUserAgreementResult().observe(this, this::handleUserAgreementConfig);
        // The requests below run independently and may finish in any order, which is why every
        // handler creates dialogEvent lazily and then re-runs showPendingDialogs.
        requestCourseData();
        viewModel.requestAdInfo();
        viewModel.requestAppInfo();
        viewModel.requestCanaryRelease();
        viewModel.requestTmkWeChatInfo();
    }

    /**
     * 请求基础课表数据
     */
    private void requestCourseData() {
        // 避免没有完成第一次加载时重复加载
        if (requesting) {
            // A call made while a profile request is still outstanding returns here. For example,
            // refresh() during the first load does nothing until handleUserSample resets
            // requesting.
            return;
        }
        // Set before the request goes out so that an early re-entry, such as a child calling
        // refresh, hits the guard above.
        requesting = true;
        // The first load covers the page with the loading animation. Later loads reuse the child's
        // pull-to-refresh spinner instead; the child exists by then because firstLoad is only
        // cleared by the child's onDone.
        if (firstLoad) {
            startLoadingAnim(); // 首次加载显示加载动画
        } else {
            // 非首次加载进行下拉刷新
            if (courseFragment != null) {
                // 开始主动刷新课表动画
                courseFragment.onStartRefresh();
            }
        }
        // 获取用户信息
        viewModel.loadUserSample(AppState.userId);
    }

    /***end********************ViewModel定义和实现*************************************/

    /****start*******************宿主Fragment回调接口实现***********************************/
    /**
     * 结束首页刷新
     */
    private void finishRefresh(boolean userSampleRepReturnSuccess) {
        // If no child fragment has been created yet (for example, the first profile request
        // failed), there is no spinner to stop.
        if (courseFragment == null) {
            return;
        }
        // On the first load the animation was already stopped in handleUserSample. On later loads,
        // success makes the child reload its own data through refresh(), while failure only stops
        // its spinner.
        if (!firstLoad) {
            if (userSampleRepReturnSuccess) {
                courseFragment.refresh();
            } else {
                courseFragment.onStopRefresh();
            }
        }
    }

    /****end*********************宿主Fragment回调接口实现**********************************/

    /****start*************基础课表UI保护方法*****************************/
    private UserSampleRep userSample;

    /**
     * 处理用户信息返回结果
     */
    private void handleUserSample(UserSampleRep response) {
        // Stopping the animation and clearing requesting happen before the success check, so a
        // failed request also ends the loading state and allows a retry.
        stopLoadingAnim();
        requesting = false;

        // A null or unsuccessful response shows the default error hint and ends any child refresh.
        // userSample keeps its previous value.
        if (null == response || !response.isSucess()) {
            // 请求用户信息失败
            showDefaultErrorHint();

            // 结束刷新动画
            finishRefresh(false);

            return;
        }

        // Cached so that showPendingDialogs can pass it to showLevelTestDialog later, possibly
        // from another callback.
        userSample = response;
        // 请求用户信息成功后标记弹窗处理已完成
        if (dialogEvent == null) {
            // Created lazily because the app-info, canary, TMK, ad or agreement result may arrive
            // before this one.
            dialogEvent = new DialogEvent();
        }
        // Marks the profile as loaded for DialogEvent.shouldShowDialog, which showPendingDialogs
        // checks first.
        dialogEvent.userInfoRequestFinished = true;
        IntelligentConfig.getInstance().fetchConfig();
        // Copied from each successful response. showLevelTestDialog clears it once the dialog has
        // been shown, so a later refresh can set it again.
        dialogEvent.shouldShowTestLevelDialog = response.showLevelDialog;
        // 检查是否可以显示对话框
        showPendingDialogs();

        // 保存用户在课堂中的角色
        SpUtils.putValue("User",
            "UserRoleInClass" + AppState.userId,
            response.roleInClassRoom);

        //保存用户昵称和个人头像
        SpUtils.putString("UserInfo", "user_name", response.nickName);
        // The nickname and avatar URL are stored in the "UserInfo" store on every successful load,
        // which overwrites earlier values.
        SpUtils.putString("UserInfo", "user_avatar", response.myAvatarUrl);
        LogUtil.d("TabCourseFragment","设置用户昵称:"+response.nickName + " ，设置用户头像:"+response.myAvatarUrl);

        //设置Push标签信息
        if (userSample.pushTags != null) {
            // Push tags are set only when the profile carries them. The returned code is only
            // logged, so a failed setTag has no other effect here.
            int rst =
                PushManager.getInstance().setTag(AppInfoUtils.getAppContext(), userSample.pushTags, AppState.pushSn);
            LogUtil.info("getiopush", "setTag rst :" + rst);
        }

        // 展示课表日程相关页面
        showCourseFragment(response);

        // 结束刷新动画
        finishRefresh(true);
    }

    /**
     * 公用弹窗相关成员变量
     */
    private ADIndexBean adIndex;

    /**
     * Shared by the old-style and new-style upgrade dialogs. It dismisses the dialog, clears
     * upgradeDialog so showUpgradeDialogIfNeeded cannot show it again, and starts the download
     * from the apkUrl recorded by handleAppInfo.
     */
    private View.OnClickListener createUpgradeConfirmListener() {
        return new View.OnClickListener() {

            @Override
            public void onClick(final View arg0) {
                dismiss(upgradeDialog);
                upgradeDialog = null;
                // 开始下载
                PageRouterUtil.getAppService().startUpdate(apkUrl);
                // 是否强制更新
                boolean isForcedUp = "y".equals(forcedUpdateFlag);
                DataCollect.onPvEvent(AppInfoUtils.getAppContext(), "PG_UPGRADE_AGREED");
                // For a forced update ("y"), the host activity is also finished right after the
                // download starts.
                if (isForcedUp) {
                    showUpdatingAndFinish();
                }
            }
        };
    }

    /**
     * Cancel closes the dialog the same way. When forcedUpdateFlag is "y" it still starts the
     * download, but unlike confirm it does not finish the activity.
     */
    private View.OnClickListener createUpgradeCancelListener() {
        return new View.OnClickListener() {

            @Override
            public void onClick(final View arg0) {
                dismiss(upgradeDialog);
                upgradeDialog = null;
                // 是否强制更新
                if ("y".equals(forcedUpdateFlag)) {
                    // 强制更新时取消也开始下载
                    PageRouterUtil.getAppService().startUpdate(apkUrl);
                }
                DataCollect.onPvEvent(AppInfoUtils.getAppContext(), "PG_UPGRADE_NO");
            }
        };
    }

    /**
     * 当前是否已有公用弹窗
     */
    private boolean hasCurrentDialog() {
        // currentDialog is assigned only in showDialogIfAllowed and cleared only in onDestroy; a
        // dismissed one no longer counts.
        return currentDialog != null && currentDialog.isShowing();
    }

    /**
     * 一些弹窗需要互斥，同一时间只能显示一个
     */
    private Dialog protocolDialog;// 协议更新弹框
    /**
     * Built only once its ad image exists on disk (in onDownloadSuccessed or
     * preparePurchaseHintDialog). It is cleared on pause, dismiss or cancel.
     */
    private Dialog purchaseHintDialog;// 优惠充值界面
    /**
     * Last non-null ad list from handleAdInfo. It stays null until the first successful ad
     * response, and preparePurchaseHintDialog returns early while it is null.
     */
    private List<AdExtendBean> purchaseHintAds;// 优惠充值广告的缓存
    /**
     * Written by the foreground listener's onBack. It stays 0 until the app first goes to the
     * background, and showPurchaseHintDialog treats 0 as never backgrounded.
     */
    private long backgroundTime;// 进入后台的时间
    private AdExtendBean purchaseAd;// 优惠充值界面广告信息
    private String lastPurchasePicUrl;// 优惠充值界面上次下载的广告
    /**
     * A fresh UUID is made for each purchase-image enqueue. Only a finished task tagged with the
     * latest id builds the dialog; splash downloads, which this class never tags, do not match.
     */
    private String purchaseDownloadId;// 下载ID，用于匹配下载成功回调
    private ActivityTracker.Listener foregroundListener;// 前后台切换监听
    private TMKWeChatGuideDialog tmkGuideDialog;// 显示企业微信兜底文案
    /**
     * Built by showUpdateDialog or showNewStyleUpdateDialog but shown only later by
     * showUpgradeDialogIfNeeded. The button listeners set it back to null.
     */
    private Dialog upgradeDialog;
    private TMKWeChatGuideDialogFactory tmkWeChatDialogFactory;// 企业微信兜底文案工厂类
    /**
     * Shared state between the result handlers and showPendingDialogs: handlers set "finished" and
     * "should show" flags, and showPendingDialogs reads them to decide which popups to try.
     */
    private DialogEvent dialogEvent;// 保存所有需要展示的弹框信息
    private Dialog canaryReleaseDialog; // 金丝雀发布弹窗

    /**
     * apkUrl and forcedUpdateFlag are filled by handleAppInfo before an upgrade dialog is built
     * and are read when one of its buttons is pressed.
     */
    private String apkUrl;
    private String forcedUpdateFlag;

    /**
     * Set by showCourseFragment when no privilege page is opened, and consumed once by the next
     * onResume, which then prepares the purchase dialog.
     */
    private boolean pendingAdRefreshFlag = false; // true:表示需要在onResume中刷新优惠充值的广告

    /**
     * 处理启动页广告
     */
    private void handleSplashAds(AdsInfo splashAds) {
        // A valid splash ad is saved and its media is downloaded according to its type: type 2
        // uses the video URL and type 1 the picture URL, with the pad variant chosen when
        // AppState.isPad is set. Other types are saved without a download. A null or invalid ad
        // clears the stored splash ad.
        if (splashAds != null && splashAds.isValid()) {
            PageRouterUtil.getLoginService().splashAdsSave(splashAds, AppState.userId);
            if (splashAds.adType == 2) {
                String downUrl = AppState.isPad ? splashAds.videoIpadUrl : splashAds.videoUrl;
                downloadAdResource(downUrl);
            } else if (splashAds.adType == 1) {
                String downUrl = AppState.isPad ? splashAds.newPicIpad : splashAds.pic;
                downloadAdResource(downUrl);
            }
        } else {
            // 清除掉当前可能存在的启动页广告
            PageRouterUtil.getLoginService().splashAdsClear(AppState.userId);
        }
    }

    private String lastAdResUrl;

    private void downloadAdResource(String downUrl) {
        // A URL equal to the last one (compared ignoring case) is not downloaded again.
        // lastAdResUrl is updated either way, so a second response with the same URL enqueues
        // nothing.
        if (!downUrl.equalsIgnoreCase(lastAdResUrl)) {
            // 下载启动图
            File folder = new File(AdsInfo.FOLDER);
            // The folder is created before enqueueing. The mkdirs result is ignored, so an
            // existing folder is fine.
            folder.mkdirs();
            DownloadTask task = DownloadManager.getInstance().enqueue(downUrl, this, AdsInfo.FOLDER);
            if (task != null) {
                task.state = -1;
            }
        }
        lastAdResUrl = downUrl;
    }

    private boolean shouldShowAgreementPopup() {
        // Dates are formatted as zero-padded yyyy-MM-dd, so string comparison with endDate gives
        // the same order as comparing the dates.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String currentDate = simpleDateFormat.format(new Date());
        IAccountService mService =
            (IAccountService) ARouter.getInstance().build("/account/AccountService").navigation();
        UserAgreementConfigBean.CommonAgreement commonAgreement = mService.getUserAgreementConfigBean().getUserAgreement().getAgreementPopup();
        String endDate = commonAgreement.getEndDate();
        // The last-shown date and the show count are stored per user by appending AppState.userId
        // to the keys.
        String showPopDate = SpUtils.getString("showPopDate"+AppState.userId);
        int showPopTimes = SpUtils.getInt("showPopTimes"+AppState.userId);
        // Three checks must all pass: today is not after endDate, the popup was not already
        // counted today, and the count is below getShowTimes(). With showTimes 2 and count 1 from
        // an earlier day, this returns true and stores count 2, so the next day fails on 2 < 2.
        // The date and count are written before any dialog is shown.
        if(currentDate.compareTo(endDate)<=0 && !showPopDate.equals(currentDate) && showPopTimes<commonAgreement.getShowTimes()){
            SpUtils.putString("showPopDate"+AppState.userId,currentDate);
            SpUtils.putInt("showPopTimes"+AppState.userId,showPopTimes+1);
            return true;
        }
        return false;
    }

    /**
     * Picks the child fragment. A fragment already attached under the tag "courseF_preAdd" is
     * reused. Otherwise it is chosen from the profile: PayCourseListFragment when newClassUser is
     * 1, isClassic is "1" or showCourseList is set; then abTestTrailHomepage "1" or "2" for ExpA
     * or ExpB; and ExpCourseFragment for everything else.
     */
    private void showCourseFragment(UserSampleRep response) {
        if (response == null)
            return;

        setShowTitle(false);

        // On later profile loads the tagged child is found here, so the fragment type chosen on
        // the first success is kept even if the new profile would choose another.
        Fragment fragment = getChildFragmentManager().findFragmentByTag("courseF_preAdd");

        if (fragment == null) {
            if (response.newClassUser == 1 || TextUtils.equals(response.isClassic, "1") || response.showCourseList) {// 付费用户
                PayCourseListFragment payCourseListFragment = new PayCourseListFragment();
                fragment = payCourseListFragment;
                payCourseListFragment.setCallback(this);
                courseFragment = payCourseListFragment;
                LogUtil.log(TAG, "付费用户PayCourseListFragment");
            } else if ("1".equals(response.abTestTrailHomepage)) {// 体验用户实验A
                ExpACourseFragment expACourseFragment = new ExpACourseFragment();
                fragment = expACourseFragment;
                LogUtil.log(TAG, "体验用户ExpACourseFragment");
                expACourseFragment.setHost(this);
                // Fragment需要回调
                courseFragment = expACourseFragment;
            } else if ("2".equals(response.abTestTrailHomepage)) {// 体验用户实验B
                ExpBCourseFragment eBCourseFragment = new ExpBCourseFragment();
                fragment = eBCourseFragment;
                LogUtil.log(TAG, "体验用户ExpBCourseFragment");
                eBCourseFragment.setHost(this);
                // Fragment需要回调
                courseFragment = eBCourseFragment;
            } else {// 体验用户
                ExpCourseFragment expCourseFragment = new ExpCourseFragment();
                fragment = expCourseFragment;
                LogUtil.log(TAG, "体验用户ExpCourseFragment");
                expCourseFragment.setHost(this);
                // Fragment需要回调
                courseFragment = expCourseFragment;
            }
        } else {
            // A reused fragment only gets its callback or host re-attached. For a type matched by
            // neither branch, courseFragment keeps its earlier value.
            if (fragment instanceof PayCourseListFragment) {
                PayCourseListFragment payCourseListFragment = (PayCourseListFragment) fragment;
                courseFragment = payCourseListFragment;
                payCourseListFragment.setCallback(this);
            } else if (fragment instanceof ExpCourseFragment) {
                // 体验用户
                ExpCourseFragment expCourseFragment = (ExpCourseFragment) fragment;
                courseFragment = expCourseFragment;
                expCourseFragment.setHost(this);
            }
        }

        // Replaces the container's content under the fixed tag. When the fragment was reused, it
        // is replaced by itself.
        getChildFragmentManager().beginTransaction().replace(R.id.course_list_root, // 父部件，添加至哪里
            fragment,
            "courseF_preAdd")
            .commit();

        // Posted on every successful profile load so other listeners learn the newClassUser value.
        EventBus.getDefault().post(new NewClassUserEvent(response.newClassUser));


        // 隐藏学堂Tab
        if (!AppState.isBuyMode()) {
            // The hide-tab event is posted whenever AppState.isBuyMode() is false, including on
            // repeated loads.
            EventBus.getDefault().post(new HideBottomTabEvent(HideBottomTabEvent.HIDE_SCHOOL_TAB));
        }

        // 首次弹框逻辑
        if (!TextUtils.isEmpty(AppState.privilegeUrl)) { // 专属会员福利
            // 打开“专属会员福利”H5页面
            H5Params params = new H5Params();
            params.url = AppState.privilegeUrl;
            params.title = "专属会员福利";
            PageRouterUtil.openWebPage(mActivity, params);
        } else { // 优惠充值
            pendingAdRefreshFlag = true;
            LogUtils.i(TAG, "不为0为首次进入体验用户，bean.isSetPurpose = " + response.isSetPurpose);
            // The free-course page is one-shot: showFreeCourse is cleared before the page opens,
            // so later loads skip it. The register-purpose page opens only when isSetPurpose is
            // non-zero and the free-course page was not opened.
            if (AppState.showFreeCourse && !TextUtils.isEmpty(response.rcvFreeCourseUrl)) {
                AppState.showFreeCourse = false;
                H5Params h5Params = new H5Params();
                h5Params.isHiddenBack = true;
                h5Params.rightTxt = "忍痛放弃";
                h5Params.routePath = "/bespoke/TMK";
                h5Params.url = response.rcvFreeCourseUrl;
                PageRouterUtil.openWebPage(getContext(), h5Params);
            } else if (response.isSetPurpose != 0) { // 是首次进入体验用户
                PageRouterUtil.openRegisterPurposeActivity(mActivity);
            }
        }
    }

    /****end*************基础课表UI保护方法******************************/

    /*******start*****更新app***********************************/
    private String purchaseLink;// 优惠充值广告的跳转链接

    /**
     * 结束App更新
     */
    private void showUpdatingAndFinish() {
        // Only the confirm listener calls this, and only for forced updates. It finishes the host
        // activity after the download has been started and then shows a toast.
        if (mActivity != null) {
            mActivity.finish();
        }
        PromptManager.showToast(mActivity, "正在更新...");// Toast 更新
    }

    /**
     * 显示APP更新框
     **/
    private void showUpdateDialog(String message, AppInfoBean appInfo) {
        // Each text falls back to a default when appInfo is null or the field is empty. For
        // example, an empty upgradeText gives "确定".
        String okText = null;
        String cancelText = null;
        String title = null;
        if (appInfo != null) {
            okText = appInfo.upgradeText;
            cancelText = appInfo.cancelText;
            title = appInfo.dialogTitle;
        }
        if (TextUtils.isEmpty(okText)) {
            okText = "确定";
        }
        if (TextUtils.isEmpty(cancelText)) {
            cancelText = "取消";
        }
        if (TextUtils.isEmpty(title)) {
            title = "温馨提醒";
        }

        // "<br>" markers in the server message become line breaks. The message is dereferenced
        // here, so it must not be null.
        message = message.replace("<br>", "\n");

        TalkAlertDialog dlg = new TalkAlertDialog(mActivity, R.style.dialog_untran);
        // With cancel and outside-touch both disabled, only the two button listeners close this
        // dialog.
        dlg.setCancelable(false);
        Effectstype effect = Effectstype.FadeIn;
        dlg.withTitle(title)

            .withTitleColor("#020202")

            .withMessage(message)

            .withMessageColor("#000000")

            .withEffect(effect)

            .isCancelableOnTouchOutside(false)

            .withButton1Text(okText)

            .setButton1Click(createUpgradeConfirmListener())

            .setButton2Click(createUpgradeCancelListener());

        // A forced update ("y") leaves button 2 without text, although its cancel listener is
        // still attached above.
        boolean isForcedUp = "y".equals(forcedUpdateFlag);
        if (!isForcedUp) {// 不强制更新
            dlg.withButton2Text(cancelText);
        }
        // Only stored here. showPendingDialogs shows it once shouldShowUpdateDialog is set and no
        // other shared dialog is showing.
        upgradeDialog = dlg;

    }

    @Override
    protected boolean needEventBus() {
        return true;
    }

    /**
     * Receives DialogEvent posts on the main thread but only logs. It does not touch the
     * dialogEvent field.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAchievementManagerEvent(DialogEvent event) {
        LogUtil.info("Achievement", "finished");
    }

    /**
     * 处理用户信息接口返回结果
     */
    private void handleUserSampleResult(UserSampleRep response) {
        // The profile is processed first, and then the ViewModel is notified that the user has
        // loaded.
        handleUserSample(response);
        viewModel.notifyUserLoaded();
    }

    /**
     * 处理应用升级信息
     */
    private void handleAppInfo(AppInfoBean appInfoBean) {
        // A null bean does nothing, so updateRequestFinished stays false. Otherwise the request is
        // marked finished, and only isUpAndr "1" builds a dialog and sets shouldShowUpdateDialog.
        // showPendingDialogs runs in both cases.
        String message; // 初始化一个变量来保存更新信息

        if (appInfoBean != null) {
            if (dialogEvent == null) {
                dialogEvent = new DialogEvent();
            }
            dialogEvent.updateRequestFinished = true;
            message = appInfoBean.getStrUpDate(); // 获取更新提示信息
            forcedUpdateFlag = appInfoBean.getIsForcedUp(); // 获取强制更新标志
            apkUrl = appInfoBean.getApkUrl();// 更新下载的地址
            if ("1".equals(appInfoBean.isUpAndr)) {// 需要更新
                if (!appInfoBean.isNewUpdateStyle()) {
                    // 显示旧样式的更新对话框
                    showUpdateDialog(message, appInfoBean);
                } else {
                    // 显示新样式的更新对话框
                    showNewStyleUpdateDialog(appInfoBean);
                }
                // Set after the dialog is built, so showUpgradeDialogIfNeeded finds a non-null
                // upgradeDialog.
                dialogEvent.shouldShowUpdateDialog = true;

                DataCollect.onPvEvent(AppInfoUtils.getAppContext(), "PG_UPGRADE",
                        new Pair<String, String>("version", AppInfoUtils.appVersionName));
            }
            showPendingDialogs();
        }
    }

    /**
     * Only a successful response marks the canary request finished. The dialog is prepared before
     * showPendingDialogs so that showCanaryReleaseDialog has something to show.
     */
    private void handleCanaryReleaseResult(ApiBookResult<CanaryReleaseResp> response) {
        if (response != null && response.isSuccess()) {
            if (dialogEvent == null) {
                dialogEvent = new DialogEvent();
            }
            dialogEvent.canaryReleaseRequestFinished = true;
            dialogEvent.releaseResp = response.data;
            prepareCanaryReleaseDialog();
            showPendingDialogs();
        }
    }


    /**
     * The factory is built once from the first successful data, and later responses reuse it. The
     * sticky event is posted even when the response is null or failed, so subscribers registered
     * later still receive the last result.
     */
    private void handleTmkWeChatResult(ApiBookResult<TMKWeChatBean> response) {
        if (response != null && response.isSuccess()) {
            if (dialogEvent == null) {
                dialogEvent = new DialogEvent();
            }
            if (tmkWeChatDialogFactory == null) {
                tmkWeChatDialogFactory = new TMKWeChatGuideDialogFactory(getActivity(), response.data);
            }

            // 保存企业微信配置信息
            saveTmkWeChatInfo(response.data);
            // 标记tmkWeChat请求已完成
            dialogEvent.tmkWeChatInfoFinished = true;
            // 准备企业微信引导弹窗
            showTmkWeChatGuide(response.data);
            showPendingDialogs();
        }
        // 发送事件，其他页面会接收
        EventBus.getDefault().postSticky(new TorriRaEvent(2020, response));
    }

    /**
     * 保存tmkWechat的配置信息
     */
    private void saveTmkWeChatInfo(TMKWeChatBean tmkWeChatInfo) {
        // Without a position block nothing is saved, including channel, miniInfo and weChat.
        if (tmkWeChatInfo == null || tmkWeChatInfo.position == null) {
            return;
        }
        AppState.reserveUrl = tmkWeChatInfo.position.reserveUrl;
        AppState.reservePageId = tmkWeChatInfo.position.reservePageId;
        AppState.trailCoursePageId = tmkWeChatInfo.position.trailCoursePageId;
        AppState.CHANNEL = tmkWeChatInfo.channel;
        if (tmkWeChatInfo.miniInfo != null) {
            AppState.wxMiniAppId = tmkWeChatInfo.miniInfo.wxMiniAppId;
            AppState.btnUrl = tmkWeChatInfo.miniInfo.btnUrl;
        }
        if (tmkWeChatInfo.weChat != null) {
            AppState.tmkWxName = tmkWeChatInfo.weChat.tmkWxName;
            AppState.tmkTips = tmkWeChatInfo.weChat.tips;
        }

    }

    /**
     * 创建首页企业微信引导弹窗
     */
    private void showTmkWeChatGuide(TMKWeChatBean tmkWeChatInfo) {
        // A guide dialog is made only when indexUrl, btnUrl and wxMiniAppId are all present.
        // Otherwise any earlier tmkGuideDialog is left as it was.
        if (dialogEvent == null || tmkWeChatInfo == null || tmkWeChatInfo.position == null
                || tmkWeChatInfo.miniInfo == null
                || TextUtils.isEmpty(tmkWeChatInfo.miniInfo.btnUrl)
                || TextUtils.isEmpty(tmkWeChatInfo.miniInfo.wxMiniAppId)
                || TextUtils.isEmpty(tmkWeChatInfo.position.indexUrl)) {
            return;
        }
        if (tmkWeChatDialogFactory != null) {
            TMKWeChatGuideDialog guideDialog = tmkWeChatDialogFactory.createDialog(
                    TMKWeChatGuideDialog.TMKWeChatGuideDialogType.TYPE_HOME_INIT);
            // Assigned before the null check, so a null result from the factory also clears an
            // earlier guide dialog.
            tmkGuideDialog = guideDialog;
            if (guideDialog == null) {
                return;
            }
            guideDialog.setOnWebViewContentClickListener(new TMKWeChatGuideDialog.OnWebViewContentClickListener() {
                @Override
                public void onContentClick() {
                    EventBus.getDefault().post(new TorriRaEvent(2021));
                }
            });
        }
    }

    /**
     * The request is marked finished even when the result is null. The agreement dialog is
     * requested only when getAgreeUserAgreement() is 0.
     */
    private void handleUserAgreementConfig(ApiBookResult<UserAgreementConfigBean> result) {
        if (dialogEvent == null) {
            dialogEvent = new DialogEvent();
        }
        dialogEvent.userAgreementConfigFinished = true;
        if (result != null && result.data != null && result.data.getUserAgreement() != null){
            dialogEvent.shouldShowUpgradeAgreementDialog = result.data.getUserAgreement().getAgreeUserAgreement() == 0;
            showPendingDialogs();
        }
    }

    /**
     * The choice is passed to the ViewModel as given, and the same click event is logged for
     * either choice.
     */
    private void saveAgreementChoice(boolean choice) {
        viewModel.agreeProtocol(choice);
        DataCollect.onClickEvent(requireContext(), "CK_HOME_PROTOCOL_UPDATES_AGREE");
    }

    /**
     * 请求通知权限
     */
    public static final String NOTIFICATION_PERMISSION_KEY = "KEY_SP_REQUEST_NOTIFICATION_PERMISSION";
    /**
     * On Android 13 and later the first click asks for the runtime permission and records
     * NOTIFICATION_PERMISSION_KEY. Later clicks, and all clicks on older versions, open the system
     * notification settings. The dialog is dismissed in both cases.
     */
    private void onNotificationPermissionClick(View view) {
        DataCollect.onClickEvent(requireContext(), "CK_WINDOW_PUSHOPEN");
        // 已处理过跳转权限
        boolean hasDealNotify = SpUtils.getBoolean(NOTIFICATION_PERMISSION_KEY);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !hasDealNotify) {
            requestPermissions(new String[]{"android.permission.POST_NOTIFICATIONS"}, 10095);
            // 已处理开启通知权限
            SpUtils.putBoolean(NOTIFICATION_PERMISSION_KEY, true);
        } else {
            // 引导到系统通知设置页
            AppExitUtil.openNotificationSettings(requireContext());
        }
        if (notificationDialog != null) {
            notificationDialog.dismiss();
        }
        DataCollect.onClickEvent(requireContext() , "CK_APP_MESSAGEPOPUP", new JSONObject());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registered here, where mActivity is available. onDestroy unregisters the same listener.
        registerForegroundListener();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return initLayout(R.layout.activity_base_course);
    }

    @Override
    public void onDestroy() {
        // Dismissing the tracked dialog before destruction keeps it from outliving the fragment.
        // tmkWeChatDialogFactory is dropped along with it.
        if (currentDialog != null) {
            currentDialog.dismiss();
            currentDialog = null;
        }
        tmkWeChatDialogFactory = null;
        super.onDestroy();
        unregisterForegroundListener();
    }

    /***************接口回调的响应************************************/

    @Override
    public void onStartLoad() {
    }

    /**
     * 课表数据加载完毕的回调
     */
    @Override
    public void onDone() {
        // Called by the child when its data has loaded. Clearing firstLoad switches later loads to
        // pull-to-refresh, and clearing requesting reopens requestCourseData.
        firstLoad = false;// 已经完成一次加载
        requesting = false;
    }

    /**
     * 刷新首页
     */
    @Override
    public void refresh() {
        // Goes through requestCourseData, so a refresh during an ongoing load is ignored.
        requestCourseData();
    }

    @Override
    public void onDownloadCanceled(DownloadTask task) {
    }

    @Override
    public void onDownloadExist(DownloadTask task) {
    }

    @Override
    public void onDownloadFailed(DownloadTask task) {
    }

    @Override
    public void onDownloadStart(DownloadTask task) {
    }

    @Override
    public void onDownloadSuccessed(DownloadTask task) {
        // Only a task tagged with the current purchaseDownloadId counts. The file must exist and
        // be at least 1024 bytes; for example, an 800-byte file is deleted and no dialog is built.
        // The activity must also be alive and not finishing.
        Object tag = task.getTag();
        if (tag instanceof String) {
            String downloadId = (String) tag;
            if (purchaseDownloadId != null && purchaseDownloadId.equals(downloadId)) {
                File picDownloaded = AdExtendBean.getTargetFile(task.url, AdExtendBean.PURCHASE_DLG_FOLDER);
                if (picDownloaded != null && picDownloaded.exists() && picDownloaded.length() >= 1024) {
                    if (mActivity != null && !mActivity.isFinishing()) {
                        purchaseHintDialog = new PurchaseAdDialog(mActivity, picDownloaded.getAbsolutePath(),
                            purchaseAd, adIndex);
                        dialogEvent.shouldShowPurchaseHintDialog = true;
                        purchaseLink = purchaseAd.link;
                        showPendingDialogs();
                    }
                } else if (picDownloaded != null) {
                    picDownloaded.delete();
                }
            }
        }
    }

    @Override
    public void onDownloadUpdated(DownloadTask task, long totalSize, long finishedSize, long trafficSpeed) {
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // visible controls whether onPause reports the stay time. For an ExpA child, hiding forces
        // a dark status bar unless ExpA is in dark mode, and showing restores ExpA's own mode.
        visible = !hidden;
        if (courseFragment instanceof ExpACourseFragment) {
            ExpACourseFragment aCourseFragment = (ExpACourseFragment) courseFragment;
            if (!visible) {
                if (!aCourseFragment.isDarkMode()) {
                    ScreenHelper.setStatusBarDark(requireActivity(), true);
                }
            } else {
                ScreenHelper.setStatusBarDark(requireActivity(), aCourseFragment.isDarkMode());
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The purchase dialog is dropped on pause. It is rebuilt only by
        // preparePurchaseHintDialog, through pendingAdRefreshFlag, onFront or a new ad response.
        if (purchaseHintDialog != null) {
            purchaseHintDialog.dismiss();
            purchaseHintDialog = null;
        }
        if (visible) {
            JSONObject param = new JSONObject();
            try {
                // Stay time in whole seconds with integer division. For example, 95,400 ms since
                // onResume is reported as 95.
                param.put("time", (System.currentTimeMillis() - resumeTime) / 1000);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            DataCollect.onPvEvent(getContext(), "PG_APP_HOMEPAGE_STAYTIME", param);
        }
    }

    // 用于统计首页停留时长
    private long resumeTime;

    @Override
    public void onResume() {
        super.onResume();
        resumeTime = System.currentTimeMillis();
        MobclickAgent.onEvent(getActivity(), "Mainpagetab", "课表页");

        // 自动刷新
        if (AppState.foregroundState == 0 && !firstLoad && AppState.autoRefresh
            && (mNetWorkAvailable || mWifiAvailable)) {
            // Reached only in the foreground, after the first load, with autoRefresh on and a
            // network available. The refresh goes straight to the child and skips
            // requestCourseData, so the profile is not reloaded and requesting is not changed.
            LogUtil.d(TAG, "刷新首页");
            if (courseFragment != null) {
                // 开始主动刷新课表动画
                courseFragment.onStartRefresh();
                // 再刷新课表
                courseFragment.refresh();

                if (courseFragment instanceof ExpACourseFragment) {
                    DataCollect.onPvEvent(getContext(), "PG_FREEHOME_A");
                }

            }
        }

        // One-shot: the flag is cleared before preparing, so only the first resume after
        // showCourseFragment runs this.
        if (pendingAdRefreshFlag) {
            pendingAdRefreshFlag = false;
            preparePurchaseHintDialog();
        }

        // 检查是否有待展示的弹窗
        showPendingDialogs();

        DataCollect.onPvEvent(getActivity(), "PG_curriculum");
    }

    /**
     * 展示待展示的弹窗（付费首页的新手引导结束时也由 PayCourseListFragment 调用）
     */
    void showPendingDialogs() {
        // Returns early until DialogEvent.shouldShowDialog() allows popups. The protocol dialog
        // comes next and is not blocked by the paid-user guide check below. The other popups are
        // then tried in a fixed order; each refuses while a shared dialog is showing, so the first
        // one shown holds the rest back until a later call. The purchase dialog's immediate mode
        // is the exception.
        if (dialogEvent == null || !dialogEvent.shouldShowDialog()) {
            return;
        }
        if (dialogEvent.shouldShowUpgradeAgreementDialog && UserInfoHelper.isBuyUser() && shouldShowAgreementPopup()) {
            showProtocolDialog();
        }
        // 付费用户新手引导未展示过时不显示其他弹窗
        if (UserInfoHelper.isBuyUser() && !PayCourseUserGuide.isGuideShown()) {
            return;
        }
        // 显示企业微信兜底文案dlg
        if (dialogEvent.tmkWeChatInfoFinished) {
            showTmkWeChatDialog();
        }
        // 显示升级弹框
        if (dialogEvent.shouldShowUpdateDialog) {
            showUpgradeDialogIfNeeded();
        }

        // 其他弹窗
        if (dialogEvent.shouldShowTestLevelDialog) {
            showLevelTestDialog(userSample);
        }
        if (dialogEvent.canaryReleaseRequestFinished) {
            showCanaryReleaseDialog();
        }
        if (dialogEvent.shouldShowPurchaseHintDialog) {
            showPurchaseHintDialog();
        }

        // The notification dialog does not use currentDialog, so it can appear alongside a shared
        // dialog; its own gate is the monthly check.
        tryShowEnableNotificationDialog();
    }

    private void showUpgradeDialogIfNeeded() {
        // Shown only if it was built, the activity is alive and no shared dialog is showing;
        // otherwise it waits for the next call.
        if (upgradeDialog != null && isActivityAlive() && !hasCurrentDialog()) {
            showDialog(upgradeDialog);
        }
    }

    private void showLevelTestDialog(UserSampleRep userSample) {
        // Both the title and the info text are required. Once shown, the flag is cleared so it
        // appears once per profile load. Any dismissal, by button or by outside touch, sends the
        // confirm request.
        if (isActivityAlive() && !hasCurrentDialog()) {
            if (userSample == null)
                return;
            if (TextUtils.isEmpty(userSample.levelDialogInfo) || TextUtils.isEmpty(userSample.levelDialogTitle))
                return;
            // 级别测试提醒
            final TalkAlertDialog dialog = new TalkAlertDialog(getActivity(), R.style.dialog_untran);
            Effectstype effect = Effectstype.FadeIn;
            dialog.setCanceledOnTouchOutside(true);
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // 调用一次确认接口 告诉云端已弹出
                    postRequest(ApiConfig.baseUrl + "/LevelTest/confirm", null, null);
                }
            });
            dialog.withTitle(userSample.levelDialogTitle)

                .withTitleColor("#020202")

                .withDividerColor("#11000000")

                .withMessage(userSample.levelDialogInfo)

                .withMessageColor("#020202")

                .withDuration(500)

                .withEffect(effect)

                .withButton1Text("知道了")

                .setButton1Click(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        dialog.dismiss();

                    }
                });
            showDialog(dialog);
            dialogEvent.shouldShowTestLevelDialog = false;
        }
    }

    /**
     * Returns when the activity is not alive or notifications are already enabled. Otherwise
     * updateHomeMonth's result decides whether it shows, and the same dialog instance is reused
     * across calls.
     */
    private void tryShowEnableNotificationDialog() {
        if (!isActivityAlive()) {
            return;
        }
        // 系统权限
        NotificationManagerCompat compat = NotificationManagerCompat.from(mActivity);
        boolean isNotificationPermission = compat.areNotificationsEnabled();
        if (isNotificationPermission) {
            // 已经开了通知权限
            return;
        }
        // 当月是否可以展示
        boolean isCurMonthShow = NotificationEnableDialog.updateHomeMonth();
        LogUtils.i(TAG, "tryShowEnableNotificationDialog isNotificationPermission=" + isNotificationPermission
            + ",isCurMothShow=" + isCurMonthShow);
        // 展示通知权限弹框
        if (isCurMonthShow) {
            try {
                if (null == notificationDialog) {
                    notificationDialog = new NotificationEnableDialog();
                }
                notificationDialog.shown = true;
                notificationDialog.setClickListener(view -> {
                    onNotificationPermissionClick(view);
                });
                // show() on a fragment manager can throw IllegalStateException, for example after
                // state is saved. The catch logs it so the remaining popup logic is not affected.
                notificationDialog.show(getParentFragmentManager(), "notification");
                DataCollect.onPvEvent(requireContext(), "PG_WINDOW_PUSHOPEN");
            } catch (IllegalStateException e) {
                // 显示弹框失败不影响后续操作
                e.printStackTrace();
            }
        }
    }

    /**
     * 通知权限弹框
     */
    private NotificationEnableDialog notificationDialog;

    /**
     * Both listeners set tmkGuideDialog back to null, so the guide appears at most once unless a
     * new TMK result builds another.
     */
    private void showTmkWeChatDialog() {
        if (tmkGuideDialog == null || !isActivityAlive() || hasCurrentDialog()) {
            return;
        }
        showDialog(tmkGuideDialog);
        tmkGuideDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                tmkGuideDialog = null;
            }
        });
        tmkGuideDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dismiss(tmkGuideDialog);
                tmkGuideDialog = null;
            }
        });
    }

    private void showCanaryReleaseDialog() {
        if (canaryReleaseDialog == null || !isActivityAlive() || hasCurrentDialog()) {
            return;
        }
        // The listeners are attached before show, and clearing canaryReleaseDialog on dismiss
        // stops it from being shown again.
        canaryReleaseDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                canaryReleaseDialog = null;
            }
        });
        canaryReleaseDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dismiss(canaryReleaseDialog);
                canaryReleaseDialog = null;
            }
        });
        showDialog(canaryReleaseDialog);
    }

    private void showProtocolDialog() {
        // protocolDialog is never reset, so this dialog is built and shown at most once per
        // fragment instance.
        if (protocolDialog == null && isActivityAlive() && !hasCurrentDialog()) {
            protocolDialog = new UpgradeAgreementDialog(getContext(), choice -> {
                saveAgreementChoice(choice);
            });
            DataCollect.onClickEvent(requireContext(), "PG_HOME_PROTOCOL_UPDATES");
            showDialog(protocolDialog);
        }
    }

    private void showPurchaseHintDialog() {
        if (purchaseHintDialog != null && isActivityAlive()) {
            MobclickAgent.onEvent(getActivity().getApplicationContext(), "Salpop");
            // 从后台返回超过15分钟时直接弹出
            long lastBackgroundTime = backgroundTime;
            // Immediate mode needs backgroundTime set and more than 900,000 ms away from now. For
            // example, a return after 20 minutes (1,200,000 ms) shows the dialog even over a
            // showing shared dialog.
            boolean showInstant = lastBackgroundTime != 0
                    && Math.abs(lastBackgroundTime - System.currentTimeMillis()) > BACKGROUND_THRESHOLD_MS;
            showDialogIfAllowed(purchaseHintDialog, showInstant);
            // 弹框未展示的情况不需要统计
            if (purchaseHintDialog.isShowing()) {
                DataCollect.onPvEvent(getActivity(), "PG_APP_POPUP_HOME", Pair.create("test", "" + purchaseAd.abtest),
                    Pair.create("advertising_id", purchaseAd.id));
            }
            // The listeners set the reference to null so that showPendingDialogs stops retrying
            // after the dialog closes.
            purchaseHintDialog.setOnDismissListener(di -> {
                purchaseHintDialog = null;
            });
            purchaseHintDialog.setOnCancelListener(di -> {
                dismiss(purchaseHintDialog);
                purchaseHintDialog = null;
            });
        }
    }

    private boolean isActivityAlive() {
        // All dialog attempts require AppState.foregroundState to be 0 and an activity that is not
        // finishing.
        return AppState.foregroundState == 0 && mActivity != null && !mActivity.isFinishing();
    }

    /**
     * 15 × 60 × 1000 = 900,000 ms.
     */
    private static final int BACKGROUND_THRESHOLD_MS = 15 * 60 * 1000;// 从后台返回超过该时长时优惠充值弹窗可直接弹出

    /**
     * This is the single gate for shared dialogs. Without showDirectly, it refuses while
     * currentDialog is showing. With showDirectly, the new dialog replaces the reference, so only the
     * latest one is tracked.
     */
    private void showDialogIfAllowed(Dialog dialog, boolean showDirectly) {
        // 保证有且只有一个公用弹窗显示
        if (hasCurrentDialog() && !showDirectly) {
            // Without showDirectly, a showing shared dialog blocks the request. With it, the
            // dialog already on screen is not dismissed here.
            return;
        }
        currentDialog = dialog;
        dialog.show();
    }

    private void showDialog(Dialog dialog) {
        // The normal entry point, which always respects the single-dialog rule.
        showDialogIfAllowed(dialog, false);
    }

    private void registerForegroundListener() {
        // The listener is created and registered once per instance. onFront prepares the purchase
        // dialog only when this fragment's activity is the current one and foregroundState is 0.
        if (foregroundListener == null) {
            foregroundListener = new ActivityTracker.Listener() {
                @Override
                public void onBack() {
                    backgroundTime = System.currentTimeMillis();
                }

                @Override
                public void onFront() {
                    Activity currentActivity = ActivityTracker.getInstance().getCurrentActivity();

                    if (currentActivity == mActivity && AppState.foregroundState == 0) {
                        // 当前页回到前台才去执行弹窗逻辑
                        preparePurchaseHintDialog();
                    }
                }
            };
            ActivityTracker.getInstance().register(mActivity, foregroundListener);
        }
    }

    private void unregisterForegroundListener() {
        if (foregroundListener != null) {
            ActivityTracker.getInstance().unregister(mActivity, foregroundListener);
        }
    }

    /**
     * 准备优惠充值弹窗，图片未下载时先下载
     */
    private void preparePurchaseHintDialog() {
        // Nothing happens before the first successful ad response. extractAds is expected to
        // return the chosen ad at index 0 and its ADIndexBean at index 1; a null or short result
        // changes nothing.
        if (purchaseHintAds == null) {
            return;
        }
        AdDisplayRecorder recorder = new AdDisplayRecorder();
        Object[] result = recorder.extractAds(purchaseHintAds);
        if (result != null && result.length >= 2 && result[0] != null) {
            AdExtendBean extendBean = (AdExtendBean) result[0];
            adIndex = (ADIndexBean) result[1];
            purchaseAd = extendBean;
            String url = extendBean.pic;
            // A new URL (compared ignoring case) deletes any stale cached file and starts a tagged
            // download, and the dialog is built later in onDownloadSuccessed. For the same URL, a
            // cached file of at least 1024 bytes builds the dialog right away, while a smaller
            // file is deleted.
            if (!url.equalsIgnoreCase(lastPurchasePicUrl)) {
                File picCaches = AdExtendBean.getTargetFile(url, AdExtendBean.PURCHASE_DLG_FOLDER);
                if (picCaches != null) {
                    picCaches.delete();
                }
                // 如果是新的地址，就下载
                File folder = new File(AdExtendBean.PURCHASE_DLG_FOLDER);
                folder.mkdirs();
                DownloadTask task = DownloadManager.getInstance().enqueue(url, this, AdExtendBean.PURCHASE_DLG_FOLDER);
                purchaseDownloadId = UUID.randomUUID().toString();
                if (task != null) {
                    task.state = -1;
                    task.setTag(purchaseDownloadId);
                }
            } else {
                File picDownloaded = AdExtendBean.getTargetFile(url, AdExtendBean.PURCHASE_DLG_FOLDER);
                if (picDownloaded != null && picDownloaded.exists() && picDownloaded.length() >= 1024) {
                    purchaseHintDialog = new PurchaseAdDialog(mActivity, picDownloaded.getAbsolutePath(), purchaseAd,
                        adIndex);
                    dialogEvent.shouldShowPurchaseHintDialog = true;
                } else if (picDownloaded != null) {
                    picDownloaded.delete();
                }
            }
            // Recorded after both branches, so the next call with the same URL uses the cache path
            // instead of downloading again.
            lastPurchasePicUrl = url;
        }
    }

    /**
     * 显示新样式的升级提示弹窗
     */
    private void showNewStyleUpdateDialog(AppInfoBean info) {
        if (info == null) {
            return;
        }
        // Uses the same confirm and cancel listeners as the old style, so forced-update handling
        // is the same for both.
        HongbaoDialog dlg = new HongbaoDialog(mActivity, createUpgradeConfirmListener(), createUpgradeCancelListener());
        dlg.setOwnerActivity(mActivity);
        dlg.bindInfo(info);
        upgradeDialog = dlg;
    }

    /**
     * 金丝雀发布单独弹窗
     */
    private void prepareCanaryReleaseDialog() {
        // Skipped when the stored update_time equals the response's updateTime. Otherwise isShow
        // must be 1 and downloadUrl must be non-empty before the dialog is built.
        if (dialogEvent == null || dialogEvent.releaseResp == null) {
            return;
        }
        String localUpdateTime = SpUtils.getString("canary_release_sp", "update_time", "");
        if (TextUtils.equals(localUpdateTime, dialogEvent.releaseResp.updateTime)) {
            return;
        }
        if (dialogEvent.releaseResp.isShow != 1
                || TextUtils.isEmpty(dialogEvent.releaseResp.downloadUrl)) {
            return;
        }
        canaryReleaseDialog = new CanaryReleaseDialog(mActivity, dialogEvent.releaseResp);
    }

    private void handleAdInfo(BizResponse<AdInfoBean> bizResponse) {
        // Only a successful response is used. A null purchaseHintAds in new data keeps the
        // previous list, while a non-null one replaces it. The purchase dialog is prepared before
        // showPendingDialogs so a cached image can be shown in the same pass.
        if (bizResponse != null && bizResponse.isSuccess()) {
            if (purchaseHintAds == null) {
                purchaseHintAds = new ArrayList<>();
            }
            if (dialogEvent == null) {
                dialogEvent = new DialogEvent();
            }
            if (bizResponse.data.purchaseHintAds != null) {
                purchaseHintAds.clear();
                purchaseHintAds.addAll(bizResponse.data.purchaseHintAds);
            }
            preparePurchaseHintDialog();
            // 处理启动页广告信息
            handleSplashAds(bizResponse.data.splashAds);
            showPendingDialogs();
            // 保存广告引导页配置
            saveAppointAdResult(bizResponse.data.appointAdBean);
        }
    }

    /**
     * 存储广告引导预约配置信息
     *
     * @param bean 为空时清空配置
     */
    private void saveAppointAdResult(AdExtendBean bean) {
        // The "ad_sucess" store is written under its existing keys: title, then pic under the link
        // key and link under the url key. A null bean stores empty strings instead. apply() writes
        // asynchronously.
        if (bean != null) {
            SharedPreferences share = mActivity.getSharedPreferences("ad_sucess", Activity.MODE_PRIVATE);
            SharedPreferences.Editor editor = share.edit();
            editor.putString("key_ad_sucess_title", bean.title);
            editor.putString("key_ad_sucess_link", bean.pic);
            editor.putString("key_ad_sucess_url", bean.link);
            editor.apply();
        } else {
            SharedPreferences share = mActivity.getSharedPreferences("ad_sucess", Activity.MODE_PRIVATE);
            SharedPreferences.Editor editor = share.edit();
            editor.putString("key_ad_sucess_title", "");
            editor.putString("key_ad_sucess_link", "");
            editor.putString("key_ad_sucess_url", "");
            editor.apply();
        }
    }

}
