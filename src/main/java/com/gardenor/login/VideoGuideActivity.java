/*
 * Guide page that plays a video from the app's own resources and leads into login. The experience
 * button opens the login screen directly when AppState.assignment is "A", and otherwise calls
 * openOneKeyLogin. That either prefetches through LoginPrefetchUtil or falls back to the login
 * screen, depending on AppState.fenroNiaSupported. EventBus is enabled so a LoginSucEvent closes
 * the page. The config button shows only on debuggable builds. Playback is paused and suspended in
 * onStop and restarted in onResume.
 */
package com.gardenor.login;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.appstub.login.LoginSucEvent;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.basiclib.common.utils.ClickGuard;
import com.gardenor.basiclib.common.utils.DensityUtils2;
import com.gardenor.basiclib.common.utils.LogUtil;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.login.util.LoginPrefetchUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import app.classroom.AppState;

import screen.ScreenHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/login/VideoGuide")
public class VideoGuideActivity extends AbsBaseActivity {

    @BindView(R2.id.video_view)
    VideoView mVideoView;
    @BindView(R2.id.btn_config)
    Button mBtnConfig;

    private String mNotiInfo = "";

    /**
     * Reads notiInfo fresh from the intent rather than from mNotiInfo. Only the fallback branch
     * finishes this page; after a prefetch the page stays open until a LoginSucEvent arrives.
     */
    private void openOneKeyLogin() {
        if (AppState.fenroNiaSupported) {
            LoginPrefetchUtil.prefetchOneKeyLogin(this, getIntent().getStringExtra("notiInfo"), null);
        } else {
            PageRouterUtil.openLoginCodeOrAccountActivity(this, getIntent().getStringExtra("notiInfo"), true);
            finish();
        }
    }

    @Override
    public void init() {
        // When the page was reached from the splash screen and splashFlag is "y", it goes straight
        // to the home page. finish() does not return, so the line after this block still runs.
        if (getIntent().getBooleanExtra("splashtogide", false) && "y".equals(AppState.splashFlag)) {
            PageRouterUtil.openHomePage(getApplication());
            finish();
        }

        mNotiInfo = getIntent().getStringExtra("notiInfo");
    }

    @Override
    public void initData() {
        // Screen height divided by width, used only in the debug log. For example, 2340 by 1080
        // gives about 2.17.
        float factor = DensityUtils2.getScreenHeight(this) / (float) DensityUtils2.getScreenWidth(this);
        LogUtil.debug("VideoGuideActivity", "height:" + DensityUtils2.getScreenHeight(this) + "width:" + DensityUtils2.getScreenWidth(this) + "ratio:" + factor);
        // The URI uses the android.resource scheme and the app's package name, so the video is
        // read from the APK, with no network needed.
        Uri uri = Uri.parse("android.resource://" + getPackageName() + "/0");
        mVideoView.setVideoURI(uri);
        HashMap<String, String> map = new HashMap<>(4);
        map.put("facility", AppInfoUtils.deviceId);
        map.put("channel", AppInfoUtils.appChannel);
        map.put("test", AppState.assignment);
        DataCollect.onPvEvent(VideoGuideActivity.this, "PG_LOGIN_START", map);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ScreenHelper.setLightStatusBar(this, false);
        // mBtnConfig is bound in setLayout, which has to have run inside super.onCreate for this
        // call to find a non-null view.
        if (AppInfoUtils.isDebuggable(this)) {
            mBtnConfig.setVisibility(View.VISIBLE);
        }

        MobclickAgent.onEvent(getApplicationContext(), "RegisteredVideo", "注册视频引导页面");
    }

    @OnClick({R2.id.btn_experience, R2.id.btn_config})
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_experience) {
            // ClickGuard drops quick repeat taps on this button only, so a double tap cannot open
            // two login screens.
            if (ClickGuard.isFastClick()) {
                return;
            }
            MobclickAgent.onEvent(AppInfoUtils.getAppContext(), "Guidepage", "注册");
            // 是否开启一键登录
            if ("A".equals(AppState.assignment)) {
                PageRouterUtil.openLoginCodeOrAccountActivity(this, mNotiInfo);
            } else {
                openOneKeyLogin();
            }

            HashMap<String, String> map = new HashMap<>();
            map.put("facility", AppInfoUtils.deviceId);
            map.put("channel", AppInfoUtils.appChannel);
            map.put("test", AppState.assignment);
            DataCollect.onClickEvent(VideoGuideActivity.this, "CK_LOGIN_START", map);
        } else if (v.getId() == R.id.btn_config) {
            PageRouterUtil.openConfigDebug();
        }
    }

    @Override
    protected boolean needEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuc(LoginSucEvent event) {
        finish();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The null check covers an onStop that arrives before binding, or after unbinding, has set
        // the field.
        if (mVideoView != null) {
            mVideoView.pause();
            mVideoView.suspend();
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
        // start is followed by resume so playback picks up again after the suspend in onStop.
        // Unlike onStop, this method has no null check on mVideoView.
        mVideoView.start();
        mVideoView.resume();
    }

    @Override
    public void setLayout() {
        super.setLayout();
        // Marks this page as not needing the network, which fits a video read from the APK.
        setNeedNetwork(false);

        setContentView(R.layout.activity_video_guide);
        // Binding happens right after setContentView, because the views must already be in the
        // layout for ButterKnife to find them.
        ButterKnife.bind(this);
    }
}
