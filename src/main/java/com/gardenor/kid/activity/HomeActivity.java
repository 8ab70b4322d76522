/*
 * Hosts the app's main screen: four tab fragments share one container and are switched by
 * show/hide, with the selected index kept in MainApplication rather than in this activity. Launch
 * and new intents carry push payloads ("notiInfo") that DoWithNoti parses and routes to a tab plus
 * a detail screen, while a "whichFrag" extra is applied on every onResume. onCreate wires up the
 * message cache, the social connection and the logout and forced-offline listeners, and onDestroy
 * detaches them and resets the tab index to 0. Exiting goes through a confirmation dialog into
 * forceQuitApp, which persists the last @-info and kills the process.
 */
package com.gardenor.kid.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;

import com.b.a.b.a.i;
import com.gardenor.ac.openclass.OpenClassActivity;
import com.gardenor.afast.log.Logger;
import com.gardenor.afast.utils.SharedPreferenceUtil;
import com.gardenor.kid.R;
import com.gardenor.kid.achievement.AchievementManager;
import com.gardenor.kid.activity.account.FeedBackActivity;
import com.gardenor.kid.activity.bespoke.TeacherDetailActivity;
import com.gardenor.kid.activity.course.CourManaYsActivity;
import com.gardenor.kid.activity.course.SmallClasCourseManager;
import com.gardenor.kid.activity.course.SpecialClassCourManagerActivity;
import com.gardenor.kid.activity.course.TestCourseManager;
import com.gardenor.kid.activity.course.TestCourseReportActivity;
import com.gardenor.kid.activity.course.evaluate.LessonRemarkActivity;
import com.gardenor.kid.activity.course.prepare.YuXiActivity;
import com.gardenor.kid.activity.dailyTask.user_guide.VideoGuideActivity;
import com.gardenor.kid.bean.AdExtendBean;
import com.gardenor.kid.bean.NotiBean;
import com.gardenor.kid.bean.NotiCourseInfo;
import com.gardenor.kid.bean.NotiTeaGradeInfo;
import com.gardenor.kid.bean.ScheduleCourListBean;
import com.gardenor.kid.chat.MessageCache;
import com.gardenor.kid.community.PostDetailActivity;
import com.gardenor.kid.community.school.NewSchoolFragment;
import com.gardenor.kid.config.AppConfig;
import com.gardenor.kid.core.AbsBaseActivity;
import com.gardenor.kid.core.ActivityManager;
import com.gardenor.kid.core.app.MainApplication;
import com.gardenor.kid.data.AvatarCache;
import com.gardenor.kid.data.CourseApi2;
import com.gardenor.kid.dialog.Effectstype;
import com.gardenor.kid.dialog.AlertDialogBuilder;
import com.gardenor.kid.fragment.TabAccountFragment;
import com.gardenor.kid.fragment.TabBespokeNewFragment;
import com.gardenor.kid.fragment.TabCourseNewFragment;
import com.gardenor.kid.fragment.course.CourseFragmentManager;
import com.gardenor.kid.handler.ActivityResultDispatcher;
import com.gardenor.kid.purchase.PurchaseDetailActivity;
import com.gardenor.kid.social.AnnounceDetailActivity;
import com.gardenor.kid.social.ClassListCache;
import com.gardenor.kid.social.Data.AnnounceBean;
import com.gardenor.kid.social.SocialManager;
import com.gardenor.kid.social.SocialManager2;
import com.gardenor.kid.util.ToastUtil;
import com.gardenor.kid.util.DateFormatUtil;
import com.gardenor.kid.util.FileUtil;
import com.gardenor.kid.util.LogUtil;
import com.gardenor.kid.util.CommonUtil;
import com.gardenor.kid.view.TabbarViewNew;
import com.gardenor.kid.view.floatpopview.FloatPopManager;
import com.gardenor.userevent.DataCollect;
import com.gardenor.userevent.HuiTaiLogCollect;
import com.umeng.analytics.MobclickAgent;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.json.JSONException;

/**
 * Listens for social-layer logouts and for taps on the bottom tab bar; both end up finishing the
 * activity or calling switchTab.
 */
public class HomeActivity extends AbsBaseActivity implements SocialManager2.LogoutListener, TabbarViewNew.OnCheckedChangeListener {
    private static final String TAG = "HomeActivity";
    /**
     * Holds the latest created instance for getInstance; onCreate sets it and onDestroy clears it,
     * so callers get null while no HomeActivity is alive.
     */
    private static HomeActivity mContext = null;
    // 主界面底部tab_bar
    private TabbarViewNew mTabBarView;
    /**
     * The array position is the tab index used everywhere: 0 course, 1 bespoke, 2 school, 3
     * account. onActivityResult, checkShowAchieve and DoWithNoti all address fragments by these
     * positions, so the order must not change.
     */
    private Fragment[] mFragments = {new TabCourseNewFragment(), new TabBespokeNewFragment(),
            new NewSchoolFragment(), new TabAccountFragment()};

    /**
     * Last "whichFrag" value read in byIntentSwitchTab; 100 means no tab was requested.
     */
    private int mIndex;
    /**
     * The intent whose "whichFrag" extra is checked on each onResume; onCreate sets it to the
     * launch intent and onNewIntent replaces it.
     */
    private Intent mIntent;
    private final boolean isFistOpen = true;
    /**
     * Exit-confirmation and registration-tip dialogs; each is dismissed before it is rebuilt, so
     * at most one of each is on screen.
     */
    private AlertDialogBuilder mDialogBuilder, mTipDialogBuilder;
    private String mRegisterFrom;

    /**
     * Called when the social connection reports a forced offline. It wipes user data and restarts
     * HomeActivity with "key_force_offline"=1, and onNewIntent turns that into a logout, a toast
     * and a jump to the video guide. The isFinishing check stops a dying activity from launching
     * it again.
     */
    private final SocialManager.GroupListener mSocialCallback = new SocialManager.GroupListener() {
        @Override
        public void onForceOffline(String tipValue) {
            if (!isFinishing()) {
                CommonUtil.clearUserData(HomeActivity.this);
                Intent aIntent = new Intent(HomeActivity.this, HomeActivity.class);
                aIntent.putExtra("tip_value", tipValue);
                aIntent.putExtra("key_force_offline", 1);
                startActivity(aIntent);
            }
        }
    };

    /**
     * Id of the class from a "classAtMsg" push, waiting to be read once through
     * getAtPushPendingId; -1 means none.
     */
    private long mAtPushPendingId = -1;
    // 通过onNewIntent方式进入，@接口调用有不同逻辑
    private boolean mFromNewIntent = false;

    /**
     * The user id captured in onCreate, so onDestroy saves lastAtInfo under the session's user
     * even if AppConfig.userId has changed since.
     */
    private String mSavedUserId = "";

    public HomeActivity() {
        super();
    }

    public static HomeActivity getInstance() {
        return mContext;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so the course fragment manager is ready before anything the
        // base class sets up.
        CourseFragmentManager.getInstance().init();
        super.onCreate(savedInstanceState);
        mContext = this;
        // 处理推送服务过来的消息
        getNotiMethod();
        mIntent = getIntent();
        mRegisterFrom = mIntent.getStringExtra("registerFrom");
        // A non-empty "registerFrom" extra is shown word for word as the message of a one-off tip
        // dialog.
        if (!TextUtils.isEmpty(mRegisterFrom)) {
            showDialog();
        }
        AchievementManager.getInstance(this).attach(this);
        // The message cache gets the user id before init and before the SocialManager connects, so
        // cached messages belong to the current user.
        MessageCache.userId = AppConfig.userId;
        mSavedUserId = AppConfig.userId;
        MessageCache collector = MessageCache.getInstance();
        collector.init();
        SocialManager manager = SocialManager.getInstance();
        manager.setMessageCache(collector);
        manager.connect();
        manager.setGroupListener(mSocialCallback);
        SocialManager2.getInstance().addLogoutListener(this);
        AppConfig.userAvatar = AvatarCache.get(this, AppConfig.userId);
        HuiTaiLogCollect.initInfo();
        if(ConfigDebugActivity.DebugConfig.logFloatOpen){
            FloatPopManager.getInstance().show();
        }

    }

    /**
     * Asks the course tab to show the achievement dialog, but only when that fragment is resumed
     * and index 0 is the selected tab, so it never appears over another tab.
     */
    public void checkShowAchieve() {
        Fragment fragment = mFragments[0];
        if (fragment.isResumed() && MainApplication.getInstance().getCurrentIndex() == 0) {
            if (fragment instanceof TabCourseNewFragment) {
                ((TabCourseNewFragment) fragment).showAchievementDialog(this);
            }

        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The shared dispatcher gets every result first. Bespoke request codes are then forwarded
        // by hand to tab 1, because the fragment did not start the request itself and would not
        // otherwise receive it.
        ActivityResultDispatcher.dispatch(this, requestCode, resultCode, data);
        LogUtil.d(TAG,"在HomeActivity接收到的onActivityResult" + resultCode + "requestCode>>>>" + requestCode);
        if (requestCode == AppConfig.REQUEST_CODE_BESPOKE || requestCode == AppConfig.REQUEST_CODE_BESPOKE_DETAIL) {// 预约课
            mFragments[1].onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Reads the payload from getIntent() rather than mIntent, because on the first call from
     * onCreate mIntent is not set yet. If i.a(notiInfo) is false the payload is handled; otherwise
     * the tab saved in MainApplication is restored.
     */
    private void getNotiMethod() {
        Intent intent = getIntent();
        String notiInfo = intent.getStringExtra("notiInfo");
        LogUtil.d(TAG,"在HomeActivity接收到的notiInfo" + notiInfo);
        if (!i.a(notiInfo)) {
            DoWithNoti(notiInfo);
        } else {
            switchTab(MainApplication.getInstance().getCurrentIndex());
        }
    }

    /**
     * Routes a push payload by its type. Most branches first force tab 0 with switchTab(0, 0,
     * true) and then open a detail activity on top of it. If parsing throws, notiBean stays null
     * and nothing happens, not even a tab switch. Unknown types fall to the final else and only
     * show tab 0.
     */
    private void DoWithNoti(String notiInfo) {
        NotiBean notiBean = null;
        try {
            notiBean = CourseApi2.parseNotiBean(notiInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (notiBean != null) {
            // Logs a click event named after the push title before any routing takes place.
            DataCollect.onClickEvent(HomeActivity.this, "CK_push_" + notiBean.title);
            final String type = notiBean.getType();
            if ("LearnResultRemind".equals(type)) {
                MobclickAgent.onEvent(getApplicationContext(), "Learnresult", "push打开");
                String url = notiBean.arg1;
                String urlNew = "";
                // 分割出参数
                int index = url.indexOf("%3F");
                try {
                    urlNew = URLDecoder.decode(url.substring(0, index), "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                GuideACACtivity.Params webParams = new GuideACACtivity.Params();
                webParams.url = urlNew + "?link=" + url.substring(index + 10);//上面用去掉%3F 所以后面要加10个字符  "%3Flink%3D"
                webParams.title = "我的学习效果";
                webParams.addShareParamOnEntry = true;
                CommonUtil.openWebPageWithLogin(this, webParams);
            } else if ("webView".equals(type)) {
                switchTab(0, 0, true);
                // 投放广告时候的推送

                final AdExtendBean adExtendBean = notiBean.noticeAdBean;
                // Opens the ad's link without sharing on top of the course tab that was just
                // selected.
                final Intent intent_purchase_detail = new Intent(mContext, PurchaseDetailActivity.class);
                intent_purchase_detail.putExtra("key_content_url", adExtendBean.link);
                intent_purchase_detail.putExtra("key_title", adExtendBean.title);
                intent_purchase_detail.putExtra("key_can_share", false);
                mContext.startActivity(intent_purchase_detail);
            } else if (TextUtils.equals(type, "classStartRemind")) {
                switchTab(0, 0, true);
                Intent intentTo = new Intent(mContext, SpecialClassCourManagerActivity.class);
                intentTo.putExtra("key_appoint_id", notiBean.appointId);
                intentTo.putExtra("roomId", notiBean.roomId);
                startActivity(intentTo);
            } else if ("cardExpired".equals(type)) {
                LogUtil.e(TAG, "次卡到期提醒,进入约课界面");
                // An expired card lands on index 3, the account tab.
                switchTab(3);
            } else if (TextUtils.equals("bbsPosts", type)) {
                LogUtil.d(TAG, "推送配置帖子");
                gotoPushDetail(notiBean.postId);
            } else if ("classChatNotic".equals(type)) {
                LogUtil.d(TAG, "班级公告推送，打开课程管理页面并打开公告详情");
                switchTab(0, 0, true);
                AnnounceBean bean = notiBean.announceBean;
                Intent intent = new Intent(mContext, AnnounceDetailActivity.class);
                intent.putExtra("bean", bean);
                startActivity(intent);
            } else if ("teaGrade".equals(type)) {
                LogUtil.e(TAG, "teaGrade,进入约课界面");
                switchTab(0, 0, true);
                NotiTeaGradeInfo gradeInfo = notiBean.getNotiTeaGradeInfo();
                Intent intent = new Intent(this, LessonRemarkActivity.class);
                intent.putExtra("appointID", gradeInfo.getAppointID());
                intent.putExtra("type", "buy");
                intent.putExtra("teaID", gradeInfo.getTeaID());
                intent.putExtra("courseID", gradeInfo.getCourseID());
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            } else if ("appointTip30".equals(type)) {
                switchTab(0, 0, true);
                gotoYuXi(notiBean.getNotiCourseInfo());
            } else if ("appointRemind".equals(type)
                    || "remindClassProcess".equals(type)
                    || "remindLastMonth".equals(type)) {
                LogUtil.e(TAG, type + ",进入约课界面");
                switchTab(1);
            } else if ("freeReport".equals(type)) {
                LogUtil.e(TAG, "appointRemind,产看体验报告");
                switchTab(0, 0, true);
                startActivity(new Intent(this, TestCourseReportActivity.class));
            } else if ("FreeAppoint".equals(type)) {
                LogUtil.e(TAG, "FreeAppoint, 体验课预习界面..");
                switchTab(0, 0, true);
            } else if ("getFreeAppoint".equals(type)) {
                LogUtil.e(TAG, "getFreeAppoint,领取体验课");
                switchTab(0, 0, true);
            } else if ("teaGrading".equals(type)) {
                LogUtil.e(TAG, "teaGrading,评价外教");
                switchTab(0, 0, true);
            } else if ("openClass".equals(type)) {
                LogUtil.e(TAG, "openClass,收藏外教是否开课");
                switchTab(0, 0, true);
                final NotiCourseInfo notiCourseInfo = notiBean.getNotiCourseInfo();
                Intent intent = new Intent(this, TeacherDetailActivity.class);
                intent.putExtra("coll_tea_id", notiCourseInfo.getTeaID());
                startActivity(intent);
            } else if ("goBanner".equals(type)) {
                LogUtil.e(TAG, "推送banner链接");
            } else if ("openClassStart".equals(type)) {
                // Selects index 2, the school tab. When a class id is present it resets the unread
                // count and enters that class by id.
                switchTab(2, 0, true);
                String classId = notiBean.classId;
                if (!TextUtils.isEmpty(classId)) {
                    SocialManager2.getInstance().setUnreadCount(0);
                    CommonUtil.ClassEntryParams entryParams = new CommonUtil.ClassEntryParams();
                    entryParams.type = 1;
                    entryParams.classId = classId;
                    entryParams.targetId = classId;
                    CommonUtil.enterClass(entryParams, this);
                }
            } else if ("classAtMsg".equals(type)) {
                // When the push arrives through onNewIntent, mFromNewIntent is true and this
                // branch does nothing. Only a fresh launch stores the class id for the course tab
                // to collect through getAtPushPendingId.
                if (!mFromNewIntent) {
                    mAtPushPendingId = notiBean.atEventClassId;
                    switchTab(0, 0, true);
                }
            } else if ("appointManage".equalsIgnoreCase(type)) {
                switchTab(0, 0, true);
                // Only lesson types 1 and 2 open a screen; any other non-negative type, or a
                // missing appointId, just leaves tab 0 shown.
                if (notiBean.lessonType >= 0 && !TextUtils.isEmpty(notiBean.appointId)) {
                    switch (notiBean.lessonType) {
                        case 1:
                            // A missing or unparsable end time stays Long.MAX_VALUE, so the lesson
                            // counts as not ended and opens TestCourseManager. An end time earlier
                            // than now opens CourManaYsActivity instead, and then the preview,
                            // class-type and point fields are never set.
                            long endTime = Long.MAX_VALUE;
                            try {
                                endTime = DateFormatUtil.parseToMillis(notiBean.endTime,
                                        "yyyy-MM-dd HH:mm:ss");
                            } catch (Exception e1) {
                                // ignore
                            }
                            ScheduleCourListBean.ScheduleCourBean courseBean = new ScheduleCourListBean.ScheduleCourBean();
                            Intent testManager;
                            if (endTime < System.currentTimeMillis()) {
                                testManager = new Intent(this, CourManaYsActivity.class);
                            } else {
                                testManager = new Intent(this, TestCourseManager.class);
                                courseBean.isPreview = notiBean.isPreview;
                                courseBean.lessonType = 1;
                                courseBean.makeClassTypeId();
                                courseBean.usePoint = notiBean.usePoint;
                            }
                            // These fields are set on both paths. lessonType overwrites the 1 set
                            // above, which is the same value in this case, after makeClassTypeId
                            // has already used it.
                            courseBean.isSale = notiBean.isSale;
                            courseBean.appointId = notiBean.appointId;
                            courseBean.lessonType = notiBean.lessonType;
                            // The course bean is passed under the "course_pdf_url" key, which the
                            // target screens read it from.
                            testManager.putExtra("course_pdf_url", courseBean);
                            startActivity(testManager);
                            break;
                        case 2:
                            Intent smallIntent = new Intent(this, SmallClasCourseManager.class);
                            smallIntent.putExtra("key_appoint_id", notiBean.appointId);
                            smallIntent.putExtra("key_lesson_type", notiBean.lessonType);
                            startActivity(smallIntent);
                            break;
                    }
                }
            } else if (TextUtils.equals(type, "lessonRemind") || TextUtils.equals(type, "serviceMsg")) {
                dealWithPlatformPushMsg(notiBean);
            } else if (TextUtils.equals(type, "mobileNPS")) {
                startActivity(new Intent(this, FeedBackActivity.class));
            } else {
                switchTab(0, 0, true);
            }
        }
    }

    /**
     * 处理通过平台下发的配置消息(推送处理)
     */
    private void dealWithPlatformPushMsg(NotiBean params) {
        // Does nothing unless a non-empty landPage is present. "H5" opens a web page, with login
        // and share params only when autoLogin is 1. "bbs" opens the post whose id is value, and
        // "open_class" opens the live class with value as classid. "app_index" and "app_appoint"
        // also store the tab in AppConfig.tabIndex before switching. Any other landPage is
        // ignored.
        if (null != params && null != params.notifyInfoItem && !TextUtils.isEmpty(params.notifyInfoItem.landPage)) {
            if (TextUtils.equals(params.notifyInfoItem.landPage, "H5")) {
                if (null != params.notifyInfoItem) {
                    GuideACACtivity.Params webParams = new GuideACACtivity.Params();
                    webParams.title = params.title;
                    webParams.url = params.notifyInfoItem.value;
                    // 自动登录
                    if (params.notifyInfoItem.autoLogin == 1) {
                        webParams.addShareParamOnEntry = true;
                        CommonUtil.openWebPageWithLogin(this, webParams);
                    } else {
                        CommonUtil.openWebPage(this, params.notifyInfoItem.value, params.title, null);
                    }
                }

            } else if (TextUtils.equals(params.notifyInfoItem.landPage, "bbs")) {
                if (null != params.notifyInfoItem) {
                    gotoPushDetail(params.notifyInfoItem.value);
                }
            } else if (TextUtils.equals(params.notifyInfoItem.landPage, "open_class")) {// 直播界面
                if (null != params.notifyInfoItem) {
                    Intent openClassIntent = new Intent(this, OpenClassActivity.class);
                    final Bundle mLiveBundle = new Bundle();
                    mLiveBundle.putString("classid", params.notifyInfoItem.value);
                    openClassIntent.putExtras(mLiveBundle);
                    startActivity(openClassIntent);
                }
            } else if (TextUtils.equals(params.notifyInfoItem.landPage, "app_index")) {// 主页
                AppConfig.tabIndex = 0;
                switchTab(AppConfig.tabIndex, 0, true);
            } else if (TextUtils.equals(params.notifyInfoItem.landPage, "app_appoint")) {
                AppConfig.tabIndex = 1;
                switchTab(AppConfig.tabIndex, 0, true);
            }
        }
    }

    /**
     * 消费后清理pendingId。
     *
     * @return -1表示没有pending。
     */
    public long getAtPushPendingId() {
        // Read-once: the stored id is returned and the field goes back to -1, so a second call in
        // a row returns -1.
        long result = mAtPushPendingId;
        mAtPushPendingId = -1;
        return result;
    }

    private void gotoYuXi(NotiCourseInfo courseInfo) {
        YuXiActivity.startActivity(HomeActivity.this, courseInfo.getCourseID(), courseInfo.getAppointId());
    }

    // 根据postId打开论坛的帖子详情界面
    private void gotoPushDetail(final String _postId) {
        // Shows the course tab first, so leaving the post detail returns to tab 0.
        switchTab(0, 0, true);
        Intent intent2 = new Intent(this, PostDetailActivity.class);
        intent2.putExtra("post_id", _postId);
        startActivity(intent2);
    }

    /**
     * Opens a course in preview mode "2", built only from the course and appointment ids in the
     * push info.
     */
    private void NotiStartActvity(Class classes, NotiCourseInfo notiCourseInfo) {
        ScheduleCourListBean.ScheduleCourBean courseBean = new ScheduleCourListBean.ScheduleCourBean();
        courseBean.courseID = notiCourseInfo.getCourseID();
        courseBean.appointId = notiCourseInfo.getAppointId();
        courseBean.isPreview = "2";
        CommonUtil.openCourse(HomeActivity.this, courseBean);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The flag is true only while this intent is processed, which lets DoWithNoti tell an
        // onNewIntent push apart from a launch push. It is reset right after getNotiMethod.
        mFromNewIntent = true;
        mIntent = intent;
        // This is the relaunch sent by mSocialCallback.onForceOffline. The activity logs out,
        // shows the server's tip, opens the video guide and finishes itself instead of routing any
        // push.
        if (intent.getIntExtra("key_force_offline", 0) != 0) {
            String tipValue = intent.getStringExtra("tip_value");
            CommonUtil.logout(this);
            ToastUtil.show(getApplicationContext(), tipValue);
            Intent aIntent = new Intent(this, VideoGuideActivity.class);
            startActivity(aIntent);
            finish();
        } else {
            // setIntent is needed because getNotiMethod reads getIntent(), which would otherwise
            // still return the launch intent.
            setIntent(intent);
            LogUtil.d(TAG,"onNewIntent-->");
            getNotiMethod();
            mFromNewIntent = false;
            // A "flag" extra of "kill_proc" ends the whole process after the push has been
            // handled.
            if (TextUtils.equals("kill_proc", intent.getStringExtra("flag"))) {
                forceQuitApp();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(HomeActivity.class.getSimpleName());
        MobclickAgent.onResume(mContext);
        // Runs after every resume, so a "whichFrag" extra delivered with a new intent takes effect
        // here.
        byIntentSwitchTab();
    }

    /**
     * 从其它界面过来的切换
     */
    public void byIntentSwitchTab() {
        // 100 is the "no request" sentinel and is also written into AppConfig.tabIndex. For
        // whichFrag=3 this calls switchTab(3) and then puts 100 back into the extra, so later
        // resumes do not jump to the tab again.
        if (mIntent != null) {
            // 当值是100时不走此方法
            mIndex = mIntent.getIntExtra("whichFrag", 100);
            // 按钮状态选中
            AppConfig.tabIndex = mIndex;
            // 当值不为预设值时才执行
            Logger.i("dg", "mIndex >>> " + mIndex);
            if (mIndex < 100) {
                switchTab(mIndex);
                // 重置
                mIntent.putExtra("whichFrag", 100);
            }
        }
    }

    /**
     * Any earlier tip dialog is dismissed and dropped first. The new one cannot be cancelled and
     * closes only through its confirm button.
     */
    private void showDialog() {
        if (mTipDialogBuilder != null) {
            mTipDialogBuilder.dismiss();
            mTipDialogBuilder = null;
        }
        // 友盟事件统计
        MobclickAgent.onEvent(this, "Duoshuoaccount", mRegisterFrom);
        mTipDialogBuilder = new AlertDialogBuilder(this, R.style.dialog_untran);
        mTipDialogBuilder.withTitle("温馨提示").withTitleColor("#020202").withMessage(mRegisterFrom).withMessageColor("#000000")
                .withEffect(Effectstype.FadeIn).withCancelable(false).
                withConfirmText("知道了").setConfirmClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mTipDialogBuilder != null && mTipDialogBuilder.isShowing()) {
                    mTipDialogBuilder.dismiss();
                }
            }
        }).show();
    }

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_main);
    }

    @Override
    public void init() {
        super.init();
        // Runs from the base class; after this, tab bar taps arrive in onCheckedChanged.
        mTabBarView = (TabbarViewNew) findViewById(R.id.tab_bar_view);
        mTabBarView.setOnCheckedChangeListener(HomeActivity.this);
    }

    @Override
    public void onCheckedChanged(int idx) {
        // User taps pass flag=true, so tapping the tab that is already selected still runs the
        // full switch.
        switchTab(idx, -1, true);
    }

    public void switchTab(int idx) {
        switchTab(idx, -1, false);
    }

    /**
     * idx must be 0 to 3. The early return skips the work only when the current fragment is added,
     * idx equals the stored index and flag is false. Otherwise the old fragment's onPause and the
     * new one's onResume are called by hand, a fragment seen for the first time is added, and
     * showTab hides all the others. type is not read.
     */
    private void switchTab(int idx, int type, boolean flag) {
        LogUtil.e(TAG, "idx 进入其他页面" + idx);
        // The tab bar is updated before the early return, so its checked item follows idx even
        // when no fragment work is done.
        mTabBarView.setCheckedItem(idx);
        MainApplication app = MainApplication.getInstance();
        Fragment curFragment = getCurrentFragment();
        boolean isAdded = curFragment.isAdded();
        int curIdx = app.getCurrentIndex();
        if (isAdded && idx == curIdx && !flag) {
            return;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
        Fragment fragment = mFragments[idx];
        if (isAdded) {
            curFragment.onPause();
        }
        // The new index is stored before showTab, so getCurrentFragment already returns the new
        // fragment from here on.
        app.setCurrentIndex(idx);
        if (fragment.isAdded()) {
            fragment.onResume();
        } else {
            beginTransaction.add(R.id.fl_content, fragment);
        }
        showTab(idx);
        // commitAllowingStateLoss lets the switch go ahead after the state has been saved, for
        // example during a push arriving in onNewIntent, instead of throwing.
        beginTransaction.commitAllowingStateLoss();
    }

    /**
     * The selected fragment comes from the index in MainApplication, not from the fragment
     * manager.
     */
    private Fragment getCurrentFragment() {
        return mFragments[MainApplication.getInstance().getCurrentIndex()];
    }

    /**
     * Runs its own transaction that shows the fragment at idx and hides each other fragment in
     * mFragments.
     */
    private void showTab(int idx) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
        for (int i = 0, length = mFragments.length; i < length; i++) {
            Fragment fragment = mFragments[i];
            if (idx == i) {
                beginTransaction.show(fragment);
            } else {
                beginTransaction.hide(fragment);
            }
        }
        beginTransaction.commitAllowingStateLoss();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Logger.i(TAG, "MainApplication.." + ActivityManager.mActivityStack.size()
                + "event.getRepeatCount()..." + event.getRepeatCount());
        // On back, the school tab can consume the press: when hideFilterView returns true it
        // closed its filter and the exit dialog is skipped. Every other back press opens the exit
        // dialog. The method returns false for every key and never calls super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            boolean canExit = true;
            Fragment currentFragment = getCurrentFragment();
            if (currentFragment instanceof NewSchoolFragment) {
                canExit = !((NewSchoolFragment) currentFragment).hideFilterView();
            }
            if (canExit) {
                showExitSystem();
            }
        }
        return false;
    }

    private void showExitSystem() {
        // The old dialog is dismissed but not set to null, because it is replaced right away.
        if (mDialogBuilder != null) {
            mDialogBuilder.dismiss();
        }
        mDialogBuilder = new AlertDialogBuilder(this, R.style.dialog_untran);
        mDialogBuilder.withTitle("温馨提示").withTitleColor("#020202")
                .withMessage("确定退出应用吗?").withMessageColor("#000000").withEffect(Effectstype.FadeIn).withCancelable(false)
                .withConfirmText("确定").withCancelText("取消").setConfirmClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                forceQuitApp();
            }
        }).setCancelClick(
                new View.OnClickListener() {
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
     * The last @-info is saved under the current user before finish, because nothing runs after
     * killProcess and System.exit.
     */
    public void forceQuitApp() {
        if(ConfigDebugActivity.DebugConfig.logFloatOpen){//关闭log悬浮窗
            FloatPopManager.getInstance().hide();
        }
        FileUtil.clean();
        SharedPreferenceUtil.setStringDataIntoSP("Config", "lastAtInfo" + AppConfig.userId,
                ClassListCache.getLastAtInfo());
        finish();
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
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
        // Clears the static instance so getInstance stops returning a destroyed activity.
        HomeActivity.mContext=null;
        SharedPreferenceUtil.setStringDataIntoSP("Config",
                "lastAtInfo" + mSavedUserId,
                ClassListCache.getLastAtInfo());
        mSavedUserId = "";
        CourseFragmentManager.getInstance().release();
        SocialManager2.getInstance().removeLogoutListener(HomeActivity.this);
        // Sets the stored tab back to 0, so the next HomeActivity starts on the course tab.
        MainApplication.getInstance().setCurrentIndex(0);
        ActivityResultDispatcher.release(this);
    }

    @Override
    public void onLogout(int reason) {
        // Only logout reason 4097 finishes this screen, and only if it is not already finishing.
        if (reason == 4097 && !isFinishing()) {
            finish();
        }
    }

    /**
     * 设置红点可见性
     */
    public void setRedPointVisibility(int isShow) {
        mTabBarView.setRedPointVisibility(isShow);
    }

    /**
     * 设置新用户提示的显示
     *
     * @param isUse 0 不处理,1 隐藏,其他值显示
     */
    public void setNewClassUser(int isUse) {
        // Does nothing for 0 or when the tab bar or its view is not yet there; 1 hides the view
        // and any other value shows it.
        if (isUse != 0 && mTabBarView != null && mTabBarView.newClassUserView != null) {
            mTabBarView.newClassUserView.setVisibility(isUse == 1 ? View.GONE : View.VISIBLE);
        }
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    private ViewStub mLayoutViewStubGuide;//课程列表引导页

    /**
     * 显示课程列表引导页
     */
    public void showTabCourseGuide() {
        // Shown at most once per user: the SharedPreferences flag keyed by userId is set to 1 as
        // soon as the guide appears, not when it is dismissed. It only appears while tab 0 is
        // selected.
        if (SharedPreferenceUtil.getIntValueFromSP("TabCourseListGuide", "GuideHasShow" + AppConfig.userId, 0) == 0) {
            if (MainApplication.inst().getCurrentIndex() == 0) {
                // The ViewStub is inflated on first use only; later calls just make the same view
                // visible again.
                if (mLayoutViewGuide == null) {
                    mLayoutViewStubGuide = (ViewStub) findViewById(R.id.tab_course_guide_viewstub);
                    mLayoutViewGuide = mLayoutViewStubGuide.inflate();
                    mLayoutViewGuide.setOnClickListener(this);

                    mBtnKnow = (Button) mLayoutViewGuide.findViewById(R.id.btn_know);
                    mBtnKnow.setOnClickListener(this);
                }
                mLayoutViewGuide.setVisibility(View.VISIBLE);
                SharedPreferenceUtil.setIntDataIntoSP("TabCourseListGuide",
                        "GuideHasShow"
                                + AppConfig.userId, 1);
            }
        }
    }

    private Button mBtnKnow;
    private View mLayoutViewGuide;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Taps on the guide background are consumed here, so they never reach super.onClick;
            // only the "know" button closes the guide.
            case R.id.tab_course_guide_rl:
                break;
            case R.id.btn_know:
                hideTabCourseGuide();
                break;
            default:
                super.onClick(v);
        }
    }

    /**
     * Only hides the guide; the view stays inflated for reuse by showTabCourseGuide.
     */
    private void hideTabCourseGuide() {
        if (mLayoutViewGuide != null) {
            mLayoutViewGuide.setVisibility(View.GONE);
        }
    }
}
