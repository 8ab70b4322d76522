/*
 * Decides where the app goes at launch, and shows an optional ad with a skip countdown on the way.
 * initSplashData starts the push and common utilities, reads any notiInfo extra and an AdManager
 * ad, then picks a path: a push with no ad goes straight to processPush; otherwise the ad is
 * shown, or goToGuide runs after one second. Timed steps are posted on mHanlder as message codes
 * and handled in handleMsg, and taps on the skip label or the ad image remove the pending ones.
 * mSavedPushInfo carries the push payload through the ad, so the timeout, skip and ProceedEvent
 * exits all forward it to HomeActivity or LoginActivity.
 */
package com.gardenor.kid.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.igexin.sdk.PushManager;
import com.gardenor.afast.imageloader.cache.disc.naming.Md5FileNameGenerator;
import com.gardenor.afast.imageloader.core.ImageLoader;
import com.gardenor.afast.imageloader.core.ImageLoaderConfiguration;
import com.gardenor.afast.imageloader.core.assist.QueueProcessingType;
import com.gardenor.afast.systembar.SystemBarHelper;
import com.gardenor.afast.utils.SharedPreferenceUtil;
import com.gardenor.afast.utils.StringUtil;
import com.gardenor.kid.R;
import com.gardenor.kid.config.AppConfig;
import com.gardenor.kid.activity.ad.AdManager;
import com.gardenor.kid.activity.dailyTask.user_guide.VideoGuideActivity;
import com.gardenor.kid.community.PostDetailActivity;
import com.gardenor.kid.core.AbsBaseActivity;
import com.gardenor.kid.util.AppUtil;
import com.gardenor.kid.util.CommonUtil;
import com.gardenor.kid.util.LogUtil;
import com.gardenor.kid.util.SafeHandler;
import com.gardenor.kid.view.floatpopview.FloatPopManager;
import com.gardenor.userevent.DataCollect;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.Subscribe;

import android.os.Handler;

/**
 * 欢迎界面
 */
public class SplashActivity extends AbsBaseActivity implements SafeHandler.MessageListener {
    private static final String TAG = "SplashActivity";
    /**
     * Fixed reference to this activity, passed to MobclickAgent in onResume and onPause.
     */
    private final Context mContext = this; //上下文
    private TextView mSkip;
    private ImageView mImg;
    private SharedPreferences mPreferences;
    private SharedPreferences mSpScreen;
    /**
     * Starts true and is replaced from the Config preferences in initAllData; on the
     * push-without-ad path that method never runs, so it stays true there.
     */
    private boolean mFirstUse = true;//是否首次登陆的判断
    /**
     * Seconds left on the ad countdown; handleMsg lowers it by one on each tick.
     */
    private int mTime = 3;
    /**
     * Push payload held while the ad shows; set to an empty string when the launch carried none,
     * so processPush then passes an empty notiInfo extra.
     */
    private String mSavedPushInfo;
    private Handler mHanlder;
    /**
     * Ad set by showAds, read back for its url and title when the image is tapped.
     */
    private AdManager.AdInfo mInfo;

    @Override
    protected void onCreate(Bundle saved) {
        super.onCreate(saved);
        setContentView(R.layout.activity_welcome);

        mSkip = (TextView) findViewById(R.id.skip);
        mImg = (ImageView) findViewById(R.id.img);
        // Both views send clicks to onClick below, which tells them apart by view id.
        mImg.setOnClickListener(this);
        mSkip.setOnClickListener(this);

        DataCollect.onAppEvent(this, "CK_Start_APP");

        // 初始化个推相关
        initSplashData();
    }

    private void initSplashData() {
        PushManager.getInstance().initialize(getApplicationContext());
        CommonUtil.init(getApplicationContext());

        String notiInfo = getIntent().getStringExtra("notiInfo");
        LogUtil.info(TAG, "在Splash接收到的notiInfo" + notiInfo);

        // A null result means there is no ad to show; this, together with whether notiInfo is
        // empty, picks one of four launch paths.
        AdManager.AdInfo info = AdManager.getAdInfo(AppConfig.userId, this);

        // Created before the branches because showAds and the no-ad path both post delayed
        // messages on it, and handleMsg on this activity receives them.
        mHanlder = new SafeHandler(this);

        if (!StringUtil.isEmpty(notiInfo)) {
            // A push with no ad leaves at once, skipping the preference, image loader and screen
            // size setup below.
            if (info == null) {
                processPush(notiInfo);
            } else {
                // The payload is kept so the ad's countdown or skip can forward it later.
                mSavedPushInfo = notiInfo;
                showAds(info);
            }
        } else {
            mSavedPushInfo = "";

            // 获取SharedPreference
            mPreferences = getSharedPreferences("Config", MODE_PRIVATE);

            // 获取图片加载器
            initImageLoaderConfig();

            // Must come after mPreferences is fetched, because initAllData reads the first-use
            // flag from it.
            initAllData();

            if (info != null) {
                showAds(info);
            } else {
                // No ad: after one second handleMsg receives code 1003 and calls goToGuide.
                mHanlder.sendEmptyMessageDelayed(1003, 1000);
            }

        }
    }

    /**
     * 初始化App数据
     */
    private void initAllData() {
        // 获得首次使用标记位
        mFirstUse = mPreferences.getBoolean("isFristUse250", true);

        // 获取屏幕尺寸
        Rect rect = new Rect();
        Window window = getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(rect);
        // rect.top is the top of the visible window area, so the difference is the height below
        // it; for example, screenHeight 1920 with rect.top 72 gives 1848.
        AppConfig.visibleHeight = AppConfig.screenHeight - rect.top;
        // 获取SharedPreferences 准备存储屏幕尺寸
        mSpScreen = getSharedPreferences("screen", MODE_PRIVATE);
        SharedPreferences.Editor spScreenEditor = mSpScreen.edit();
        spScreenEditor.putFloat("width", AppConfig.screenWidth);
        spScreenEditor.putFloat("height", AppConfig.screenHeight);
        // Stores the same screenHeight minus rect.top difference under the statusBar key.
        spScreenEditor.putFloat("statusBar", AppConfig.screenHeight - rect.top);
        // commit writes synchronously, so the values are stored before the method moves on.
        spScreenEditor.commit();

        // The flag is cleared only on first use, and mFirstUse keeps the old value for goToGuide
        // during this run.
        if (mFirstUse) { // 首次登陆 存储首次登陆的标志位
            SharedPreferences.Editor editor = mPreferences.edit();
            editor.putBoolean("isFristUse250", false);
            editor.commit();
        }

        // Debug builds only: restores the saved debug settings and applies the log float switch.
        if (AppUtil.isDebug(SplashActivity.this)) {
            ConfigDebugActivity.DebugConfig.openClassId = SharedPreferenceUtil.getStringValueFromSP("debugOpenClass", "debugOpenClassId");
            ConfigDebugActivity.DebugConfig.logFloatOpen = SharedPreferenceUtil.getBooleanValueFromSP("debugOpenClass", "isLogFloatOpen");
            FloatPopManager.getInstance().setOpen(ConfigDebugActivity.DebugConfig.logFloatOpen);
        }
    }

    @Override
    public void onBackPressed() {
        // 欢迎界面不响应返回键
    }

    /**
     * The label starts at 3 to match mTime's first value, and the first countdown tick arrives one
     * second later.
     */
    private void showAds(AdManager.AdInfo info) {
        mImg.setVisibility(View.VISIBLE);
        mSkip.setVisibility(View.VISIBLE);

        mImg.setImageBitmap(info.bitmap);
        mSkip.setText("跳过 " + 3);

        mInfo = info;

        mHanlder.sendEmptyMessageDelayed(1001, 1000);

        // From API 19 the skip label's top margin grows by the status bar height from
        // SystemBarHelper, and requestLayout applies the change.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mSkip.getLayoutParams();
            params.topMargin += SystemBarHelper.getStatusBarHeight(this);
            mSkip.requestLayout();
        }
    }

    /**
     * Chooses on AppConfig.isLogin alone and passes notiInfo on to HomeActivity or LoginActivity,
     * then finishes the splash so it leaves the back stack.
     */
    private void processPush(String notiInfo) {
        Intent intent;
        if (AppConfig.isLogin) {
            intent = new Intent(this, HomeActivity.class);
            LogUtil.info(TAG, "跳转至HomeActivity5555");
        } else {
            intent = new Intent(this, LoginActivity.class);
        }
        intent.putExtra("notiInfo", notiInfo);
        startActivity(intent);
        finish();
    }

    @Override
    public void handleMsg(Message msg) {
        // Messages that arrive after finishing has begun are dropped, so a leftover tick cannot
        // start a second screen.
        if (!isFinishing()) {
            if (msg.what == 1001) {
                mTime--;
                // Worked through: mTime goes from 3 to 2 at one second, to 1 at two seconds and to
                // 0 at three seconds, so an ad left alone runs about three seconds.
                if (mTime <= 0) {
                    MobclickAgent.onEvent(getApplicationContext(), "Loadad", "展示未操作");
                    processPush(mSavedPushInfo);
                } else {
                    mSkip.setText("跳过 " + mTime);
                    // Re-arms the next tick, so only one 1001 message is pending at a time.
                    mHanlder.sendEmptyMessageDelayed(1001, 1000);
                }
            } else if (msg.what == 1003) {
                goToGuide();
            }
        }
    }

    /**
     * First use always opens VideoGuideActivity; later launches open HomeActivity when
     * AppConfig.loginFlag is "y", and otherwise VideoGuideActivity with splashtogide set to true.
     */
    private void goToGuide() {
        Intent intent = new Intent(SplashActivity.this, VideoGuideActivity.class);
        if (!mFirstUse) {// 非首次登陆
            if ("y".equals(AppConfig.loginFlag)) {// 登陆过
                startActivity(new Intent(SplashActivity.this, HomeActivity.class));
                finish();

                return;
            } else {
                intent.putExtra("splashtogide", true);
            }
        }

        startActivity(intent);// 跳转
        SplashActivity.this.finish();// 结束自身
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.skip) { // 跳过
            // Pending messages are removed so no later tick routes the user a second time.
            mHanlder.removeMessages(1001);
            mHanlder.removeMessages(1003);
            MobclickAgent.onEvent(getApplicationContext(), "Loadad", "点击跳过");
            processPush(mSavedPushInfo);
        } else if (v.getId() == R.id.img) {
            MobclickAgent.onEvent(getApplicationContext(), "Loadad", "点击进入详情");

            mHanlder.removeMessages(1001);
            mHanlder.removeMessages(1003);

            String url = mInfo.url;
            // Links with this scheme open a community post: CommonUtil.parsePostId reduces the url
            // to a post id, reusing the url variable. Any other url opens through
            // CommonUtil.openGuide with the ad title and the saved push payload.
            if (url.startsWith("51talk://")) {
                Intent intent = new Intent(SplashActivity.this, PostDetailActivity.class);

                url = CommonUtil.parsePostId(url);
                intent.putExtra("enterHomeOnExit", true);
                intent.putExtra("post_id", url);
                startActivity(intent);
            } else {
                GuideACACtivity.Params params = new GuideACACtivity.Params();
                params.url = mInfo.url;
                params.title = mInfo.title;
                params.pushInfo = mSavedPushInfo;
                params.enterHomeOnExit = true;
                params.addShareParamOnEntry = true;
                CommonUtil.openGuide(SplashActivity.this, params);
            }

            DataCollect.onPvEvent(this, "PG_APP_start_AD");
        }
    }

    /**
     * 初始化图片加载
     */
    private void initImageLoaderConfig() {
        // LIFO makes the most recently queued image load first, MD5 file names give each url a
        // fixed-form disk cache name, and only one decoded size per image is kept in memory.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this)
                .threadPriority(3).denyCacheImageMultipleSizesInMemory()
                .discCacheFileNameGenerator(new Md5FileNameGenerator()).tasksProcessingOrder(QueueProcessingType.LIFO)
                .build();
        ImageLoader.getInstance().init(config);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onPageStart and onPageEnd take the same page name so MobclickAgent can pair them to time
        // the page.
        MobclickAgent.onPageStart(SplashActivity.class.getSimpleName()); // 统计时长
        MobclickAgent.onResume(mContext);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(SplashActivity.class.getSimpleName());
        MobclickAgent.onPause(mContext);
    }

    @Override
    protected boolean needEventBus() {
        return true;
    }

    @Subscribe
    public void onEventMainThread(ProceedEvent event) {
        if (event.shouldProceed) {
            processPush(mSavedPushInfo);
        }
    }

    /**
     * Event that carries only the proceed decision read by onEventMainThread.
     */
    public static class ProceedEvent {

        public boolean shouldProceed;

        public ProceedEvent(boolean shouldProceed) {
            this.shouldProceed = shouldProceed;
        }
    }
}
