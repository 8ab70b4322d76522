/*
 * Runs the launch screen: it checks the app signature, handles relaunch and push extras, waits for
 * privacy consent, then starts the SDKs and chooses between a cached ad, a push, or login or home.
 * A WeakHandler drives two messages. Message 1001 counts the ad down once per second using mTime,
 * and 1003 starts the A/B query that leads to login or home. mSavedPushInfo carries a push payload
 * past the ad, so skip, countdown end, video end or a JumpEvent all end in processPush, which
 * opens home or login and finishes.
 */
package com.gardenor.main.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import androidx.annotation.Nullable;

import cn.shuzilm.core.Main;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.huawei.hms.analytics.HiAnalytics;
import com.huawei.hms.analytics.HiAnalyticsTools;
import com.igexin.sdk.PushManager;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.appstub.account.JumpEvent;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.bean.AdsInfo;
import com.gardenor.basiclib.bean.H5Params;
import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.HashUtil;
import com.gardenor.basiclib.common.utils.LogUtil;
import com.gardenor.basiclib.common.utils.NetworkUtils;
import com.gardenor.basiclib.common.utils.StringUtils;
import com.gardenor.basiclib.common.utils.WeakHandler;
import com.gardenor.basiclib.common.utils.log.LogUtils;
import com.gardenor.basiclib.logsdk.self.logs.LogStore;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.logsdk.userevent.EventHelper;
import com.gardenor.basiclib.network.HttpClient;
import com.gardenor.basiclib.network.request.FormRequest;
import com.gardenor.basiclib.ushare.ShareHelper;
import com.gardenor.basiclib.util.SchemeUtil;
import com.gardenor.coursedetail.repo.PicbookRepository;
import com.gardenor.hybird.webview.WebViewHelper;
import com.gardenor.login.VideoGuideActivity;
import com.gardenor.login.helper.AgreementHelper;
import com.gardenor.login.service.push.NotifyClickBroadcastReceiver;
import com.gardenor.login.util.LoginPrefetchUtil;
import com.gardenor.login.util.SplashAdStore;
import com.umeng.analytics.MobclickAgent;
import com.zx.sdk.api.ZXID;
import com.zx.sdk.api.ZXIDListener;
import com.zx.sdk.api.ZXManager;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import app.classroom.AppState;

import app.databinding2.WelcomeBinding;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

import com.gardenor.basiclib.network.callback.BizCallback3;

import res.R;

/**
 * 欢迎页
 */
@Route(path = "/app/Splash")
public class SplashActivity extends AbsBaseActivity implements WeakHandler.MessageCallback {
    private static final String TAG = "SplashActivity";
    private WelcomeBinding mBinding;
    /**
     * Created in onCreate as a WeakHandler that calls back into handleMsg. It carries the 1001
     * countdown, the 1003 guide step and the delayed agreement dialog.
     */
    private Handler mHanlder;
    /**
     * Set only on the non-push path of initSplashData, just before initAllData reads it.
     */
    private SharedPreferences mPreferences;
    /**
     * 广告显示出的秒数时间，逐渐减一
     */
    private int mTime = 3;
    /**
     * The ad on screen, set by showAds; ad clicks read its link, title and id.
     */
    private AdsInfo mInfo;
    /**
     * 是否是第一次使用
     */
    private boolean mFirstUse = true;

    private View mRootView;
    /**
     * Push payload held while an ad shows. It is an empty string on the non-push path and stays
     * null until a path sets it.
     */
    private String mSavedPushInfo;
    /**
     * Set when an ad click opens a page; onResume clears it and restarts the countdown.
     */
    private boolean isJumpH5 = false;

    /**
     * Milliseconds to wait before the agreement dialog is posted.
     */
    private static final int DELAY_TIME_AGREEMENT_SHOW = 1000;

    /**
     * 是否是外站链接跳转
     */
    private boolean getOtherAppInfo(Intent intent) {
        // Only logged-in users are routed; otherwise the link is ignored and the normal splash
        // flow goes on.
        if (intent == null || !AppState.isLogin) {
            return false;
        }
        Uri uri = intent.getData();
        if (uri == null) {
            return false;
        }
        LogUtil.d(TAG, "从三方跳转到app内 url=" + uri.toString());
        // Home is opened before the URI is handled, so the linked page starts after it.
        PageRouterUtil.openHomePage(this);
        WebViewHelper.handleHostUrl(this, null, uri.toString());
        return true;
    }

    @Override
    public void onBackPressed() {
        // 不允许按返回键退出
    }

    @Override
    protected boolean needEventBus() {
        // Opts in to event delivery, which the JumpEvent subscriber below relies on.
        return true;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.skip) {
            // Both pending messages are removed first, so neither a countdown tick nor the guide
            // step can navigate again after processPush.
            mHanlder.removeMessages(1001);
            mHanlder.removeMessages(1003);
            processPush(mSavedPushInfo);
        } else if (v.getId() == R.id.img || v.getId() == R.id.video_view) {
            String adLink = mInfo.link;
            // A click on an ad with no link does nothing, and the countdown keeps running.
            if (TextUtils.isEmpty(adLink)) {
                return;
            }
            DataCollect.onClickEvent(getContext(), "CK_APP_BEGIN", Pair.create("id", mInfo.adID));
            // The countdown stops while the linked page is open; isJumpH5 lets onResume restart
            // it.
            mHanlder.removeMessages(1001);
            mHanlder.removeMessages(1003);
            isJumpH5 = true;
            // Links with this scheme open a post in the app after the scheme is stripped. Any
            // other link opens a web page that carries the saved push and goes home on exit.
            if (adLink.startsWith("51talk://")) {
                PageRouterUtil.openPostDetail(SchemeUtil.stripScheme(adLink), true);
            } else {
                H5Params h5Params = new H5Params();
                h5Params.url = mInfo.link;
                h5Params.title = mInfo.title;
                h5Params.pushInfo = mSavedPushInfo;
                h5Params.enterHomeOnExit = true;// 广告H5页面，返回时需要跳转到首页
                h5Params.addShareParamOnEntry = true;
                PageRouterUtil.openWebPage(this, h5Params);
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An OK result reruns initSplashData with the extra post-consent SDK setup. Any other
        // result closes the splash.
        boolean isOk = resultCode == Activity.RESULT_OK;
        if (isOk) {
            LogUtils.i(TAG, "RESULT_OK true");
            initSplashData(true);
        } else {
            LogUtils.i(TAG, "RESULT_OK false");
            finish();
        }
    }

    private void initHLLConfig() {
        final AppInitializer.InitTask task = new AppInitializer.InitTask() {
            @Override
            public void execute() {
                new PicbookRepository().fetchRouterConfig();
            }
        };
        // The router-config fetch is handed to AppInitializer's executeTask instead of running
        // inline.
        AppInitializer.getInstance().executeTask(task);
    }

    private void initShuMengSDK() {
        try {
            String APPKEY = "YOUR_SHUMENG_APP_KEY";
            Main.init(this, APPKEY);
            Main.setConfig("pkglist", "1");
            // The id comes back in a callback. It is stored in AppState.cdid before
            // requestWelcome, which returns early while cdid is empty.
            Main.getQueryID(this, AppInfoUtils.appChannel, "msg", 1, s -> {
                AppState.cdid = s;
                // 发送欢迎页
                requestWelcome();
                LogUtils.print("initShuMengSDK >>> query id=" + s);
            });
        } catch (Exception e) {
            // A failed init is only printed. The splash goes on without a cdid and without the
            // welcome request.
            e.printStackTrace();
        }

    }

    /**
     * 初始化闪屏页数据
     */
    private void initSplashData(boolean isAfterAgreeMent) {
        LogUtil.i(TAG, "initSplashData");
        AppInfoUtils.loadOaid();
        // Only the first-consent path from onActivityResult starts crash reporting, sharing and
        // the two login SDKs. The onCreate path, where consent was already given, skips them.
        if (isAfterAgreeMent) {
            // 初始化bugly
            PageRouterUtil.getAppService().initBugly();
            ShareHelper.init(AppInfoUtils.getAppContext());
            AppInitializer.getInstance();
            AppInitializer.initFenroNiaLogin(AppInfoUtils.getAppContext());
            AppInitializer.getInstance();
            AppInitializer.initGsSdk(AppInfoUtils.getAppContext());
        }
        LogStore.init();
        // 个推初始化
        PushManager.getInstance().initialize(AppInfoUtils.getAppContext());
        ZXManager.init(this);
        com.huawei.agconnect.common.network.AccessNetworkManager.getInstance().setAccessNetwork(true);
        // 开启华为分析的日志
        HiAnalyticsTools.enableLog();
        LogUtils.i(TAG, "initSplashData AppChannel = " + AppInfoUtils.appChannel);
        // 设置渠道
        HiAnalytics.getInstance(getContext()).setChannel(AppInfoUtils.appChannel);
        // 统计日志
        DataCollect.onAppEvent(this, "CK_Start_APP");
        initShuMengSDK();
        // 厂商推送处理
        handleNofifyFromVender();
        // handleNofifyFromVender has just copied any vendor payload into notiInfo on this same
        // intent, which is why it runs before the extra is read.
        Intent intent = getIntent();
        // A deep link of a logged-in user, which opens the home, ends the splash here, with no ad,
        // push or guide step.
        if (getOtherAppInfo(intent)) {
            finish();
            return;
        }
        String pushInfo = intent.getStringExtra("notiInfo");
        LogUtil.d(TAG, "在Splash接收到的notiInfo" + pushInfo);
        // Loads the cached ad for the current user; null means there is none, and that picks
        // between the branches below.
        AdsInfo adsInfo = SplashAdStore.loadAd(AppState.userId, this);

        // 一: 如果是推送类型
        if (!StringUtils.isEmpty(pushInfo)) {
            LogUtil.i(TAG, "AdsInfo: " + adsInfo);
            if (adsInfo == null) { // 没有广告
                processPush(pushInfo);
            } else { // 有广告
                // 把推送保存一下
                mSavedPushInfo = pushInfo;
                showAds(adsInfo);
            }
            // The push path ends here, so first-use tracking, the guide query, the router config
            // and the ZXID lookup do not run.
            return;
        }
        // 二: 如果不是推送类型的
        mSavedPushInfo = "";
        mPreferences = getSharedPreferences("Config", Context.MODE_PRIVATE);
        /** 判断数据是不是第一次 **/
        initAllData();
        // With an ad, no 1003 is scheduled, and the ad's own end calls processPush instead.
        // Without one, goToGuide runs after one second.
        if (adsInfo != null) { // 有广告
            LogUtil.i(TAG, "info is not null, showAds");
            showAds(adsInfo);
        } else {// 没有广告
            LogUtil.i(TAG, "info is null");
            mHanlder.sendEmptyMessageDelayed(1003, 1000L);
        }
        initHLLConfig();
        // 关闭权限授权界面
        ZXManager.allowPermissionDialog(false);
        // Asks for the ID asynchronously; a failure is only logged.
        getZXID();
        LogStore.setPackageName(getPackageName());
    }

    /**
     * 获取ZXID
     */
    private void getZXID() {
        ZXManager.getZXID(new ZXIDListener() {
            @Override
            public void onFailed(int code, String msg) {
                LogUtil.d(TAG, "错误信息: " + msg);
            }

            @Override
            public void onSuccess(final ZXID zxid) {
                zxid.getValue();
            }
        });
    }

    /**
     * @see #goToGuide()
     */
    private void goHomeOrGuide(Intent intent_guide) {
        // Routes to login on first use or when the login kept is not verified ("y" in userIsCheck). Otherwise it
        // goes home and finishes.
        if (mFirstUse || !"y".equals(AppState.userIsCheck)) {
            openOneKeyLogin();
        } else {
            // 这里直接跳转到HomeActivity
            PageRouterUtil.openHomePage(this);
            finish();
        }
    }

    /**
     * 查询AB testing 结果
     */
    private void goToGuide() {
        LogUtils.i(TAG, "goToGuide");
        Intent intent_guide = new Intent(this, VideoGuideActivity.class);
        // Returning users are marked with the splashtogide extra.
        if (!mFirstUse) {
            intent_guide.putExtra("splashtogide", true);
        }
        // When offline, the A/B query is skipped and routing follows the login-or-home rule at
        // once.
        if (!NetworkUtils.isConnected(this)) {
            goHomeOrGuide(intent_guide);
            return;
        }
        // The path ends with the device id set in onCreate, so the assignment is looked up per
        // device.
        String url = ApiConfig.baseUrl + "/platform_gateway/abtest/api/v1/assignments/appi_app_oauth_login" + "/" + "users/" + AppInfoUtils.extraInfo;
        HttpClient.request(url).execute(new BizCallback3() {
            // Every callback branch routes on through login or home.
            @Override
            public void onErrorBiz(int bizCode, String bizMsg) {
                goHomeOrGuide(intent_guide);
            }

            @Override
            public void onSuccessBiz(String s) {
                LogUtils.i(TAG, "goToGuide onSuccessBiz s=" + s);
                JSONObject body = null;
                try {
                    body = new JSONObject(s);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Only code 10000 with a res object counts as success. A parse failure leaves body
                // null and falls back to goHomeOrGuide. Example: a reply with code 10000 and res
                // holding assignment "B" stores "B" before routing.
                if (body != null && body.optInt("code") == 10000 && body.optJSONObject("res") != null) {
                    String assignment = body.optJSONObject("res").optString("assignment");
                    if (assignment != null) {
                        AppState.assignment = assignment;
                    }
                    // This is the same rule as in goHomeOrGuide, applied after the assignment is
                    // stored.
                    if (mFirstUse || !"y".equals(AppState.userIsCheck)) {
                        openOneKeyLogin();
                    } else {
                        // 这里直接跳转到HomeActivity
                        PageRouterUtil.openHomePage(SplashActivity.this);
                        finish();
                    }
                } else {
                    goHomeOrGuide(intent_guide);
                }
            }
        });

    }

    /**
     * 处理厂商推送
     */
    private void handleNofifyFromVender() {
        // Reads a vendor push JSON extra; when it is absent, the method returns without touching
        // the intent.
        String notifyFromVender = getIntent().getStringExtra("notify_from_vender");
        LogUtil.i("PushIntentService", "handleNofifyFromVender notifyFromVender == " + notifyFromVender);
        if (TextUtils.isEmpty(notifyFromVender)) {
            LogUtil.w(TAG, "notifyFromVender is empty");
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(notifyFromVender);
            String taskIdStr = getIntent().getStringExtra("gttask");
            String feedbackGT = getIntent().getStringExtra("gtaction");
            String mClientId = PushManager.getInstance().getClientid(getApplicationContext());
            // The feedback message id is a hash of the task id joined with this device's push
            // client id.
            String messageId = HashUtil.hash(taskIdStr + mClientId);
            LogUtil.i(TAG, "taskId: " + taskIdStr + "gtaction: " + feedbackGT + "clientid: " + mClientId + "messageid: " + messageId);
            // Feedback is sent only when gtaction is present. A non-numeric value makes parseInt
            // throw, and the catch below absorbs that along with JSON errors.
            if (!TextUtils.isEmpty(feedbackGT)) {
                boolean result = PushManager.getInstance().sendFeedbackMessage(getApplicationContext(), taskIdStr, messageId, Integer.parseInt(feedbackGT));
                LogUtil.i(TAG, "result: " + result);
            }
            // The payload defaults to empty, so JSON without one sends no click report and leaves
            // notiInfo unchanged.
            String payload = jsonObject.optString("payload", "");
            if (!TextUtils.isEmpty(payload)) {
                getIntent().putExtra("notiInfo", payload);// 回传到启动页面
                // 上报厂商推送点击
                NotifyClickBroadcastReceiver.trackNotifyClick(AppInfoUtils.getAppContext(), payload, "notification_bar");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 判断数据是不是第一次
     */
    private void initAllData() {
        // Reads the first-use flag and clears it at once, so only the first launch on this path
        // sees true. Example: a fresh install reads true and writes false; the next launch reads
        // false.
        mFirstUse = mPreferences.getBoolean("isFristUse250", true);
        if (mFirstUse) {
            SharedPreferences.Editor edit = mPreferences.edit();
            // apply writes in the background; mFirstUse already holds the value for this launch.
            edit.putBoolean("isFristUse250", false);
            edit.apply();
        }
    }

    @Override
    public void handleMsg(Message msg) {
        // Messages that arrive after finish are dropped, so a late tick or guide step cannot
        // navigate twice.
        if (isFinishing()) {
            return;
        }
        switch (msg.what) {
            case 1001:
                // Each tick lowers mTime by one and posts itself again after 1000 ms; at zero it
                // navigates. Example: mTime 3 shows 跳过 2, then 跳过 1, then calls processPush about
                // three seconds after showAds.
                mTime--;
                if (mTime <= 0) {
                    processPush(mSavedPushInfo);
                } else {
                    mBinding.skip.setText("跳过 " + mTime);
                    mHanlder.sendEmptyMessageDelayed(1001, 1000);
                }
                break;
            case 1003:
                LogUtils.i(TAG, "handleMsg 1003 goToGuide");
                goToGuide();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A failed signature check kills the app processes and returns before any layout or
        // handler is set up.
        if (!AppInfoUtils.isSignatureValid()) {
            LogUtils.print(TAG + " sigin 验证APP签名不合法");
            AppInfoUtils.killAppProcesses(this);
            return;
        }
        LogUtils.print(TAG + " sigin 验证APP签名合法");

        Intent intent = getIntent();
        if (intent != null) {
            String pushInfo = intent.getStringExtra("notiInfo");
            // A notiInfo extra present at launch is reported here; vendor payloads are reported in
            // handleNofifyFromVender.
            if (pushInfo != null) {
                // 上报厂商推送点击
                NotifyClickBroadcastReceiver.trackNotifyClick(SplashActivity.this, pushInfo, "notification_bar");
            }
            // 修复后台时点击图标启动
            if ((intent.getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0 && TextUtils.isEmpty(pushInfo)) {
                // Reached when the launcher brings an existing task to the front with no push
                // payload; the splash closes before any setup.
                finish();
                LogUtil.d(TAG, "后台时点击启动图标启动");
                return;
            }
        }
        // The binding and handler are created only past the early returns above, and later methods
        // use both.
        mBinding = WelcomeBinding.inflate(getLayoutInflater());
        setContentView(mRootView = mBinding.getRoot());
        mHanlder = new WeakHandler(this);
        // 获取设备ID
        AppInfoUtils.extraInfo = EventHelper.getDeviceId();
        LogUtil.i("DEVICE_ID", "DEVICE_ID :" + AppInfoUtils.extraInfo);

        // Without consent, only the agreement dialog is posted, after DELAY_TIME_AGREEMENT_SHOW
        // ms, and SDK setup waits.
        if (AppState.privacyAgreed) {
            LogUtils.i(TAG, "已同意协议");
            initSplashData(false);
        } else {
            LogUtils.i(TAG, "未同意协议");
            mHanlder.postDelayed(() -> new AgreementHelper().showAgreement(getContext()), DELAY_TIME_AGREEMENT_SHOW);
        }
    }

    @Subscribe
    public void onEventMainThread(JumpEvent jumpEvent) {
        // Events with isJump false are ignored. Otherwise the splash leaves through processPush
        // with any saved payload.
        if (jumpEvent.isJump) {
            processPush(mSavedPushInfo);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Restarts the video that onStop paused and suspended.
        mBinding.videoView.start();
        if (isJumpH5) {
            isJumpH5 = false;
            // Returning from a page opened by an ad click restarts the countdown from the
            // remaining mTime, since onClick removed the pending tick.
            mHanlder.sendEmptyMessageDelayed(1001, 1000);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pause and then suspend release the player while hidden; onResume starts it again.
        mBinding.videoView.pause();
        mBinding.videoView.suspend();
    }

    private void showAds(AdsInfo adsInfo) {
        mBinding.skip.setVisibility(View.VISIBLE);
        mInfo = adsInfo;
        DataCollect.onPvEvent(getContext(), "PG_APP_BEGIN", Pair.create("id", adsInfo.adID));
        // Type 1 is an image with a countdown, and type 2 is a video that navigates on completion.
        // Any other type only shows the skip button. The duration is raised to at least
        // AppState.limitZ: duration 2 with minimum 3 gives 3.
        if (adsInfo.adType == 1) {
            mBinding.img.setVisibility(View.VISIBLE);
            // GIF ads are loaded from the local file with Glide; other images use the bitmap
            // already held in AdsInfo.
            if (adsInfo.pic.endsWith(".gif")) {
                Glide.with(this).asGif().load(adsInfo.picLocalPath).into(mBinding.img);
            } else {
                mBinding.img.setImageBitmap(adsInfo.bitmap);
            }
            mTime = Math.max(adsInfo.duration, AppState.limitZ);
            mBinding.skip.setText("跳过 " + mTime);
            // The first tick comes one second after the ad appears.
            mHanlder.sendEmptyMessageDelayed(1001, 1000);
        } else if (adsInfo.adType == 2) {
            mBinding.videoView.setVisibility(View.VISIBLE);
            mBinding.skip.setText("跳过");

            // The video path is set only when the cached file exists.
            File f = new File(adsInfo.videoPath);
            if (f.exists()) {
                mBinding.videoView.setVideoPath(f.getAbsolutePath());
            }
            // The first-frame listener is attached only once the player is prepared, so the
            // background stays until real video shows.
            mBinding.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                        @Override
                        public boolean onInfo(MediaPlayer mp, int what, int extra) {
                            // 首帧渲染后去掉背景
                            if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                                mBinding.videoView.setBackgroundColor(Color.TRANSPARENT);
                                return true;
                            }
                            return false;
                        }
                    });
                }
            });
            // Video ads have no countdown; the end of playback navigates with the saved push
            // payload.
            mBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // 跳转
                    processPush(mSavedPushInfo);
                }
            });

        }
    }

    private void processPush(String pushInfo) {
        // Logged-in users go home and others go to login, each with the payload. The splash then
        // always finishes.
        if (AppState.isLogin) {
            PageRouterUtil.openHomePage(this, pushInfo);
        } else {
            PageRouterUtil.openLoginCodeOrAccountActivity(this, pushInfo);
        }
        finish();
    }

    private void requestWelcome() {
        // Returns until the query-id callback has filled cdid. The request sends cdid with an
        // empty token as form parameters.
        if (TextUtils.isEmpty(AppState.cdid)) {
            return;
        }
        String url = ApiConfig.baseUrl + "/WelService/welcome";
        Map<String, String> params = new HashMap<>();
        params.put("token", "");
        params.put("cdid", AppState.cdid);
        FormRequest mRequest = (FormRequest) HttpClient.request(url).params(params);
        mRequest.execute(new BizCallback3() {
            @Override
            public void onErrorBiz(final int errCode, final String errMsg) {
            }

            @Override
            public void onSuccessBiz(final String jsonObject) {

            }
        });
    }

    private void openOneKeyLogin() {
        LogUtils.i(TAG, "openOneKeyLogin");
        // When the one-key login SDK is available, it prefetches with the intent's notiInfo and
        // does not finish here. Otherwise it opens the code or account login screen and finishes.
        if (AppState.fenroNiaSupported) {
            // SDK 初始化成功
            LogUtils.i(TAG, "FenroNia init success , toOneKeyLogin");
            LoginPrefetchUtil.prefetchOneKeyLogin(this, getIntent().getStringExtra("notiInfo"), null);
        } else {
            // SDK 初始化失败
            LogUtils.i(TAG, "FenroNia init false , openLoginCodeOrAccountActivity");
            PageRouterUtil.openLoginCodeOrAccountActivity(this, getIntent().getStringExtra("notiInfo"), true);
            finish();
        }
    }
}
