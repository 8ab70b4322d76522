/*
 * Runs the home course tab. On activity creation it starts an app-update check under task code
 * 1005, and initData or refresh starts a user-info request under code 1001. Both results arrive in
 * onPostExecute. The user-info result picks one of three pager layouts (tabMode 0, 1 or 2), copies
 * profile values into AppConfig and preferences, hands the class list to SocialManager, and starts
 * ad image downloads. Pop-ups are recorded as flags on the shared dialogEvent and shown by
 * showPendingDialogs. Pop-ups shown through showDialog are tracked in currentDialog, so only one
 * of them is up at a time. Listeners registered in onCreateView, onActivityCreated and onResume
 * are removed in onDestroy or onStop.
 */
package com.gardenor.kid.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.gardenor.afast.utils.NetUtil;
import com.gardenor.afast.utils.SharedPreferenceUtil;
import com.gardenor.chat.ChatStateManager;
import com.gardenor.kid.R;
import com.gardenor.kid.achievement.AchievementDialog;
import com.gardenor.kid.achievement.AchievementInfo;
import com.gardenor.kid.achievement.AchievementManager;
import com.gardenor.kid.achievement.RewardDialog;
import com.gardenor.kid.activity.HomeActivity;
import com.gardenor.kid.activity.LoginActivity;
import com.gardenor.kid.activity.ad.AdManager;
import com.gardenor.kid.activity.course.CourseHistoryActivity;
import com.gardenor.kid.adapter.CoursePagerAdapter;
import com.gardenor.kid.bean.AdExtendBean;
import com.gardenor.kid.bean.AppInfoBean;
import com.gardenor.kid.bean.LoginBean;
import com.gardenor.kid.bean.OperationImgBean;
import com.gardenor.kid.bean.UserSampleRep;
import com.gardenor.kid.bean.event.DialogEvent;
import com.gardenor.kid.common.AppConfig;
import com.gardenor.kid.common.BroadcastHelper;
import com.gardenor.kid.community.data.MessageBean;
import com.gardenor.kid.community.message.MessageManager;
import com.gardenor.kid.core.AbsBaseFragment;
import com.gardenor.kid.core.app.MainApplication;
import com.gardenor.kid.dialog.AlertDialogBuilder;
import com.gardenor.kid.dialog.AppUpdateDialog;
import com.gardenor.kid.dialog.Effectstype;
import com.gardenor.kid.fragment.course.TabCourseListFragment;
import com.gardenor.kid.fragment.course.TestCourseAppointFragment;
import com.gardenor.kid.listener.CourseActionListener;
import com.gardenor.kid.listener.CourseListListener;
import com.gardenor.kid.listener.HongbaoEventListener;
import com.gardenor.kid.network.Request;
import com.gardenor.kid.purchase.PurchaseDialog;
import com.gardenor.kid.social.ChatListActivity;
import com.gardenor.kid.social.ClassListCache;
import com.gardenor.kid.social.Data.BaseMessageItem;
import com.gardenor.kid.social.Data.ClassGroup;
import com.gardenor.kid.social.SocialManager;
import com.gardenor.kid.social.SocialService;
import com.gardenor.kid.socket.SocketManager;
import com.gardenor.kid.task.BaseUserSampleTask;
import com.gardenor.kid.task.UserSampleTaskLoader;
import com.gardenor.kid.util.AdRouter;
import com.gardenor.kid.util.AppUtil;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.kid.util.CommonUtil;
import com.gardenor.kid.util.DateFormatUtil;
import com.gardenor.kid.util.FileUtil;
import com.gardenor.kid.util.ImageUtil;
import com.gardenor.kid.util.LogUtil;
import com.gardenor.kid.util.TimeUtil;
import com.gardenor.kid.util.ToastUtil;
import com.gardenor.kid.util.download.core.DownloadListener;
import com.gardenor.kid.util.download.core.DownloadManager;
import com.gardenor.kid.util.download.core.DownloadTask;
import com.gardenor.kid.view.CourseSlidView;
import com.gardenor.userevent.DataCollect;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页课表
 */
public class TabCourseNewFragment extends AbsBaseFragment implements
        CourseListListener, DownloadListener, BaseAsyncTask.TaskCallback {

    /**
     * Log tag, also used by the static session-expired dialog.
     */
    public static final String TAG = TabCourseNewFragment.class.getSimpleName();
    /**
     * Popup offsets are converted from dp to pixels once, when the class loads. X is 0 and Y is
     * 3dp, so the tip sits just below the top-left view.
     */
    private static final int POPUP_OFFSET_X = CommonUtil.dip2px(0.0F);
    private static final int POPUP_OFFSET_Y = CommonUtil.dip2px(3.0F);

    /**
     * Pages of the ViewPager, rebuilt by updateTabs: one item in tabMode 0 and 1, two items in
     * tabMode 2. Code elsewhere casts each item's fragment to CourseActionListener, so every page
     * fragment must implement it. Indexed by currentPage.
     */
    private CoursePagerAdapter.FragmentItem[] pagerItems;

    private View rootView;
    private ViewPager viewPager;
    /**
     * Last successful user-info result. It stays null until the first 1001 result that is not
     * null, and showHongbaoDialog checks it before use.
     */
    private UserSampleRep userSample;
    /**
     * Built only once the purchase ad image exists on disk and is at least 1024 bytes. Its dismiss
     * and cancel listeners set it back to null, so it shows at most once per build.
     */
    private Dialog purchaseDialog;
    /**
     * Built in the 1005 branch by showPlainUpdateDialog or showStyledUpdateDialog, and shown later
     * by showPendingUpdateDialog. The confirm and cancel listeners set it to null.
     */
    private Dialog updateDialog;
    /**
     * The dialog last shown through showDialog. While it is non-null and showing, isDialogShowing blocks every
     * other dialog path, so at most one of them shows through here. It is set in showDialog and
     * cleared in onDestroy.
     */
    private Dialog currentDialog;

    /**
     * Two tab titles above the pager, used only in tabMode 2. Their text and colours are swapped
     * by updateTabs and onPageSelected.
     */
    private TextView myCourseTab;
    private TextView tiyanTab;
    private CourseSlidView courseSlidView;

    /**
     * Kept so showAchievementDialog can skip building a new dialog while this one is still
     * showing.
     */
    private AchievementDialog shareDialog;
    private RewardDialog rewardDialog;

    /**
     * Shown only in tabMode 2. Modes 0 and 1 hide it and use the base-class title instead.
     */
    private View titleLayout;

    /**
     * Class-group entry badge, refreshed by updateGroupBadge.
     */
    private View groupBadgeLayout;
    private TextView groupBadgeNumber;

    /**
     * Created lazily by the first showTipPopup and reused afterwards.
     */
    private PopupWindow tipPopup;
    private TextView tipTextView;

    // 首页tab模式
    private int tiyanTabIndex = -1;
    /**
     * tabMode is -1 until the first user-info result. After that it is 0 for the course list, 1
     * for a single appointment page and 2 for the two-tab layout. tiyanTabIndex is the pager index
     * of AtOnceHaveTestClassFragment in mode 2 and -1 in the other modes.
     */
    private int tabMode = -1;

    /**
     * firstLoad is set false by onCourseLoaded.
     */
    private boolean firstLoad = true;
    /**
     * loading lets only one user-info request run at a time. It is cleared by onCourseLoaded, or
     * when the user-info result is null or the session has expired.
     * firstLoad chooses the full-screen animation over the page spinner and gates the onResume
     * refresh.
     */
    private boolean loading = false;
    /**
     * Arms showHongbaoDialog. It is set from userSample.moneyHint or by a red-packet trigger, and
     * cleared only when a reward dialog is actually built.
     */
    private boolean hongbaoPending = false;

    // tab标题选中/未选中后的颜色
    private final int[] selectedColors = {0xFFFF8200, 0xFF6E6E6E};
    /**
     * Indexed by the selected page. At position 0 the first tab gets orange and the second grey;
     * at position 1 the colours swap.
     */
    private final int[] unselectedColors = {0xFF6E6E6E, 0xFFFF8200};

    // 友盟统计标签
    private final String[] tabLabelsA = {"预约评测课a", "立即体验a"};
    /**
     * Analytics labels indexed by page position. B is used when tiyanTabIndex is 0 and A when it
     * is 1, so each label names the page at that position.
     */
    private final String[] tabLabelsB = {"立即体验b", "预约评测课b"};
    /**
     * Shared pop-up flags. Whichever of the user-info result, the update result or the EventBus
     * event arrives first creates it.
     */
    private DialogEvent dialogEvent;
    /**
     * Update download URL from the 1005 result, passed to MainApplication by startApkUpdate.
     */
    private String apkUrl;
    /**
     * A value of "y" makes both update buttons finish the activity, and makes cancel start the
     * download too.
     */
    private String forceUpdateFlag;

    /**
     * Every branch sets hasHongbaoData and clears hongbaoShown, so a later onResume or page change
     * can still show the packet. The dialog is attempted immediately only when the home tab is
     * active, the red-packet page is current and this fragment is resumed.
     */
    private final SocketManager.HongbaoListener hongbaoListener = new HongbaoEventListener() {

        @Override
        public void onHongbaoAvailable() {
            if (!isPageActive()) {
                LogUtil.debug("lyy", "红包数据，不在当前页面 ，保存数据");
                AppConfig.hasHongbaoData = true;
                AppConfig.hongbaoShown = false;
                return;
            } else if (isHongbaoTab()) {
                AppConfig.hasHongbaoData = true;
                AppConfig.hongbaoShown = false;

                // isResumed separates a visible fragment from one that is attached but covered. A
                // covered fragment only keeps the data until onResume.
                if (isResumed()) {
                    LogUtil.debug("lyy", "tab页在课程列表页，且课程列表在显示状态，直接弹出");
                    hongbaoPending = true;
                    showHongbaoDialog();
                } else {
                    LogUtil.debug("lyy", "tab页在课程列表页，但课程列表页不显示，保存数据");
                }

            } else {
                LogUtil.debug("lyy", "红包数据，不在当前fragment ，保存数据");
                AppConfig.hasHongbaoData = true;
                AppConfig.hongbaoShown = false;

            }
        }
    };
    /**
     * Index of the page treated as current. It is written by onPageScrolled, by the tab clicks and
     * by setupViewPager.
     */
    private int currentPage = 0;
    /**
     * Refreshes the badge when groups or unread counts change. Each callback does nothing once the
     * host activity is gone or finishing.
     */
    private final SocialManager.GroupListener classListener = new SocialManager.GroupListener() {

        @Override
        public void onGroupChanged() {
            if (mActivity == null || mActivity.isFinishing()) {
                return;
            }
            updateGroupBadge();
        }

        @Override
        public void onUnreadChanged(long classId, long unreadMsg, long unreadAt) {
            if (mActivity == null || mActivity.isFinishing()) {
                return;
            }
            updateGroupBadge();
        }

        @Override
        public void onAtMessages(List<BaseMessageItem> mAtMessage) {
            if (mActivity == null || mActivity.isFinishing() || mAtMessage == null || mAtMessage.size() == 0) {
                return;
            }

            // The group is taken from the first item's classId. The whole batch is assumed to
            // belong to one class.
            long classId = mAtMessage.get(0).classId;
            ClassGroup classGroup = SocialManager.getInstance().getGroup(classId);
            // A negative atMsgId means no @ has been recorded for this group yet. Only the first
            // message whose atIds contain the current user id or "-1" is recorded, and the loop
            // breaks there.
            if (classGroup != null && classGroup.atMsgId < 0) {
                for (BaseMessageItem item : mAtMessage) {
                    if (classGroup.atMsgId < 0 && (item.atIds.contains(AppConfig.userId) || item.atIds.contains("-1"))) {
                        classGroup.atMsgId = item.serverMsgId;
                        classGroup.atSenderId = item.senderId;
                        classGroup.hasAt = true;
                        break;
                    }
                }
            }
        }
    };

    /**
     * Last splash ad URL. A download starts only when the new URL differs from this one, compared
     * ignoring case.
     */
    private String splashAdUrl;
    /**
     * Last purchase ad picture URL, used in the same way. It is null at start, so the first
     * purchase ad always goes down the download path.
     */
    private String purchaseAdPic;
    /**
     * Random tag put on the purchase download task. onDownloadSuccessed compares against it to
     * tell that download apart from the untagged splash download.
     */
    private String purchaseDownloadId;
    /**
     * Handles "opertion_url" broadcasts carrying an OperationImgBean. The top-right image and ad
     * bean are updated only when the bean and its pic are non-empty.
     */
    private BroadcastReceiver operationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (TextUtils.equals(intent.getAction(), "opertion_url")) {
                OperationImgBean o = (OperationImgBean) intent.getSerializableExtra("img_url");
                if (o != null && !TextUtils.isEmpty(o.pic)) {
                    TabCourseNewFragment.this.setRightImgUrl(o.pic);
                    TabCourseNewFragment.this.setAdExtendBean(o);
                }

            }
        }
    };
    /**
     * Remembers that the evaluation tip should be visible. onPause hides the popup but leaves this
     * set, so onResume can show the tip again.
     */
    private boolean pendingEvaTip = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views must be bound here, before onViewCreated, because setupPageListener uses viewPager
        // and courseSlidView.
        rootView = initLayout(R.layout.activity_base_course);
        bindViews(rootView);

        // 设置红包监听
        SocketManager.getInstance().addHongbaoListener(hongbaoListener);
        // 注册EventBus，监听弹窗事件
        EventBus.getDefault().register(this);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after bindViews, so viewPager is set.
        setupPageListener();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // 请求新版本
        new UserSampleTaskLoader(mActivity, this, AppUtil.getVersionName(mActivity), 1005)
                .execute();
        // Unregistered in onDestroy, after super.onDestroy.
        BroadcastHelper.register(getContext(), "opertion_url", operationReceiver);

    }

    public UserSampleRep getUserSample() {
        return userSample;
    }

    /**
     * 每天第一次时显示评价提示
     */
    @Override
    public void checkEvaluateTips() {
        // Posting to the top-left view defers the check until that view can anchor the popup. The
        // first call on a new day shows the tip and stores today's date; later calls that day hide
        // it.
        getTopLeftView().post(new Runnable() {
            @Override
            public void run() {
                String date = SharedPreferenceUtil.getStringValueFromSP("evaTips", "date", "");
                if (TextUtils.isEmpty(date) || !TextUtils.equals(TimeUtil.today(), date)) {
                    showEvaTip(true);
                    SharedPreferenceUtil.setStringDataIntoSP("evaTips", "date", TimeUtil.today());
                } else {
                    pendingEvaTip = false;
                    hideTipPopup();
                }
            }
        });
    }

    @Override
    public void onCourseLoaded() {
        // Called back by the page fragments once their list has loaded. Clearing loading lets the
        // next requestUserInfo run, and the current page's spinner is hidden.
        firstLoad = false;
        loading = false;
        ((CourseActionListener) pagerItems[currentPage].fragment).hideLoading();

        if (getActivity() != null && !getActivity().isFinishing()) {
            ToastUtil.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The tip is shown or hidden again from pendingEvaTip only when the home tab is the course
        // tab.
        if (MainApplication.getInstance().getCurrentIndex() == 0) {
            showEvaTip(pendingEvaTip);
        }
        MobclickAgent.onEvent(getActivity(), "Mainpagetab", "课表页");

        // 先判断当前是否处于tab页
        int index = MainApplication.getInstance().getCurrentIndex();
        // 如果有红包数据,重新显示
        if (AppConfig.hasHongbaoData && isHongbaoTab()) {
            LogUtil.debug("lyy", "onResume 显示红包..............");
            hongbaoPending = true;
            showHongbaoDialog();
        }

        // 如果tab是课表
        if (index == 0 && !firstLoad && AppConfig.isLogin) {
            if (mNetWorkAvailable || mWifiAvailable) {
                // AppConfig.needRefresh triggers a full user-info request. Otherwise only the
                // current page reloads, and only in mode 0 or while on the experience page in mode
                // 2. needRefresh is cleared only when a network is available, so an offline resume
                // keeps it for later.
                if (AppConfig.needRefresh || (tabMode == 2 && currentPage == tiyanTabIndex) || tabMode == 0) {
                    LogUtil.debug(TAG, "刷新首页");
                    if (AppConfig.needRefresh) {
                        refresh();
                    } else {
                        CourseActionListener listener = (CourseActionListener) pagerItems[currentPage].fragment;
                        listener.showLoading();
                        listener.refresh();
                    }
                }
                AppConfig.needRefresh = false;
            }

        }

        // The achievement dialog is tried on each resume of the course tab while logged in.
        if (AppConfig.isLogin && index == 0) {
            // 分享活动
            showAchievementDialog(mActivity);
        }


        // The listener below was removed in onStop, so the badge is brought up to date first, then
        // the listener is re-added and groups and messages are synced.
        updateGroupBadge();

        // 刷新社交
        SocialManager socialManager = SocialManager.getInstance();
        socialManager.addGroupListener(classListener);
        socialManager.syncGroups();
        socialManager.syncMessages();

        // Any pop-ups that were flagged while the fragment was hidden get their chance here.
        showPendingDialogs();

        DataCollect.onPvEvent(getActivity(), "PG_curriculum");

        // Notifies other EventBus subscribers with a plain Message whose what is 2009.
        Message m = Message.obtain();
        m.what = 2009;
        EventBus.getDefault().post(m);

    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the popup is hidden; pendingEvaTip is kept for onResume.
        hideTipPopup();
    }

    /**
     * 显示弹窗
     */
    private void showPendingDialogs() {
        // Flags are tried in a fixed order: red packet, achievement, update, level test, purchase.
        // Each show method refuses while another dialog is showing, so usually only the first
        // eligible one appears per call. The rest wait for the next call from onResume, a page
        // change, an event or a result.
        if (dialogEvent != null && dialogEvent.shouldShowDialog()) {
            if (dialogEvent.shouldShowHongbaoDialog) {
                showHongbaoDialog();
            }
            if (dialogEvent.shouldShowAchievementDialog) {
                showAchievementDialog(mActivity);
            }
            if (dialogEvent.shouldShowUpdateDialog) {
                showPendingUpdateDialog(); // 自身为一个dialog
            }
            if (dialogEvent.shouldShowTestLevelDialog) {
                showLevelTestDialog(userSample); // 自身为一个dialog
            }
            if(dialogEvent.shouldShowPurchaseHintDialog){
                showPurchaseDialog();
            }
        }
    }

    private void showPurchaseDialog() {
        // Needs a built dialog, the active course tab and no other tracked dialog showing.
        if (purchaseDialog != null && isPageActive() && !isDialogShowing()) {
            MobclickAgent.onEvent(getActivity().getApplicationContext(), "Salpop");
            showDialog(purchaseDialog);
                // Listeners are attached after showing. Both clear purchaseDialog, so the same ad
                // is not shown twice.
                purchaseDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        purchaseDialog = null;
                    }
                });
                purchaseDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        // Cancel also dismisses explicitly before dropping the reference.
                        dismiss(purchaseDialog);
                        purchaseDialog = null;
                    }
                });
            // <editor-fold desc="每天只弹一次">

            String currentDay = "";

            // If formatting throws, currentDay stays empty and the stored key becomes "-" followed
            // by the user id.
            try {
                currentDay = DateFormatUtil.format(System.currentTimeMillis(), "yyyyMMdd");

            } catch (Exception e) {
            }
            // Marks today for this user as shown. The 1001 branch checks the same
            // "yyyyMMdd-userId" key, so no new purchase ad is fetched again that day.
            SharedPreferenceUtil.setBooleanDataIntoSP("config", currentDay + "-" + AppConfig.userId, true);
            // </editor-fold>
            DataCollect.onPvEvent(getActivity(), "Pop_up_AD");
        }
    }

    /**
     * 首页是否可见
     */
    private boolean isPageActive() {
        // True only when the home tab index is 0 and the host activity exists and is not
        // finishing.
        return MainApplication.getInstance().getCurrentIndex() == 0
                && mActivity != null && !mActivity.isFinishing();
    }

    /**
     * 收到弹窗事件后显示弹窗
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAchievementManagerEvent(DialogEvent event) {
        // The first event becomes dialogEvent itself. Later events copy only the two achievement
        // fields, so flags set by the user-info and update results are not overwritten.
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

    private boolean isDialogShowing() {
        // A dialog that was dismissed but never cleared from currentDialog counts as not showing.
        return currentDialog != null && currentDialog.isShowing();
    }

    /**
     * 显示系统更新弹窗
     */
    private void showPendingUpdateDialog() {
        // Needs the update dialog built by the 1005 branch. It is set to null again once the user
        // presses either button.
        if (updateDialog != null && isPageActive() && !isDialogShowing()) {
            showDialog(updateDialog);
        }
    }

    /**
     * 红包是否在当前页
     */
    private boolean isHongbaoTab() {
        // In modes 0 and 1 the single page holds the red packet. In mode 2 only pager index 0
        // does.
        return tabMode == 0 || tabMode == 1 || (tabMode == 2 && viewPager.getCurrentItem() == 0);
    }

    /**
     * 显示分享成就弹窗
     */
    public void showAchievementDialog(Activity activity) {
        // Shows nothing while a tracked dialog is up, or while the previous achievement dialog is
        // still showing.
        if (activity == null
                || activity.isFinishing() || isDialogShowing()) {
            return;
        }
        AchievementManager manager = AchievementManager.getInstance();
        if ((shareDialog == null || !shareDialog.isShowing())
                && manager.hasPendingAchievement()) {
            AchievementInfo info = manager.getAchievementInfo();

            // The pending achievement is shown only when it belongs to the logged-in user.
            // onAchievementShown is called before the dialog appears.
            if (info != null && info.userId.equals(AppConfig.userId)) {
                shareDialog = new AchievementDialog(activity, R.style.share_dialog, info);
                AchievementManager.getInstance().onAchievementShown(activity);
                showDialog(shareDialog);
            }
        }
    }

    /**
     * 显示红包弹窗
     */
    private void showHongbaoDialog() {
        // Needs the active page, no dialog showing, a loaded userSample and hongbaoPending.
        // Otherwise it only logs.
        if (isPageActive() && !isDialogShowing() && userSample != null
                && hongbaoPending) {
            // When a packet was already shown, the request is ignored and hongbaoPending stays
            // set.
            if (AppConfig.hongbaoShown) {
                LogUtil.debug("lyy", "333333333333");
            } else {
                // Any earlier reward dialog is closed before a new one is built.
                dismiss(rewardDialog);
                // When moneyHint is false, nothing is built and hongbaoPending stays set.
                if (userSample.moneyHint) {
                    AppConfig.hongbaoShown = false;
                    // If the picture is cached, its full path is passed to the dialog. Otherwise a
                    // background fetch saves it for next time, and this dialog gets an empty path.
                    String fileName = ImageUtil.getFileName(userSample.hongBaoPic);
                    String filePath = "";
                    if (ImageUtil.exists(fileName)) {
                        filePath = ImageUtil.imageDir + File.separator + fileName;
                    } else {
                        // 本地没有红包图片时先下载保存
                        new ImageFetchTask(fileName)
                                .execute(new String[]{userSample.hongBaoPic});
                    }
                    rewardDialog = new RewardDialog(mActivity, R.style.share_dialog, userSample,
                            filePath);
                    // Cleared before showing, so repeated triggers do not build a second dialog.
                    hongbaoPending = false;
                    rewardDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            rewardDialog = null;
                        }
                    });
                    rewardDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            rewardDialog = null;
                        }
                    });
                    MobclickAgent.onEvent(getActivity(), "RewardPrompt");
                    // Stops onResume from doing a full refresh right after the packet. The two
                    // flags record that the packet has been shown and that no unshown data is
                    // left.
                    AppConfig.needRefresh = false;
                    // 状态值，已显示红包
                    AppConfig.hongbaoShown = true;
                    AppConfig.hasHongbaoData = false;
                    showDialog(rewardDialog);
                }
            }

        } else {
            LogUtil.debug("lyy", "222222222");
        }
    }

    /**
     * 显示水平考试弹窗
     */
    private void showLevelTestDialog(UserSampleRep userSample) {
        // Called only from showPendingDialogs, after dialogEvent exists. The flag is cleared after
        // showing, so the dialog appears once per user-info result that sets it.
        if (isPageActive() && !isDialogShowing()) {
            final AlertDialogBuilder builder = new AlertDialogBuilder(getActivity(),
                    R.style.dialog_untran);
            Effectstype effect = Effectstype.FadeIn;

            builder.setCanceledOnTouchOutside(true);
            // The confirm request is sent on every dismissal, including a touch outside, because
            // outside touches are allowed here.
            builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // 弹窗关闭后提交确认状态
                    String url = "/LevelTest/confirm";
                    Request.startRequest(url);

                }
            });

            builder.withTitle(userSample.levelDialogTitle)
                    .withTitleColor("#020202")
                    // 遮罩颜色
                    .withMaskColor("#11000000")
                    // 内容String
                    .withMessage(userSample.levelDialogInfo)
                    // 文本颜色
                    .withMessageColor("#020202")
                    .withDuration(500)
                    // 动画
                    .withEffect(effect)
                    .withButton1Text("知道了").setButton1Click(
                    new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            builder.dismiss();
                        }
                    });

            // AlertDialogBuilder is passed as a Dialog, so it is tracked like the others.
            showDialog(builder);
            dialogEvent.shouldShowTestLevelDialog = false;
        }
    }

    /**
     * 记录当前显示的dialog
     */
    private void showDialog(Dialog dialog) {
        // If another tracked dialog is showing, the call is ignored and the given dialog is not
        // shown. Callers check isDialogShowing first so that flags are not consumed for nothing.
        if (!isDialogShowing()) {
            currentDialog = dialog;
            currentDialog.show();
        }
    }

    @Override
    public void onDestroy() {
        // Only the tracked dialog is dismissed here. The session-expired dialog is not tracked.
        if (currentDialog != null) {
            currentDialog.dismiss();
            currentDialog = null;
        }

        // These removals pair with the registrations in onCreateView and onActivityCreated.
        SocketManager.getInstance().removeHongbaoListener(hongbaoListener);

        EventBus.getDefault().unregister(this);
        super.onDestroy();
        BroadcastHelper.unregister(operationReceiver);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Paired with addGroupListener in onResume, so badge callbacks stop while the fragment is
        // stopped.
        SocialManager.getInstance().removeGroupListener(classListener);
    }

    // =================================init================================

    @Override
    public void initData() {
        // The first request is made only when a network is reachable. refresh makes no such check.
        if (NetUtil.checkNet(mActivity)) {
            requestUserInfo();
        }
    }

    @Override
    public void refresh() {
        requestUserInfo();
    }

    /**
     * The loading flag drops overlapping requests. The first load plays the full loading
     * animation; later loads show the current page's spinner. The result comes back as code 1001.
     */
    private void requestUserInfo() {
        if (!loading) {
            loading = true;
            if (firstLoad) {
                startLoadingAnim();
            } else {
                ((CourseActionListener) pagerItems[currentPage].fragment).showLoading();
            }
            // 请求用户信息
            new UserSampleTask(mActivity, AppConfig.userId, this, 1001).execute();
        }
    }

    /**
     * Shows the re-login dialog and hides the current page's spinner without reloading.
     */
    private void showReLoginPrompt() {
        LogUtil.debug(TAG, "弹出重新登陆对话框");

        showSessionExpiredDialog(mActivity, mActivity);
        refreshCurrentPage(false);
    }

    private void setupViewPager() {
        // A new adapter each time replaces all pages. Resetting to item 0 and currentPage 0 keeps
        // the index valid for the new item count.
        CoursePagerAdapter adapter = new CoursePagerAdapter(getChildFragmentManager());
        adapter.setItems(pagerItems);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);
        currentPage = 0;
    }

    @Override
    protected void onTopRightClicked() {
    }

    /**
     * 左上角为上课记录
     */
    @Override
    protected void onTopLeftClicked() {
        MobclickAgent.onEvent(mActivity, "Schedulelist", "上课记录");
        startActivity(new Intent(mActivity, CourseHistoryActivity.class));
        // 隐藏评价提示
        showEvaTip(false);
    }

    /**
     * 更新tab状态
     */
    private void updateTabs() {
        // The mode is picked from userSample: mode 0 if newClassUser is 1, isClassic is "1" or
        // showCourseList is set; else mode 2 if showTiyan; else mode 1. Pages are rebuilt only
        // when the mode or the tab order changes; otherwise only the current page is refreshed.
        boolean needUpdateList = false;
        if (userSample != null) {
            if (userSample.newClassUser == 1
                    || TextUtils.equals(userSample.isClassic, "1")
                    || userSample.showCourseList) {
                // Entering mode 0 swaps the custom title for the base title and builds a single
                // course-list page.
                if (tabMode != 0) { // 之前不是这种状态，才进行初始化
                    titleLayout.setVisibility(View.GONE); //隐藏新titlebar
                    setShowTitle(true); //显示老titlebar
                    initForMain(R.string.course_history, "我的课程", 0); // 顶部

                    TabCourseListFragment fragment = new TabCourseListFragment();
                    fragment.setCourseListListener(this);

                    pagerItems = new CoursePagerAdapter.FragmentItem[1];
                    pagerItems[0] = new CoursePagerAdapter.FragmentItem(fragment, null);

                    setupViewPager();
                    needUpdateList = false;

                } else { // 之前就是这种状态，需要刷新列表
                    needUpdateList = true;
                }

                tabMode = 0;
                tiyanTabIndex = -1;
            } else if (userSample.showTiyan) {
                // A two-item array is allocated only when entering mode 2. Reordering within mode
                // 2 overwrites the existing array.
                if (tabMode != 2) {

                    titleLayout.setVisibility(View.VISIBLE);

                    // 顶部
                    initForMain(R.string.course_history, "外教1对1在线学英语", 0);

                    courseSlidView.setTabNum(2); //两个Tab
                    courseSlidView.setPaintColor(ContextCompat.getColor(getActivity(), R.color.main_wordyellow_color));

                    pagerItems = new CoursePagerAdapter.FragmentItem[2];
                }
                // Keeps the pages when the order is unchanged: showGetTiyanFirst with index 1, or
                // not showGetTiyanFirst with index 0. For example, index 1 with showGetTiyanFirst
                // false rebuilds. Coming from another mode the index is -1, which also rebuilds.
                if (tiyanTabIndex >= 0 && (!userSample.showGetTiyanFirst || tiyanTabIndex != 0)
                        && (userSample.showGetTiyanFirst || tiyanTabIndex != 1)) {
                    // tab顺序未变，只刷新列表
                    needUpdateList = true;

                } else {

                    TestCourseAppointFragment fragment1 = new TestCourseAppointFragment();
                    AtOnceHaveTestClassFragment fragment2 = new AtOnceHaveTestClassFragment();

                    fragment1.setCourseListListener(this);
                    fragment2.setCourseListListener(this);

                    // 预约评测在左
                    if (userSample.showGetTiyanFirst) {
                        pagerItems[1] = new CoursePagerAdapter.FragmentItem(fragment2, null);
                        pagerItems[0] = new CoursePagerAdapter.FragmentItem(fragment1,
                                null);

                        MobclickAgent.onEvent(getActivity(), "Homepagetab", "预约评测课a");
                    } else {
                        // 立即体验在左
                        pagerItems[0] = new CoursePagerAdapter.FragmentItem(fragment2, null);
                        pagerItems[1] = new CoursePagerAdapter.FragmentItem(fragment1,
                                null);

                        MobclickAgent.onEvent(getActivity(), "Homepagetab", "立即体验b");
                    }
                    setupViewPager();
                    needUpdateList = false;
                }

                // Tab texts and tiyanTabIndex are updated on every mode-2 result, even when the
                // pages were kept.
                tabMode = 2;
                if (userSample.showGetTiyanFirst) {
                    myCourseTab.setText("预约评测课");
                    tiyanTab.setText("立即体验");
                    tiyanTabIndex = 1;
                } else {
                    tiyanTabIndex = 0;
                    myCourseTab.setText("立即体验");
                    tiyanTab.setText("预约评测课");
                }

            } else {
                // Mode 1 is the single appointment page with the base title.
                if (tabMode != 1) {
                    titleLayout.setVisibility(View.GONE);
                    setShowTitle(true);

                    initForMain(R.string.course_history, "外教1对1在线学英语", 0);

                    TestCourseAppointFragment fragment1 = new TestCourseAppointFragment();
                    fragment1.setCourseListListener(this);

                    pagerItems = new CoursePagerAdapter.FragmentItem[1];
                    pagerItems[0] = new CoursePagerAdapter.FragmentItem(fragment1, null);

                    setupViewPager();
                } else {
                    needUpdateList = true;
                }

                tabMode = 1;
                tiyanTabIndex = -1;
            }

            // 刷新当前页面
            if (needUpdateList) {
                // Set only when the mode and order were unchanged. A rebuild creates fresh
                // fragments that load on their own.
                refreshCurrentPage(true);
            }

            // 更新父页面状态
            ((HomeActivity) mActivity).setNewClassUser(userSample.newClassUser);

            // A non-zero isSetOccup opens the occupation page on every result that carries it.
            if (userSample.isSetOccup != 0) {
                AdRouter.openOccupation(mActivity);
            }

            if (userSample.babyShare == 1) {
                MobclickAgent.onEvent(mActivity, "HoPaGrowCard");
                AdRouter.openBabyShare(mActivity, "");
            }
        }
    }

    @Override
    public void onPostExecute(Object result, int taskCode) {
        // Results that arrive after the activity is gone or finishing are dropped.
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        switch (taskCode) {
            case 1001:
                // 1001：用户信息请求结果
                stopLoadingAnim();

                // A failed request clears loading so it can be retried, and hides the page
                // spinner.
                if (result == null) {
                    loading = false;
                    refreshCurrentPage(false);
                    onTabTitleSelected(null);
                    return;
                }

                this.userSample = (UserSampleRep) result;
                // A code of "0" means the session has expired. The re-login dialog is shown and
                // the rest of the result is ignored.
                if ("0".equals(userSample.getCode())) {
                    // 登录状态失效，需要重新登陆
                    loading = false;
                    showReLoginPrompt();
                    return;
                }
                // The update result may have created dialogEvent already; it is reused here so its
                // flags are kept.
                if (dialogEvent == null) {
                    dialogEvent = new DialogEvent();
                }
                dialogEvent.userInfoRequestFinished = true;

                ChatStateManager.getInstance().updateState();

                // 是否有红包
                hongbaoPending = userSample.moneyHint;

                dialogEvent.shouldShowHongbaoDialog = hongbaoPending;
                // 判断是否显示水平测试弹窗
                dialogEvent.shouldShowTestLevelDialog = userSample.showLevelDialog;

                // At most once per day per user: if the URL is new, any stale file is deleted and
                // a tagged download starts. If the URL was seen before, a file of 1024 bytes or
                // more builds the dialog at once, and a smaller one is deleted.
                if (userSample.purchaseHintAds != null) {

                    // <editor-fold desc="每天只弹一次">
                    String currentDay = "";
                    try {
                        currentDay = DateFormatUtil.format(System.currentTimeMillis(), "yyyyMMdd");

                    } catch (Exception e) {
                    }
                    if (!TextUtils.isEmpty(currentDay)
                            && !SharedPreferenceUtil.getBooleanValueFromSP("config", currentDay + "-" + AppConfig.userId)
                            ) {

                        String url = userSample.purchaseHintAds.pic;
                        if (!url.equalsIgnoreCase(purchaseAdPic)) {
                            File file = AdExtendBean.getTargetFile(url, AdExtendBean.PURCHASE_DLG_FOLDER);
                            if (file != null) {
                                file.delete();
                            }
                            String targetFolder = AdExtendBean.PURCHASE_DLG_FOLDER;
                            File fTarget = new File(targetFolder);
                            // mkdirs is called right before the download so the target folder
                            // exists.
                            fTarget.mkdirs(); // 重新创建目标文件夹，保证目标文件夹存在
                            DownloadTask downloadTask = DownloadManager.getInstance().download(url, this, targetFolder);
                        /*
                         * 使用UUID产生一个唯一的字符串标识，使用该字符串标识下载任务
						 */
                            purchaseDownloadId = UUID.randomUUID().toString();
                            if (downloadTask != null) {
                                downloadTask.setTag(purchaseDownloadId);
                            }

                        } else // 该下载地址已经请求过下载
                        {
                            File file = AdExtendBean.getTargetFile(url, AdExtendBean.PURCHASE_DLG_FOLDER);
                            if (file != null && file.exists() && file.length() >= 1024) {
                                // 如果文件存在，且文件大小不小于1024字节，则认为下载完成，可以显示
                                purchaseDialog = new PurchaseDialog(mActivity, file.getAbsolutePath(), userSample.purchaseHintAds);
                                dialogEvent.shouldShowPurchaseHintDialog = true;
                            } else {
                                if (file != null) {
                                    file.delete();
                                }
                            }
                        }
                        purchaseAdPic = url;
                    }
                    // </editor-fold>
                }

                // An available splash ad is saved on every result, but downloaded only when its
                // URL changes. Without one, the saved splash ad for this user is cleared.
                if (userSample.splashAds != null && userSample.splashAds.isAvailable()) {
                    AdManager.saveSplashAd(userSample.splashAds, AppConfig.userId, mActivity);

                    String url = userSample.splashAds.url;
                    if (!url.equalsIgnoreCase(splashAdUrl)) {

                        String targetFolder = AdManager.AdInfo.downloadFolder;
                        File file = new File(targetFolder);
                        file.mkdirs(); // 重新创建目标文件夹，保证目标文件夹存在
                        DownloadManager.getInstance().download(url, this, targetFolder);
                    }
                    splashAdUrl = url;
                } else {
                    AdManager.clearSplashAd(AppConfig.userId, mActivity);
                }

                // Flags set above are tried before the remaining state is stored.
                showPendingDialogs();

                if (!AppUtil.isAbTestDisabled(mActivity)) {
                    CommonUtil.setOpenClassAbTest(userSample.isOpenClassAbTest);
                }

                // 个人信息
                SharedPreferenceUtil.setIntDataIntoSP("User", ("UserRoleInClass" + AppConfig.userId),
                        userSample.roleInClassRoom);
                AppConfig.isAllowBuy = userSample.isAllowBuy;

                AppConfig.userBuyType = userSample.userBuyType;
                AppConfig.isSetAvatar = userSample.isSetAvatar;
                AppConfig.avatarUrl = userSample.myAvatarUrl;
                AppConfig.evaluateCount = userSample.evaluateCount;
                // 昵称
                AppConfig.nickName = userSample.nickName;

                // <editor-fold desc="成功页广告数据保存">
                AdExtendBean adBean = userSample.appointAdBean;
                if (adBean != null) {
                    // Mode 0 is Context.MODE_PRIVATE. With no ad bean, all three keys are written
                    // empty so an older ad is not reused.
                    SharedPreferences preferences = mActivity.getSharedPreferences("ad_sucess", 0);
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("key_ad_sucess_title", adBean.title);
                    editor.putString("key_ad_sucess_link", adBean.pic);
                    editor.putString("key_ad_sucess_url", adBean.link);
                    editor.commit();
                } else {
                    SharedPreferences preferences = mActivity.getSharedPreferences("ad_sucess", 0);
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("key_ad_sucess_title", "");
                    editor.putString("key_ad_sucess_link", "");
                    editor.putString("key_ad_sucess_url", "");
                    editor.commit();
                }

                // </editor-fold>

                SocialManager socialManager = SocialManager.getInstance();

                // The string exported before setClassList is restored right after it. Groups are
                // loaded from the new list only then.
                String ids = ClassListCache.export();
                socialManager.setClassList(userSample.classList);
                ClassListCache.restore(ids);
                socialManager.loadGroups();

                socialManager.setUserIdentity(userSample.userIdentity);
                // The class list has been handed over, so the result drops its own reference.
                userSample.classList = null;
                List<ClassGroup> listgroup = socialManager.getGroups();
                // 存储到本地
                StringBuilder listCache = new StringBuilder();
                if (listgroup.size() > 0) {
                    for (ClassGroup group : listgroup) {
                        // Each group's unread count is read from the "GroupUnread" + user id +
                        // group id key, defaulting to 0.
                        String keyClassList = "GroupUnread" + AppConfig.userId + group.groupId;
                        int count = SharedPreferenceUtil.getIntValueFromSP("Group", keyClassList, 0);
                        group.unreadCount = count;
                        listCache.append((group.groupId) + "==").append(group.groupName);
                    }
                }
                SharedPreferenceUtil.setStringDataIntoSP("Config", AppConfig.userId + "keyClassList", listCache.toString());


                // Saved @ info is restored only on the first load of this fragment.
                if (firstLoad) {
                    ClassListCache.restore(SharedPreferenceUtil.getStringValueFromSP(
                            "Config", "lastAtInfo" + AppConfig.userId));
                }
                updateGroupBadge();
                SocketManager.getInstance().connect();

                // 处理从@消息通知启动
                if (mActivity instanceof HomeActivity) {
                    // A negative pending id means the app was not opened from an @ notification.
                    // The chat opens only if that group exists.
                    long pendingId = ((HomeActivity) mActivity).getAtPushPendingId();
                    if (pendingId >= 0) {
                        ClassGroup group = socialManager.getGroup(pendingId);
                        if (group != null) {
                            Intent intent = new Intent(mActivity, ChatListActivity.class);
                            intent.putExtra("key_group_id", pendingId);
                            intent.putExtra("key_group_name", group.groupName);
                            mActivity.startActivity(intent);
                        }
                    }
                }

                // Tabs are updated last, after the state the pages read has been stored.
                updateTabs(); // 更新顶部和中部

                break;
            case 1002:
                // 1002：登录请求结果
                if (result != null && (result == null || 1 == ((LoginBean) result).code)) {
                    String talk_token = ((LoginBean) result).talk_token;
                    if (!TextUtils.isEmpty(talk_token)) {
                        // 将token记录到本地
                        SharedPreferences sp = mActivity.getSharedPreferences("token", 0);
                        SharedPreferences.Editor editor = sp.edit();
                        editor.putString("talk_token", talk_token);
                        editor.commit();
                    }
                    // 用新的token请求用户信息
                    new UserSampleTask(mActivity, AppConfig.userId, this, 1001).execute();
                } else {
                    // 登陆失败
                    showReLoginPrompt();
                }
                break;
            case 1003:
                // The red point shows when newPosts is "1" or the unread count is positive. This
                // branch reads userSample, so it relies on a finished user-info load.
                int unreadCount = MessageBean.queryUneadNum();
                int visibility = View.VISIBLE;
                // 有新帖或未读消息数大于0时，显示小红点
                if (!TextUtils.equals(userSample.newPosts, "1")) {
                    if (unreadCount <= 0) {
                        visibility = View.GONE;
                    }
                }
                HomeActivity.getInstance().setRedPointVisibility(visibility);
                break;
            case 1005:
                // 请求apk更新
                if (dialogEvent == null) {
                    dialogEvent = new DialogEvent();
                }
                dialogEvent.updateRequestFinished = true;
                AppInfoBean appInfo = (AppInfoBean) result;
                if (appInfo != null) {
                    String strApkInfo = appInfo.getStrUpDate();
                    forceUpdateFlag = appInfo.getIsForcedUp();
                    apkUrl = appInfo.getApkUrl();
                    String isUpAndr = appInfo.isUpAndr;
                    AppConfig.europeCount = appInfo.europeCount;
                    // Only "1" builds a dialog. isNewUpdateStyle picks between the plain text
                    // builder and AppUpdateDialog. The dialog is shown later, through
                    // showPendingDialogs.
                    if ("1".equals(isUpAndr)) {
                        if (!appInfo.isNewUpdateStyle()) {
                            showPlainUpdateDialog(strApkInfo);
                        } else {
                            showStyledUpdateDialog(appInfo);
                        }
                        dialogEvent.shouldShowUpdateDialog = true;
                    }
                }
                showPendingDialogs();
                break;
        }

    }

    /**
     * 创建旧版升级样式弹窗，弹窗只有一份文字内容
     */
    private void showPlainUpdateDialog(String strApkInfo) {

        String updateMess;
        // Server text uses "<br>" for line breaks; they become newlines for the message view.
        updateMess = strApkInfo.replace("<br>", "\n");
        final AlertDialogBuilder updateDialog1 = new AlertDialogBuilder(mActivity,
                R.style.dialog_untran);
        // The dialog cannot be cancelled with back or an outside touch, so only the two buttons
        // close it.
        updateDialog1.setCancelable(false); // 点击旁边不让退出
        Effectstype effect = Effectstype.FadeIn;

        updateDialog1.withTitle("软件更新") // 标题
                .withTitleColor("#020202") // 标题颜色
                .withMessage(updateMess) // 内容String
                .withMessageColor("#000000").withEffect(effect).withCancelableOnTouchOutside(false)
                .withButton1Text("确定")
                .withButton2Text("取消").setButton1Click(createUpdateConfirmListener())
                .setButton2Click(createUpdateCancelListener());
        updateDialog = updateDialog1;
    }

    /**
     * 创建新版升级样式弹窗：见AppUpdateDialog
     */
    private void showStyledUpdateDialog(AppInfoBean appInfo) {
        // Same buttons as the plain dialog, but the layout comes from appInfo.
        if (appInfo != null) {
            AppUpdateDialog appUpdateDialog = new AppUpdateDialog(mActivity, createUpdateConfirmListener(), createUpdateCancelListener());
            appUpdateDialog.setOwnerActivity(mActivity);
            appUpdateDialog.setAppInfo(appInfo);
            updateDialog = appUpdateDialog;
        }
    }

    /**
     * Confirm starts the update only when external storage is mounted; otherwise it shows a toast.
     * With forceUpdateFlag "y" the activity finishes either way.
     */
    private View.OnClickListener createUpdateConfirmListener() {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss(updateDialog);
                updateDialog = null;
                if (Environment.getExternalStorageState().equals(
                        Environment.MEDIA_MOUNTED)) {
                    startApkUpdate();
                } else {
                    ToastUtil.show(mActivity.getApplicationContext(),
                            "SD卡不可用，下载失败，请稍候再试！");
                }
                if ("y".equals(forceUpdateFlag)) {
                    finishForUpdate();
                }
            }
        };
        return listener;
    }

    /**
     * Cancel closes the dialog. Under a forced update it still starts the download and finishes
     * the activity.
     */
    private View.OnClickListener createUpdateCancelListener() {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss(updateDialog);
                updateDialog = null;
                if ("y".equals(forceUpdateFlag)) {
                    startApkUpdate();
                    finishForUpdate();
                }
            }
        };
        return listener;
    }

    private void startApkUpdate() {
        MainApplication.inst().startUpdate(apkUrl);
    }

    /**
     * Closes the host activity and shows a toast that the update is running.
     */
    private void finishForUpdate() {
        if (mActivity != null) {
            mActivity.finish();
        }
        ToastUtil.show(mActivity.getApplicationContext(), "正在更新...");
    }

    /**
     * A positive local unread count shows the red point at once. Otherwise the server is asked,
     * and the answer comes back as code 1003.
     */
    private void refreshRedPoint() {
        int unreadCount = MessageBean.queryUneadNum();
        int visibility = View.VISIBLE;
        if (unreadCount > 0) {
            // 有新帖或未读消息数大于0时，显示小红点
            if (!TextUtils.equals(userSample.newPosts, "1")) {
                if (unreadCount <= 0) {
                    visibility = View.GONE;
                }
            }
            HomeActivity.getInstance().setRedPointVisibility(visibility);
        } else {
            MessageManager.queryUnread(1, mActivity, this, 1003);
        }
    }

    private void refreshCurrentPage(boolean useAnim) {
        // Does nothing before the pages exist, or when currentPage is past the end after a rebuild
        // to fewer pages.
        if (pagerItems == null || currentPage >= pagerItems.length) {
            return;
        }
        // On the first load the loading animation is handled elsewhere. useAnim true reloads the
        // page; false only hides its spinner.
        if (!firstLoad) {
            if (useAnim) {
                ((CourseActionListener) pagerItems[currentPage].fragment).refresh();
            } else {
                ((CourseActionListener) pagerItems[currentPage].fragment).hideLoading();
            }
        }
    }

    /**
     * 更新班级入口角标：有@消息时显示"@我"（10sp），否则显示未读数
     */
    private void updateGroupBadge() {
        // An @ in any group shows "@me" at 10sp. Otherwise the unread count shows at 12sp and is
        // capped as text: 150 shows "99+", 5 shows "5", 0 hides the number. The whole badge is
        // hidden when there are no groups.
        if (groupBadgeLayout != null && groupBadgeNumber != null) {
            SocialManager socialManager = SocialManager.getInstance();
            if (socialManager.hasGroups()) {
                groupBadgeLayout.setVisibility(View.VISIBLE);
                boolean hasAt = false;
                Iterator<ClassGroup> iterator = socialManager.getGroups().iterator();
                while (iterator.hasNext()) {
                    ClassGroup group = iterator.next();
                    if (group.hasAt) {
                        hasAt = true;
                        break;
                    }
                }
                if (!hasAt) {
                    long count = socialManager.getUnreadCount();
                    if (count == 0) {
                        groupBadgeNumber.setVisibility(View.INVISIBLE);
                    } else {
                        groupBadgeNumber.setVisibility(View.VISIBLE);
                        if (count > 99) {
                            groupBadgeNumber.setText("99+");
                        } else {
                            groupBadgeNumber.setText(count + "");
                        }
                        groupBadgeNumber.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                    }
                } else {
                    groupBadgeNumber.setVisibility(View.VISIBLE);
                    groupBadgeNumber.setText("@我");
                    groupBadgeNumber.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                }
            } else {
                groupBadgeLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 请求失败时的标题处理，暂无操作
     */
    private void onTabTitleSelected(String newName) {
    }

    /**
     * 弹出重登陆对话框
     */
    public static void showSessionExpiredDialog(final Context context, final Activity activity) {
        // Static, so other screens can call it with any context. It is shown directly, not through
        // showDialog, so currentDialog does not track it. Back and outside touches cannot close
        // it.
        final AlertDialogBuilder builder = new AlertDialogBuilder(context,
                R.style.dialog_untran);
        Effectstype effect = Effectstype.RotateBottom;

        builder.withTitle("温馨提示") // 标题
                .withTitleColor("#020202") // 标题颜色
                .withMaskColor("#11000000") // 遮罩颜色
                .withMessage("该账户登录状态已过期，请重新登录") // 内容String
                .withMessageColor("#020202") // 文本颜色
                .withCancelableOnTouchOutside(false) // 设置点击屏幕Dialog不消失
                .withCancelable(false)// 设置点击返回键Dialog不消失
                .withDuration(500)
                .withEffect(effect)
                // 动画
                .withButton2Text("重新登录").setButton2Click(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Clears stored login data, opens the login screen and sends event
                                // 4097 to SocialService. The dialog is dismissed and the activity
                                // finished only if the dialog is still showing.
                                LogUtil.debug(TAG, "重新登录。。");
                                FileUtil.clearLoginInfo(activity);
                                // 跳转到登陆界面
                                Intent loginIntent = new Intent(activity, LoginActivity.class);
                                activity.startActivity(loginIntent);
                                SocialService.getInstance().notifyEvent(4097);
                                // 取消对话框
                                if (builder != null
                                        && builder.isShowing()) {
                                    builder.dismiss();
                                    activity.finish();
                                }
                            }
                        }).show();

    }

    /**
     * 设置pager监听
     */
    private void setupPageListener() {
        // An offscreen limit of 1 keeps the neighbour page alive, which covers both pages in mode
        // 2.
        getTitleLayout().setBackgroundColor(0xfff0f0f0);
        viewPager.setOffscreenPageLimit(1);
        viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // During a drag, position is the page on the left, so currentPage follows the
                // scroll before onPageSelected fires. courseSlidView moves its indicator by the
                // same offset.
                currentPage = position;
                //顶部显示动画处理
                courseSlidView.setScrollOffset(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 is taken to be the red-packet page when stored packet data exists.
                if (AppConfig.hasHongbaoData && position == 0) { // 当viewpager滑动到课列表时
                    LogUtil.debug("lyy", "mViewPager 显示红包..............");
                    hongbaoPending = true;
                    showHongbaoDialog();
                }
                showPendingDialogs();
                // Only landing on the experience page reloads it. The other page keeps its data.
                if (position == tiyanTabIndex) { // 只有滑动到立即体验页才进行刷新
                    CourseActionListener listener = (CourseActionListener) pagerItems[position].fragment;
                    listener.showLoading();
                    listener.refresh();
                }
                // The colour and label arrays have two entries, so positions past 1 are skipped.
                if (position < 2) {
                    myCourseTab.setTextColor(selectedColors[position]);
                    tiyanTab.setTextColor(unselectedColors[position]);
                }

                Log.i("lyy", "有盟统计 >>>> " + tabLabelsB[position]);

                // The label set follows the tab order: B when the experience page is first, A when
                // it is second. Outside mode 2 tiyanTabIndex is -1 and no event is sent.
                if (tiyanTabIndex == 0) {
                    MobclickAgent.onEvent(getActivity(), "Homepagetab", tabLabelsB[position]);
                } else if (tiyanTabIndex == 1)
                {
                    MobclickAgent.onEvent(getActivity(), "Homepagetab", tabLabelsA[position]);
                }

            }
        });
    }

    private void bindViews(View rootView) {
        // The title row is looked up inside the custom title container.
        titleLayout = rootView.findViewById(R.id.child_custom_title).findViewById(R.id.ll_title_normal);

        myCourseTab = (TextView) rootView.findViewById(R.id.tv_my_course);
        groupBadgeLayout = rootView.findViewById(R.id.group_badge_layout);

        // The fragment itself handles clicks; onClick switches on the view id.
        groupBadgeLayout.setOnClickListener(this);
        groupBadgeNumber = (TextView) rootView.findViewById(R.id.group_badge_number);
        tiyanTab = (TextView) rootView.findViewById(R.id.tiyan_right_now);

        viewPager = (ViewPager) rootView.findViewById(R.id.view_pager);
        courseSlidView = (CourseSlidView) rootView.findViewById(R.id.course_slid_view);

        myCourseTab.setOnClickListener(this);
        tiyanTab.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Clicks that are not handled here go to the base class.
        int id = v.getId();
        switch (id) {
            case R.id.group_badge_layout:
                // 友盟统计加在这个位置
                MobclickAgent.onEvent(getActivity(), "EnterMyClass");
                MobclickAgent.onEvent(getActivity(), "Classselect", "班级");
                MobclickAgent.onEvent(getActivity(), "Timepagemenu", "班级");
                CommonUtil.openMyClass(mActivity);
                break;
            case R.id.tv_my_course:

                // currentPage is set before setCurrentItem so it is already correct while the
                // smooth scroll runs.
                currentPage = 0;
                viewPager.setCurrentItem(0, true);

                break;
            case R.id.tiyan_right_now:
                currentPage = 1;
                viewPager.setCurrentItem(1, true);

                break;
            default:
                super.onClick(v);
                break;
        }
    }

    /**
     * Start, progress, cancel, failure and exist callbacks are not used; only success is handled.
     */
    @Override
    public void onDownloadStart(DownloadTask task) {

    }

    @Override
    public void onDownloadUpdated(DownloadTask task, long totalSize, long downloadSize, long speed) {

    }

    @Override
    public void onDownloadCanceled(DownloadTask task) {

    }

    @Override
    public void onDownloadSuccessed(DownloadTask task) {
        // Only the download tagged with purchaseDownloadId is handled. The untagged splash
        // download and any earlier purchase id are ignored.
        Object extra = task.getTag();
        if (extra instanceof String) {
            String downloadId = (String) extra;
            if (purchaseDownloadId != null && purchaseDownloadId.equals(downloadId)) {
                // <editor-fold desc="判断是否需要显示购买提示弹窗">
                File targetFile = AdExtendBean.getTargetFile(task.url, AdExtendBean.PURCHASE_DLG_FOLDER);
                // The same 1024-byte check as the 1001 branch. A smaller file is deleted so the
                // next attempt starts clean.
                if (targetFile != null && targetFile.exists() && targetFile.length() >= 1024) {

                    // 如果文件存在，且文件大小不小于1024字节，则认为下载完成，可以显示
                    if (mActivity != null && !mActivity.isFinishing()) {
                        // userSample and dialogEvent were both set in the 1001 branch before this
                        // download started. The dialog is offered at once through
                        // showPendingDialogs.
                        purchaseDialog = new PurchaseDialog(mActivity, targetFile.getAbsolutePath(), userSample.purchaseHintAds);
                        dialogEvent.shouldShowPurchaseHintDialog = true;
                        showPendingDialogs();
                    }

                } else {
                    if (targetFile != null) {
                        targetFile.delete();
                    }
                }
                // </editor-fold>
            }

        }
    }

    @Override
    public void onDownloadFailed(DownloadTask task) {

    }

    @Override
    public void onDownloadExist(DownloadTask task) {

    }

    /**
     * Downloads one bitmap on a background thread, then saves it on the main thread. imagePath
     * holds the file name that showHongbaoDialog looks up next time.
     */
    public static class ImageFetchTask extends AsyncTask {

        String imagePath;

        public ImageFetchTask(String imagePath) {
            this.imagePath = imagePath;
        }

        @Override
        protected Object doInBackground(Object[] params) {
            // Only the first string parameter is used as the URL.
            return loadBitmap((String[])params);
        }

        @Override
        protected void onPostExecute(Object o) {
            // Receives whatever downloadBitmap returned, which is passed straight to saveBitmap.
            saveBitmap((Bitmap) o);
        }

        protected Bitmap loadBitmap(String... strings) {
            return ImageUtil.downloadBitmap(strings[0]);
        }

        protected void saveBitmap(Bitmap bitmap) {
            ImageUtil.saveBitmap(bitmap, imagePath);
        }
    }

    /**
     * 获取用户信息
     */
    private static class UserSampleTask extends BaseUserSampleTask {

        /**
         * requestUserInfo and the 1002 branch build it with this fragment as callback and code
         * 1001. The class list is prepared here, on the background thread, before the result is
         * delivered.
         */
        @Override
        protected UserSampleRep doInBackground(Void... params) {
            // The prepared class list is later handed to setClassList in the 1001 branch.
            UserSampleRep result = super.doInBackground(params);
            if (result != null) {
                SocialManager.getInstance().prepareClassList(result.classList);
            }
            return result;
        }

        /**
         * This three-argument hook is left empty; the fragment's onPostExecute handles the result.
         */
        @Override
        protected void onPostExecute(UserSampleRep userSample, Activity activity, boolean showToast) {

        }

        public UserSampleTask(Activity activity, String userId, BaseAsyncTask.TaskCallback callback, int taskCode) {
            super(activity, userId, callback, taskCode);
        }

    }

    /**
     * 显示或隐藏气泡提示
     */
    private void showEvaTip(boolean show) {
        // pendingEvaTip mirrors the requested state, so onResume can show the tip again.
        if (show) {
            pendingEvaTip = true;
            showTipPopup("去评价课程");
        } else {
            pendingEvaTip = false;
            hideTipPopup();
        }

    }

    /**
     * 显示气泡提示
     */
    private void showTipPopup(String tip) {
        // Nothing is shown unless the course tab is the current home tab.
        if (MainApplication.inst().getCurrentIndex() != 0) { // 当前首页不可见时不显示
            return;
        }
        // The popup is inflated once with wrap-content size and no background, so only the tip
        // layout's own drawing shows.
        if (tipPopup == null) {
            View popupView = View.inflate(mActivity, R.layout.pop_tips_layout, null);
            tipTextView = (TextView) popupView.findViewById(R.id.tv_tip);
            tipPopup = new PopupWindow(mActivity);
            tipPopup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            tipPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            tipPopup.setBackgroundDrawable(null);
            tipPopup.setContentView(popupView);
        }

        // An empty tip keeps the previous text.
        if (!TextUtils.isEmpty(tip)) {
            tipTextView.setText(tip);
        }

        // The popup is anchored below the top-left view, shifted by the two offset constants.
        // update() applies the current layout if the popup was already showing.
        tipPopup.showAsDropDown(getTopLeftView(), POPUP_OFFSET_X, POPUP_OFFSET_Y);
        tipPopup.update();
    }

    /**
     * 隐藏气泡提示框
     */
    protected void hideTipPopup() {
        // Safe to call before any popup exists or while it is already hidden.
        if (tipPopup != null && tipPopup.isShowing()) {
            tipPopup.dismiss();
        }
    }

}
