/*
 * Onboarding screen that plays a bundled video behind login, register and debug config buttons.
 * Views are bound by ButterKnife in setLayout and the video URI is set in initData. Playback
 * follows the lifecycle: it is started in onResume, then paused and suspended in onStop. The
 * activity registers as a SocialManager2 logout listener in init and unregisters in onDestroy, and
 * it finishes itself on codes 4096 or 4099.
 */
package com.gardenor.kid.activity.dailyTask.user_guide;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gardenor.afast.systembar.SystemBarHelper;
import com.gardenor.kid.R;
import com.gardenor.kid.config.AppConfig;
import com.gardenor.kid.activity.ConfigDebugActivity;
import com.gardenor.kid.activity.HomeActivity;
import com.gardenor.kid.activity.LoginActivity;
import com.gardenor.kid.activity.RegisterActivity;
import com.gardenor.kid.core.AbsBaseActivity;
import com.gardenor.kid.core.MainApplication;
import com.gardenor.kid.social.SocialManager2;
import com.gardenor.kid.util.AppUtil;
import com.umeng.analytics.MobclickAgent;

public class VideoGuideActivity extends AbsBaseActivity implements SocialManager2.LogoutListener {

    @BindView(R.id.video_view)
    VideoView mVideoView;
    @BindView(R.id.btn_config)
    Button mBtnConfig;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemBarHelper.setStatusBarDarkMode(this, false);
        // mBtnConfig is non-null here only if setLayout, which runs ButterKnife.bind, was already
        // called inside super.onCreate.
        if (AppUtil.isDebugMode(this)) {
            mBtnConfig.setVisibility(View.VISIBLE);
        }
        MobclickAgent.onEvent(getApplicationContext(), "RegisteredVideo", "注册视频引导页面");
    }


    @Override
    public void setLayout() {
        super.setLayout();
        setContentView(R.layout.activity_video_guide);
        ButterKnife.bind(this);
    }

    @Override
    public void init() {
        // Arriving from the splash screen while AppConfig.GUIDE_SHOWN is "y" goes straight to
        // HomeActivity. The listener registration below still happens before the activity
        // finishes.
        if (getIntent().getBooleanExtra("splashtogide", false) && "y".equals(AppConfig.GUIDE_SHOWN)) {
            Intent intent2 = new Intent(VideoGuideActivity.this, HomeActivity.class);
            startActivity(intent2);
            finish();
        }
        SocialManager2.getInstance().addLogoutListener(this);
    }

    @Override
    public void initData() {
        // Points the VideoView at the raw resource guide_test1 inside this app's package.
        Uri uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.guide_test1);
        mVideoView.setVideoURI(uri);
    }

    @Override
    public void onLogout(int what) {
        switch (what) {
            case 4096:
            case 4099:
                if (!isFinishing()) {
                    finish();
                }
                break;
        }
    }

    @Override
    @OnClick({R.id.btn_login_regi, R.id.btn_experience, R.id.btn_config})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login_regi:
                MobclickAgent.onEvent(MainApplication.inst(), "Guidepage", "登录");
                startActivity(new Intent(this, LoginActivity.class));
                break;
            case R.id.btn_experience:
                MobclickAgent.onEvent(MainApplication.inst(), "Guidepage", "注册");
                // A global flag set before RegisterActivity opens, alongside the experience extra
                // on the intent.
                AppConfig.IS_EXPERIENCE = true;
                Intent intent = new Intent(this, RegisterActivity.class);
                intent.putExtra("experience", true);
                startActivity(intent);
                break;
            case R.id.btn_config:
                startActivity(new Intent(this, ConfigDebugActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // start begins playback once initData has set the URI, and resume reopens the video after
        // it was suspended in onStop.
        mVideoView.start();
        mVideoView.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        mVideoView.pause();
        // suspend releases the player while the activity is stopped, and the resume call in
        // onResume restores it.
        mVideoView.suspend();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SocialManager2.getInstance().removeLogoutListener(this);
    }

}
