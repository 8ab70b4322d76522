/*
 * Records analytics events in a local store and uploads them to the server in batches. The add
 * helpers stamp each event with the time, app version, login id, device and network type, then
 * save it. add does this on a single-thread executor, and addSync does it on the caller's thread.
 * After init, a daemon thread runs only in the process whose name equals the given package; when
 * the network is up it wakes every two minutes and sends up to 50 stored events. Those events are
 * deleted from the store only after the server accepts the batch. init must run first, because
 * recording and upload both read the stored context and version.
 */
package ai.selnetix.kid.utils;

import ai.selnetix.kid.data.EventTrack;
import ai.selnetix.kid.data.EventTrackReq;
import ai.selnetix.kid.data.EventTrackRsp;

import android.app.ActivityManager;
import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gardenor.basiclib.common.utils.LogUtil;
import com.gardenor.basiclib.logsdk.userevent.EventHelper;

import io.reactivex.functions.Consumer;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class EventTrackHelper {
    private static final String TAG = "EventTrackHelper";
    /**
     * Volatile, so the double-checked locking in getInstance never publishes a partly built
     * helper.
     */
    private static volatile EventTrackHelper instance = null;
    private Context context;
    private String appPackage;
    private String appVersion;
    private Gson gson = new Gson();
    /**
     * Has one worker thread, so queued events are saved one at a time in the order they were
     * submitted.
     */
    ExecutorService executorService = Executors.newSingleThreadExecutor();

    /**
     * Holds the subscriptions of uploads still in flight. Each upload removes itself when its
     * response or error arrives.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    protected void addDisposable(Disposable disposable) {
        this.compositeDisposable.add(disposable);
    }

    /**
     * Disposing cancels pending uploads, and RxJava disposes anything added to a disposed
     * composite at once, so later uploads are cancelled as soon as they are registered.
     */
    protected void clearDisposable() {
        if (!this.compositeDisposable.isDisposed()) {
            this.compositeDisposable.dispose();
        }
    }

    public static EventTrackHelper getInstance() {
        if (instance == null) {
            synchronized (EventTrackHelper.class) {
                if (instance == null) {
                    instance = new EventTrackHelper();
                }
            }
        }
        return instance;
    }

    /**
     * The add methods take event ids as plain strings, so a constant's name is recorded only when
     * a caller passes its name() or an equal string.
     */
    public enum EventId {
        // 首页4项
        Homepage,
        GoToClass,
        BookStore,
        Profile,

        // 我的页面
        PayExperience,
        PayClass,
        DailyStoreBook,
        DailyStoreBookView,
        Footprint,
        ProfileWeekReport,

        // 课程详情
        ClassTeacher,
        ClassSchedule,
        WechatFriend,
        WechatTimeline,
        ReportShare,

        // Amy视频2项
        CompleteViewAmyVideo,
        ClickAmyVideo,

        // 轮播图各项
        BannerScroll,
        ClickBanner1,
        ClickBanner2,
        ClickBanner3,

        // 日周报2项
        ClassReportClick,
        WeekReportClick,

        PreDownload,

        // Eval Course Card
        SpeakCorrect,

        // banner和广告的跳转点击
        Jump,
        AdView, // 广告显示
        AdClick, // 点击广告

        Show, // 通用的“显示”事件

        // Amy Learn Course
        ClickTeacherCourse,

        // 学习报告分享二维码
        CopyWechatId, // Copy Wechat ID
        ShareWechatQrCode, // share wechat qr code

        // Course Card
        CardTeacher,
        CardBonus,
        CardGuide,

        // GuideCard
        GuideLesson,
        GuideGilly,
        GuideInvite,

        Punch, // in me / card bonus

        ChangeGillyDress, // in me / Gilly

        CardSurvey, // ExpCard -> SurveyActivity

        ToBackground, // App 从前台到后台
        ToForeground, // App 从后台到前台

        // group buy
        GroupBuy, // 在 lab/page 拼单高亮显示
        GroupBuyPay, // 点击立即开团 或 立即参团
        GroupBuyShare, // 点击分享
        GroupBuyInvite, // 进入组队邀请页面
        OrderDetail, // 订单详情页展示
        GroupBuyH5, // 拼团中的 H5 页面前置埋点
       
        // 绑定微信下中间页
        BindWechatPop,             // 首页弹窗展示
        BindWechat,                // 跳转中间页
        BindWechatSuccess,
        BindWechatComplete,        // 微信绑定成功
        BindWechatCompleteCopy,    // copy
        BindWechatCompleteJump,    // jump
        FollowWechatPop,           // pop up
        FollowWechatCopy,          // copy公众号ID
        FollowWechatJump,          // 跳转公众号
        MeBindWechat,
        MeBindWechatSuccess,
        MeBindWechatComplete,      // 点击重新绑定后，重新绑定成功

        // 春节课程
        NewYearCourseEnterPurchasePage,
        NewYearCourseOneYuanBuy,
        NewYearCourseTrialCard,
        NewYearCourseRouletteCard,

        StarGameHomeClick,                   //去打星
        StarGameStartCountTimeClick,         //打星开始count down
        StarGameEndShareDerectClick,         //打星到达后点击直接分享
        StarGamePosterShareToPersonClick,    //打星到达，生成海报并点击分享给朋友
        StarGamePosterShareToGroupClick,     //打星到达，生成海报并点击分享到朋友圈
        StarGameMyGainStarButtonClick,       //达到分享标准小于两次，打星按钮点击
        StarGameMyWaitGainStarShareButtonClick,  //点击分享后未达标分享，打星按钮点击

        PushArrived,          // 推送消息，进入消息界面
        PushClicked,          // 点击推送消息跳转的事件
        NotificationCard,     // 轮播卡片包括push卡和已购类型卡片展示

        VideoUpload, // video 上传事件埋点
        Eval, // Eval 评测上报

        ShortVideo, // 短视频相关

        FM_Enter_Click,                   //talkfm上课中
        FM_Audio_StartPlay,               //开始播放
        FM_Audio_Finish,                  //播放完成
        FM_Audio_PlayPrev,                //上一首按钮
        FM_Audio_PlayNext,                //下一首按钮
        FM_Audio_PlayPause,               //暂停播放
        FM_Audio_PlayResume,              //恢复播放
        FM_Audio_Replay_Click,            //重新播放

        // 学生换绑手机号
        LLChangeBindMobileNO, // 手机号换绑页面事件
        Change_Tele_NO_Result, // 换绑结果

    }

    /**
     * addView, addClick, addResult, addShow and addUnityLearningData each store the matching
     * constant's name() as the event_type.
     */
    public enum EventType {
        Click,
        View,
        Result,
        Show,
        UnityLearningData // Unity学习窗口数据

    }

    private Context getContext() {
        return context;
    }

    /**
     * Must be called before any event is recorded. The upload thread starts only when the current
     * process name equals appPackage, so other processes, or a lookup that returns null, start no
     * uploader. Being a daemon, the thread does not keep the process alive.
     */
    public void init(Context context, String appPackage, String appVersion) {
        this.context = context;
        this.appVersion = appVersion;
        this.appPackage = appPackage;
        if (appPackage.equals(getProcessName(context))) {
            Thread thread = new Thread(uploadRunnable);
            thread.setDaemon(true);
            thread.start();
        }
    }

    /**
     * Matches this process id against the running processes. Returns null when the list is null,
     * when no entry matches, or when the lookup throws.
     */
    public static String getProcessName(Context context) {
        try {
            int id = android.os.Process.myPid();
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> list = am.getRunningAppProcesses();
            if (list == null) return null;
            for (ActivityManager.RunningAppProcessInfo info : list) {
                if (info.pid == id)
                    return info.processName;
            }
        }
        catch (Exception e) {
            LogUtil.logError(TAG, e.getMessage());
        }
        return null;
    }

    public void add(String event_type, String event_id, Object event_value) {
        // Taken on the caller's thread, so the stored time is when add was called, not when the
        // queued task runs.
        final long timestamp = System.currentTimeMillis();
        executorService.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    EventTrack event = new EventTrack();
                    // Stored in whole seconds, so 12345 ms becomes 12.
                    event.setTimestamp(timestamp / 1000);
                    event.setEvent_id(event_id);
                    event.setEvent_type(event_type);
                    if (event_value != null)
                        event.setEvent_value(gson.toJson(event_value));
                    event.setApp_version(appVersion);
                    // A logged-out user gets an empty id instead of null.
                    event.setGkidno(NetworkApi.getInstance().isLogin() ? ("" + NetworkApi.getInstance().getLoginRsp().getUser().getGkidno()) : "");
                    event.setSource("Android");
                    event.setPlatform(android.os.Build.MANUFACTURER + " " + android.os.Build.MODEL);
                    event.setNetwork_type(EventHelper.getNetworkState(getContext()));
                    LogUtil.logInfo(TAG, gson.toJson(event));
                    ManagerFactory.getInstance().getEventTrackManager(getContext()).save(event);
                }
                catch (Exception e) {
                    // Any failure is logged and the event is dropped; nothing is rethrown to the
                    // caller.
                    LogUtil.logError(TAG, e.getMessage());
                }
            }
        });
    }

    /**
     * Builds the same record as add but saves it on the calling thread. The event is therefore
     * stored before the method returns, unless an exception is logged and swallowed.
     */
    public void addSync(String event_type, String event_id, Object event_value) {
        final long timestamp = System.currentTimeMillis();
        try {
            EventTrack event = new EventTrack();
            event.setTimestamp(timestamp / 1000);
            event.setEvent_id(event_id);
            event.setEvent_type(event_type);
            if (event_value != null)
                event.setEvent_value(gson.toJson(event_value));
            event.setApp_version(appVersion);
            event.setGkidno(NetworkApi.getInstance().isLogin() ? ("" + NetworkApi.getInstance().getLoginRsp().getUser().getGkidno()) : "");
            event.setSource("Android");
            event.setPlatform(android.os.Build.MANUFACTURER + " " + android.os.Build.MODEL);
            event.setNetwork_type(EventHelper.getNetworkState(getContext()));
            LogUtil.logInfo(TAG, gson.toJson(event));
            ManagerFactory.getInstance().getEventTrackManager(getContext()).save(event);
        }
        catch (Exception e) {
            LogUtil.logError(TAG, e.getMessage());
        }
    }

    /**
     * These shortcuts fill event_type from EventType, and the one-argument forms leave event_value
     * unset.
     */
    public void addView(String event_id) {
        add(EventType.View.name(), event_id, null);
    }

    public void addClick(String event_id) {
        add(EventType.Click.name(), event_id, null);
    }

    public void addView(String event_id, Object event_value) {
        add(EventType.View.name(), event_id, event_value);
    }

    public void addClick(String event_id, Object event_value) {
        add(EventType.Click.name(), event_id, event_value);
    }

    public void addResult(String event_id, Object event_value) {
        add(EventType.Result.name(), event_id, event_value);
    }

    public void addShow(String event_id, Object event_value) {
        add(EventType.Show.name(), event_id, event_value);
    }

    public void addUnityLearningData(String event_id, Object event_value) {
        add(EventType.UnityLearningData.name(), event_id, event_value);
    }

    // 每两分钟在有网络时上传一次埋点
    Runnable uploadRunnable = new Runnable() {
        @Override
        public void run() {
            // Runs for the life of the process. Every Throwable, including an interrupt during the
            // sleep, is caught, and the loop goes on to the next two-minute round of 120000 ms.
            while (true) {
                try {
                    if (NetworkUtils.isNetworkAvailable(getContext()))
                        uploadEventTrack();
                    Thread.sleep(120000);
                }
                catch (Throwable e) {
                }
            }
        }
    };

    private List<EventTrackReq.EventsBean> convert(List<EventTrack> eventTracks) {
        List<EventTrackReq.EventsBean> result = new ArrayList<EventTrackReq.EventsBean>();
        for (EventTrack track : eventTracks) {
            EventTrackReq.EventsBean item = new EventTrackReq.EventsBean();
            item.setApp(appPackage);
            item.setApp_version(track.getApp_version());
            item.setEvent_id(track.getEvent_id());
            item.setEvent_type(track.getEvent_type());
            // The stored JSON string becomes a map here. A value that is not a JSON object makes
            // Gson throw, and uploadEventTrack catches and logs this, so the round ends without
            // sending.
            item.setEvent_value((Map<String, Object>) gson.fromJson(track.getEvent_value(), new TypeToken<Map<String, Object>>(){}.getType()));
            item.setGkidno(track.getGkidno());
            item.setNetwork_type(track.getNetwork_type());
            item.setPlatform(track.getPlatform());
            item.setSource(track.getSource());
            item.setTimestamp(track.getTimestamp());
            result.add(item);
        }
        return result;
    }

    private void uploadEventTrack() {
        try {
            // Takes at most 50 stored events per round; the rest wait for later rounds.
            final List<EventTrack> eventTracks = ManagerFactory.getInstance().getEventTrackManager(getContext()).queryBuilder().limit(50).list();
            if (eventTracks != null && eventTracks.size() > 0) {
                EventTrackReq req = new EventTrackReq();
                req.setEvents(convert(eventTracks));
                // This one-slot holder lets the callbacks reach the Disposable that subscribe
                // returns, because they may run before it is assigned.
                final Disposable[] upload = new Disposable[1];
                // Holding the lock across subscribe and the add below makes a callback on another
                // thread wait until the Disposable is stored and registered, so it cannot be
                // removed before it is added. A callback that runs at once on this thread
                // re-enters the lock, sees null and skips removal. The isDisposed check then keeps
                // that finished upload out of the composite.
                synchronized (upload) {
                upload[0] = NetworkApi.getInstance().eventTrack(req).subscribe(new Consumer<EventTrackRsp>() {
                    @Override
                    public void accept(EventTrackRsp rsp) throws Exception {
                        // Only on success are exactly the rows that were sent deleted. On error
                        // they stay in the store and can be sent again in a later round.
                        ManagerFactory.getInstance().getEventTrackManager(getContext()).delete(eventTracks);
                        synchronized (upload) {
                            if (upload[0] != null) compositeDisposable.delete(upload[0]);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        synchronized (upload) {
                            if (upload[0] != null) compositeDisposable.delete(upload[0]);
                        }
                    }
                });
                if (!upload[0].isDisposed()) addDisposable(upload[0]);
                }
            }
        }
        catch (Throwable e) {
            // A failure in the query, the conversion or subscribe is logged and ends the round,
            // and the rows stay stored.
            LogUtil.logError(TAG, e.getLocalizedMessage());
        }
    }
}
