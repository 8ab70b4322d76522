/*
 * Hosts the main screen: four tab fragments share one container and are switched by hiding and
 * showing them, with the static AppState.currentTab as the index they all share. onCreate builds
 * or restores the fragments and handles any push payload in the launch intent. It then sets up the
 * per-user downloader, push-token sync and the calendar view model. onNewIntent either deals with
 * a forced or voluntary logout or sends a new payload through the same handler, which parses it
 * once and dispatches by notice type to a tab switch, a web page, a detail screen or a dialog.
 * EventBus subscribers react to logout, quit, update, calendar and red-point events, and calendar
 * syncs run on a worker thread started on first use.
 */
package com.gardenor.main.app;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.gardenor.account.AccountFragment;
import com.gardenor.account.bean.GiftDetailResp;
import com.gardenor.account.giftbag.GiftBagDetailActivity;
import com.gardenor.account.user.FeedBackActivity;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.appstub.app.TalkEvent;
import com.gardenor.appstub.home.bean.HideBottomTabEvent;
import com.gardenor.appstub.home.bean.NewClassUserEvent;
import com.gardenor.appstub.login.ILoginService;
import com.gardenor.basiclib.baseui.dialog.Effectstype;
import com.gardenor.basiclib.baseui.dialog.TalkAlertDialog;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.baseui.ui.BaseFragment;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.bean.AdExtendBean;
import com.gardenor.basiclib.bean.ClassInfoItem;
import com.gardenor.basiclib.bean.H5Params;
import com.gardenor.basiclib.bean.calendar.CalendarScheduleListBean;
import com.gardenor.basiclib.bean.calendar.SystemCalendarEvent;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.AppExitUtil;
import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.basiclib.common.utils.AppLinkUrl;
import com.gardenor.basiclib.common.utils.DensityUtils2;
import com.gardenor.basiclib.common.utils.DeviceUtils;
import com.gardenor.basiclib.common.utils.FileUtils2;
import com.gardenor.basiclib.common.utils.LogUtil;
import com.gardenor.basiclib.common.utils.PermissionUtils;
import com.gardenor.basiclib.common.utils.SpUtils;
import com.gardenor.basiclib.common.utils.StateNotifier;
import com.gardenor.basiclib.common.utils.UrlUtils;
import com.gardenor.basiclib.common.utils.UserCacheDao;
import com.gardenor.basiclib.common.utils.log.LogUtils;
import com.gardenor.basiclib.downloader.DownloaderConfig;
import com.gardenor.basiclib.downloader.FileDownloader;
import com.gardenor.basiclib.downloader.real.RealDownloader;
import com.gardenor.basiclib.downloader.real.db.DownloadTask;
import com.gardenor.basiclib.logsdk.self.logs.ActivityTracker;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.network.HttpClient;
import com.gardenor.basiclib.network.utils.JsonUtils;
import com.gardenor.basiclib.util.CalendarUtil;
import com.gardenor.basiclib.util.PermissionUtil;
import com.gardenor.basiclib.ushare.ShareHelper;
import com.gardenor.bespoke.bean.AppointSucEvent;
import com.gardenor.bespoke.frag.StudyPlanFragment;
import com.gardenor.bespoke.frag.TabBespokeFragment;
import com.gardenor.bespoke.frag.TabBespokeFragmentOld;
import com.gardenor.bespoke.ui.teacher.detail.TeacherDetailActivity;
import com.gardenor.kid.biz.teacher.evaluate.LessonRemarkActivity;
import com.gardenor.bespoke.ui.testcourse.TestCourseReportActivity;
import com.gardenor.community.PostDetailActivity;
import com.gardenor.community.message.common.MessageCenter;
import com.gardenor.course.achievement.AchievementManager;
import com.gardenor.course.schedule.ui.TabCourseFragment;
import com.gardenor.hybird.WebViewFragment;
import com.gardenor.hybird.webview.WebViewHelper;
import com.gardenor.course.bean.notfication.NotiBean;
import com.gardenor.course.bean.notfication.NotiCourseInfo;
import com.gardenor.course.bean.notfication.NotiTeaGradeInfo;
import com.gardenor.course.bean.notfication.NotificationAccountBindingWeChatInfo;
import com.gardenor.course.bean.NotifyInfoItem;
import com.gardenor.kid.bean.event.QuitAppEvent;
import com.gardenor.login.util.LoginPrefetchUtil;
import com.gardenor.login.widget.PushView;
import com.gardenor.main.bean.UserAccount.MessageRemindBean;
import com.gardenor.main.bean.baddevice.BadDeviceBean;
import com.gardenor.main.tasks.ApkDownloadRunnable.ApkDownloadedEvent;
import com.gardenor.main.util.AppExitHelper;
import com.gardenor.main.util.CourseDetailNavigator;
import com.gardenor.main.view.TabbarViewNew;
import com.gardenor.main.viewmodel.CalendarViewModel;
import com.gardenor.openclass.school.TabSchoolFragment;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

import app.classroom.AppState;
import com.gardenor.basiclib.network.callback.BizCallback2;
import com.gardenor.basiclib.network.callback.BizCallback3;
import com.gardenor.basiclib.network.resp.BizResponse;
import app.launcher.ClassLauncher;
import app.http.RemindEvent;
import mainres.R;
import parser.NotiBeanParser;
import redpoint.RedPointEvent;
import app.bridge.WebPageEvent;

/**
 * Router path under which this screen is registered for path-based navigation.
 */
@Route(path = "/app/Home")
public class HomeActivity extends AbsBaseActivity implements TabbarViewNew.OnCheckedChangeListener {

    private static final String TAG = "HomeActivity";

    /**
     * Minimum gap in milliseconds between two requests sent by queryOnlineMsg.
     */
    private static final int FIVE_SECOND = 5 * 1000; // 5秒

    /**
     * Bottom tab bar; its checked-change callback drives onCheckedChanged, and switchTab also sets
     * its checked item so programmatic switches keep the bar in step.
     */
    private TabbarViewNew mTabBarView;

    /**
     * Fragment tags, parallel to TAB_CLAZZS by index: 0 course, 1 bespoke, 2 school, 3 account.
     * AppState.currentTab, switchTab and the tab bar all use this index, and the tag lets
     * initTabFragments find fragments the FragmentManager restored.
     */
    public static final String[] TAB_TAGS = { "tab_course_frag", "tab_bespoke_frag", "tab_school_frag", "tab_account_frag" };
    /**
     * Class instantiated by reflection for an index when no restored fragment carries the matching
     * tag, so each needs a public no-argument constructor.
     */
    public static final Class[] TAB_CLAZZS = { TabCourseFragment.class,
                                               TabBespokeFragment.class,
                                               TabSchoolFragment.class,
                                               AccountFragment.class };
    private final boolean isFistOpen = true;

    /**
     * 推送传来的通知信息
     */
    @Autowired
    String notiInfo;

    @Autowired
    int whichFrag;

    /**
     * Intent whose "whichFrag" extra byIntentSwitchTab consumes on resume; set in onCreate after
     * the launch payload is handled, and replaced by each onNewIntent.
     */
    private Intent mIntent;

    /**
     * Shared holder for both the gift-download dialog and the exit confirmation; showExitSystem
     * dismisses whatever it holds before replacing it, so only one of them is referenced at a
     * time.
     */
    private TalkAlertDialog mDialogBuilder;

    /**
     * Calendar permission request dialog, kept so a refused-permission calendar event (cmd 10004)
     * can close it.
     */
    private TalkAlertDialog applyForDialog;

    /**
     * One slot per tab, filled by initTabFragments; a slot stays null if reflection fails.
     */
    private Fragment[] mFragments = new Fragment[TAB_TAGS.length];

    private CalendarViewModel mCalendarViewModel;

    /**
     * uptimeMillis of the last queryOnlineMsg call that passed the throttle; starts at 0.
     */
    private long mLastQueryOnlineTimeStamp;

    /**
     * Latest schedule delivered by the view model, kept so a permission grant in
     * onRequestPermissionsResult can sync it without reloading.
     */
    private CalendarScheduleListBean mCalendarScheduleListBean;

    private boolean applyForPermissionDialogIsShowing = false;

    /**
     * Background thread for calendar writes, created by threadPost on first use and stopped in
     * onDestroy.
     */
    private HandlerThread mWorkThread;
    private Handler mWorkHandler;

    /**
     * Returns the running instance, or null before onCreate and after onDestroy clears it, so
     * callers must check for null.
     */
    public static HomeActivity getInstance() {
        return mContext;
    }

    /**
     * Static reference to the running instance; several branches of DoWithNoti also pass it as the
     * context when opening pages.
     */
    private static HomeActivity mContext;

    @Override
    protected boolean needEventBus() {
        // Tells the base class to register this activity with EventBus; the @Subscribe methods
        // below depend on that registration.
        return true;
    }

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_main);
    }

    @Override
    public void init() {
        super.init();
        // The listener must be attached here so that taps on the bar reach onCheckedChanged.
        mTabBarView = findViewById(R.id.tab_bar_view);
        mTabBarView.setOnCheckedChangeListener(this);
    }

    /**
     * 将fragment与相应的tab对应起来
     */
    private void initTabFragments() {
        // Reuses fragments the FragmentManager already holds under the tab tags, for example after
        // the activity is recreated, so no duplicate instances are added; otherwise it creates
        // fresh ones. It must run before any switchTab call.
        FragmentManager fmManager = getSupportFragmentManager();

        for (int i = 0; i < TAB_TAGS.length; i++) {
            Fragment frag = fmManager.findFragmentByTag(TAB_TAGS[i]);
            if (frag == null) {
                try {
                    // Any exception from reflective creation is only printed, which leaves that
                    // slot empty.
                    frag = (Fragment) TAB_CLAZZS[i].newInstance();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (frag != null) {
                mFragments[i] = frag;
            }
        }
    }

    /**
     * 显示要选中的fragment
     */
    private void showTab(int idx) {
        // Shows the chosen index and hides every other slot in a transaction of its own, committed
        // separately from the caller's transaction.
        FragmentTransaction fragmentTx = getSupportFragmentManager().beginTransaction();
        for (int i = 0, n = mFragments.length; i < n; i++) {
            Fragment frag = mFragments[i];
            if (idx == i) {
                fragmentTx.show(frag);
            } else {
                fragmentTx.hide(frag);
            }
        }
        fragmentTx.commit();
    }

    /**
     * 获得当前显示的fragment
     */
    private Fragment getCurrentFragment() {
        // Indexes by the static AppState.currentTab, so that value must stay within 0..3.
        return mFragments[AppState.currentTab];
    }

    /**
     * 切换指定的fragment
     */
    private void switchTab(int idx, int page, boolean reselect) {
        LogUtil.info(TAG, "idx 进入其他页面" + idx);
        // The bar is marked before the early return below, so it shows idx even when no switch
        // happens.
        mTabBarView.setCheckedItem(idx);

        Fragment oldTab = getCurrentFragment();
        boolean isOldTabAdded = oldTab.isAdded();

        Fragment newTab = null;

        // Returns when the same, already added tab is requested without reselect. Tab-bar taps and
        // notification handlers pass reselect true so the tab is resumed again. Example:
        // switchTab(2) while on an added tab 2 returns here, but onCheckedChanged(2) carries on.
        if (isOldTabAdded && idx == AppState.currentTab && !reselect) {
            return;
        }

        // Updated before the transaction so getCurrentFragment and other readers of AppState see
        // the new tab at once.
        AppState.currentTab = idx;

        FragmentTransaction fragmentTx = getSupportFragmentManager().beginTransaction();

        newTab = mFragments[idx];

        // Tabs are hidden and shown, never removed, so their lifecycle state does not change by
        // itself; the old tab's onPause and the new tab's onResume are called directly to mark the
        // change of visibility.
        if (isOldTabAdded) {
            oldTab.onPause(); // old fragment pause
        }
        if (newTab.isAdded()) {
            newTab.onResume(); // target fragment resume
        } else {
            // On the first visit the fragment is added into fl_content under its tag, which is
            // what initTabFragments looks up after recreation.
            fragmentTx.add(R.id.fl_content, newTab, TAB_TAGS[idx]);
        }
        // showTab commits its show/hide transaction before this add transaction is committed.
        showTab(idx); // show target tab
        fragmentTx.commit();
    }

    /**
     * 课表里有还没上的课时，在底部标签栏上方提示去约更多的课，点提示切到约课标签
     */
    public void showBespokeMorePop(boolean hasNotStartCourse) {
        // Nothing is shown when no course is pending, or when the activity is finishing or the tab
        // bar is missing.
        if (!hasNotStartCourse || isFinishing() || mTabBarView == null) {
            return;
        }
        TextView tip = new TextView(this);
        tip.setText(R.string.booking_more_lessons);
        final PopupWindow pop = new PopupWindow(tip, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        pop.setOutsideTouchable(true);
        // Tapping the tip closes it and switches to tab 1, the bespoke tab.
        tip.setOnClickListener(v -> {
            pop.dismiss();
            switchTab(1);
        });
        // showAsDropDown places the popup below the anchor, and an offset of minus twice the bar
        // height lifts it above the bar. Example: a 120 px bar gives a 240 px lift, so the popup's
        // top sits 120 px above the bar's top.
        pop.showAsDropDown(mTabBarView, 0, -2 * mTabBarView.getHeight());
    }

    /**
     * Programmatic switch without reselect, so asking for the current, already added tab only
     * marks the tab bar again.
     */
    public void switchTab(int idx) {
        switchTab(idx, -1, false);
    }

    /**
     * Sets the bespoke fragment's child tab before switching; the settings apply only when idx is
     * 1 and the slot holds a TabBespokeFragment, otherwise this is plain switchTab(idx).
     */
    public void switch2BespokeChildTab(int idx, boolean hasAssignTab, int tabIndex) {
        Fragment newTab = mFragments[idx];
        if (idx == 1 && newTab != null && newTab instanceof TabBespokeFragment) {
            ((TabBespokeFragment) newTab).setHasAssignTab(hasAssignTab);
            ((TabBespokeFragment) newTab).setTabIndex(tabIndex);
        }
        switchTab(idx);
    }

    /**
     * 处理推送信息
     *
     */
    private void DoWithNoti(String toDoInfo) {
        // Dispatches on the parsed notice type. Most branches first force the home tab (index 0)
        // with reselect, so the page they open sits above a visible home tab. An unparsable
        // payload stops here, and an unknown type reaches the final branch, which only shows the
        // home tab.
        NotiBean beanInfo = null;
        try {
            beanInfo = NotiBeanParser.parse(toDoInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (beanInfo == null) {
            return;
        }

        String noticeType = beanInfo.getType();
        if ("LearnResultRemind".equals(noticeType)) {
            MobclickAgent.onEvent(getApplicationContext(), "Learnresult", "push打开");
            String link = beanInfo.arg1;
            // index marks the start of the encoded question mark; the part before it is decoded as
            // the base URL.
            int index = link.indexOf("%3F"); // 首先确定分隔链接的索引位置，%3F为？号的转译
            String url = "";
            try {
                url = URLDecoder.decode(link.substring(0, index), "UTF-8");
            } catch (UnsupportedEncodingException e1) {
                e1.printStackTrace();
            }
            H5Params params = new H5Params();
            // Ten characters are skipped from index. Example: for base%3Flink%3Dabc the decoded
            // prefix is base and the url becomes base?link=abc.
            params.url = url + "?link=" + link.substring(index + 10);
            params.title = "我的学习效果";
            params.addShareParamOnEntry = true;
            PageRouterUtil.openWebPage(this, params);

        } else if ("webView".equals(noticeType)) {
            switchTab(0, 0, true);
            // Opens the notice's ad link with its title, without share parameters on entry.
            AdExtendBean fromJson = beanInfo.noticeAdBean;
            H5Params params = new H5Params();
            params.url = fromJson.link;
            params.title = fromJson.title;
            params.addShareParamOnEntry = false;
            PageRouterUtil.openWebPage(mContext, params);
        } else if ("webViewPictureBook".equals(noticeType)) {
            switchTab(0, 0, true);

            AdExtendBean fromJson = beanInfo.noticeAdBean;
            //根据绘本id推送统计
            DataCollect.onClickEvent(getContext(), "CK_PICTURE_RECORDED_PUSH",
                new Pair<String, String>("book_id", Integer.toString(fromJson.bookId)),
                new Pair<String, String>("type", "1"),
                new Pair<String, String>("unit_id", Integer.toString(fromJson.unitId))
            );
            // After the click is recorded with the book and unit ids, the link opens under the
            // picture-book record route.
            H5Params params = new H5Params();
            params.url = fromJson.link;
            params.title = fromJson.title;
            params.addShareParamOnEntry = false;
            params.routePath = "/purchase/PictureBookRecord";
            PageRouterUtil.openWebPage(mContext, params);
        } else if ("msg_picture_book".equals(noticeType)) {
            switchTab(0, 0, true);
            //根据绘本id推送统计
            AdExtendBean fromJson = beanInfo.noticeAdBean;
            // Only a page view is recorded with the book and unit ids; no page opens besides the
            // home tab.
            DataCollect.onPvEvent(getContext(), "PG_PICTURE_RECORDED_FAILURE",
                new Pair<String, String>("book_id", Integer.toString(fromJson.bookId)),
                new Pair<String, String>("unit_id", Integer.toString(fromJson.unitId))
            );
        } else if (TextUtils.equals(noticeType, "classStartRemind")) {
            switchTab(0, 0, true);
            // Course detail is opened by both the appointment id and the room id from the payload.
            CourseDetailNavigator.openCourseDetailByRoom(mContext, beanInfo.appointId, beanInfo.roomId);
        } else if ("cardExpired".equals(noticeType)) {// 次卡到期提醒
            LogUtil.info(TAG, "次卡到期提醒,进入约课界面");
            // Index 3 is AccountFragment in TAB_CLAZZS.
            switchTab(3);
        } else if (TextUtils.equals("bbsPosts", noticeType)) {// 配置帖子
            LogUtil.debug(TAG, "推送配置帖子");
            gotoPushDetail(beanInfo.postId);
        } else if ("teaGrade".equals(noticeType)) {// 老师评价

            LogUtil.info(TAG, "teaGrade,进入约课界面");
            switchTab(0, 0, true);
            NotiTeaGradeInfo notiTeaGradeInfo = beanInfo.getNotiTeaGradeInfo();
            Intent intent = new Intent(this, LessonRemarkActivity.class);
            intent.putExtra("appointID", notiTeaGradeInfo.appointID);
            intent.putExtra("type", "buy");
            intent.putExtra("teaID", notiTeaGradeInfo.teaID);
            intent.putExtra("courseID", notiTeaGradeInfo.courseID);
            // FLAG_ACTIVITY_SINGLE_TOP reuses a remark screen already at the top of the task
            // instead of stacking another one.
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);

        } else if ("appointTip30".equals(noticeType)) {
            switchTab(0, 0, true);
            NotiCourseInfo notiCourseInfo = beanInfo.getNotiCourseInfo();
            // This branch and the next two differ only in the type code passed to
            // openCourseDetail; missing course info leaves the user on the home tab.
            if (notiCourseInfo == null) {
                return;
            }
            CourseDetailNavigator.openCourseDetail(this, notiCourseInfo.appointId, 1);
        } else if ("cn_preview_class_remind".equals(noticeType)) {
            switchTab(0, 0, true);
            NotiCourseInfo notiCourseInfo = beanInfo.getNotiCourseInfo();
            if (notiCourseInfo == null) {
                return;
            }
            CourseDetailNavigator.openCourseDetail(this, notiCourseInfo.appointId, 29);
        } else if ("sync_coach_class_remind".equals(noticeType)) {
            switchTab(0, 0, true);
            NotiCourseInfo notiCourseInfo = beanInfo.getNotiCourseInfo();
            if (notiCourseInfo == null) {
                return;
            }
            CourseDetailNavigator.openCourseDetail(this, notiCourseInfo.appointId, 26);
        } else if ("appointRemind".equals(noticeType) || "remindClassProcess".equals(noticeType) ||
                   "remindLastMonth".equals(noticeType)) {
            LogUtil.info(TAG, noticeType + ",进入约课界面");
            // All three reminder types land on the bespoke tab.
            switchTab(1);
        } else if ("freeReport".equals(noticeType)) {// 体验课报告
            LogUtil.info(TAG, "appointRemind,产看体验报告");
            switchTab(0, 0, true);
            startActivity(new Intent(this, TestCourseReportActivity.class));

        } else if ("FreeAppoint".equals(noticeType)) {// 体验课预习
            LogUtil.info(TAG, "FreeAppoint, 体验课预习界面..");
            switchTab(0, 0, true);

        } else if ("getFreeAppoint".equals(noticeType)) {// 领取体验课
            LogUtil.info(TAG, "getFreeAppoint,领取体验课");
            switchTab(0, 0, true);

        } else if ("teaGrading".equals(noticeType)) {// 评价外教
            LogUtil.info(TAG, "teaGrading,评价外教");
            switchTab(0, 0, true);
            // 统计
            String appointId = beanInfo.appointId;
            String state = beanInfo.title;
            Pair<String, String> pair1 = new Pair<String, String>("appointment_id", appointId);
            Pair<String, String> pair2 = new Pair<String, String>("state", state);
            DataCollect.onClickEvent(getContext(), "PG_S_EVALUATIONG_EXP0SURE", pair1, pair2);

            // Opens the course detail in its evaluation mode after the exposure event is recorded
            // with the appointment id and the title as state.
            CourseDetailNavigator.openCourseDetailWithEvaluate(this, beanInfo.appointId, 1, 0, true);
        } else if ("openClass".equals(noticeType)) {// 收藏外教是否开课
            LogUtil.info(TAG, "openClass,收藏外教是否开课");
            switchTab(0, 0, true);
            NotiCourseInfo notiCourseInfo = beanInfo.getNotiCourseInfo();
            if (notiCourseInfo == null) {
                return;
            }
            // The click is recorded only when both the slot and the teacher id are present; the
            // teacher page opens either way.
            if (!TextUtils.isEmpty(notiCourseInfo.slot) && !TextUtils.isEmpty(notiCourseInfo.teaID)) {
                DataCollect.onClickEvent(getContext(), "CK_OPEN_CLASS_PUSH",
                    new Pair<String, String>("teacherid", notiCourseInfo.teaID),
                    new Pair<String, String>("expid", notiCourseInfo.expid),
                    new Pair<String, String>("time", notiCourseInfo.slot)
                );
            }
            // 直接跳转老师界面
            Intent intent = new Intent(this, TeacherDetailActivity.class);
            intent.putExtra("coll_tea_id", notiCourseInfo.teaID);
            intent.putExtra("from", "PUSH");
            startActivity(intent);
        } else if ("goBanner".equals(noticeType)) {// 推送banner链接
            LogUtil.info(TAG, "推送banner链接");
        } else if ("openClassStart".equals(noticeType)) {// 开课提醒
            // Shows tab 2, the school tab, first. Without a class id nothing else happens;
            // otherwise StateNotifier listeners get 0 and the class is entered with type id 1.
            switchTab(2, 0, true);
            String appointId = beanInfo.classId;
            if (TextUtils.isEmpty(appointId)) {
                return;
            }
            StateNotifier.getInstance().notifyListeners(0);
            ClassInfoItem classInfo = new ClassInfoItem();
            classInfo.classTypeId = 1;
            classInfo.appointId = appointId;
            ClassLauncher.enterClass(classInfo, this);
        } else if ("classAtMsg".equals(noticeType)) {
            // The class id is stored for later pickup through getAtPushPendingId only when this
            // notice is handled from onCreate; on the onNewIntent path mFromNewIntent is still
            // true here, so the branch does nothing.
            if (!mFromNewIntent) {
                mAtPushPendingId = beanInfo.atEventClassId;
                switchTab(0, 0, true);
            }
        } else if ("appointManage".equalsIgnoreCase(noticeType)) {// 预约管理

            switchTab(0, 0, true);
            // lessonType 1 and 2 open different course-detail variants; any other value, or an
            // empty appointment id, leaves only the home tab showing.
            if (beanInfo.lessonType >= 0 && !TextUtils.isEmpty(beanInfo.appointId)) {

                switch (beanInfo.lessonType) {
                    case 1:
                        CourseDetailNavigator.openCourseDetail(this, beanInfo.appointId, beanInfo.lessonType);
                        break;
                    case 2:
                        CourseDetailNavigator.openCourseDetailWithState(mContext, beanInfo.appointId, beanInfo.lessonType, "", 0);
                        break;
                }
            }
        } else if (TextUtils.equals(noticeType, "lessonRemind")
                   || TextUtils.equals(noticeType, "serviceMsg")) {
            dealWithPlatformPushMsg(beanInfo);
        } else if (TextUtils.equals(noticeType, "mobileNPS")) {
            // 打开App意见反馈页面
            startActivity(new Intent(this, FeedBackActivity.class));
        } else if (TextUtils.equals(noticeType, "attendRemind")) {
            PageRouterUtil.openCardCourseActivity(this, beanInfo.appointId, 3);
        } else if (TextUtils.equals(noticeType, "package")) {
            switchTab(1, 0, true);
        } else if (TextUtils.equals("gift_bag_download", noticeType)) {//下载提醒
            // The payload's info object is cast to the binding-info type for this notice; a null
            // info stops here before any event is recorded.
            NotificationAccountBindingWeChatInfo info = (NotificationAccountBindingWeChatInfo) beanInfo.getInfo();
            if (info == null) return;
            Pair<String, String> pair = new Pair<>("id", String.valueOf(info.getResourceId()));
            DataCollect.onPvEvent(getContext(), "PG_PUSH_PICTURE_BOOK_POP", pair);
            DataCollect.onClickEvent(getContext(), "CK_PUSH_PICTURE_BOOK", pair);
            //新增弹框
            mDialogBuilder = new TalkAlertDialog(getContext(), R.style.dialog_untran);
            mDialogBuilder.withTitle(info.getTitle())
                          .withTitleColor("#020202")
                          .withMessage(info.getMessage())
                          .withMessageColor("#000000")
                          .withEffect(Effectstype.FadeIn)
                          .isCancelableOnTouchOutside(false)
                          .withButton1Text("好的")
                          .setButton1Click(v -> {
                              DataCollect.onClickEvent(getContext(), "CK_PUSH_PICTURE_BOOK_POP",pair);
                              Intent it = new Intent(getContext(), GiftBagDetailActivity.class);
                              it.putExtra("title", info.getGiftPackageTitle());
                              it.putExtra("giftId", info.getGiftId());
                              it.putExtra("resourceId", info.getResourceId());
                              startActivity(it);

                              if (mDialogBuilder != null) {
                                  mDialogBuilder.dismiss();
                                  mDialogBuilder = null;
                              }
                          });
            mDialogBuilder.show();
        } else if (TextUtils.equals("adviser_review", noticeType)) {
            // 顾问评价推送不做处理
        } else if (TextUtils.equals("messageBoxList", noticeType)) {
            //消息弹框列表
            PageRouterUtil.openInnerMsg(getContext());
        } else if ("cn_preview_appoint_entrance".equals(noticeType)) {
            switchTab(0, 0, true);
            AdExtendBean fromJson = beanInfo.noticeAdBean;
            H5Params params = new H5Params();
            // The link goes through UrlUtils.buildUrl before it opens under the preview-reserve
            // route.
            params.url = UrlUtils.buildUrl(fromJson.link);
            params.title = fromJson.title;
            params.addShareParamOnEntry = false;
            params.routePath = "/bespoke/CNPreClassReserve";
            PageRouterUtil.openWebPage(mContext, params);

        } else if ("gradingTest".equals(noticeType)) {
            //英文水平测试
            PageRouterUtil.openWebGamesPage(this, "英语水平测试", beanInfo.arg1);
        } else if ("study_plan".equals(noticeType)) {// 进入约课界面
            switchTab(1, 0, true);
        } else if ("openWxMiniProgram".equals(noticeType)) {// 跳转到微信小程序
            switchTab(0, 0, true);
            // ShareHelper is set up here so that its install check and wxApi are ready; without
            // the app installed the flow ends with a toast after the home tab is shown.
            ShareHelper.init(this);
            // 判断是否安装微信
            if (!ShareHelper.isWxInstalled()) {
                PromptManager.showToast("未安装微信");
                return;
            }
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = beanInfo.wxMiniAppId;// 拉起的小程序的username
            req.path = beanInfo.wxMiniPagePath;// 拉起小程序页面的路径
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 拉起小程序的类型
            ShareHelper.wxApi.sendReq(req);
        } else if ("classReminder30".equals(noticeType)) {
            NotiCourseInfo notiCourseInfo = beanInfo.getNotiCourseInfo();
            LogUtil.error("PushIntentService", "classReminder30 homeActivity info == " + notiCourseInfo.toString());
            // Lesson types "23" and "30" both open the course detail with type 23; every other
            // type only shows the home tab.
            if (TextUtils.equals(notiCourseInfo.lessonType, "23") || TextUtils.equals(notiCourseInfo.lessonType, "30")) {
                CourseDetailNavigator.openCourseDetailWithVc(this, notiCourseInfo.appointId, 23, 0, 0);
            } else {
                switchTab(0, 0, true);
            }
        } else if ("popup".equals(noticeType)) {//推送弹窗
            // Any push view already on screen is dismissed before the new one is built; both task
            // and message ids are passed as null.
            PushView.dismissCurrent();
            showPopupView(beanInfo, null, null);
        } else if (TextUtils.equals("openProtocolUrl", noticeType)) {
            // 自定义scheme
            String jumpUrl = beanInfo.jumpUrl;
            if (TextUtils.isEmpty(jumpUrl)) {
                return;
            }
            AppLinkUrl appLinkUrl = new AppLinkUrl(jumpUrl);
            // For the bespoke_list_tab host, the type query parameter is turned into a child-tab
            // index and the bespoke tab is shown with it; any other link opens as a web page.
            if (TextUtils.equals(appLinkUrl.getHost(), "bespoke_list_tab")) {
                String classType = appLinkUrl.getQueryParam("type");
                appLinkUrl.getQueryParam("classic");
                switch2BespokeChildTab(1, true, WebViewHelper.getTabIndex(classType));
            } else {
                PageRouterUtil.openWebPage(mContext, jumpUrl, null);
            }
        } else if (TextUtils.equals(noticeType, "learnRewardDetail")) {// 勤勉学员奖励
        	PageRouterUtil.openDiligentStudyAwardListActivity(this);
        } else if (TextUtils.equals("openAppUrl", noticeType)) {
        	// The ad link is handed to WebViewHelper with no view attached.
        	WebViewHelper.handleHostUrl(this, null, beanInfo.noticeAdBean.link);
        } else {// 首页
            switchTab(0, 0, true);
        }
    }

    /**
     * 处理平台推送消息，按落地页跳转
     */
    private void dealWithPlatformPushMsg(NotiBean notiBean) {
        // Requires a non-empty landing page; landing-page values not listed below are ignored.
        if (notiBean != null && notiBean.notifyInfoItem != null && !TextUtils.isEmpty(notiBean.notifyInfoItem.landPage)) {
            if (TextUtils.equals(notiBean.notifyInfoItem.landPage, "H5")) {
                if (notiBean.notifyInfoItem == null) {
                    return;
                }
                H5Params params = new H5Params();
                params.title = notiBean.title;
                NotifyInfoItem notifyInfoItem = notiBean.notifyInfoItem;
                params.url = notifyInfoItem.value;
                // autoLogin equal to 1 opens through H5Params with share parameters added on
                // entry; any other value opens the bare url and title.
                if (notifyInfoItem.autoLogin == 1) {
                    params.addShareParamOnEntry = true;
                    PageRouterUtil.openWebPage(this, params);
                } else {
                    PageRouterUtil.openWebPage(this, params.url, params.title, null);
                }
            } else if (TextUtils.equals(notiBean.notifyInfoItem.landPage, "bbs")) {
                NotifyInfoItem notifyInfoItem = notiBean.notifyInfoItem;
                if (notifyInfoItem == null) {
                    return;
                }
                gotoPushDetail(notifyInfoItem.value);
            } else if (TextUtils.equals(notiBean.notifyInfoItem.landPage, "open_class")) {
                if (notiBean.notifyInfoItem == null) {
                    return;
                }
                ClassInfoItem classInfo = new ClassInfoItem();
                classInfo.classTypeId = 1;
                // For open_class the value field serves as the appointment id, and the class is
                // entered with type id 1.
                classInfo.appointId = notiBean.notifyInfoItem.value;
                ClassLauncher.enterClass(classInfo, this);
            } else if (TextUtils.equals(notiBean.notifyInfoItem.landPage, "app_index")) {
                switchTab(0, 0, true);
            } else if (TextUtils.equals(notiBean.notifyInfoItem.landPage, "app_appoint")) {
                switchTab(1, 0, true);
            } else if (TextUtils.equals(notiBean.notifyInfoItem.landPage, "teacher_recommend")) {
                PageRouterUtil.openTeacherRecList(this);
            }
        }
    }

    /**
     * 打开帖子详情
     */
    private void gotoPushDetail(String postId) {
        // The home tab is shown first, so leaving the post returns to it.
        switchTab(0, 0, true);
        Intent intent = new Intent(this, PostDetailActivity.class);
        intent.putExtra("post_id", postId);
        startActivity(intent);
    }

    /**
     *从获取Noti的入口
     **/
    private void getNotiMethod() {
        // Reads getIntent(), so the onNewIntent path must call setIntent before this for the new
        // payload to be seen.
        notiInfo = getIntent().getStringExtra("notiInfo");
        if (!TextUtils.isEmpty(notiInfo)) {// 收到推送消息之后不再读取其他参数
            DoWithNoti(notiInfo);
        } else {
            // With no payload, the remembered tab is shown again; on first creation that tab is
            // not yet added, so this adds and shows it.
            switchTab(AppState.currentTab);
        }
    }

    /**
     * True while onNewIntent is handling an intent; reset only after its normal branch has run
     * getNotiMethod.
     */
    private boolean mFromNewIntent = false;
    /**
     * Class id from a classAtMsg notice, or -1 when none is waiting.
     */
    private long mAtPushPendingId = -1;

    /**
     * Read-and-clear: the pending id is returned once and reset to -1, so a second call returns
     * -1.
     */
    public long getAtPushPendingId() {
        long id = mAtPushPendingId;
        mAtPushPendingId = -1;
        return id;
    }

    /**
     * APK waiting for install permission; set in onUpdateAppEvent and consumed in
     * onActivityResult.
     */
    private File mApkFile;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Crash reports are tagged only when a user id exists, while the analytics sign-in runs
        // even with an empty one.
        String uid = AppState.userId;
        MobclickAgent.onProfileSignIn(uid);
        if (!TextUtils.isEmpty(uid)) {
            CrashReport.setUserId(uid);
            CrashReport.putUserData(getApplication(), "userId", uid);
        }

        // Set before getNotiMethod because some notification branches open pages with mContext.
        mContext = this;

        // The fragments must exist before getNotiMethod, which switches tabs.
        initTabFragments();
        getNotiMethod();

        // Taken after the payload is handled; byIntentSwitchTab reads its whichFrag extra in
        // onResume.
        mIntent = getIntent();

        AchievementManager.getOrCreate(this).checkLatestAsync(this);

        AppState.userAvatar = UserCacheDao.getUserAvatar(this, AppState.userId);

        syncPushToken();

        initDownloader();
        closeNotificationEvent();
        initCalendarViewModel();
    }

    /**
     * 通知未开启时 事件统计
     */
    private void closeNotificationEvent() {
        // 系统是否开启通知
        NotificationManagerCompat notification = NotificationManagerCompat.from(this);
        // The page-view event is recorded only when the system reports that notifications are off
        // for this app.
        boolean isOpened = notification.areNotificationsEnabled();
        if (!isOpened) {
            DataCollect.onPvEvent(this, "CK_CLOSENOTIFICATION",
                Pair.create("device", "1"),
                Pair.create("uid", AppState.userId));
        }

    }

    /**
     * On success the task's extra JSON is parsed as a gift detail, and a task without one is not
     * reported. The report's from value is 2 for downloads started from a message and 1 otherwise,
     * and the request is sent with no callback.
     */
    private final DownloadTask.DownloadTaskListener mGlobalDownloadListener = new DownloadTask.DownloadTaskListener() {
        @Override
        public void onDownloadSuccess(DownloadTask task, File file) {
            GiftDetailResp.GiftDetailBean bean = GiftDetailResp.GiftDetailBean.fromJson(task.extra);
            if (bean == null) {
                return;
            }
            HttpClient.post(ApiConfig.apiHost + "/resources/Api/Gift_Resource/downReport")
                                        .addParam("resource_id", bean.id)
                                        .addIntParam("from", bean.downloadFromMessage ? 2 : 1)
                                        .execute(null);
        }
    };


    private void initDownloader() {
        // Per-user directory under the app files directory; for example, user id 42 gives the
        // directory 42 inside getFilesDir(), and the same id is the config's file name.
        String downDir = getFilesDir().getAbsolutePath() + File.separator + AppState.userId;
        // 初始化下载器
        DownloaderConfig downloaderConfig = new DownloaderConfig.Builder().setThreadCount(5)
                                                                          .setDirectory(downDir)
                                                                          .setFileName(AppState.userId)
                                                                          .build();

        FileDownloader.getInstance().init(downloaderConfig);
        // The listener added below must stay paired with removeListener in onDestroy, or it would
        // outlive this activity.
        RealDownloader.getInstance().bindUser(getContext(), AppState.userId);
        // 注册下载监听
        FileDownloader.getInstance().addListener(mGlobalDownloadListener);
    }
    @Subscribe
    public void quitApp(QuitAppEvent appEvent) {
        finish();
        forceQuitApp();
    }

    public void forceQuitApp() {

        AppExitHelper.exit();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoutEvent(RemindEvent ev) {
        // Ignored while finishing. Otherwise it clears the login flags, cancels every pending
        // request and starts this activity again with the event's message and type, which
        // onNewIntent reads as tip_value and key_force_offline.
        if (isFinishing()) {
            return;
        }
        AppState.isLogin = false;
        AppState.bindFlag = false;
        HttpClient.getInstance().cancelAll();
        Intent intent = new Intent(this, HomeActivity.class);
        intent.putExtra("tip_value", ev.message);
        intent.putExtra("key_force_offline", ev.type);
        startActivity(intent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Set before getNotiMethod so that the classAtMsg branch stores no pending id; it stays
        // true unless the normal branch below resets it.
        mFromNewIntent = true;
        mIntent = intent;
        int type = intent.getIntExtra("key_force_offline", 0);
        // Types 1 and 3 show the offline tip and a toast, then ask for login again; type 2 clears
        // the login and exits.
        if (type == 1 || type == 3) {// 被别人踢下线or token过期
            String tip = intent.getStringExtra("tip_value");
            AppExitHelper.showOfflineTip(this);
            PromptManager.showToast(getApplicationContext(), tip);
            openOneKeyLogin();
        } else if (type == 2) {// 自杀重启
            AppState.isLogin = false;
            AppExitHelper.logoutAndClear(this);
            finish();
            forceQuitApp();
        } else if (!AppState.isLogin) {// 自己退出登录（设置、改密码、注销账号后）：清掉本地登录，重新登录
            AppExitHelper.logoutAndClear(this);
            openOneKeyLogin();
        } else {

            // setIntent makes getIntent() return this intent, which getNotiMethod reads.
            setIntent(intent);
            LogUtil.debug(TAG, "onNewIntent-->");
            getNotiMethod();
            mFromNewIntent = false;
            String flag = intent.getStringExtra("flag");
            // When the flag extra is kill_proc, the app quits after the payload is handled.
            if (TextUtils.equals("kill_proc", flag)) {
                forceQuitApp();
            }
        }

    }

    /**
     * 重新登录：可用时走一键登录，否则打开登录页
     */
    private void openOneKeyLogin() {
        // With the one-key flag set, a progress dialog stays up until the prefetch reports done;
        // otherwise the login page opens and this activity finishes. Both pass on the notiInfo
        // extra of whatever getIntent() currently returns.
        if (AppState.fenroNiaSupported) {
            PromptManager.showProgressDialog(this);
            LoginPrefetchUtil.prefetchOneKeyLogin(this, getIntent().getStringExtra("notiInfo"),
                new ILoginService.IOneKeyLoginListener() {
                    @Override
                    public void done() {
                        PromptManager.closeProgressDialog();
                    }
                });
        } else {
            PageRouterUtil.openLoginCodeOrAccountActivity(this, getIntent().getStringExtra("notiInfo"), true);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Each open child overlay takes the back press before the exit dialog; super is never
        // called, so back never closes this activity directly.
        boolean intercept = false;
        Fragment current = getCurrentFragment();
        if (current instanceof TabSchoolFragment) {
            intercept |= ((TabSchoolFragment) current).closeFilterView();
        }

        if (current instanceof TabBespokeFragment) {
            BaseFragment tab = ((TabBespokeFragment) current).getCurrentFragment();
            if (tab instanceof TabBespokeFragmentOld) {
                tab = ((TabBespokeFragmentOld) tab).getCurrentTab();
                if (tab != null) {
                    // A child tab with frag id 6 is cast to WebViewFragment and receives the back
                    // press.
                    if (tab.getFragId() == 6) {
                        WebViewFragment webFragment = (WebViewFragment) tab;
                        webFragment.onBackPressed();
                        intercept |= true;
                    }
                }
            } else if (tab instanceof StudyPlanFragment) {
                StudyPlanFragment studyPlanFragment = (StudyPlanFragment) tab;
                // A study plan that is showing closes its notice view instead.
                if (studyPlanFragment.isShown()) {
                    studyPlanFragment.getmNoticeOfUseView().dismiss();
                    intercept |= true;
                }
            }
        }
        if (!intercept) {
            showExitSystem();
        }
    }

    @Override
    public void onCheckedChanged(int curId) {
        // Red points for the target tab are refreshed first, then the switch runs with reselect,
        // so tapping the current tab resumes it again.
        handleOnlineRedPoint(curId);
        switchTab(curId, -1, true);
    }

    /**
     * 获取在线聊天列表
     */
    private void queryOnlineMsg() {
        // 5秒内不重复请求
        if (SystemClock.uptimeMillis() - mLastQueryOnlineTimeStamp < FIVE_SECOND) {
            return;
        }
        // The stamp is taken before the request, so a failed request still blocks new ones for
        // five seconds. Example: calls at uptime 10000 and 13000 ms send one request; a call at
        // 15000 sends again, since 5000 is not below the limit. Uptime is unaffected by wall-clock
        // changes.
        mLastQueryOnlineTimeStamp = SystemClock.uptimeMillis();
        Map<String, String> params = new HashMap<>();
        params.put("cdid", AppState.cdid);
        HttpClient.post(ApiConfig.apiHost + "/FeedBack/getMessageNotice").params(params)
                .execute(new BizCallback2<BizResponse<MessageRemindBean>>() {

            @Override
            public void onErrorBiz(int code, String result) {
            }

            @Override
            public void onSuccessBiz(BizResponse<MessageRemindBean> result) {
                // The response is dropped once the activity is finishing or when the result is not
                // successful.
                if (isFinishing() || mTabBarView == null || result == null || !result.isSuccess()) {
                    return;
                }
                // Each notice type writes its timestamp under its own MessageCenter key; null
                // entries and unknown types are skipped.
                List<MessageRemindBean.Notice> notices = result.data.mList;
                int size = notices == null ? 0 : notices.size();
                for (int i = 0; i < size; i++) {
                    MessageRemindBean.Notice notice = notices.get(i);
                    if (notice == null) {
                        continue;
                    }
                    if (TextUtils.equals(notice.type, "online_service")) {
                        MessageCenter.getInstance().saveTimeStamp("Online_Service_history_service", notice.timeStamp);
                    } else if (TextUtils.equals(notice.type, "online_adviser")) {
                        MessageCenter.getInstance().saveTimeStamp("my_consultant_service", notice.timeStamp);
                    } else if (TextUtils.equals(notice.type, "msg_red_dot")) {
                        // 秒转毫秒
                        notice.timeStamp *= 1000L;
                        // Example: a notice time of 12 becomes 12000 before it is saved under
                        // last_msg_time.
                        MessageCenter.getInstance().saveTimeStamp("last_msg_time", notice.timeStamp);
                    }
                }
                // The account mark is left alone on tab 3, where handleOnlineRedPoint sets it.
                if (AppState.currentTab != 3) {
                    mTabBarView.setNewMessageMarkVisible(MessageCenter.getInstance().hasNewAccountMessage());
                }
                // Posts TalkEvent 2015 to other subscribers; onLessonSettingEvent in this class
                // acts only on 2016.
                EventBus.getDefault().post(new TalkEvent(2015));
                handleMsgRedPoint();
            }
        });
    }

    /**
     * Posts the given device parameters to the device-check endpoint; onResume calls it only
     * outside buy mode.
     */
    public void queryIsBadDevice(Map<String,String> map) {
        HttpClient.post(ApiConfig.apiHost + "/Tool/checkDevice").params(map)
                .execute( new BizCallback2<BizResponse<BadDeviceBean>>(){

            @Override
            public void onErrorBiz(int code, String result) {

            }

            @Override
            public void onSuccessBiz(BizResponse<BadDeviceBean> result) {

            }

        });
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(HomeActivity.class.getSimpleName());
        MobclickAgent.onResume(mContext);
        // A pending whichFrag request is served first; the online query (throttled), the account
        // mark and the red-point event are then refreshed each time the screen returns.
        byIntentSwitchTab();

        if (!AppState.isBuyMode()){
            queryIsBadDevice(DeviceUtils.getDeviceInfoParams(this));
        }
        // 获取在线聊天列表
        queryOnlineMsg();
        if (mTabBarView != null) {
            mTabBarView.setNewMessageMarkVisible(MessageCenter.getInstance().hasNewAccountMessage());
        }
        handleMsgRedPoint();

        DensityUtils2.adjustTabBarPadding(mTabBarView);
    }

    /**
     * 管理消息红点
     */
    private void handleMsgRedPoint() {
        boolean hasNewMsg = MessageCenter.getInstance().hasNewMsg();
        // A sticky post keeps the latest state, so subscribers that register later still receive
        // it.
        EventBus.getDefault().postSticky(new RedPointEvent(hasNewMsg));
    }

    /**
     * 处理在线聊天的红点
     */
    private void handleOnlineRedPoint(int curId) {
        // Tab 0 queries online messages; tab 2 records two page views, the first with use_point 1
        // in buy mode and 0 otherwise; tab 3 refreshes the account mark; tab 1 does nothing here.
        switch (curId) {
            case 0:
                queryOnlineMsg();
                break;
            case 2:
                DataCollect.onPvEvent(getApplicationContext(), "PG_SQUARE",
                        Pair.create("use_point", AppState.isBuyMode() ? "1" : "0"));
                DataCollect.onPvEvent( getApplicationContext(), "PG_school");
                break;
            case 3:

                // The flag is read before saveTextBook runs, so the mark shows the state from
                // before that call.
                boolean has = MessageCenter.getInstance().hasNewAccountMessage();
                MessageCenter.getInstance().saveTextBook(); // 更新是否显示教材库提示
                mTabBarView.setNewMessageMarkVisible(has);
                break;
        }
    }

    private void showExitSystem() {
        // Any dialog still in the shared field, the gift dialog included, is dismissed before the
        // new one replaces it.
        if (mDialogBuilder != null) {
            mDialogBuilder.dismiss();
        }
        mDialogBuilder = new TalkAlertDialog(this, R.style.dialog_untran);
        mDialogBuilder.withTitle("温馨提示")
                      .withTitleColor("#020202")
                      .withMessage("确定退出应用吗?")
                      .withMessageColor("#000000")
                      .withEffect(Effectstype.FadeIn)
                      .isCancelableOnTouchOutside(false)
                      .withButton1Text("确定")
                      .withButton2Text("取消")
                      .setButton1Click(new View.OnClickListener() {
                          @Override
                          public void onClick(View v) {
                              // Confirm exits the whole app through AppExitHelper, while cancel
                              // only closes the dialog and clears the field.
                              forceQuitApp();
                          }
                      })
                      .setButton2Click(new View.OnClickListener() {
                          @Override
                          public void onClick(View v) {
                              if (mDialogBuilder != null) {
                                  mDialogBuilder.dismiss();
                                  mDialogBuilder = null;
                              }
                          }
                      });
        mDialogBuilder.show();
    }

    /**
     * 切换到约课页
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppointEvent(AppointSucEvent event) {
        // Only cmd 10001 switches to the bespoke tab; other commands are ignored.
        switch (event.cmd) {
            case 10001:
                switchTab(1);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateAppEvent(ApkDownloadedEvent ev) {
        if (isFinishing()) {
            return;
        }
        File file = ev.apk;
        // Missing or deleted files are ignored. Without install permission the file is kept, and
        // the permission request uses code 10086, which onActivityResult answers.
        if (file != null && file.exists()) {
            mApkFile = file;
            if (PermissionUtils.hasInstallPermission(this)) {
                AppExitUtil.installApk(this, file);
            } else {
                PermissionUtils.requestInstallPermission(this, 10086);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWebInfoEvent(WebPageEvent ev) {
        // Code 1003 asks for the exit dialog, which is shown only while mResumed is set.
        if (ev.code == 1003) {
            // 当前界面可见才弹退出提示
            if (!mResumed) {
                return;
            }
            showExitSystem();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSystemCalendarEvent(SystemCalendarEvent ev) {
        // cmd 10002 sets the status from ev.data, which must be an Integer; 10003 loads the
        // schedule; 10004 closes the permission dialog if it is showing.
        switch (ev.cmd) {
            case 10002:// 设置日历状态

                Integer status = (Integer) ev.data;

                setCalendarStatus(status);
                break;
            case 10003:
                getCalendarSchedule();
                break;
            case 10004:// 拒绝权限

                boolean isShow = applyForDialog != null;
                isShow = isShow && applyForDialog.isShowing();
                if (isShow) {
                    applyForDialog.dismiss();
                }
                break;
        }
    }

    /**
     * 设置日历状态
     */
    private void setCalendarStatus(int status) {
        // Needs the view model created by initCalendarViewModel, which onCreate calls.
        mCalendarViewModel.setStatus(status);
    }

    private void initCalendarViewModel() {
        if (mCalendarViewModel == null) {
            // Created once through the base class's createStateful; later calls keep the same
            // instance.
            mCalendarViewModel = createStateful(CalendarViewModel.class);
        }

    }

    private void getCalendarSchedule() {

        // The observer is bound to this activity's lifecycle and passes each delivered schedule to
        // checkCalendarPermission; loadSchedule then starts the load.
        mCalendarViewModel.scheduleLiveData.observe(this, schedule -> {
            checkCalendarPermission(schedule);
        });
        mCalendarViewModel.loadSchedule();

    }

    /**
     * 检查日历权限
     */
    private void checkCalendarPermission(CalendarScheduleListBean bean) {
        // The bean is stored even when no sync follows; a sync runs only with calendar permission
        // granted and when CalendarUtil reports no matching version.
        mCalendarScheduleListBean = bean;
        if (PermissionUtil.hasCalendarPermission() && !CalendarUtil.hasSameVersion(AppInfoUtils.getAppContext())) {
            updateSystemCalender(bean);
        }
    }

    /**
     * 申请使用日历权限弹窗
     */
    private void setCalendarPermissionDlg() {
        if (applyForPermissionDialogIsShowing) {
            return;
        }
        applyForPermissionDialogIsShowing = false;
        // Shows the calendar permission explanation and then records that the user has been
        // prompted.
        PermissionUtil.showCalendarPermissionDialog(this, getResources().getString(R.string.dlg_content_set_calendar_permission));
        PermissionUtil.markCalendarPermissionPrompted();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLessonSettingEvent(TalkEvent ev) {
        switch (ev.cmd) {
            // Cmd 2016 refreshes the account mark; every other cmd, 2015 included, falls to
            // default.
            case 2016:// 用户红点
                mTabBarView.setNewMessageMarkVisible(MessageCenter.getInstance().hasNewAccountMessage());
                break;
            default:
                break;
        }

    }

    public void showApplyForPermissionDialog() {
        // An earlier permission dialog is dismissed before a new one replaces it.
        if (applyForDialog != null) {
            applyForDialog.dismiss();
        }

        String title = getResources().getString(R.string.dlg_title_calendar_permission);
        String content = getResources().getString(R.string.dlg_content_calendar_permission);
        applyForDialog = new TalkAlertDialog(this, R.style.dialog_untran);
        // Not cancelable, so the user must choose: agree requests the calendar permissions with
        // code 10091, and refuse records that the prompt was shown.
        applyForDialog.withTitle(title)
                      .withTitleColor("#020202")
                      .withMessage(content)
                      .withMessageColor("#000000")
                      .withEffect(Effectstype.FadeIn)
                      .withButton1Text("同意")
                      .withButton1TextBold(Typeface.BOLD)
                      .withButton1TextColor("#0097FF")
                      .isCancelable(false)
                      .withButton2Text("拒绝")
                      .setButton1Click(new View.OnClickListener() {
                          @Override
                          public void onClick(View view) {
                              applyForDialog.dismiss();
                              ActivityCompat.requestPermissions(HomeActivity.this, PermissionUtil.CALENDAR_PERMISSIONS, 10091);

                          }
                      })
                      .setButton2Click(new View.OnClickListener() {
                          @Override
                          public void onClick(View view) {
                              applyForDialog.dismiss();
                              PermissionUtil.markCalendarPermissionPrompted();

                          }
                      });
        if (!applyForDialog.isShowing()) applyForDialog.show();
    }

    /**
     * 拿到是否同意日历权限的回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only code 10091 is handled, and grantResults[0] alone decides. Granted syncs the stored
        // schedule and sets status 1; otherwise status stays 0. The prompt is recorded in both
        // cases.
        if (requestCode == 10091) {
            int status = 0;
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                updateSystemCalender(mCalendarScheduleListBean);
                DataCollect.onClickEvent(this, "CK_calendarsy_agreeget");
                status = 1;
            } else {
                DataCollect.onClickEvent(this, "CK_calendarsy_disagreeget");
            }

            PermissionUtil.markCalendarPermissionPrompted();
            setCalendarStatus(status);
        }
    }

    /**
     * 更新日历
     */
    private void updateSystemCalender(CalendarScheduleListBean bean) {
        // The calendar write runs on the worker thread, off the main thread.
        threadPost(()->CalendarUtil.syncCalendar(this,bean));
    }

    private void threadPost(final Runnable r) {
        // A single HandlerThread is created on first use; posts run in order on it, so two syncs
        // never overlap.
        if (mWorkThread == null) {
            mWorkThread = new HandlerThread("calendar-thread");
            mWorkThread.start();
            mWorkHandler = new Handler(mWorkThread.getLooper());
        }
        mWorkHandler.post(r);
    }

    private boolean isCalenderDataEquals(CalendarScheduleListBean calendarScheduleListBean) {
        long dTime = -1;
        // Compares the JSON stored under KEY_PREFIX plus the user id with the current bean's JSON.
        // serviceTime is zeroed on the caller's bean first, so schedules that differ only in that
        // field compare equal. With nothing stored, the empty default matches no serialized bean.
        String oldTag = SpUtils.getString(CalendarUtil.KEY_PREFIX, CalendarUtil.KEY_PREFIX + AppState.userId, "");
        calendarScheduleListBean.serviceTime = 0;
        // dTime is the start time for the logged duration of serialization and comparison.
        dTime = System.currentTimeMillis();
        String newTag = JsonUtils.toJson(calendarScheduleListBean);
        if (TextUtils.equals(oldTag, newTag)) {
            LogUtils.log("updateSystemCalender 判重，不用更新日历 dTime=" + (System.currentTimeMillis() - dTime));
            return true;
        }
        return false;

    }

    @Subscribe
    public void onNewClassUser(NewClassUserEvent event) {
        if (event == null) return;
        setNewClassUser(event.newClassUser);
    }

    public void setNewClassUser(int newClassUser) {
        // 0 leaves the view unchanged, 1 hides the bespoke text, and any other non-zero value
        // shows it.
        if (newClassUser == 0) return;
        if (mTabBarView != null && mTabBarView.bespokeText != null) {
            mTabBarView.bespokeText.setVisibility(newClassUser == 1 ? View.GONE : View.VISIBLE);
        }
    }

    @Subscribe
    public void hideSchoolTab(HideBottomTabEvent event) {
        if (event == null) return;
        // Only the HIDE_SCHOOL_TAB command hides the school tab view; other commands are ignored.
        if (mTabBarView != null && event.cmd == HideBottomTabEvent.HIDE_SCHOOL_TAB) {
            if (mTabBarView.schoolTab != null) {
                mTabBarView.schoolTab.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.i(TAG, "onPause");
        MobclickAgent.onPageEnd(HomeActivity.class.getSimpleName());
        MobclickAgent.onPause(mContext);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the static reference stops getInstance from returning a destroyed activity;
        // currentTab goes back to 0 so the next instance starts on the course tab.
        mContext = null;
        AppState.currentTab = 0;
        ShareHelper.release(this);
        // 移除全局下载监听
        FileDownloader.getInstance().removeListener(mGlobalDownloadListener);
        if (mWorkThread != null) {
            // quitSafely lets messages that are already due finish before the looper stops; the
            // fields are cleared so a later threadPost would start a new thread.
            mWorkThread.quitSafely();
            mWorkThread = null;
            mWorkHandler = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ShareHelper.handleActivityResult(this, requestCode, resultCode, data);

        LogUtil.debug(TAG, "在HomeActivity接收到的onActivityResult" + resultCode + "requestCode>>>>" + requestCode);

        // Codes 1002 and 1003 are forwarded to the fragment in slot 1, which must exist.
        if (requestCode == 1002 || requestCode == 1003) {
            mFragments[1].onActivityResult(requestCode, resultCode, data);
        }
        if (requestCode == 10086 && resultCode == -1) {// 授权安装后安装更新包
            // Result -1 is Activity.RESULT_OK; the kept file is installed and then dropped, while
            // any other result leaves it stored.
            if (mApkFile != null) {
                AppExitUtil.installApk(this, mApkFile);
            }
            mApkFile = null;
        }
    }

    private void showPopupView(NotiBean beanInfo, String pushTaskId, String pushMessageId) {
        if (beanInfo == null) return;
        // The view goes over the top tracked activity so it appears on whatever screen is in
        // front, falling back to this one. Failures are reported with code -999 and the message id
        // instead of being thrown.
        Activity act = ActivityTracker.getInstance().getTopActivity();
        if (act == null) {
            act = this;
        }
        try {
            PushView pushView = new PushView(act, beanInfo, pushTaskId, pushMessageId);
            pushView.show(beanInfo.showTime);
        } catch (Exception e) {
            e.printStackTrace();
            PushView.reportError(this, -999, e.getMessage(), "", beanInfo.messageId);
        }
    }

    public void byIntentSwitchTab() {
        if (mIntent == null) return;
        // The default 100 means no request. A value below 100 switches tabs, and writing 100 back
        // stops the next onResume from switching again.
        whichFrag = mIntent.getIntExtra("whichFrag", 100);
        LogUtils.info("dg", "whichFrag >>> " + whichFrag);
        if (whichFrag < 100) {
            switchTab(whichFrag);
            // set default value
            mIntent.putExtra("whichFrag", 100);
        }
    }

    private void syncPushToken() {
        // 获取个推的token
        String clientID = FileUtils2.readFile(AppInitializer.getApplication(), "GeTuiCliendId.txt");
        // Nothing is sent without a stored client id, and both outcomes of the request are only
        // logged.
        if (TextUtils.isEmpty(clientID)) return;
        Map<String, String> params = new HashMap<>(3);
        params.put("device_token", clientID);
        params.put("version", AppInfoUtils.appVersionName);
        params.put("from", "andr");
        postRequest(ApiConfig.apiHost + "/User/updateUserIosByToken",
            params,
            new BizCallback3() {
                @Override
                public void onErrorBiz(int retCode, String retMsg) {
                    LogUtil.info(TAG, "syncPushToken failed : " + retMsg);
                }

                @Override
                public void onSuccessBiz(String bizResult) {
                    LogUtil.info(TAG, "syncPushToken success : " + bizResult);
                }
            });
    }
}
