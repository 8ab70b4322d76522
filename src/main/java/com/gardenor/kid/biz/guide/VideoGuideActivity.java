/*
 * Runs the full-screen guide page. It loads a video from the app's raw resources, plays it while
 * the page is resumed, and pauses and suspends it when the page stops. When launched with the
 * "splashtogide" extra set to true and the app flag set to "y", it skips the guide and opens
 * HomeActivity. The experience button starts the login flow, the config button is shown only in
 * debug mode, and a LoginSucEvent delivered on the main thread closes the page. Page views and
 * clicks are reported to Umeng and DataCollect.
 */
package com.gardenor.kid.biz.guide;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.appstub.login.LoginSucEvent;
import com.gardenor.basiclib.common.constant.AppConstants;
import com.gardenor.basiclib.common.screen.WindowUtil;
import com.gardenor.basiclib.common.util.DisplayConfig;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.kid.R;
import com.gardenor.main.app.HomeActivity;
import com.gardenor.kid.core.MainApplication;
import com.gardenor.kid.core.config.ConfigDebugActivity;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoGuideActivity extends AbsBaseActivity {
    @BindView(R.id.btn_config)
    Button mBtnConfig;
    @BindView(R.id.video_view)
    VideoView mVideoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowUtil.setFullScreen(this, false);
        // mBtnConfig is non-null only after setLayout has bound the views, so this relies on the
        // base onCreate having called setLayout first.
        if (DisplayConfig.isDebugMode(this)) {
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
        // The extra defaults to false, so a launch without it always shows the guide.
        boolean isVisible = getIntent().getBooleanExtra("splashtogide", false);
        if (isVisible && "y".equals(AppConstants.appFlag)) {
            startActivity(new Intent(this, HomeActivity.class));
            finish();
        }
    }

    @Override
    public void initData() {
        // An android.resource URI built from the package name and the raw resource id lets
        // VideoView play the bundled file.
        Uri uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.kid51_guide);
        mVideoView.setVideoURI(uri);
        DataCollect.onPvEvent(this, "PG_LOGIN_START");
    }

    /**
     * 登录成功
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuc(LoginSucEvent event) {
        // 关闭当前页面
        finish();
    }

    @OnClick({R.id.btn_config, R.id.btn_experience})
    @Override
    public void onClick(View v) {
        // Both buttons reach here through the debouncing listeners set up in
        // VideoGuideActivity_ViewBinding.
        int viewID = v.getId();
        if (viewID == R.id.btn_config) {
            startActivity(new Intent(this, ConfigDebugActivity.class));
        } else if (viewID == R.id.btn_experience) {
            MobclickAgent.onEvent(MainApplication.inst(), "Guidepage", "注册");
            PageRouterUtil.openLoginCodeOrAccountActivity(this, null);
            DataCollect.onClickEvent(this, "CK_LOGIN_START");
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        mVideoView.start();
        // onStop suspends the player, so resume() is needed after start() to reopen it when the
        // page comes back.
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
        mVideoView.suspend();
    }

    @Override
    protected boolean needEventBus() {
        // onLoginSuc receives LoginSucEvent only if this page is registered on EventBus, and
        // returning true asks the base class for that.
        return true;
    }
}
