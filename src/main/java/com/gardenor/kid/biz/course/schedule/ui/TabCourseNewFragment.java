/*
 * Runs the course tab of the home screen: it requests the user summary and the app update info,
 * rebuilds the course pages from the reply, and queues several popups. The user-info reply (flag
 * 1001) picks one of three page layouts in setupTabs, saves many user settings into shared state
 * and preferences, and starts ad image downloads. Each popup (wonderful moment, red packet,
 * achievement, update, level test, purchase hint) is built ahead of time and flagged in
 * dialogEvent. showPendingDialogs then tries them in a fixed order through one activeDialog slot,
 * so at most one is on screen at a time. It is called again on resume, on page change and when
 * downloads or events arrive.
 */
package com.gardenor.kid.biz.course.schedule.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.baseui.dialog.Effectstype;
import com.gardenor.basiclib.baseui.dialog.TalkAlertDialog;
import com.gardenor.basiclib.baseui.oldui.AbsBaseFragment;
import com.gardenor.basiclib.bean.AdExtendBean;
import com.gardenor.basiclib.bean.AdsInfo;
import com.gardenor.basiclib.bean.UserSampleRep;
import com.gardenor.basiclib.common.download.DownloadListener;
import com.gardenor.main.util.AppExitHelper;
import com.gardenor.basiclib.common.utils.DensityUtil;
import com.gardenor.basiclib.common.utils.LogUtil;
import com.gardenor.basiclib.common.utils.NetworkUtils;
import com.gardenor.basiclib.common.utils.SpUtils;
import com.gardenor.basiclib.downloader.DownloadManager;
import com.gardenor.basiclib.downloader.real.db.DownloadTask;
import com.gardenor.basiclib.qualityconfig.IntelligentConfig;
import com.gardenor.common.config.AppConfig;
import com.gardenor.common.utils.AppUtils;
import com.gardenor.course.achievement.Achievement;
import com.gardenor.course.achievement.AchievementDetailDialog;
import com.gardenor.course.achievement.AchievementManager;
import com.gardenor.course.bean.event.DialogEvent;
import com.gardenor.course.dialog.HongbaoDialog;
import com.gardenor.course.hongbao.HongBaoDialog;
import com.gardenor.course.purchase.PurchaseAdDialog;
import com.gardenor.course.schedule.ui.CourseHistoryActivity;
import com.gardenor.course.schedule.viewmodel.TabCourseViewModel;
import com.gardenor.coursedetail.util.CourseNavigator;
import com.gardenor.kid.R;
import com.gardenor.kid.report.EventReporter;
import com.gardenor.kid.bean.AppInfoBean;
import com.gardenor.kid.bean.OperationImgBean;
import com.gardenor.kid.biz.community.message.UnreadMessageHelper;
import com.gardenor.kid.biz.course.bespoke.adapter.CoursePagerAdapter;
import com.gardenor.kid.biz.course.bespoke.frag.AtOnceHaveTestClassFragment;
import com.gardenor.kid.biz.testcourse.ui.TestCourseAppointFragment;
import com.gardenor.kid.callback.SimpleHongbaoListener;
import com.gardenor.kid.listener.CourseListCallback;
import com.gardenor.kid.listener.CourseTabPage;
import com.gardenor.kid.core.manager.ObserverManager;
import com.gardenor.kid.network.Request;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.kid.util.ImageCacheUtils;
import com.gardenor.kid.util.TimeUtils;
import com.gardenor.kid.util.ToastUtils;
import com.gardenor.kid.util.UserUtils;
import com.gardenor.kid.view.CourseSlidView;
import com.gardenor.login.bean.LoginBean;
import com.gardenor.main.app.HomeActivity;
import com.gardenor.userevent.DataCollect;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.classroom.AppState;
import redpoint.RedPointEvent;

public class TabCourseNewFragment extends AbsBaseFragment implements CourseListCallback,DownloadListener,BaseAsyncTask.TaskCallback {

    /**
     * Log tag; also used by the static expired-login dialog, which has no instance to draw from.
     */
    public static final String TAG = TabCourseNewFragment.class.getSimpleName();
    /**
     * Offsets for the review-tip popup relative to the top-left title view: no horizontal shift
     * and a 3dp drop.
     */
    private static final int offsetX = DensityUtil.dp2px(0.0F);
    private static final int offsetY = DensityUtil.dp2px(3.0F);

    private ViewPager viewPager;
    private CourseSlidView slidView;
    private View titleView;
    private TextView myCourseTab;
    private View badgeLayout;
    private TextView badgeNumber;
    private TextView tiyanTab;
    /**
     * Page list given to the ViewPager adapter; null until the first setupTabs. Code that casts an
     * entry's fragment to CourseTabPage expects each page to implement it.
     */
    private CoursePagerAdapter.PageItem[] tabAdapters;

    private View rootView;
    private UserSampleRep userSampleRep;
    private String purchaseUrl;
    private String splashUrl;
    /**
     * True until the first load finishes; while it is true, loadUserInfo shows the full loading
     * animation and refreshCurrentPage does nothing.
     */
    private boolean firstLoad = true;
    /**
     * Guards against overlapping user-info requests; set in loadUserInfo and cleared by
     * onLoadFinished or by a null or expired user-info reply.
     */
    private boolean loading = false;
    /**
     * The one dialog slot that showDialog fills; every show method checks it through
     * isDialogShowing.
     */
    private Dialog activeDialog;
    private Dialog purchaseHintDialog;
    private Dialog updateDialog;
    /**
     * Random tag given to the current purchase-ad download, so onDownloadSuccessed can tell it
     * apart from the splash download, which gets no tag.
     */
    private String downloadTaskId;
    private Dialog wonderfulMomentDialog;

    /**
     * Index of the AtOnceHaveTestClassFragment page when two pages are shown (0 or 1), otherwise
     * -1.
     */
    private int tiyanTabIndex = -1;
    /**
     * Page layout last built by setupTabs: -1 none yet, 0 single course list, 1 single test-course
     * appointment page, 2 two pages with the trial tab.
     */
    private int tabMode = -1;

    private String apkUrl;
    private String forcedUpdateFlag;
    /**
     * Must be true for showHongbaoDialog to proceed; set from the user-info moneyHint or when a
     * stored red packet is found, and cleared once a dialog is built.
     */
    private boolean hongbaoPending = false;
    /**
     * Collects the "which popups are due" flags from the user-info reply, the update reply and
     * achievement events; created lazily by whichever arrives first.
     */
    private DialogEvent dialogEvent;
    private HongBaoDialog hongbaoDialog;
    private AchievementDetailDialog achievementDialog;
    private TabCourseViewModel viewModel;

    /**
     * Shows the red packet at once only when the course tab is current, the list page is on screen
     * and the fragment is resumed. In every other case it just records hasHongbao true and
     * hongbaoShown false, so onResume or onPageSelected can show it later.
     */
    private final SimpleHongbaoListener hongbaoListener = new SimpleHongbaoListener() {
        @Override
        public void onHongbaoAvailable() {
            if (!isPageVisible()) {
                LogUtil.info("lyy", "红包数据，不在当前页面 ，保存数据");
                AppConfig.hasHongbao = true;
                AppConfig.hongbaoShown = false;
                return;
            }
            // Being the current tab is not enough: in two-page mode the list counts as visible
            // only on page 0.
            boolean visible = isCourseListVisible();

            if (visible) {
                AppConfig.hasHongbao = true;
                AppConfig.hongbaoShown = false;
                // Resumed means the fragment is in the foreground, not only selected in the tab
                // bar.
                boolean cVisible = isResumed();

                if (cVisible) {
                    LogUtil.info("lyy", "tab页在课程列表页，且课程列表在显示状态，直接弹出");
                    hongbaoPending = true;
                    showHongbaoDialog();
                } else {
                    LogUtil.info("lyy", "tab页在课程列表页，但课程列表页不显示，保存数据");
                }

            } else {
                LogUtil.info("lyy", "红包数据，不在当前fragment ，保存数据");
                AppConfig.hasHongbao = true;
                AppConfig.hongbaoShown = false;
            }
        }

    };
    /**
     * Page index used by the CourseTabPage casts; kept current by onPageScrolled, onClick and
     * setupTabPager.
     */
    private int currentPageIndex = 0;
    /**
     * Receives operation-image broadcasts under the action "opertion_url" and, when the picture is
     * non-empty, puts it in the title's right image and stores it as the ad bean.
     */
    private BroadcastReceiver adReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The action string is matched exactly as written, so it must stay the same as the one
            // used by the sender.
            if (TextUtils.equals(action, "opertion_url")) {
                OperationImgBean imageBean = (OperationImgBean) intent.getSerializableExtra("img_url");
                if (imageBean != null && !TextUtils.isEmpty(imageBean.pic)) {
                    setRightImgUrl(imageBean.pic);
                    setAdExtendBean(imageBean);
                }
            }
        }
    };
    /**
     * Created on first use in showTipPopup and reused afterwards.
     */
    private PopupWindow tipPopup;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The user and update answers come back as the older tasks' results 1001 and 1005.
        viewModel = new ViewModelProvider(this).get(TabCourseViewModel.class);
        viewModel.getUserSampleResult().observe(this, result -> onPostExecute(result, 1001));
        viewModel.getAppInfoResult().observe(this, result -> onPostExecute(result, 1005));
        // The same user-info result also goes to hongbaoListener, in addition to the onPostExecute
        // route above.
        viewModel.getUserSampleResult().observe(this, hongbaoListener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = initLayout(R.layout.fragment_tab_course_new);
        bindViews(rootView);
        // Registered here and unregistered in onDestroy, which lets onAchievementManagerEvent
        // receive DialogEvent posts while the fragment exists.
        EventBus.getDefault().register(this);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initPageListener();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Starts the update check; the answer arrives in onPostExecute as flag 1005.
        viewModel.requestAppInfo();
        // Paired with the unregister in onDestroy.
        EventReporter.register(getContext(), "opertion_url", adReceiver);
    }

    public UserSampleRep getUserSample() {
        return userSampleRep;
    }

    /**
     * Shows the "review your course" tip at most once per day: the last day it was shown is kept
     * under "evaTips"/"date". If today matches, the tip is hidden; otherwise it is shown and today
     * is stored. Posted to the top-left view so the popup has an anchor that has been laid out.
     */
    @Override
    public void onHasUnevaluated() {
        getTopLeftView().post(new Runnable() {
            @Override
            public void run() {
                String date = SpUtils.getString("evaTips", "date", "");
                // Dates are compared as yyyy-MM-dd text, so any time on the same calendar day
                // counts as a match.
                if (!TextUtils.isEmpty(date) && TextUtils.equals(TimeUtils.formatNow("yyyy-MM-dd"), date)) {
                    tipPending = false;
                    dismissTipPopup();
                } else {
                    setTipVisible(true);
                    SpUtils.putString("evaTips", "date", TimeUtils.formatNow("yyyy-MM-dd"));
                }
            }
        });
    }

    /**
     * This requires tabAdapters to be built by setupTabs, and each page fragment must implement
     * CourseTabPage or the cast fails.
     */
    @Override
    public void onLoadFinished() {
        // Both flags are cleared here, which lets the next refresh go through loadUserInfo and use
        // the lighter empty-hint path in place of the loading animation.
        firstLoad = false;
        loading = false;

        ((CourseTabPage) tabAdapters[currentPageIndex].fragment).onLoadFinished();


        // A pending toast is cancelled only while the host activity is still alive.
        if (getActivity() != null && !getActivity().isFinishing()) {
            ToastUtils.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The review tip is restored only when the course tab is current, using the state last set
        // by setTipVisible.
        if (AppState.currentTab == 0) {
            setTipVisible(tipPending);
        }
        MobclickAgent.onEvent(getActivity(), "Mainpagetab", "课表页");
        int currentIndex = AppState.currentTab;

        // A red packet stored while the page was hidden is offered again here; showHongbaoDialog
        // still checks visibility, the dialog slot and userSampleRep.
        if (AppConfig.hasHongbao && isCourseListVisible()) {
            LogUtil.info("lyy", "onResume 显示红包..............");
            hongbaoPending = true;
            showHongbaoDialog();
        }
        // Reloads only on a return visit (not the first load), on the course tab, when logged in
        // and with some network.
        if (currentIndex == 0 && !firstLoad && AppState.isLogin && (mNetWorkAvailable || mWifiAvailable)) { // 其余界面切来时刷新
            // Refreshes when a refresh was requested elsewhere, when the trial page of two-page
            // mode is current, or always in single course-list mode; needRefresh is cleared
            // afterwards whether or not a reload ran.
            if (AppState.needRefresh || (tabMode == 2 && currentPageIndex == tiyanTabIndex) || tabMode == 0) {
                LogUtil.info(TAG, "刷新首页");
                // A requested refresh reloads user info, which may rebuild the pages; the other
                // cases only reload the current page.
                if (AppState.needRefresh) {
                    refresh();
                } else {
                    CourseTabPage page = (CourseTabPage) tabAdapters[currentPageIndex].fragment;
                    page.showEmptyHint();
                    page.refresh();
                }
            }
            // Cleared on every qualifying resume, so one request triggers only one reload.
            AppState.needRefresh = false;
        }
        // The achievement dialog is tried on each resume while the course tab is current,
        // separately from the flag in dialogEvent.
        if (AppState.isLogin && currentIndex == 0) { // 登录过
            showAchievementDialog(mActivity);
        }
        // Lets popups queued while the fragment was paused appear now.
        showPendingDialogs();
        DataCollect.onPvEvent(getActivity(), "PG_curriculum");
        // Posts a Message with what 2009 on the event bus for other subscribers.
        Message msg = Message.obtain();
        msg.what = 2009;
        EventBus.getDefault().post(msg);

    }

    /**
     * The tip popup is dismissed but tipPending is kept, so onResume can show it again.
     */
    @Override
    public void onPause() {
        super.onPause();
        dismissTipPopup();
    }

    /**
     * Tries each queued popup in a fixed order: wonderful moment, red packet, achievement, update,
     * level test, purchase hint. Each one checks the activeDialog slot, so the first that succeeds
     * blocks the rest until a later call. Popups that clear their own field on dismiss show only
     * once.
     */
    private void showPendingDialogs() {
        // Nothing is shown until dialogEvent exists and reports that it should show dialogs.
        if (dialogEvent == null || !dialogEvent.shouldShowDialog()) {
            return;
        }
        if (dialogEvent.wonderfulMoment != null) {
            showWonderfulMomentDialog();
        }

        if (dialogEvent.shouldShowHongbaoDialog) {
            showHongbaoDialog();
        }
        if (dialogEvent.shouldShowAchievementDialog) {
            showAchievementDialog(mActivity);
        }
        if (dialogEvent.shouldShowUpdateDialog) {
            showPendingUpdateDialog();
        }
        if (dialogEvent.shouldShowTestLevelDialog) {
            showLevelTestDialog(userSampleRep);
        }
        if (dialogEvent.shouldShowPurchaseHintDialog) {
            showPurchaseHintDialog();
        }
    }

    /**
     * The listeners are attached after show and null the field on dismiss or cancel, so this
     * dialog is not offered again by later showPendingDialogs calls.
     */
    private void showWonderfulMomentDialog() {
        if (wonderfulMomentDialog != null && isPageVisible() && !isDialogShowing()) {
            showDialog(wonderfulMomentDialog);
            // The slot in activeDialog is left holding the dismissed dialog; isDialogShowing reads
            // isShowing, so it no longer blocks others.
            wonderfulMomentDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface arg0) {
                    wonderfulMomentDialog = null;
                }
            });
            wonderfulMomentDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface arg0) {
                    dismiss(wonderfulMomentDialog);
                    wonderfulMomentDialog = null;
                }
            });
        }
    }

    /**
     * Shown at most once per day per user: after showing, the key "yyyyMMdd-userId" is stored as
     * true in the "config" preferences, and onPostExecute skips this popup while that key is set.
     */
    private void showPurchaseHintDialog() {
        if (purchaseHintDialog != null && isPageVisible() && !isDialogShowing()) {
            MobclickAgent.onEvent(getActivity().getApplicationContext(), "Salpop");
            showDialog(purchaseHintDialog);
            purchaseHintDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface arg0) {
                    purchaseHintDialog = null;
                }
            });
            purchaseHintDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface arg0) {
                    dismiss(purchaseHintDialog);
                    purchaseHintDialog = null;
                }
            });
            // If formatting fails the key becomes "-userId"; the check in onPostExecute skips an
            // empty date, so that key is never read.
            String curTime = "";
            try {
                curTime = TimeUtils.formatNow("yyyyMMdd");
            } catch (Exception e) {

            }
            SpUtils.putBoolean("config", curTime + "-" + AppState.userId, true);
            DataCollect.onPvEvent(getActivity(), "Pop_up_AD");
        }
    }

    /**
     * The page counts as visible when tab 0 is current and the host activity exists and is not
     * finishing; this says nothing about which inner page is shown.
     */
    private boolean isPageVisible() {
        return AppState.currentTab == 0 && mActivity != null && !mActivity.isFinishing();
    }

    /**
     * Achievement events arrive on the main thread. When dialogEvent already exists, only the two
     * achievement fields are copied over, so the user-info and update flags already set are kept.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAchievementManagerEvent(DialogEvent event) {
        LogUtil.error("Achievement", "finished");
        if (event != null) {
            if (dialogEvent == null) {
                dialogEvent = event;
            } else {
                dialogEvent.shouldShowAchievementDialog = event.shouldShowAchievementDialog;
                dialogEvent.achievementRequestFinished = event.achievementRequestFinished;
            }
            showPendingDialogs();
        }
    }

    /**
     * True only while the dialog in the shared slot is still on screen.
     */
    private boolean isDialogShowing() {
        return activeDialog != null && activeDialog.isShowing();
    }

    /**
     * The dialog is built earlier by showUpdateDialog or showNewUpdateDialog; it stays in
     * updateDialog until a button clears it, so it can be offered again on later calls.
     */
    private void showPendingUpdateDialog() {
        if (updateDialog != null && isPageVisible() && !isDialogShowing()) {
            showDialog(updateDialog);
        }
    }

    /**
     * Mode 0 and mode 1 have one page, so the list is always shown; in mode 2 only page 0 counts.
     */
    private boolean isCourseListVisible() {
        return tabMode == 0 || tabMode == 1 || (tabMode == 2 && viewPager.getCurrentItem() == 0);
    }

    /**
     * Shows the latest achievement from AchievementManager only when it belongs to the logged-in
     * user and no other dialog or achievement dialog is up.
     */
    public void showAchievementDialog(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (isDialogShowing()) {
            return;
        }
        AchievementManager fetcher = AchievementManager.getInstance();
        // The latest achievement is cleared before showing, so the same achievement does not open
        // a second dialog on the next resume.
        if ((achievementDialog == null || !achievementDialog.isShowing()) && fetcher.hasLatest()) {
            Achievement achievement = fetcher.getLatest();
            if (achievement != null && achievement.userId.equals(AppState.userId)) {
                achievementDialog = new AchievementDetailDialog(activity, achievement);
                AchievementManager.getInstance().clearLatest(activity);
                showDialog(achievementDialog);
            }
        }
    }

    /**
     * Guards in order: page visible, slot free, user info loaded and hongbaoPending set, then not
     * already shown in this state. Any failed check leaves the stored flags as they are, so a
     * later call can try again.
     */
    private void showHongbaoDialog() {
        if (!isPageVisible() || isDialogShowing() || userSampleRep == null || !hongbaoPending) {
            LogUtil.info("lyy", "222222222");
            return;
        }
        if (AppConfig.hongbaoShown) {
            LogUtil.info("lyy", "333333333333");
            return;
        }

        // Drops any earlier red-packet dialog before building a new one.
        dismiss(hongbaoDialog);
        if (userSampleRep.moneyHint) {
            AppConfig.hongbaoShown = false;
            // Uses the background image only when it is already cached; otherwise it starts a
            // background download for next time and this dialog gets an empty path.
            String imgName = ImageCacheUtils.getFileName(userSampleRep.hongBaoPic);
            String hongbaoBgPath = "";
            if (ImageCacheUtils.isCached(imgName)) {
                hongbaoBgPath = ImageCacheUtils.CACHE_DIR + File.separator + imgName;
            } else {
                new ImageSaveTask(imgName).execute(new String[]{userSampleRep.hongBaoPic});
            }
            hongbaoDialog = new HongBaoDialog(mActivity, R.style.share_dialog, userSampleRep, hongbaoBgPath);
            // Cleared so repeated showPendingDialogs calls do not rebuild the dialog.
            hongbaoPending = false;
            hongbaoDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface arg0) {
                    hongbaoDialog = null;
                }
            });
            hongbaoDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface arg0) {
                    hongbaoDialog = null;
                }
            });
            MobclickAgent.onEvent(getActivity(), "RewardPrompt");
            // Shared flags are updated before showing: the pending refresh is dropped, the packet
            // is marked shown and no longer stored.
            AppState.needRefresh = false;
            AppConfig.hongbaoShown = true;
            AppConfig.hasHongbao = false;
            showDialog(hongbaoDialog);
        }
    }

    /**
     * Built fresh on each call. Dismissing it, by the button or by touching outside, sends the
     * level-test confirm request. Called only from showPendingDialogs, which has already checked
     * that dialogEvent is non-null.
     */
    private void showLevelTestDialog(UserSampleRep userSampleRep) {
        if (isPageVisible() && !isDialogShowing()) {
            final TalkAlertDialog dialog = new TalkAlertDialog(getActivity(), R.style.dialog_untran);
            Effectstype effect = Effectstype.FadeIn;
            dialog.setCanceledOnTouchOutside(true);
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    Request.startRequest("/LevelTest/confirm");
                }
            });
            dialog.withTitle((CharSequence) userSampleRep.levelDialogTitle)
                    .withTitleColor("#020202")
                    .withDividerColor("#11000000")
                    .withMessage((CharSequence) userSampleRep.levelDialogInfo)
                    .withMessageColor("#020202")
                    .withDuration(500)
                    .withEffect(effect)
                    .withButton1Text((CharSequence) "知道了")
                    .setButton1Click(new View.OnClickListener() {
                        @Override
                        public void onClick(View arg0) {
                            dialog.dismiss();
                        }
                    });
            showDialog(dialog);
            // The flag is cleared only when the dialog was actually shown; if the page was hidden
            // or busy, the next showPendingDialogs call tries again.
            dialogEvent.shouldShowTestLevelDialog = false;
        }
    }

    /**
     * activeDialog is the single slot every show method checks. While it is non-null and showing
     * nothing else is shown. It is reset only in onDestroy.
     */
    private void showDialog(Dialog dialog) {
        if (!isDialogShowing()) {
            activeDialog = dialog;
            activeDialog.show();
        }
    }

    /**
     * Closes whatever dialog holds the slot so it does not outlive the fragment, then drops the
     * event-bus and broadcast registrations.
     */
    @Override
    public void onDestroy() {
        if (activeDialog != null) {
            activeDialog.dismiss();
            activeDialog = null;
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        EventReporter.unregister(adReceiver);
    }

    /**
     * The first user-info load is skipped when there is no network; refresh always tries.
     */
    @Override
    public void initData() {
        if (NetworkUtils.isNetworkAvailable(mActivity)) {
            loadUserInfo();
        }
    }

    /**
     * Pages call this through CourseListCallback to reload the user info that decides the page
     * layout.
     */
    @Override
    public void refresh() {
        loadUserInfo();
    }

    // 获取用户信息
    private void loadUserInfo() {
        // This stops a second user-info request while one is running. The loading flag is cleared
        // in onLoadFinished, or when the user-info result is null or the login has expired.
        if (loading == true) {
            return;
        }
        // Set before the request so a second call returns at once until the reply clears it.
        loading = true;
        if (firstLoad) {
            startLoadingAnim();
        } else {
            // On later loads the current page shows its empty hint; this needs tabAdapters, which
            // setupTabs built when the first load succeeded.
            CourseTabPage page = ((CourseTabPage) tabAdapters[currentPageIndex].fragment);
            page.showEmptyHint();
        }
        viewModel.loadUserSample(AppState.userId);
    }

    // 提示重新登陆
    private void showReLoginPrompt() {
        // Shows the expired-login dialog and tells the current page loading has finished, so it
        // stops its own loading state.
        LogUtil.info(TAG, "弹出重新登陆对话框");
        showExpiredDialog(mActivity, mActivity);
        refreshCurrentPage(false);
    }

    /**
     * 切换页面
     */
    private void setupTabPager() {
        // Uses the child fragment manager so the pages belong to this fragment, and always starts
        // from page 0 with currentPageIndex kept in step.
        CoursePagerAdapter adapter = new CoursePagerAdapter(getChildFragmentManager());
        adapter.setItems(tabAdapters);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);
        currentPageIndex = 0;
    }

    /**
     * The top-right title button opens the inner message page.
     */
    @Override
    protected void onTopRightClicked() {
        PageRouterUtil.openInnerMsg(mActivity);
    }

    /**
     * Opening the class history also hides the review tip and clears tipPending.
     */
    @Override
    protected void onTopLeftClicked() {
        MobclickAgent.onEvent(mActivity, "Schedulelist", "上课记录");
        startActivity(new Intent(mActivity, CourseHistoryActivity.class));
        setTipVisible(false);
    }

    /**
     * Picks one of three layouts from the user info: course list (mode 0) for new-class or classic
     * users or when the list is asked for, two pages (mode 2) when the trial is shown, otherwise
     * the single test-course page (mode 1). Pages are rebuilt only when the mode or the two-page
     * order changes; otherwise the current page is refreshed.
     */
    private void setupTabs() {
        // Becomes false when the existing pages are kept, which triggers refreshCurrentPage(true)
        // below.
        boolean changed = true;
        if (userSampleRep != null) {
            if (userSampleRep.newClassUser == 1 || TextUtils.equals(userSampleRep.isClassic, "1") || userSampleRep.showCourseList) {
                // The first call always builds pages, since tabMode starts at -1.
                if (tabMode != 0) {
                    titleView.setVisibility(View.GONE);
                    setShowTitle(false);
                    TabCourseListFragment courseFrag = new TabCourseListFragment();
                    courseFrag.setTitleShown(userSampleRep.activity == 1);
                    courseFrag.setCallback(this);
                    // A new one-page array replaces the old one; the title strip is hidden because
                    // there is nothing to switch between.
                    tabAdapters = new CoursePagerAdapter.PageItem[1];
                    tabAdapters[0] = new CoursePagerAdapter.PageItem(courseFrag, null);
                    setupTabPager();
                } else {
                    changed = false;
                }
                tabMode = 0;
                // Modes 0 and 1 reset tiyanTabIndex to -1, so moving into mode 2 later always
                // counts as a change and fills the new two-page array.
                tiyanTabIndex = -1;
            } else if (userSampleRep.showTiyan) {
                if (tabMode != 2) {
                    titleView.setVisibility(View.VISIBLE);
                    slidView.setTabNum(2);
                    slidView.setPaintColor(ContextCompat.getColor(getActivity(), R.color.main_wordyellow_color));
                    // A new two-slot array is made only when entering mode 2; it is filled below
                    // because tiyanTabIndex is still -1 at that point.
                    tabAdapters = new CoursePagerAdapter.PageItem[2];
                }
                // Rebuilds unless the trial page is already where the new order wants it. Example:
                // last time showGetTiyanFirst was false, so tiyanTabIndex is 0; if it is false
                // again, the check finds index 0 and keeps the pages.
                boolean isTabChanged = true;
                if (tiyanTabIndex >= 0) {
                    if (!userSampleRep.showGetTiyanFirst && tiyanTabIndex == 0) {
                        isTabChanged = false;
                    } else if (userSampleRep.showGetTiyanFirst && tiyanTabIndex == 1) {
                        isTabChanged = false;
                    }
                }
                if (!isTabChanged) {
                    changed = false;
                } else {
                    // The test-course page talks back through setTabCallback and the trial page
                    // through bindParent; both report to this fragment.
                    TestCourseAppointFragment testCourseFrag = new TestCourseAppointFragment();
                    testCourseFrag.setShowActivity(userSampleRep.activity == 1);
                    AtOnceHaveTestClassFragment langCourseFrag = new AtOnceHaveTestClassFragment();
                    testCourseFrag.setTabCallback(this);
                    langCourseFrag.bindParent(this);
                    // With showGetTiyanFirst true the test-course page is first and the trial page
                    // second, so tiyanTabIndex becomes 1; otherwise the order and index are
                    // swapped.
                    if (userSampleRep.showGetTiyanFirst) {//预约评测课在前
                        tabAdapters[1] = new CoursePagerAdapter.PageItem(langCourseFrag, null);
                        tabAdapters[0] = new CoursePagerAdapter.PageItem(testCourseFrag, null);
                        MobclickAgent.onEvent(getActivity(), "Homepagetab", "预约评测课a");
                    } else {//立即体验课在前
                        tabAdapters[0] = new CoursePagerAdapter.PageItem(langCourseFrag, null);
                        tabAdapters[1] = new CoursePagerAdapter.PageItem(testCourseFrag, null);
                        MobclickAgent.onEvent(getActivity(), "Homepagetab", "立即体验b");
                    }
                    setupTabPager();
                }
                tabMode = 2;
                // Tab labels and tiyanTabIndex are set on every mode-2 call, even when the pages
                // are kept.
                if (userSampleRep.showGetTiyanFirst) {///预约评测课在前
                    myCourseTab.setText("预约评测课");
                    tiyanTab.setText("立即体验");
                    tiyanTabIndex = 1;
                } else {
                    tiyanTabIndex = 0;
                    myCourseTab.setText("立即体验");
                    tiyanTab.setText("预约评测课");
                }
            } else {
                if (tabMode != 1) {
                    titleView.setVisibility(View.GONE);
                    setShowTitle(false);
                    TestCourseAppointFragment testCourseFrag = new TestCourseAppointFragment();
                    testCourseFrag.setShowActivity(userSampleRep.activity == 1);
                    testCourseFrag.setTabCallback(this);
                    tabAdapters = new CoursePagerAdapter.PageItem[1];
                    tabAdapters[0] = new CoursePagerAdapter.PageItem(testCourseFrag, null);
                    setupTabPager();
                } else {
                    changed = false;
                }
                tabMode = 1;
                tiyanTabIndex = -1;
            }
            // 页面未重建时刷新当前页
            if (!changed) {
                refreshCurrentPage(true);
            }
            ((HomeActivity) mActivity).setNewClassUser(userSampleRep.newClassUser);
            // A non-zero isSetPurpose opens the purpose page, and babyShare 1 opens the share
            // page; both happen on every user-info reply that carries them.
            if (userSampleRep.isSetPurpose != 0) {
                PageRouterUtil.openRegisterPurposeActivity(mActivity);
            }
            if (userSampleRep.babyShare == 1) {
                MobclickAgent.onEvent(mActivity, "HoPaGrowCard");
                PageRouterUtil.openBabyShareActivity(mActivity, "");
            }

        }

    }

    /**
     * Builds the wonderful-moment dialog from dialogEvent when a picture URL is present;
     * showWonderfulMomentDialog shows it later.
     */
    private void prepareWonderfulMoment() {
        if (dialogEvent == null || dialogEvent.wonderfulMoment == null) {
            return;
        }
        String pic = dialogEvent.wonderfulMoment.picUrl;
        if (TextUtils.isEmpty(pic)) {
            return;
        }
        final PurchaseAdDialog dialog = new PurchaseAdDialog(mActivity, pic);
        dialog.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap reads dialogEvent at click time, not the value present when the dialog
                // was built.
                CourseNavigator.openWonderfulDetail((Context) mActivity, dialogEvent.wonderfulMoment.appointId);
                dialog.dismiss();
            }
        });
        // Stored but not shown here; showPendingDialogs, called later in the same reply handler,
        // shows it.
        wonderfulMomentDialog = dialog;
    }


    /**
     * 用户信息等数据返回
     */
    @Override
    public void onPostExecute(Object result, int flag) {
        // Results that arrive after the host activity is gone are dropped.
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        switch (flag) {
            // User-info reply: null means the request failed, code 0 means the login expired, and
            // anything else is applied.
            case 1001:
                stopLoadingAnim();
                // On failure the current page is told loading finished; if pages were never built
                // or this is the first load, refreshCurrentPage does nothing.
                if (result == null) {
                    loading = false;
                    refreshCurrentPage(false);
                    onTitleChanged(null);
                } else {
                    userSampleRep = (UserSampleRep) result;
                    // Code 0 is treated as an expired session and clears loading, because
                    // onLoadFinished will not run for this request.
                    if (userSampleRep.code == 0) {
                        loading = false;
                        showReLoginPrompt();
                    } else {
                        if (dialogEvent == null) {
                            dialogEvent = new DialogEvent();
                        }
                        dialogEvent.userInfoRequestFinished = true;
                        IntelligentConfig.getInstance().fetchConfig();
                        // Copies the popup flags from the reply before prepareWonderfulMoment,
                        // which reads dialogEvent.wonderfulMoment.
                        dialogEvent.wonderfulMoment = userSampleRep.wonderfulMoment;
                        hongbaoPending = userSampleRep.moneyHint;
                        dialogEvent.shouldShowHongbaoDialog = hongbaoPending;
                        dialogEvent.shouldShowTestLevelDialog = userSampleRep.showLevelDialog;
                        prepareWonderfulMoment();
                        // The purchase-ad popup is prepared only when an ad is present, the date
                        // could be formatted and the per-day-per-user key is not yet set.
                        if (userSampleRep.purchaseHintAds != null) {
                            String curTime = "";
                            try {
                                curTime = TimeUtils.formatNow("yyyyMMdd");
                            } catch (Exception e) {

                            }
                            if (!TextUtils.isEmpty(curTime)) {
                                boolean purchased = SpUtils.getBoolean("config", curTime + "-" + AppState.userId);
                                if (!purchased) {
                                    String pic = userSampleRep.purchaseHintAds.pic;
                                    // A new picture URL (and the first reply, since purchaseUrl
                                    // starts null) deletes any old file and downloads again. The
                                    // dialog then comes from onDownloadSuccessed.
                                    if (!pic.equalsIgnoreCase(purchaseUrl)) {
                                        File targetFile = AdExtendBean.getTargetFile(pic, AdExtendBean.PURCHASE_DLG_FOLDER);
                                        if (targetFile != null) {
                                            targetFile.delete();
                                        }
                                        String target = AdExtendBean.PURCHASE_DLG_FOLDER;
                                        new File(target).mkdirs();
                                        DownloadManager downloadManager = DownloadManager.getInstance();
                                        // The task is given this fragment as listener and then
                                        // tagged with a new random id, so only this download is
                                        // matched in onDownloadSuccessed.
                                        DownloadTask config = downloadManager.enqueue(pic, this, target);
                                        downloadTaskId = UUID.randomUUID().toString();
                                        if (config != null) {
                                            // State -1 is set on the returned task; its meaning
                                            // belongs to the download library.
                                            config.state = -1;
                                            config.setTag(downloadTaskId);
                                        }
                                    } else {
                                        File targetFile = AdExtendBean.getTargetFile(pic, AdExtendBean.PURCHASE_DLG_FOLDER);
                                        // For a repeated URL the cached file is used only if it
                                        // exists and is at least 1024 bytes; a smaller file is
                                        // deleted so the next reply with a new URL downloads
                                        // again.
                                        if (targetFile != null && targetFile.exists() && targetFile.length() >= 1024) {
                                            purchaseHintDialog = new PurchaseAdDialog(mActivity, targetFile.getAbsolutePath(), userSampleRep.purchaseHintAds, null);
                                            dialogEvent.shouldShowPurchaseHintDialog = true;
                                        } else if (targetFile != null) {
                                            targetFile.delete();
                                        }
                                    }
                                    // Remembered so the next reply can tell whether the picture
                                    // changed.
                                    purchaseUrl = pic;
                                }
                            }
                        }
                        // A valid splash ad is saved through the login service and its picture is
                        // downloaded when the URL changed; otherwise the saved splash ad for this
                        // user is cleared.
                        if (userSampleRep.splashAds != null && userSampleRep.splashAds.isValid()) {
                            // The splash download gets no tag, so onDownloadSuccessed ignores it.
                            PageRouterUtil.getLoginService().splashAdsSave(userSampleRep.splashAds, AppState.userId);
                            String url = userSampleRep.splashAds.pic;
                            if (!url.equalsIgnoreCase(splashUrl)) {
                                String target = AdsInfo.FOLDER;
                                new File(target).mkdirs();
                                DownloadManager downloadManager = DownloadManager.getInstance();
                                DownloadTask config = downloadManager.enqueue(url, this, target);
                                if (config != null) {
                                    config.state = -1;
                                }
                            }
                            splashUrl = url;
                        } else {
                            PageRouterUtil.getLoginService().splashAdsClear(AppState.userId);
                        }

                        // Popups are tried before setupTabs rebuilds the pages below.
                        showPendingDialogs();
                        // The open-class test flag is saved only outside the in-app-purchase
                        // build.
                        if (!AppUtils.isInAppPurchaseVersion(mActivity)) {
                            UserUtils.setOpenClassAbTest(userSampleRep.isOpenClassAbTest);
                        }

                        // 保存 是否是助教
                        SpUtils.putValue("User", "UserRoleInClass" + AppState.userId, userSampleRep.roleInClassRoom);
                        // 保存 是否允许购买
                        AppState.isAllowBuy = userSampleRep.isAllowBuy;
                        // 保存 用户购买类型
                        AppState.userBuyType = userSampleRep.userBuyType;

                        // 保存 是否上传头像
                        AppConfig.isSetAvatar = userSampleRep.isSetAvatar;
                        // 保存 头像URL
                        AppState.avatarUrl = userSampleRep.myAvatarUrl;
                        // 保存 评价数量
                        AppConfig.evaluateCount = userSampleRep.evaluateCount;

                        // 保存 nickName
                        AppState.nickName = userSampleRep.nickName;

                        // 保存 Ad
                        AdExtendBean adExtendBean = userSampleRep.appointAdBean;
                        // The appointment ad is written to the "ad_sucess" preferences, or all
                        // three keys are set to empty text when the reply has none, so an older ad
                        // does not remain.
                        if (adExtendBean != null) {
                            SharedPreferences preferences = mActivity.getSharedPreferences("ad_sucess", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = preferences.edit();
                            editor.putString("key_ad_sucess_title", adExtendBean.title);
                            editor.putString("key_ad_sucess_link", adExtendBean.pic);
                            editor.putString("key_ad_sucess_url", adExtendBean.link);
                            editor.commit();
                        } else {
                            SharedPreferences preferences = mActivity.getSharedPreferences("ad_sucess", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = preferences.edit();
                            editor.putString("key_ad_sucess_title", "");
                            editor.putString("key_ad_sucess_link", "");
                            editor.putString("key_ad_sucess_url", "");
                            editor.commit();
                        }

                        // 刷新课表页
                        setupTabs();
                    }
                }
                break;
            // Login reply: code 1 with a token stores it under "token"/"talk_token" and reloads
            // user info; any other result asks the user to log in again.
            case 1002:
                if (result != null && 1 == ((LoginBean) result).code) {// 登录
                    // 保存token到本地
                    String token = ((LoginBean) result).talk_token;
                    if (!TextUtils.isEmpty(token)) {
                        SharedPreferences tokenPreference = mActivity.getSharedPreferences("token", 0);
                        SharedPreferences.Editor tokenEditor = tokenPreference.edit();
                        tokenEditor.putString("talk_token", token);
                        tokenEditor.commit();
                    }
                    // The reload goes to the view model directly, so the loading flag and the
                    // loading animation are not touched.
                    viewModel.loadUserSample(AppState.userId);
                } else {
                    // 需要重新登陆
                    showReLoginPrompt();
                }
                break;
            // Unread-message reply: the red point is shown when there are new posts or unread
            // messages, and posted as a sticky event so later subscribers still get it.
            case 1003:
                int num = PageRouterUtil.getMsgCenterService().getUnreadMsgNum();
                int visibility = View.GONE;
                // This case reads userSampleRep.newPosts, so it relies on a user-info reply having
                // been stored first.
                if (TextUtils.equals(userSampleRep.newPosts, "1") || num > 0) {
                    visibility = View.VISIBLE;
                } else {
                    visibility = View.GONE;
                }
                EventBus.getDefault().postSticky(new RedPointEvent(visibility == View.VISIBLE));
                break;
            // Update reply: marks the update request done, builds the old or new update dialog
            // when isUpAndr is "1", and flags it for showPendingDialogs.
            case 1005:
                if (dialogEvent == null) {
                    dialogEvent = new DialogEvent();
                }

                // Set even when the reply is null, so the other flags are not held back by a
                // failed update check.
                dialogEvent.updateRequestFinished = true;
                AppInfoBean appInfoBean = (AppInfoBean) result;
                if (appInfoBean != null) {
                    String strUpdate = appInfoBean.getStrUpDate();
                    forcedUpdateFlag = appInfoBean.getIsForcedUp();
                    apkUrl = appInfoBean.getApkUrl();
                    String isUpAndr = appInfoBean.isUpAndr;
                    AppConfig.europeCount = appInfoBean.europeCount;
                    if ("1".equals(isUpAndr)) {
                        if (!appInfoBean.isNewUpdateStyle()) {
                            showUpdateDialog(strUpdate);
                        } else {
                            showNewUpdateDialog(appInfoBean);
                        }
                        dialogEvent.shouldShowUpdateDialog = true;
                    }
                }
                // Runs for every update reply so queued popups get another chance.
                showPendingDialogs();

                break;

        }
    }

    /**
     * Only builds the dialog and stores it in updateDialog; showPendingUpdateDialog shows it. The
     * button listeners read updateDialog, apkUrl and forcedUpdateFlag when clicked, so the fields
     * from this reply must stay set until then.
     */
    private void showUpdateDialog(final String strUpdate) {
        // The server text uses "<br>" for line breaks; they are turned into newlines for the
        // dialog.
        String content = strUpdate.replace("<br>", "\n");
        final TalkAlertDialog builder = new TalkAlertDialog(mActivity, R.style.dialog_untran);
        // Neither back nor an outside touch closes it; only the two buttons do.
        builder.setCancelable(false);
        Effectstype effect = Effectstype.FadeIn;
        builder.withTitle((CharSequence) "软件更新")
                .withTitleColor("#020202")
                .withMessage((CharSequence) content)
                .withMessageColor("#000000")
                .withEffect(effect)
                .isCancelableOnTouchOutside(false)
                .withButton1Text((CharSequence) "确定")
                .withButton2Text((CharSequence) "取消")
                .setButton1Click(createUpdateConfirmListener())
                .setButton2Click(createUpdateCancelListener());
        updateDialog = builder;
    }

    /**
     * Builds the new-style update dialog around the app info and the same confirm and cancel
     * listeners, without showing it.
     */
    private void showNewUpdateDialog(AppInfoBean appInfoBean) {
        if (appInfoBean != null) {
            HongbaoDialog progressDialog = new HongbaoDialog(mActivity, createUpdateConfirmListener(), createUpdateCancelListener());
            progressDialog.setOwnerActivity(mActivity);
            progressDialog.bindInfo(appInfoBean);
            updateDialog = progressDialog;
        }
    }

    /**
     * Confirm closes the update dialog, starts the download only when external storage is mounted,
     * and exits the app if the update is forced ("y").
     */
    private View.OnClickListener createUpdateConfirmListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dismiss(updateDialog);
                updateDialog = null;
                // Without mounted storage a toast says the download failed, but a forced update
                // still exits below.
                String status = Environment.getExternalStorageState();
                if (status.equals(Environment.MEDIA_MOUNTED)) {
                    startAppUpdate();
                } else {
                    ToastUtils.showToast(mActivity.getApplicationContext(), "SD卡不可用，下载失败，请稍候再试！");
                }
                if ("y".equals(forcedUpdateFlag)) {
                    exitForUpdate();
                }
            }
        };
    }

    /**
     * Cancel closes the dialog; for a forced update it still starts the download and exits, so a
     * user cannot skip it.
     */
    private View.OnClickListener createUpdateCancelListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss(updateDialog);
                updateDialog = null;
                if ("y".equals(forcedUpdateFlag)) {
                    startAppUpdate();
                    exitForUpdate();
                }
            }
        };
    }


    /**
     * Download address comes from the last update reply.
     */
    private void startAppUpdate() {
        PageRouterUtil.getAppService().startUpdate(apkUrl);
    }

    /**
     * Finishes the host activity, then shows a toast using the application context.
     */
    private void exitForUpdate() {
        if (mActivity != null) {
            mActivity.finish();
        }
        ToastUtils.showToast(mActivity.getApplicationContext(), "正在更新...");
    }

    /**
     * A positive local unread count posts the red point right away; a zero count asks the server,
     * whose answer comes back as flag 1003.
     */
    private void loadUnreadMessages() {
        int num = PageRouterUtil.getMsgCenterService().getUnreadMsgNum();
        int visibility = View.GONE;
        // Inside this branch num is above zero, so the red point is always made visible.
        if (num > 0) {
            if (TextUtils.equals(userSampleRep.newPosts, "1") || num > 0) {
                visibility = View.VISIBLE;
            } else {
                visibility = View.GONE;
            }
            EventBus.getDefault().postSticky(new RedPointEvent(visibility == View.VISIBLE));
        } else {
            UnreadMessageHelper.request(1, mActivity, this, 1003);
        }
    }

    // 刷新当前的碎片
    private void refreshCurrentPage(boolean needRefresh) {
        // Does nothing before the first load finishes or before pages exist. With true the current
        // page reloads; with false it is told its load has ended.
        if (tabAdapters != null && currentPageIndex < tabAdapters.length
                && firstLoad != true) {
            if (needRefresh) {
                ((CourseTabPage) tabAdapters[currentPageIndex].fragment).refresh();
            } else {
                ((CourseTabPage) tabAdapters[currentPageIndex].fragment).onLoadFinished();
            }
        }
    }

    /**
     * Kept as a hook; the failure path in onPostExecute calls it with null and it changes nothing.
     */
    private void onTitleChanged(String title) {
    }

    /**
     * Static so it can be shown with any context. The dialog cannot be cancelled; its one button
     * logs out and clears data, opens login, notifies all observers with 4097, then closes the
     * dialog and finishes the activity.
     */
    public static void showExpiredDialog(Context context,
                                         final Activity activity) {
        final TalkAlertDialog dialog = new TalkAlertDialog(context,
                R.style.dialog_untran);
        Effectstype effect = Effectstype.FadeIn;
        dialog.withTitle((CharSequence) "温馨提示").withTitleColor("#020202").withDividerColor("#11000000")
                .withMessage((CharSequence) "该账户登录状态已过期，请重新登录").withMessageColor("#020202")
                .isCancelableOnTouchOutside(false).isCancelable(false).withDuration(500).withEffect(effect).withButton2Text((CharSequence) "重新登录")
                .setButton2Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {

                        LogUtil.info(TAG, "重新登录。。");

                        AppExitHelper.logoutAndClear(activity);

                        UserUtils.openLogin(activity);
                        ObserverManager.getInstance().noticeAll(
                                4097);
                        // The activity is finished only when the dialog is still showing at the
                        // time of the click.
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                            activity.finish();
                        }
                    }
                }).show();
    }

    /**
     * Sets the title background and wires the pager: page changes update the red packet, queued
     * popups, tab colors and analytics; scrolling keeps currentPageIndex and the slider in step.
     */
    private void initPageListener() {
        getTitleLayout().setBackgroundColor(Color.parseColor("#f0f0f0"));

        // One page on each side is kept alive, so in two-page mode both pages stay created.
        viewPager.setOffscreenPageLimit(1);
        viewPager
                .setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

                    @Override
                    public void onPageSelected(int position) {
                        // Page 0 is where the list is in two-page mode, so a stored red packet is
                        // offered there.
                        if (AppConfig.hasHongbao && position == 0) {
                            LogUtil.info("lyy", "mViewPager 显示红包..............");
                            hongbaoPending = true;
                            showHongbaoDialog();
                        }
                        showPendingDialogs();
                        // Selecting the trial page always shows its empty hint and reloads it.
                        if (position == tiyanTabIndex) {
                            CourseTabPage page = (CourseTabPage) tabAdapters[position].fragment;
                            page.showEmptyHint();
                            page.refresh();
                        }
                        // Colors are swapped between the two tab labels by position; only
                        // positions 0 and 1 exist in the color arrays.
                        if (position < 2) {
                            myCourseTab.setTextColor(selectedColors[position]);
                            tiyanTab.setTextColor(unselectedColors[position]);

                        }
                        // The analytics label depends on the page order: appointLabels when the
                        // trial page is first, tiyanLabels when it is second; a single-page layout
                        // sends none.
                        if (tiyanTabIndex == 0) {
                            MobclickAgent.onEvent(getActivity(), "Homepagetab", appointLabels[position]);
                        } else if (tiyanTabIndex == 1) {
                            MobclickAgent.onEvent(getActivity(), "Homepagetab", tiyanLabels[position]);
                        }
                    }

                    @Override
                    public void onPageScrolled(int position,
                                               float positionOffset, int positionOffsetPixels) {
                        // Updated during scrolling as well, so it follows the page on the left
                        // edge while a swipe is under way.
                        currentPageIndex = position;
                        slidView.moveTo(position, positionOffset);
                    }
                });
    }

    /**
     * The title strip view lives inside the custom title layout; the two tab labels and the badge
     * send clicks to onClick.
     */
    private void bindViews(View parent) {
        View customTitle = parent.findViewById(R.id.child_custom_title);
        titleView = customTitle.findViewById(R.id.ll_title_normal);
        myCourseTab = (TextView) parent.findViewById(R.id.tv_my_course);
        badgeLayout = parent.findViewById(R.id.group_badge_layout);
        badgeLayout.setOnClickListener(this);
        badgeNumber = (TextView) parent.findViewById(R.id.group_badge_number);
        tiyanTab = (TextView) parent.findViewById(R.id.tiyan_right_now);
        viewPager = (ViewPager) parent.findViewById(R.id.view_pager);
        slidView = (CourseSlidView) parent.findViewById(R.id.course_slid_view);
        myCourseTab.setOnClickListener(this);
        tiyanTab.setOnClickListener(this);
    }


    /**
     * Tapping a tab label sets currentPageIndex at once and then scrolls the pager with animation;
     * other views go to the base class.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_my_course:
                currentPageIndex = 0;
                viewPager.setCurrentItem(0, true);
                break;
            case R.id.tiyan_right_now:
                currentPageIndex = 1;
                viewPager.setCurrentItem(1, true);
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    /**
     * Two colors swapped between the arrays: at position 0 the first label takes the first color
     * and the second label the other, and at position 1 they swap.
     */
    private final int[] selectedColors = {-32256, -9539986};
    private final int[] unselectedColors = {-9539986, -32256};
    /**
     * Analytics labels indexed by page position, one array for each page order.
     */
    private final String[] tiyanLabels = {"预约评测课a", "立即体验a"};
    private final String[] appointLabels = {"立即体验b", "预约评测课b"};

    @Override
    public void onDownloadStart(DownloadTask config) {

    }

    @Override
    public void onDownloadUpdated(DownloadTask config, long finished, long length,
                                  long speed) {

    }

    @Override
    public void onDownloadCanceled(DownloadTask config) {

    }

    /**
     * Only the purchase-ad download is handled: the tag must match downloadTaskId and the file
     * must be at least 1024 bytes. A smaller file is deleted and no dialog is built.
     */
    @Override
    public void onDownloadSuccessed(DownloadTask config) {
        DownloadTask cfg = config;
        Object objId = cfg.getTag();
        // Untagged tasks, such as the splash download, fail this test and are ignored.
        if (objId instanceof String) {
            String id = (String) objId;
            if (downloadTaskId != null && downloadTaskId.equals(id)) {
                File targetFile = AdExtendBean.getTargetFile(cfg.url, AdExtendBean.PURCHASE_DLG_FOLDER);
                // userSampleRep and dialogEvent were set by the reply that started this download,
                // which happens before any enqueue.
                if (targetFile != null && targetFile.exists() && targetFile.length() >= 1024) {
                    if (mActivity != null && !mActivity.isFinishing()) {
                        purchaseHintDialog = new PurchaseAdDialog(mActivity, targetFile.getAbsolutePath(), userSampleRep.purchaseHintAds, null);
                        dialogEvent.shouldShowPurchaseHintDialog = true;
                        showPendingDialogs();
                    }
                } else if (targetFile != null) {
                    targetFile.delete();
                }
            }
        }
    }

    @Override
    public void onDownloadFailed(DownloadTask config) {

    }

    @Override
    public void onDownloadExist(DownloadTask config) {

    }

    /**
     * Text view inside the tip popup, set when the popup is first built.
     */
    private TextView tipText;
    /**
     * Remembers whether the review tip should be up, so onResume can restore it after onPause hid
     * it.
     */
    private boolean tipPending = false;

    /**
     * Shows the tip under the top-left title view only while the course tab is current; an empty
     * text keeps the text already there.
     */
    private void showTipPopup(String s) {
        if (AppState.currentTab == 0) {
            // The popup and its view are built once; the null background is set before the content
            // view.
            if (tipPopup == null) {
                View view = View.inflate(mActivity, R.layout.pop_tips_layout, null);
                tipText = (TextView) view.findViewById(R.id.tv_tip);
                tipPopup = new PopupWindow(mActivity);
                tipPopup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                tipPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                tipPopup.setBackgroundDrawable(null);
                tipPopup.setContentView(view);
            }
            if (!TextUtils.isEmpty(s)) {
                tipText.setText(s);
            }
            // showAsDropDown anchors below getTopLeftView using the offsets from the class
            // constants; update then refreshes its layout.
            tipPopup.showAsDropDown(getTopLeftView(), offsetX, offsetY);
            tipPopup.update();
        }
    }


    /**
     * The single place that sets tipPending; true also shows the review tip text, false hides the
     * popup.
     */
    private void setTipVisible(boolean visible) {
        if (visible) {
            tipPending = true;
            showTipPopup("去评价课程");
        } else {
            tipPending = false;
            dismissTipPopup();
        }
    }

    /**
     * Hides the popup only when it exists and is showing, so callers need not check first.
     */
    protected void dismissTipPopup() {
        if (tipPopup != null && tipPopup.isShowing()) {
            tipPopup.dismiss();
        }
    }


    /**
     * Downloads a bitmap in the background and saves it to the image cache on the main thread. The
     * constructor value is passed to saveBitmap as the save name; showHongbaoDialog passes the
     * cache file name, and the URL comes in through execute.
     */
    public static class ImageSaveTask extends AsyncTask {
        String url;

        @Override
        protected Object doInBackground(Object[] p1) {
            // Only the first string passed to execute is used.
            return decodeBitmap((String[]) p1);
        }

        @Override
        protected void onPostExecute(Object result) {
            saveBitmap((Bitmap) result);
        }

        /**
         * The value is kept in the field named url and used as the save name.
         */
        public ImageSaveTask(String url) {
            this.url = url;
        }

        /**
         * Runs on the worker thread; args[0] is the picture URL.
         */
        protected Bitmap decodeBitmap(String... args) {
            return ImageCacheUtils.downloadBitmap(args[0]);
        }

        /**
         * Receives whatever decodeBitmap returned, including null if the download produced
         * nothing.
         */
        protected void saveBitmap(Bitmap bitmap) {
            ImageCacheUtils.saveBitmap(bitmap, url);
        }
    }

}
