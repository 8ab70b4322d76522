/*
 * Hosts the four bottom tabs as fragments kept in mFragments, whose slots line up with TAB_TAGS
 * and TAB_CLAZZS, and tracks the visible tab through the shared static AppConstants.currentTab. On
 * create and on each new intent, a push payload in the "notiInfo" extra is parsed and routed by
 * its type to a tab switch, often followed by opening a page; with no payload, the saved tab is
 * shown again. Event-bus subscribers handle logout, app updates, quit requests and server events.
 * onResume reads a one-shot "whichFrag" extra, polls the message-notice endpoint at most once per
 * five seconds and refreshes the red dots. It also sets up a per-user downloader and reports
 * finished gift downloads to the server.
 */
package com.gardenor.kid.core.app;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.gardenor.account.TabAccountFragment;
import com.gardenor.account.bean.GiftDetailResp;
import com.gardenor.account.giftbag.GiftBagDetailActivity;
import com.gardenor.account.user.FeedBackActivity;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.appstub.account.H5Params;
import com.gardenor.appstub.app.TalkEvent;
import com.gardenor.appstub.home.NewClassUserEvent;
import com.gardenor.basiclib.base.config.AppConfig;
import com.gardenor.basiclib.base.config.AppConstants;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.base.util.ClassStateManager;
import com.gardenor.basiclib.base.util.DeviceTipUtil;
import com.gardenor.basiclib.base.util.DisplayConfig;
import com.gardenor.basiclib.base.util.FileUriUtils;
import com.gardenor.basiclib.base.util.FileUtil;
import com.gardenor.basiclib.base.util.LogUtil2;
import com.gardenor.basiclib.common.utils.PermissionUtils;
import com.gardenor.basiclib.base.util.SessionUtils;
import com.gardenor.basiclib.base.util.UrlUtils;
import com.gardenor.basiclib.base.util.UserTokenUtil;
import com.gardenor.basiclib.base.util.log.DebugLogger;
import com.gardenor.basiclib.baseui.dialog.Effectstype;
import com.gardenor.basiclib.baseui.dialog.TalkAlertDialog;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.baseui.ui.BaseFragment;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.downloader.DownloadConfig;
import com.gardenor.basiclib.downloader.Downloader;
import com.gardenor.basiclib.downloader.real.DownloadHelper;
import com.gardenor.basiclib.downloader.real.db.DownloadTask;
import com.gardenor.basiclib.helper.ActivityHelper;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.downloader.FileDownloader;
import com.gardenor.basiclib.network.callback.BizCallback;
import com.gardenor.basiclib.network.callback.HttpCallback;
import com.gardenor.basiclib.network.callback.StringCallback;
import com.gardenor.basiclib.network.event.LogoutEvent;
import com.gardenor.basiclib.network.request.HttpPostRequest;
import com.gardenor.basiclib.network.resp.BaseResponse;
import com.gardenor.ac.classroom.launcher.ClassroomLauncher;
import com.gardenor.basiclib.bean.ClassInfoItem;
import com.gardenor.course.achievement.AchievementManager;
import com.gardenor.course.bean.AdExtendBean;
import com.gardenor.course.bean.notfication.NotiBean;
import com.gardenor.course.bean.notfication.NotiCourseInfo;
import com.gardenor.course.bean.notfication.NotiTeaGradeInfo;
import com.gardenor.course.bean.notfication.NotificationAccountBindingWeChatInfo;
import com.gardenor.course.event.MsgRedPointEvent;
import com.gardenor.course.schedule.ui.TabCourseFragment;
import com.gardenor.hybird.WebViewFragment;
import com.gardenor.hybird.constant.BridgeEvent;
import com.gardenor.kid.R;
import com.gardenor.kid.data.GoodsDataSource;
import com.gardenor.kid.bean.UserAccount.MessageRemindBean;
import com.gardenor.kid.bean.baddevice.BadDeviceBean;
import com.gardenor.kid.bean.event.QuitAppEvent;
import com.gardenor.kid.biz.community.PostDetailActivity;
import com.gardenor.kid.biz.community.school.TabSchoolFragment;
import com.gardenor.bespoke.frag.TabBespokeFragmentOld;
import com.gardenor.kid.biz.coursedetail.navigator.CourseDetailNavigator;
import com.gardenor.kid.biz.teacher.detail.TeacherDetailActivity;
import com.gardenor.kid.biz.teacher.evaluate.LessonRemarkActivity;
import com.gardenor.kid.biz.testcourse.ui.TestCourseReportActivity;
import com.gardenor.kid.update.AppUpdater;
import com.gardenor.kid.common.MessageStore;
import com.gardenor.kid.util.AppNavigator;
import com.gardenor.kid.util.CourseTimeUtil;
import com.gardenor.kid.view.TabbarViewNew;
import com.gardenor.kid.view.floatpopview.FloatPopView;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

/**
 * tab页面切换器
 */
public class HomeActivity extends AbsBaseActivity implements
        TabbarViewNew.OnCheckedChangeListener {

    private static final String TAG = "HomeActivity";
    /**
     * Minimum gap, in milliseconds, between two message-notice queries in queryOnlineMsg.
     */
    private static final int FIVE_SECOND = 5000;

    /**
     * Set in onCreate and set back to null in onDestroy, so getInstance returns null outside that
     * span.
     */
    private static HomeActivity mContext;

    /**
     * Assigned in init(). switchTab and handleOnlineRedPoint dereference it directly, while
     * onResume, setNewClassUser and the query callback check it for null first.
     */
    private TabbarViewNew mTabBarView;

    private final boolean isFistOpen = true;

    /**
     * Package-private so the generated injector in this package can write it. getNotiMethod also
     * reloads it from the current intent.
     */
    String notiInfo;
    /**
     * Overwritten from mIntent in byIntentSwitchTab, where 100 means no tab was requested.
     */
    int whichFrag;

    /**
     * Uptime in milliseconds of the last started message query. It is zero until the first query.
     */
    private long mLastQueryOnlineTimeStamp;

    /**
     * Holds the downloaded apk while install permission is requested with code 10086.
     * onActivityResult installs it and then clears it.
     */
    private File mApkFile;

    /**
     * Shared by the gift-bag push dialog and the exit dialog, so the button handlers can dismiss
     * the dialog and clear this field.
     */
    private TalkAlertDialog mDialogBuilder;

    /**
     * The intent that byIntentSwitchTab reads on each resume. onNewIntent replaces it.
     */
    private Intent mIntent;
    /**
     * 底部tab
     * <p>
     * 排序按照这个：{课表，约课，学校，我的}
     */
    public static final String[] TAB_TAGS = {"tab_course_frag", "tab_bespoke_frag",
            "tab_school_frag", "tab_account_frag"};
    /**
     * Aligned by index with TAB_TAGS. Each class is created by reflection in initTabFragments, so
     * it needs an accessible no-argument constructor.
     */
    public static final Class[] TAB_CLAZZS = {TabCourseFragment.class,
            TabBespokeFragmentOld.class, TabSchoolFragment.class, TabAccountFragment.class};
    /**
     * A slot stays null only if no fragment is found under its tag and reflection fails.
     */
    private Fragment[] mFragments = new Fragment[TAB_TAGS.length];

    /**
     * Returns null before onCreate has run or after onDestroy.
     */
    public static HomeActivity getInstance() {
        return mContext;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // For Bugly
        String userId = AppConstants.userId;
        // The crash reporter is only tagged with a user when a non-empty user id is known.
        if (!TextUtils.isEmpty(userId)) {
            CrashReport.setUserId(userId);
            CrashReport.putUserData(getApplication(), "userId", userId);
        }

        // Published before push dispatch because several DoWithNoti branches pass
        // HomeActivity.mContext to page openers.
        mContext = this;
        // The fragments must exist before getNotiMethod, because switchTab indexes mFragments.
        initTabFragments();

        // Routes a launch-time push, or re-selects the tab saved in AppConstants.currentTab.
        getNotiMethod();
        // Kept for onResume, where byIntentSwitchTab reads "whichFrag" from it.
        mIntent = getIntent();
        // 注册成就
        AchievementManager.getInstance(this).register(this);
        // 取出上次保存的会话
        AppConstants.sessionToken = SessionUtils.fetchSession(this, AppConstants.userId);

        if (AppConfig.showFloatPop) {
            // 显示浮动窗
            FloatPopView.getInstance().show();
        }

        // Only sends a request when the stored push client id file is non-empty.
        syncPushToken();
        // 初始化下载器
        initDownloader();
    }

    /**
     * Reuses any fragment the FragmentManager already holds under each tab tag, such as one
     * restored with saved state, so the same tab is not added twice. Otherwise it builds a new
     * instance from TAB_CLAZZS; a failure is printed and leaves the slot empty.
     */
    private void initTabFragments() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        for (int idx=0; idx<TAB_TAGS.length; idx++) {
           Fragment frag = fragmentManager.findFragmentByTag(TAB_TAGS[idx]);
            if (frag == null) {
                try {
                    frag = (Fragment) TAB_CLAZZS[idx].newInstance();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (frag != null) {
                mFragments[idx] = frag;
            }
        }
    }

    /**
     * 初始化下载器
     */
    private void initDownloader() {
        // Downloads go into a per-user folder under internal storage; for example, user id "42"
        // gives <filesDir>/42.
        String dir = getFilesDir().getAbsolutePath() + File.separator + AppConstants.userId;

        // Five download threads, saving into that folder and named after the user id.
        DownloadConfig config = new DownloadConfig.Builder().setThreadCount(5)
                .setSavePath(dir).setName(AppConstants.userId).build();
        Downloader.getInstance().setConfig(config);
        DownloadHelper.getInstance().init(getContext(), AppConstants.userId);
        // 监听下载完成的消息用来上报
        Downloader.getInstance().addListener(mGlobalDownloadListener);
    }

    /**
     * Reads the push client id from a file and posts it with the app version and the platform tag
     * "andr". Both success and failure are only logged.
     */
    private void syncPushToken() {
        // 上传device-token到服务器，推送到指定设备
        String token = FileUtil.readFile(MainApplication.inst(), "GeTuiCliendId.txt");
        if (TextUtils.isEmpty(token)) return;
        Map<String, Object> params = new HashMap<>(3);
        params.put("device_token", token);
        params.put("version", DisplayConfig.version);
        params.put("from", "andr");
        postRequest(ApiConfig.baseUrl + "/User/updateUserIosByToken", params, new StringCallback() {
            @Override
            public void onSuccessBiz(String result) {
                LogUtil2.e(TAG, "syncPushToken success : " + result);
            }

            @Override
            public void onErrorBiz(int errCode, String msg) {
                LogUtil2.e(TAG, "syncPushToken failed : " + msg);
            }
        });
    }

    /**
     * 接收退出消息，退出
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoutEvent(LogoutEvent event) {
        // Events that arrive while the activity is finishing are ignored.
        if (isFinishing()) return;
        FileDownloader.getInstance().cancelAll();
        // Relaunches this activity with force-offline extras. onNewIntent reads them when
        // key_force_offline is non-zero: it logs out, shows tip_value as a toast and finishes.
        Intent intent = new Intent(this, HomeActivity.class);
        intent.putExtra("tip_value", event.message);
        intent.putExtra("key_force_offline", 1);
        startActivity(intent);
    }

    /**
     * Installs the update apk at once if permission is held. Otherwise it stores the file and
     * requests permission with code 10086, and the install resumes in onActivityResult.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateAppEvent(AppUpdater.AppUpdateEvent event) {
        if (isFinishing()) return;
        File file = event.apkFile;
        // A null or missing file leaves mApkFile unchanged and does nothing.
        if (file != null && file.exists()) {
            mApkFile = file;
            if (PermissionUtils.hasPermission(this)) {
                FileUriUtils.installApk(this, file);
            } else {
                PermissionUtils.requestPermission(this, 10086);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The shared helper sees every result before the checks specific to this activity.
        ActivityHelper.handleActivityResult(this, requestCode, resultCode, data);
        LogUtil2.info(TAG, "在HomeActivity接收到的onActivityResult" + resultCode + "requestCode>>>>" + requestCode);

        // Results for codes 1002 and 1003 are forwarded by hand to the fragment in slot 1, the
        // second class in TAB_CLAZZS.
        if(requestCode == 1002 || requestCode == 1003){
            mFragments[1].onActivityResult(requestCode,resultCode,data);
        }

        // 安装apk
        if (requestCode == 10086 && resultCode == RESULT_OK) {
            if (mApkFile != null) {
                FileUriUtils.installApk(this, mApkFile);
            }
            // Cleared even when it was already null, so a later result cannot install a stale
            // file.
            mApkFile = null;
        }
    }

    /**
     * 派发透传消息
     */
    private void getNotiMethod() {
        // Reads from getIntent(), which onNewIntent updates with setIntent before calling here, so
        // the newest extras are used.
        notiInfo = getIntent().getStringExtra("notiInfo");
        if (!TextUtils.isEmpty(notiInfo)) {
            DoWithNoti(notiInfo);
        } else {
            // Without a push, switchTab(idx) with onClick false returns early if that tab is
            // already current and added.
            switchTab(AppConstants.currentTab);
        }
    }

    /**
     * 解析透传过来的消息
     */
    private void DoWithNoti(String notiInfo) {
        // If parsing fails or yields null, the method returns before any tab switch or analytics
        // call.
        NotiBean notiBean = null;
        try {
            notiBean = GoodsDataSource.parseNotiBean(notiInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (notiBean == null) {
            return;
        }
        // Every push that parses is logged as a click with its dataPoint before being routed by
        // type.
        DataCollect.onClickEvent(this, "CK_PUSH", notiBean.dataPoint);
        String name = notiBean.getType();
        String url = "";
        // Splits arg1 at the first "%3F", the URL-encoded '?'. The part before it is decoded into
        // the base URL, and the text from a fixed offset past the marker becomes the link
        // parameter.
        if ("LearnResultRemind".equals(name)) {
            MobclickAgent.onEvent(getApplicationContext(), "Learnresult", "push打开");
            String param = notiBean.arg1;
            String _str = param.substring(0, param.indexOf("%3F"));
            param = param.substring(param.indexOf("%3F") + 10);
            try {
                url = URLDecoder.decode(_str, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            H5Params h5Params = new H5Params();
            // The link parameter is appended exactly as cut from arg1, without decoding or
            // re-encoding.
            h5Params.url = url + "?" + "link=" + param;
            h5Params.title = "我的学习效果";
            h5Params.addShareParamOnEntry = true;
            PageRouterUtil.openWebPage(this, h5Params);
        } else if ("webView".equals(name)) {
            // 切换到课表tab
            switchTab(0, 0, true);

            // 打开一个webview页
            AdExtendBean adBean = notiBean.noticeAdBean;
            // Like most branches below, the tab switch just before this passes onClick true, so it
            // proceeds even when tab 0 is already current.
            H5Params h5Params = new H5Params();
            h5Params.url = adBean.link;
            h5Params.title = adBean.title;
            h5Params.addShareParamOnEntry = false;
            PageRouterUtil.openWebPage(HomeActivity.mContext, h5Params);
        } else if ("webViewPictureBook".equals(name)) {
            // 切换到课表tab
            switchTab(0, 0, true);

            // 打开一个webview页
            AdExtendBean adBean = notiBean.noticeAdBean;

            // Book and unit ids are sent as decimal strings.
            DataCollect.onClickEvent(getContext(), "CK_PICTURE_RECORDED_PUSH", new Pair<>("book_id", Integer.toString(adBean.bookId)),
                    new Pair<>("unit_id", Integer.toString(adBean.unitId)));

            H5Params h5Params = new H5Params();
            h5Params.url = adBean.link;
            h5Params.title = adBean.title;
            h5Params.addShareParamOnEntry = false;
            h5Params.routePath = "/course/PictureBookRecord";
            PageRouterUtil.openWebPage(HomeActivity.mContext, h5Params);
        } else if ("msg_picture_book".equals(name)) {
            // 切换到课表tab
            switchTab(0, 0, true);

            //绘本录制失败上报
            AdExtendBean adBean = notiBean.noticeAdBean;
            // This type only reports a page view after moving to tab 0; no page is opened.
            DataCollect.onPvEvent(getContext(), "PG_PICTURE_RECORDED_FAILURE", new Pair<>("book_id", Integer.toString(adBean.bookId)),
                    new Pair<>("unit_id", Integer.toString(adBean.unitId)));

        } else if (TextUtils.equals(name, "classStartRemind")) {
            // 课程开课提醒
            switchTab(0, 0, true);

            // The page is opened through the static instance, using the push's appointId and
            // roomId.
            CourseDetailNavigator.openClassDetail(HomeActivity.mContext, notiBean.appointId, notiBean.roomId);
        } else if ("cardExpired".equals(name)) {
            // 次卡到期提醒
            LogUtil2.e(TAG, "次卡到期提醒,进入约课界面");
            // Uses the non-forced switchTab, so it does nothing if slot 3 is already current and
            // added.
            switchTab(3);
        } else if (TextUtils.equals("bbsPosts", name)) {// 推送配置帖子
            LogUtil2.info(TAG, "推送配置帖子");
            // gotoPushDetail moves to tab 0 itself before opening the post.
            gotoPushDetail(notiBean.postId);
        } else if ("teaGrade".equals(name)) {
            LogUtil2.e(TAG, "teaGrade,进入约课界面");
            // 上完课评分跳转
            switchTab(0, 0, true);
            NotiTeaGradeInfo teaGradeInfo = notiBean.getNotiTeaGradeInfo();
            Intent intent = new Intent(this, LessonRemarkActivity.class);
            intent.putExtra("appointID", teaGradeInfo.appointID);
            intent.putExtra("type", "buy");
            intent.putExtra("teaID", teaGradeInfo.teaID);
            intent.putExtra("courseID", teaGradeInfo.courseID);
            // With SINGLE_TOP, an existing LessonRemarkActivity at the top of the stack gets the
            // intent instead of a second copy being stacked.
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        } else if ("appointTip30".equals(name)) {
            // 预约课程开课提醒
            switchTab(0, 0, true);
            NotiCourseInfo cInfo = notiBean.getNotiCourseInfo();
            // Missing course info stops here, after the switch to tab 0 has already happened.
            if (cInfo == null) {
                return;
            }
            CourseDetailNavigator.openCourseDetail(this, cInfo.appointId, 1);
        } else if ("cn_preview_class_remind".equals(name)) {
            // 中教上课提醒
            switchTab(0, 0, true);
            NotiCourseInfo cInfo = notiBean.getNotiCourseInfo();
            if (cInfo == null) {
                return;
            }
            // Same navigator call as appointTip30, differing only in its third argument.
            CourseDetailNavigator.openCourseDetail(this, cInfo.appointId, 29);
        } else if ("appointRemind".equals(name) || "remindClassProcess".equals(name)
                || "remindLastMonth".equals(name)) {
            LogUtil2.e(TAG, name + ",进入约课界面");
            // The three reminder types share a non-forced switch to slot 1.
            switchTab(1);
        } else if ("freeReport".equals(name)) {
            LogUtil2.e(TAG, "appointRemind,产看体验报告");
            switchTab(0, 0, true);
            startActivity(new Intent(this, TestCourseReportActivity.class));
        } else if ("FreeAppoint".equals(name)) {
            LogUtil2.e(TAG, "FreeAppoint, 体验课预习界面..");
            switchTab(0, 0, true);
        } else if ("getFreeAppoint".equals(name)) {
            LogUtil2.e(TAG, "getFreeAppoint,领取体验课");
            switchTab(0, 0, true);
        } else if ("teaGrading".equals(name)) {
            LogUtil2.e(TAG, "teaGrading,评价外教");
            switchTab(0, 0, true);
            // 外教预定课程评价提醒
            Pair<String, String> appointmentIdPair = new Pair<String, String>("appointment_id", notiBean.appointId);
            Pair<String, String> teaMsgPair = new Pair<String, String>("state", notiBean.title);
            // Reports the appointment id and the push title before the evaluate page opens.
            DataCollect.onClickEvent(getContext(), "PG_S_EVALUATIONG_EXP0SURE", appointmentIdPair, teaMsgPair);
            CourseDetailNavigator.openEvaluate(this, notiBean.appointId, 1, 0, true);
        } else if ("openClass".equals(name)) {
            LogUtil2.e(TAG, "openClass,收藏外教是否开课");
            switchTab(0, 0, true);
            NotiCourseInfo cInfo = notiBean.getNotiCourseInfo();
            if (cInfo == null) {
                return;
            }
            // The teacher-click event needs both slot and teacher id, but the teacher page opens
            // either way.
            if (!TextUtils.isEmpty(cInfo.slot) && !TextUtils.isEmpty(cInfo.teaID)) {
                DataCollect.onClickEvent(getContext(), "CK_OPEN_CLASS_PUSH", new Pair<>("teacherid", cInfo.teaID), new Pair<>("expid", cInfo.expid), new Pair<>("time", cInfo.slot));
            }
            Intent intent = new Intent(this, TeacherDetailActivity.class);
            intent.putExtra("coll_tea_id", cInfo.teaID);
            startActivity(intent);
        } else if ("goBanner".equals(name)) {
            // goBanner only logs; the tab stays as it is.
            LogUtil2.e(TAG, "推送banner链接");
        } else if ("openClassStart".equals(name)) {
            // Moves to slot 2 first, so an empty classId still leaves the user on that tab.
            switchTab(2, 0, true);

            // 进入上课画面
            String classId = notiBean.classId;
            if (TextUtils.isEmpty(classId)) {
                return;
            }
            // 给上课状态管理器设置状态
            ClassStateManager.getInstance().setState(0);

            ClassInfoItem item = new ClassInfoItem();
            // Same ClassInfoItem shape as the open_class landing page below: type 1, with the id
            // as appointId.
            item.classTypeId = 1;
            item.appointId = classId;
            ClassroomLauncher.launch(item, this);
        } else if ("classAtMsg".equals(name)) { // 点击课堂@了我
            // 非onNewIntent触发时，记下待处理的@消息id
            if (!mFromNewIntent) {
                mAtPushPendingId = notiBean.atEventClassId;
                // 切换到课表界面
                switchTab(0, 0, true);
            }
        } else if ("appointManage".equalsIgnoreCase(name)) {
            switchTab(0, 0, true);
            // Only lessonType 1 or 2 with a non-empty appointId opens a page; other values just
            // leave tab 0 selected.
            if (notiBean.lessonType >= 0 && !TextUtils.isEmpty(notiBean.appointId)) {
                switch (notiBean.lessonType) {
                    case 1:
                        CourseDetailNavigator.openCourseDetail(this, notiBean.appointId, notiBean.lessonType);
                        break;
                    case 2:
                        CourseDetailNavigator.openCourseDetailWithType(HomeActivity.mContext, notiBean.appointId,
                                notiBean.lessonType, "", 0);
                        break;
                    default:
                        break;
                }
            }
        } else if (TextUtils.equals(name, "lessonRemind") || TextUtils.equals(name, "serviceMsg")) {
            // 跳转至通知消息
            dealWithPlatformPushMsg(notiBean);
        } else if (TextUtils.equals(name, "mobileNPS")) {
            Intent intent = new Intent(this, FeedBackActivity.class);
            startActivity(intent);
        } else if (TextUtils.equals(name, "attendRemind")) {
            // attendRemind opens its page without changing tabs.
            AppNavigator.openAttend(this, notiBean.appointId, 3);
        } else if (TextUtils.equals(name, "package")) {
            switchTab(1, 0, true);
        } else if (TextUtils.equals("gift_bag_download", name)) {
            // A missing info object ends the dispatch before any event or dialog.
            NotificationAccountBindingWeChatInfo info = (NotificationAccountBindingWeChatInfo) notiBean.getInfo();
            if (info == null) {
                return;
            }
            // The same id pair is reused for the pop-up view, the push click and the button click
            // events.
            Pair<String, String> pair = new Pair<String, String>("id", String.valueOf(info.getResourceId()));
            DataCollect.onPvEvent(getContext(), "PG_PUSH_PICTURE_BOOK_POP", pair);
            DataCollect.onClickEvent(getContext(), "CK_PUSH_PICTURE_BOOK", pair);

            // Stored in the shared field so the button handler can dismiss the dialog and clear
            // the field.
            mDialogBuilder = new TalkAlertDialog(getContext(), R.style.dialog_untran);
            mDialogBuilder.withTitle(info.getTitle())
                    .withTitleColor("#020202")
                    .withMessage(info.getMessage())
                    .withMessageColor("#000000")
                    .withEffect(Effectstype.FadeIn)
                    .isCancelableOnTouchOutside(false)
                    .withButton1Text("好的")
                    .setButton1Click(view -> {
                        // The button opens the gift detail with its title, gift id and resource
                        // id, then dismisses and drops the dialog.
                        DataCollect.onClickEvent(getContext(), "CK_PUSH_PICTURE_BOOK_POP", pair);
                        Intent intent = new Intent(getContext(), GiftBagDetailActivity.class);
                        intent.putExtra("title", info.getGiftPackageTitle());
                        intent.putExtra("giftId", info.getGiftId());
                        intent.putExtra("resourceId", info.getResourceId());
                        startActivity(intent);

                        mDialogBuilder.dismiss();
                        mDialogBuilder = null;
                    });

            mDialogBuilder.show();
        } else if (TextUtils.equals("adviser_review", name)) {
            // 无需处理
        } else if (TextUtils.equals("messageBoxList", name)) {
            // 跳转至消息盒子
            AppNavigator.openMessageBox(getContext());
        } else if ("cn_preview_appoint_entrance".equals(name)) {
            switchTab(0, 0, true);

            // 打开一个webview页
            AdExtendBean adBean = notiBean.noticeAdBean;
            H5Params h5Params = new H5Params();

            // A TreeMap keeps keys in sorted order, so the parameters iterate as deviceType,
            // phoneType, talk_token, version whatever order they are put in.
            TreeMap<String, String> treeMap = new TreeMap<String, String>();
            // 拼装参数
            treeMap.put("talk_token", UserTokenUtil.getTalkToken(mContext));
            treeMap.put("deviceType", DisplayConfig.deviceType);
            treeMap.put("phoneType", "andrKid");
            treeMap.put("version", DisplayConfig.version);

            // The link from the push gets the token, device and version parameters appended.
            h5Params.url = UrlUtils.appendParams(treeMap, adBean.link);
            h5Params.title = adBean.title;
            h5Params.addShareParamOnEntry = false;
            h5Params.routePath = "/course/CNPreClassReserve";
            PageRouterUtil.openWebPage(HomeActivity.mContext, h5Params);
        } else { // 默认切换到课表
            // Unknown or unhandled types fall back to tab 0.
            switchTab(0, 0, true);
        }
    }

    /**
     * 处理平台推送的消息
     */
    private void dealWithPlatformPushMsg(NotiBean notiBean) {
        // Needs a bean, a notifyInfoItem and a non-empty landPage. The landPage values are
        // compared exactly, so a value that matches none of the branches does nothing.
        if (notiBean != null && notiBean.notifyInfoItem != null
                && !TextUtils.isEmpty(notiBean.notifyInfoItem.landPage)) {
            if (TextUtils.equals(notiBean.notifyInfoItem.landPage, "H5")) { // 调转H5页面
                if ((notiBean.notifyInfoItem == null)) {
                    return;
                }
                H5Params h5Params = new H5Params();
                h5Params.title = notiBean.title;
                h5Params.url = notiBean.notifyInfoItem.value;
                // autoLogin 1 goes through the page router with share params added on entry; any
                // other value opens the raw URL through CourseTimeUtil.
                if (notiBean.notifyInfoItem.autoLogin == 1) { // 自动登录
                    h5Params.addShareParamOnEntry = true;
                    PageRouterUtil.openWebPage(this, h5Params);
                } else {
                    CourseTimeUtil.openWebPage(this, notiBean.notifyInfoItem.value, notiBean.title, null);
                }
            } else if (TextUtils.equals(notiBean.notifyInfoItem.landPage, "bbs")) { // 帖子
                if ((notiBean.notifyInfoItem == null)) {
                    return;
                }
                gotoPushDetail(notiBean.notifyInfoItem.value);
            } else if (TextUtils.equals(notiBean.notifyInfoItem.landPage, "open_class")) { // 进入课堂
                if ((notiBean.notifyInfoItem == null)) {
                    return;
                }
                ClassInfoItem item = new ClassInfoItem();
                item.classTypeId = 1;
                item.appointId = notiBean.notifyInfoItem.value;
                ClassroomLauncher.launch(item, this);
            } else if (TextUtils.equals(notiBean.notifyInfoItem.landPage, "app_index")) {
                switchTab(0, 0, true);
            } else if (TextUtils.equals(notiBean.notifyInfoItem.landPage, "app_appoint")) {
                switchTab(1, 0, true);
            } else if (TextUtils.equals(notiBean.notifyInfoItem.landPage, "teacher_recommend")) { // 个性推荐
                // The raw value is passed on unparsed under "rec_tea_param".
                Bundle arg = new Bundle();
                arg.putString("rec_tea_param", notiBean.notifyInfoItem.value);
                AppNavigator.openTeacherRecommend(this, arg);
            }
        }
    }

    /**
     * -1 means no pending @-mention; it is set only by the launch-time classAtMsg branch.
     */
    private long mAtPushPendingId = -1;

    /**
     * Read-once: it returns the stored id and resets it to -1. For example, after id 7 is stored,
     * the first call returns 7 and the second returns -1.
     */
    public long getAtPushPendingId() {
        long ret = mAtPushPendingId;
        mAtPushPendingId = -1;
        return ret;
    }

    /**
     * Moves to tab 0 before opening the post, so tab 0 is showing when the post page closes.
     */
    private void gotoPushDetail(String postId) {
        switchTab(0, 0, true);
        Intent intent = new Intent(this, PostDetailActivity.class);
        intent.putExtra("post_id", postId);
        startActivity(intent);
    }

    /**
     * True only while onNewIntent runs getNotiMethod; it tells DoWithNoti that the push came from
     * a new intent.
     */
    private boolean mFromNewIntent = false;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Set before dispatch so the classAtMsg branch can skip the pending-id path.
        mFromNewIntent = true;
        mIntent = intent;
        // The force-offline path skips push dispatch entirely and finishes after logging out.
        if (intent.getIntExtra("key_force_offline", 0) != 0) {
            String msg = intent.getStringExtra("tip_value");
            CourseTimeUtil.logout(this);
            PromptManager.showToast(getApplicationContext(), msg);
            finish();
        } else {
            // Both setIntent and mIntent are updated: getNotiMethod reads getIntent(), and
            // onResume reads mIntent for "whichFrag".
            setIntent(intent);
            LogUtil2.info(TAG, "onNewIntent-->");
            getNotiMethod();
            mFromNewIntent = false;
            // A "kill_proc" flag ends the process after the push has been dispatched.
            if (TextUtils.equals("kill_proc", intent.getStringExtra("flag"))) {
                forceQuitApp();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page and session analytics started here are closed in onPause.
        MobclickAgent.onPageStart(HomeActivity.class.getSimpleName());
        MobclickAgent.onResume(mContext);

        byIntentSwitchTab();

        // The device check is only requested when no user is logged in.
        if (!AppConstants.isLogin()) {
            queryIsBadDevice(DeviceTipUtil.getDeviceParams(this));
        }
        
        // Throttled inside to one request per five seconds.
        queryOnlineMsg();

        if (mTabBarView != null) {
            mTabBarView.setNewMessageMarkVisible(MessageStore.getInstance().hasNewMessage());
        }

        // Broadcasts the current red-point state on every resume.
        handleMsgRedPoint();
    }

    /**
     * A missing extra defaults to 100, the no-request value. For example, whichFrag 2 switches to
     * tab 2 once; the extra is then rewritten to 100, so later resumes with the same intent do
     * nothing.
     */
    public void byIntentSwitchTab() {
        if (mIntent == null) return;

        whichFrag = mIntent.getIntExtra("whichFrag", 100); // 0-3
        DebugLogger.log("dg", "whichFrag >>> " + whichFrag);
        if (whichFrag < 100) {
            switchTab(whichFrag);
            mIntent.putExtra("whichFrag", 100);
        }
    }

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_main);
    }

    @Override
    public void init() {
        super.init();
        // This is the only assignment of mTabBarView; switchTab relies on it.
        mTabBarView = (TabbarViewNew) findViewById(R.id.tab_bar_view);
        mTabBarView.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(int index) {
        // Per-tab side effects run before the switch, and a tap is always forced with onClick
        // true.
        handleOnlineRedPoint(index);

        switchTab(index, -1, true);
    }

    /**
     * Non-forced switch: it returns early if the tab is already current and its fragment is added.
     */
    public void switchTab(int idx) {
        switchTab(idx, -1, false);
    }

    /**
     * Marks the tab bar first, then decides whether to switch. The early return needs all three:
     * the current fragment is added, idx equals AppConstants.currentTab, and onClick is false. For
     * example, tapping tab 0 while on tab 0 still runs through, pausing and then resuming the same
     * fragment.
     */
    private void switchTab(int idx, int param, boolean onClick) {
        LogUtil2.e(TAG, "idx 进入其他页面" + idx);

        mTabBarView.setCheckedItem(idx);
        Fragment currentFrag = getCurrentFragment();
        boolean currentAdded = currentFrag.isAdded();
        if ((currentAdded) && (idx == AppConstants.currentTab) && !onClick) {
            return;
        }
        // The static current tab is updated before the transaction is built, so getCurrentFragment
        // returns the new tab from here on. onDestroy resets it to 0.
        AppConstants.currentTab = idx;

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

        Fragment frag = mFragments[idx];
        if (currentAdded) {
            // The fragments' onPause and onResume are called directly, in addition to anything the
            // FragmentManager does itself.
            currentFrag.onPause();
        }
        if (frag.isAdded()) {
            frag.onResume();
        } else {
            // A fragment not yet added is handed to the transaction with container R.id.fl_content
            // and its tab tag, the tag initTabFragments searches for.
            ft.a(R.id.fl_content, frag, TAB_TAGS[idx]);
        }

        // showTab runs and commits its own transaction before this one is committed.
        showTab(idx);
        ft.j();
    }

    private Fragment getCurrentFragment() {
        // Indexes by the shared static tab, so AppConstants.currentTab must stay within 0 to 3.
        return mFragments[AppConstants.currentTab];
    }

    /**
     * Builds a separate transaction over all four slots: the slot equal to idx gets one call and
     * every other slot gets another, then it commits.
     */
    private void showTab(int idx) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (int i = 0, size = mFragments.length; i < size; i++) {
            Fragment fragment = mFragments[i];

            if (idx == i) {
                ft.c(fragment);
            } else {
                ft.b(fragment);
            }
        }
        ft.j();
    }

    /**
     * The school tab may consume back first. On the bespoke tab, an inner fragment with id 6 is
     * treated as a web view and steps back in its history. Only when neither handles it does the
     * exit dialog appear.
     */
    @Override
    public void onBackPressed() {
        boolean handled = false;

        // 学习圈tab处理物理返回事件
        Fragment curFrag = getCurrentFragment();
        if (curFrag instanceof TabSchoolFragment) {
            TabSchoolFragment fragment = (TabSchoolFragment) curFrag;
            handled = fragment.handleBackPressed();
        }

        // 在预定课程界面中，如果当前有webpage显示，则返回继续web返回处理
        Fragment curBespokeTab = getCurrentFragment();
        if (curBespokeTab instanceof TabBespokeFragmentOld) {
            TabBespokeFragmentOld bespoke = (TabBespokeFragmentOld) curBespokeTab;

            BaseFragment frag = bespoke.getCurrentTab();
            // Fragment id 6 is cast to WebViewFragment, so that id must only be used by web view
            // fragments.
            if (frag != null && frag.getFragId() == 6) {
                WebViewFragment wFragment = (WebViewFragment) frag;
                wFragment.goBack();
                handled = true;
            }
        }

        if (!handled) {
            showExitSystem();
        }
    }

    /**
     * Any earlier dialog in the shared field is dismissed before a new one replaces it. Confirming
     * kills the process, and cancelling dismisses the dialog and clears the field.
     */
    private void showExitSystem() {
        if (mDialogBuilder != null) {
            mDialogBuilder.dismiss();
        }
        mDialogBuilder = new TalkAlertDialog(this, R.style.dialog_untran);
        mDialogBuilder.withTitle("温馨提示").withTitleColor("#020202")
                .withMessage("确定退出应用吗?").withMessageColor("#000000")
                .withEffect(Effectstype.FadeIn).isCancelableOnTouchOutside(false)
                .withButton1Text("确定").withButton2Text("取消")
                .setButton1Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        forceQuitApp();
                    }
                }).setButton2Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mDialogBuilder != null) {
                            mDialogBuilder.dismiss();
                            mDialogBuilder = null;
                        }
                    }
                });
        mDialogBuilder.show();
    }

    public void forceQuitApp() {
        CourseTimeUtil.killProcess();
    }

    /**
     * Finishes the activity, then kills the process.
     */
    @Subscribe
    public void quitApp(QuitAppEvent e) {
        finish();
        forceQuitApp();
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
        // Clears the static reference so getInstance no longer returns a destroyed activity.
        mContext = null;
        // Resets the shared tab so the next HomeActivity starts on tab 0 when no push is present.
        AppConstants.currentTab = 0;
        ActivityHelper.unregister(this);

        // 取消下载监听
        Downloader.getInstance().removeListener(mGlobalDownloadListener);
    }

    /**
     * 0 means not configured and leaves the view alone; 1 hides it; any other value shows it. For
     * example, 2 makes it VISIBLE.
     */
    public void setNewClassUser(int newClassUser) {
        if (newClassUser == 0) { // 未配置直接返回
            return;
        }
        if (mTabBarView != null && mTabBarView.newClassUserView != null) {
            mTabBarView.newClassUserView.setVisibility(newClassUser == 1 ? View.GONE : View.VISIBLE);
        }
    }

    @Subscribe
    public void onNewClassUser(NewClassUserEvent e) {
        if (e == null) {
            return;
        }
        setNewClassUser(e.newClassUser);
    }

    /**
     * Tab 0 runs the throttled message query. Tab 3 reads the new-message flag, clears the store,
     * then shows the mark from the value read before clearing. Tab 2 reports two page views, and
     * tab 1 does nothing.
     */
    private void handleOnlineRedPoint(int index) {
        switch (index) {
            case 0:// 课表
                queryOnlineMsg();
                break;
            case 3: // 我的
                boolean hasNewMessage = MessageStore.getInstance().hasNewMessage();
                MessageStore.getInstance().clear();
                mTabBarView.setNewMessageMarkVisible(hasNewMessage);
                break;
            case 2: { // 学习圈
                // use_point is "1" when logged in and "0" otherwise.
                DataCollect.onPvEvent(getApplicationContext(), "PG_SQUARE", Pair.create("use_point", AppConstants.isLogin() ? "1" : "0"));
                DataCollect.onPvEvent(getApplicationContext(), "PG_school");
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLessonSettingEvent(TalkEvent e) {
        // Only command 2016 refreshes the mark; this class itself posts 2015 after a query.
        if (e.cmd == 2016) {
            mTabBarView.setNewMessageMarkVisible(MessageStore.getInstance().hasNewMessage());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWebInfoEvent(BridgeEvent event) {
        // Only code 1003 shows the exit dialog, and only while mResumed is set.
        if (event.code == 1003) { // 退出系统
            if (!mResumed) return;
            showExitSystem();
        }
    }

    /**
     * 查询在线消息
     */
    private void queryOnlineMsg() {
        // Uptime ignores wall-clock changes. For example, with the last query at 10000 ms, a call
        // at 13000 returns early, since 3000 is less than 5000, and a call at 15000 runs.
        long current = SystemClock.uptimeMillis();
        if (current - mLastQueryOnlineTimeStamp < FIVE_SECOND)
            return;
        // Stamped before the request, so a failed request still blocks retries for five seconds.
        mLastQueryOnlineTimeStamp = current;
        FileDownloader.get(ApiConfig.baseUrl + "/FeedBack/getMessageNotice")
                .execute(new BizCallback<BaseResponse<MessageRemindBean>>() {
                    @Override
                    public void onSuccessBiz(BaseResponse<MessageRemindBean> result) {
                        // Results arriving after the activity starts finishing, or without the tab
                        // bar, are dropped.
                        if (HomeActivity.this.isFinishing() || null == mTabBarView || null == result) {
                            return;
                        }
                        if (!result.isSuccess()) {
                            return;
                        }
                        List<MessageRemindBean.Notice> list = result.data.mList;
                        int size = list == null ? 0 : list.size();
                        for (int i = 0; i < size; i++) {
                            MessageRemindBean.Notice notice = list.get(i);
                            if (notice == null) {
                                continue;
                            }
                            if (TextUtils.equals(notice.type, "online_service")) { // 在线客服
                                long timeStamp = notice.timeStamp;
                                // Each notice type is stored under its own MessageStore key. Only
                                // the msg_red_dot timestamp is multiplied by 1000 before storing.
                                MessageStore.getInstance().put("Online_Service_history_service", timeStamp);
                            } else if (TextUtils.equals(notice.type, "online_adviser")) { // 我的顾问
                                MessageStore.getInstance().put("my_consultant_service", notice.timeStamp);
                            } else if (TextUtils.equals(notice.type, "msg_red_dot")) { // 大服务消息
                                MessageStore.getInstance().put("last_msg_time", notice.timeStamp *= 1000L);
                            }
                        }
                        // On tab 3 the mark is left as handleOnlineRedPoint set it.
                        if (AppConstants.currentTab != 3) {
                            boolean hasNewMessage = MessageStore.getInstance().hasNewMessage();
                            mTabBarView.setNewMessageMarkVisible(hasNewMessage);
                        }
                        // Tells other subscribers that the message store was refreshed.
                        EventBus.getDefault().post(new TalkEvent(2015));

                        // 处理大服务红点
                        handleMsgRedPoint();
                    }

                    @Override
                    public void onErrorBiz(int code, String msg) {
                    }
                });
    }

    /**
     * Posts the device parameters to the checkDevice endpoint.
     */
    public void queryIsBadDevice(final Map<String, String> params) {
        ((HttpPostRequest) FileDownloader.get(ApiConfig.baseUrl + "/Tool/checkDevice").addParams(params)).execute(new BizCallback<BaseResponse<BadDeviceBean>>() {
            @Override
            public void onSuccessBiz(BaseResponse<BadDeviceBean> response) {
            }

            @Override
            public void onErrorBiz(int code, String msg) {
            }
        });
    }

    /**
     * 处理底部横条
     */
    private void handleMsgRedPoint() {
        // Wraps MessageStore's red-point flag in a MsgRedPointEvent for the default EventBus.
        boolean hasRedPoint = MessageStore.getInstance().hasRedPoint();
        EventBus.getDefault().f(new MsgRedPointEvent(hasRedPoint));
    }

    /**
     * Runs for every finished download. Tasks whose resultJson does not parse into a gift detail
     * are skipped. The rest are reported with their resource id and "from" set to 2 for downloads
     * started from a message, otherwise 1, with no callback.
     */
    private final DownloadTask.DownloadListener mGlobalDownloadListener = new DownloadTask.DownloadListener() {
        @Override
        public void onFinish(DownloadTask dataJob, File file) {
            GiftDetailResp.GiftDetailBean bean = GiftDetailResp.GiftDetailBean.fromJson(dataJob.resultJson);
            if (bean == null) {
                return;
            }
            ((HttpPostRequest) FileDownloader.get(ApiConfig.baseUrl + "/resources/Api/Gift_Resource/downReport")
                    .addParam("resource_id", bean.id)
                    .addParam("from", bean.downloadFromMessage ? 2 : 1))
                    .execute((HttpCallback) null);
        }
    };

    @Override
    protected boolean needEventBus() {
        return true;
    }
}
