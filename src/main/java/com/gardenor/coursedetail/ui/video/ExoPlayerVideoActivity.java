/*
 * Full-screen player for a single URL and optional title read from the intent, using the shared
 * ExoPlayerManager instance. setLayout creates the binding that init and initData use. initData
 * wires this activity in as the player's state listener, starts the URL and attaches the player
 * view. Player state callbacks show or hide the loading animation. onPause and onResume pause and
 * resume the shared player, and onDestroy releases it. The back controls toggle on taps to the
 * video and hide themselves 3 seconds after being shown.
 */
package com.gardenor.coursedetail.ui.video;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.common.utils.log.LogUtils;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.widget.media.ExoPlayerManager;
import com.gardenor.basiclib.widget.media.PlayerStateListener;
import com.gardenor.coursedetail.R;

import coursedetail.binding.ActivityExoplayerVideoBinding;

/**
 * 视频播放页面
 */
@Route(path = "/coursedetail/ExoPlayerVideo")
public class ExoPlayerVideoActivity extends AbsBaseActivity implements PlayerStateListener{
    private static final String TAG = "ExoPlayerVideoActivity";
    protected String url;
    protected String title;
    /**
     * Holds the inverse of the last value passed to showControlButtons, which is the value the
     * next tap should pass.
     */
    private boolean isButtonsShowing = false;
    private ExoPlayerManager mExoPlayerController;
    private ActivityExoplayerVideoBinding mViewBing;

    @Override
    public void init() {
        mViewBing.videoLeftBackText.setOnClickListener(this);
        mViewBing.videoLeftBackImage.setOnClickListener(this);
        mViewBing.exoPlayerView.setOnClickListener(this);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            url = intent.getStringExtra("url");
            title = intent.getStringExtra("title");
        }
        // Without a title, the back text keeps its layout default.
        if (!TextUtils.isEmpty(title)) {
            mViewBing.videoLeftBackText.setText(title);
        }

        mExoPlayerController = ExoPlayerManager.getInstance();
        mExoPlayerController.setListener(this);
        // Playback starts before the view is attached; the player view is set right after.
        mExoPlayerController.playUrl(url);
        mExoPlayerController.setPlayerView(mViewBing.exoPlayerView);
        mViewBing.exoPlayerView.showController();
        showControlButtons(true);
    }

    @Override
    public void setLayout() {
        setNeedNetwork(false);
        setTitleState(false);
        setForceVertical(false);
        setImmersiveMode(false);
        mViewBing = ActivityExoplayerVideoBinding.inflate(getLayoutInflater());
        setContentView(mViewBing.getRoot());
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if (id == R.id.mExoPlayerView) {
            LogUtils.i(TAG, "onClick 点击视频区域 video_surfaceview");
            // Passing the stored inverse toggles visibility: if the controls were shown, the field
            // is false and they hide.
            showControlButtons(isButtonsShowing);
        } else if (id == R.id.iv_video_left_back || id == R.id.tv_video_left_back) {
            LogUtils.i(TAG, "onClick 点击返回按钮 iv_video_left_back");
            this.finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mExoPlayerController.release();
    }

    @Override
    public void onExoPlayerError(String error) {
        mViewBing.loadingAnim.setVisibility(View.GONE);
    }

    @Override
    public void onExoPlayerState(int playbackState) {
        switch (playbackState) {
            // Code 2 shows the loading animation, 3 hides it, and 4 only logs that playback
            // finished.
            case 2:
                mViewBing.loadingAnim.setVisibility(View.VISIBLE);
                break;
            case 3:
                mViewBing.loadingAnim.setVisibility(View.GONE);
                break;
            case 4:
                LogUtils.log("ExoPlayerListener onPlaybackStateChanged playbackState="
                        + playbackState + ", 播放完成");
                break;
            default:
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mExoPlayerController.pause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The page-view event is recorded only when no title was passed, and again on every
        // resume.
        if (TextUtils.isEmpty(title)) {
            DataCollect.onPvEvent(this, "Special_class_playback");
        }
        mExoPlayerController.play();
    }

    /**
     * 切换播放器控件的显示与隐藏
     */
    protected void showControlButtons(boolean show) {
        // Stored before the visibility change so the next tap reverses this call.
        isButtonsShowing = !show;
        mViewBing.videoLeftLayout.setVisibility(show ? View.VISIBLE : View.GONE);
        // Cancels any pending auto-hide, so showing the controls again restarts the 3000 ms timer
        // instead of leaving an older one running.
        mViewBing.videoLeftLayout.removeCallbacks(hideControlRunnbale);
        if (show) {
            mViewBing.videoLeftLayout.postDelayed(hideControlRunnbale, 3000);
        }
    }

    private Runnable hideControlRunnbale = new Runnable() {
        @Override
        public void run() {
            showControlButtons(false);
        }
    };
}
