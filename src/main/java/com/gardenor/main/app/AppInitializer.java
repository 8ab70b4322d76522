/*
 * Sets up the app's shared libraries and global state in two phases. initSdks takes a Context,
 * stores it in the singleton, and configures app info, logging, HTTP interceptors, EventBus and
 * routing before starting background work. initSdksAfterConsent reuses that stored context, so
 * initSdks must run first; it starts user info and log upload, then only the SDKs allowed by the
 * privacy flag that initSdks read. Background jobs share one cached thread pool through postTask
 * and executeTask. APK updates run on their own thread, guarded by an AtomicBoolean that is also
 * handed to the download runnable.
 */
package com.gardenor.main.app;

import ai.selnetix.kid.utils.BuildConfigHelper;
import ai.selnetix.kid.utils.EventTrackHelper;
import ai.selnetix.kid.utils.NetworkApi;
import ai.selnetix.kid.utils.NetworkChangeReceiver;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.getui.gs.ias.core.GsConfig;
import com.getui.gs.sdk.GsManager;
import com.getui.gs.sdk.IGtcIdCallback;
import com.liulishuo.filedownloader.FileDownloader;
import com.gardenor.account.setting.repo.UserAgreementConfigRepository;
import com.gardenor.basiclib.bean.AppConfigInfoBean;
import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.basiclib.common.utils.DensityUtils2;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.LogUtil;
import com.gardenor.basiclib.common.utils.Logger;
import com.gardenor.basiclib.common.utils.PrefsHelper;
import com.gardenor.basiclib.common.utils.UserInfoHelper;
import com.gardenor.basiclib.common.utils.log.LogUtils;
import com.gardenor.basiclib.logsdk.self.LogReporter;
import com.gardenor.basiclib.logsdk.self.logs.ActivityTracker;
import com.gardenor.basiclib.logsdk.self.logs.LogConfig;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.network.HttpClient;
import com.gardenor.basiclib.ushare.ShareHelper;
import com.gardenor.basiclib.util.VideoCacheManager;
import com.gardenor.kid.EventBusSubscriberIndex;
import com.gardenor.main.repo.DomainRepository;
import com.gardenor.main.tasks.ApkDownloadRunnable;
import com.gardenor.main.util.AppUtil;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.commonsdk.UMConfigure;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import app.classroom.AppState;
import app.classroom.DebugOpenConfig;

import interceptor.HeaderInterceptor;
import interceptor.TokenInterceptor;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import com.gardenor.basiclib.network.callback.BizCallback3;
import fenronia.OneKeyPrefetcher;
import shanyancallback.PrefetchCallback;
import track.TrackHelper;

public class AppInitializer {
    /**
     * Tag for the log lines written by initGsSdk.
     */
    public static final String TAG = "d";

    /**
     * A cached pool creates threads on demand and reuses idle ones; postTask and executeTask both
     * submit here.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool();
    /**
     * Created lazily on the first getInstance call.
     */
    private static AppInitializer instance;
    /**
     * Set by initSdks and read by every later method that needs a Context, including the consent
     * phase, crash reporting, the downloader and APK updates.
     */
    private Context context;
    /**
     * startApkUpdate switches this from false to true before it starts a download thread; the same
     * instance is passed to ApkDownloadRunnable.
     */
    private final AtomicBoolean apkDownloading = new AtomicBoolean(false);
    /**
     * Built on the first startApkUpdate call and reused afterwards, so later calls run with the
     * first URL they were given.
     */
    private Runnable updateTask;

    private AppInitializer() {}

    public static AppInitializer getInstance() {
        if (instance == null) {
            instance = new AppInitializer();
        }
        return instance;
    }

    /**
     * Unit of work that executeTask runs on the pool.
     */
    public interface InitTask {
        void execute();
    }

    /**
     * cxt must itself be an Application, because ARouter.init below casts it directly rather than
     * going through getApplicationContext.
     */
    public void initSdks(Context cxt) {
        this.context = cxt;
        initAppConfig(cxt);
        AppInfoUtils.initAppInfo(cxt);
        LogConfig.setAppPackage(cxt.getPackageName());
        ActivityTracker.getInstance().register((Application) cxt.getApplicationContext());
        // Only the stored value 1 counts as agreement; initSdksAfterConsent uses this flag to
        // decide whether the gated SDKs start.
        AppState.privacyAgreed = PrefsHelper.getIntFromKeys("privacy_agreed", "is_privacy_agreed") == 1;
        // AI lessons run on Android 4 or later (the unsupported-device dialog names those systems)
        AppState.aiSupported = Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
        AppState.isPad = DensityUtils2.isPad(cxt);
        // 网络变化时 ConfigManager 拉取服务端配置
        cxt.getApplicationContext().registerReceiver(new NetworkChangeReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        // ApiConfig is initialised before its domain, and postVersionCode later builds its URL
        // from ApiConfig.baseUrl.
        ApiConfig.init(cxt);
        ApiConfig.initDomain();
        // AI 课（Unity）和评测的接口客户端，埋点上报（主进程里定时发送）
        NetworkApi.getInstance().init(cxt, false, BuildConfigHelper.FLAVOR);
        EventTrackHelper.getInstance().init(cxt, cxt.getPackageName(), BuildConfigHelper.VERSION_NAME);
        Logger.init(cxt);
        AppUtil.init();
        LogUtil.setDebug(Logger.DEBUG);
        DataCollect.setDebugMode(Logger.DEBUG);
        HttpClient.getInstance().addInterceptor(new HeaderInterceptor());
        HttpClient.getInstance().addInterceptor(new TokenInterceptor());
        initEventBus();
        // ARouter's log and debug switches must be set before ARouter.init, which is why they come
        // ahead of it.
        if(Logger.DEBUG){
            ARouter.openLog();
            ARouter.openDebug();
            DebugOpenConfig.loadConfig();
        }

        // Routes are registered before ARouter.init so that they exist once routing starts.
        RouteTables.register();
        ARouter.init((Application) cxt);

        // These three start network or pool work last, after the interceptors and the router are
        // in place.
        requestUserAgreement();
        initVideoProxyAsync();
        reportLoginUser();
    }

    private void initAppConfig(Context ctx) {
        AppConfigInfoBean.getInstance().init(ctx);
    }

    /**
     * UMConfigure.preInit, the version upload, the WebView setup and the downloader run whether or
     * not consent was given; everything inside the if needs AppState.privacyAgreed to be true.
     */
    public void initSdksAfterConsent() {
        LogUtils.setDebug(true);
        // 初始化用户信息
        UserInfoHelper.initUserInfo(context);
        LogReporter.init(context);
        // 友盟预初始化
        UMConfigure.preInit(context, ShareHelper.umengKey, AppInfoUtils.appChannel);
        // 用户同意隐私政策后初始化SDK
        if(AppState.privacyAgreed) {
            TrackHelper.start();
            reportPageStart();
            ShareHelper.init(context);
            AppInfoUtils.loadOaid();
            initCrashReport();
            initFenroNiaLogin(context);
            initGsSdk(context);
        }
        uploadVersionIfChanged();
        configureWebView();
        initFileDownloader();
    }

    /**
     * Wraps the task in a Runnable; unlike postTask there is no null check, so a null task fails
     * only when a pool thread runs it.
     */
    public void executeTask(final InitTask task) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                task.execute();
            }
        });
    }

    /**
     * The default bus can be installed only once and must be installed before any
     * EventBus.getDefault() call, because installing it throws if a default already exists.
     */
    private void initEventBus() {
        EventBus.builder()
                .addIndex(new EventBusSubscriberIndex())
                .logNoSubscriberMessages(false)
                .installDefaultEventBus();
    }

    /**
     * Both connect and read timeouts are 15000 ms, which is 15 s.
     */
    private void initFileDownloader() {
        FileDownloader.setupOnApplicationOnCreate((Application) context.getApplicationContext())
                .connectionCreator(new com.liulishuo.filedownloader.connection.FileDownloadUrlConnection.Creator(new com.liulishuo.filedownloader.connection.FileDownloadUrlConnection.Configuration()
                        .connectTimeout(15000)
                        .readTimeout(15000)))
                .commit();
    }

    /**
     * Skipped entirely in debug builds. A crash-report URL from the system property replaces the
     * server only when it is non-empty. The Bugly ID comes from AppConfigInfoBean, which initSdks
     * loaded, and the last argument turns off Bugly's debug mode.
     */
    public void initCrashReport() {
        if(Logger.DEBUG){
            return;
        }
        String reportUrl = System.getProperty(ApiConfig.KEY_CRASH_REPORT_URL);
        if (!TextUtils.isEmpty(reportUrl)) {
            CrashReport.setServerUrl(reportUrl);
        }
        CrashReport.setIsDevelopmentDevice(context, false);
        CrashReport.setAppChannel(context, AppInfoUtils.appChannel);
        CrashReport.initCrashReport(context,AppConfigInfoBean.getInstance().buglyID,false);
    }

    /**
     * The install channel is set before preInit and init; the callback only logs the ID once the
     * SDK delivers it.
     */
    public static void initGsSdk(Context context){
        LogUtil.i(TAG, "initGsGiSDK init");
        GsConfig.setInstallChannel(AppInfoUtils.appChannel);
        GsManager.getInstance().preInit(context);
        // gsgi初始化
        GsManager.getInstance().init(context);
        GsManager.getInstance().setGtcIdCallback(new IGtcIdCallback() {
            @Override
            public void onGetGtcId(String gtcId) {
                LogUtil.i(TAG, "initGsGiSDK init success,  giuid:"+gtcId);
            }
        });
    }

    /**
     * Starts the video cache proxy on the pool so the calling thread is not blocked.
     */
    private void initVideoProxyAsync() {
        postTask(this::initVideoProxy);
    }

    public static Application getApplication() {
        return (Application) AppInfoUtils.getAppContext();
    }

    /**
     * Uploads only when the stored code differs from the running one. Example: stored 120 and
     * installed 121 triggers an upload. postVersionCode stores 121 only after the server succeeds,
     * so a failed upload is retried on the next start.
     */
    private void uploadVersionIfChanged() {
        int saveVersion = PrefsHelper.getInt("version_code");
        final int versionCode = AppInfoUtils.getVersionCode(context);
        if (versionCode != saveVersion) {
            postTask(() -> uploadVersionCode(versionCode));
        }
    }

    /**
     * From API 28, WebView needs a distinct data directory for each process that uses it;
     * Application.getProcessName also exists only from that level.
     */
    private void configureWebView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WebView.setDataDirectorySuffix(Application.getProcessName());
        }
    }

    /**
     * Sends a "PG_START" page-view event that carries the device name and the channel.
     */
    private void reportPageStart() {
        HashMap<String, String> extInfo = new HashMap<>();
        extInfo.put("facility", AppInfoUtils.deviceFullName);
        extInfo.put("channel", AppInfoUtils.appChannel);
        DataCollect.onPvEvent(context, "PG_START", extInfo);
    }

    /**
     * Reads the private "login" preferences and refreshes the domain on the pool only when the
     * user is logged in and has a non-empty ID.
     */
    private void reportLoginUser() {
        SharedPreferences sp = context.getSharedPreferences("login", 0);
        boolean isLogin = sp.getBoolean("isLogin", false);
        final String userId = sp.getString("user_id", "");
        if(isLogin && !TextUtils.isEmpty(userId)) {
            executeTask(new InitTask() {
                @Override
                public void execute() {
                    new DomainRepository().flushDomain(userId);
                }
            });
        }
    }

    /**
     * A null callback is passed, so the result is not handled here.
     */
    private void requestUserAgreement(){
        UserAgreementConfigRepository repository = new UserAgreementConfigRepository();
        repository.getUserAgreementConfig(null);
    }

    private void uploadVersionCode(final int versionCode) {
        postVersionCode(versionCode);
    }

    /**
     * Any exception is logged and swallowed so that a proxy failure does not stop the rest of
     * startup.
     */
    private void initVideoProxy() {
        try {
            VideoCacheManager.getInstance().initProxy(context,200);
        } catch (Exception e) {
            Log.e("VideoProxyHelper", "init failed, e:" + e.getMessage());
        }
    }

    /**
     * Null runnables are ignored.
     */
    public void postTask(Runnable runnable) {
        if (runnable == null) return;
        executor.execute(runnable);
    }

    /**
     * Only result code 1022 marks one-key login as supported; any other code clears the flag, and
     * the result text is not used.
     */
    public static void initFenroNiaLogin(Context context) {
        OneKeyPrefetcher.getInstance().prefetch(context, AppConfigInfoBean.getInstance().fenroNiaID,new PrefetchCallback() {
            //预取号完成
            @Override
            public void onResult(int code, String result) {
                if (code == 1022) {
                    AppState.fenroNiaSupported = true;
                } else {
                    AppState.fenroNiaSupported = false;
                }

            }
        });
    }

    /**
     * The timestamp is in whole seconds; for example 1234567 ms is sent as "1234".
     */
    private void postVersionCode(final int versionCode) {
        HttpClient.request(ApiConfig.baseUrl + "/platform_gateway/userprofile/v1/student/front/app/upload_version")
                .addParam("stu_id", AppState.userId)
                .addParam("timestamp", String.valueOf(System.currentTimeMillis() / 1000))
                .addParam("appkey", AppState.appKey)
                .enqueue(new BizCallback3() {
                    @Override
                    public void onSuccessBiz(String jsonStr) {
                        try {
                            JSONObject jsonObject = new JSONObject(jsonStr);
                            int code = jsonObject.optInt("code");
                            // Only code 10000 counts as success. Storing the version is what stops
                            // uploadVersionIfChanged from uploading again, whereas a JSON error or
                            // a failure code leaves the old value in place.
                            if (code == 10000) {
                                PrefsHelper.putInt("version_code", versionCode);
                                LogUtil.i("login", "upload version success");
                            } else {
                                LogUtil.i("login", "upload version failed:" + jsonObject.optString("message"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onErrorBiz(int code, String errMsg) {
                        LogUtil.i("login", "upload version failed code:" + code + ", msg:" + errMsg);
                    }
                });
    }

    /********************************** apk升级 **************************************/

    public void startApkUpdate(final String url) {
        // The runnable is created once and reused for every later start.
        if (updateTask == null) {
            updateTask = new ApkDownloadRunnable(url, context, apkDownloading);
        }

        // compareAndSet lets only one caller start a thread while the flag is true; a second call
        // during a download does nothing.
        if(apkDownloading.compareAndSet(false, true)) {
            new Thread(updateTask, "update-apk-thread").start();
        }
    }

}
