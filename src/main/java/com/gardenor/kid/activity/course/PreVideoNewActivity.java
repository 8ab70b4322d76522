/*
 * Plays a video from the "url" extra on a SurfaceView, with a seek bar, a play button, a title bar
 * and a full-screen toggle. A small state machine (mState) is set by the surface, click, seek-bar
 * and MediaPlayer callbacks, which then call setMediaPlayerState to load, start or pause the
 * player and show or hide the control overlay. The WeakHandler does two jobs. Message 0 refreshes
 * the time text and seek bar once a second while playing, and mRunnable polls every 6 seconds
 * until the video is prepared, closing the page once 20 seconds have passed. A new surface loads
 * or resumes playback, a destroyed one pauses or resets it, and onDestroy releases the player.
 */
package com.gardenor.kid.activity.course;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.gardenor.appstub.coursedetail.ui.AudioFocusHelper;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.common.utils.DateUtils;
import com.gardenor.basiclib.common.utils.DensityUtil;
import com.gardenor.basiclib.common.utils.LogUtil;
import com.gardenor.basiclib.common.utils.NetworkUtils;
import com.gardenor.basiclib.common.utils.WeakHandler;
import com.gardenor.basiclib.imageloader.ImageLoader;
import com.gardenor.kid.R;
import com.gardenor.kid.util.ToastUtils;

import java.io.IOException;

public class PreVideoNewActivity extends AbsBaseActivity implements
        AudioManager.OnAudioFocusChangeListener, MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener,
        MediaPlayer.OnInfoListener, MediaPlayer.OnPreparedListener, SurfaceHolder.Callback, View.OnClickListener,
        SeekBar.OnSeekBarChangeListener, WeakHandler.MessageCallback {

    /**
     * Range of the seek bar, so positions map as position * 100 / duration; 30000 ms of a 120000
     * ms video gives progress 25.
     */
    private static final int MAX_PROGRESS = 100;
    private String mUrl;
    private ImageView mIvBack;
    private ImageView mIvExtend;
    private ImageView mIvPlay;
    private ImageView mIvPlayer;
    private String imgUrl;
    private TextView mTvTitle;
    private SurfaceView mVideoSurFaceView;
    private TextView mTvProgressTime;
    private TextView mTvMaxTime;
    private View mLayoutController;
    private View mLayoutTitle;
    private View mLayoutSeek;
    private View mLayoutPlayer;
    private SeekBar mSeekBar;
    /**
     * Milliseconds, 0 until onPrepared reads it; the seek bar stays disabled until then.
     */
    private int duration = 0;
    private boolean isLandscape = false;

    private MediaPlayer mMediaPlayer;
    private int currentPosition;
    /**
     * Set from onInfo buffering events and from onPrepared; it stops the timeout check and keeps
     * the cover image from appearing.
     */
    private boolean hasPrepared = false;
    /**
     * Start time of the current timeout check, reset on every surfaceCreated.
     */
    private long mCurrentTimes;
    // 未准备好时每6秒检查一次，超过20秒则提示超时并关闭页面
    private Runnable mRunnable = new Runnable() {

        @Override
        public void run() {
            if (!hasPrepared) {
                long diffTime = System.currentTimeMillis() - mCurrentTimes;
                if (diffTime > 20 * 1000) {
                    ToastUtils.showToast(PreVideoNewActivity.this, "网络连接超时");
                    finish();
                }
                // The chain re-posts itself only while not prepared. Posted at surfaceCreated, it
                // checks at 6, 12, 18 and 24 seconds, and 24 is the first check past 20.
                mHandler.postDelayed(mRunnable, 6000);
            }
        }
    };

    /**
     * INIT loads the data source, START and PAUSE play or pause, ERROR means the player was reset
     * and must go through initPlayer before loading again, and COMPLETE follows the end of
     * playback; setMediaPlayerState only acts on INIT, START and PAUSE.
     */
    private enum MediaState {
        INIT, START, PAUSE, ERROR, COMPLETE
    }

    private MediaState mState;

    /**
     * Highest buffering percent shown so far, so the secondary progress only moves forward.
     */
    private int mPercent = 0;
    /**
     * Delivers messages to handleMsg, and also runs mRunnable and the delayed cover-image task.
     */
    private WeakHandler mHandler = new WeakHandler(this);

    private AudioFocusHelper mAudioFocusHelper;

    @Override
    public void setLayout() {
        // Lets the device rotate freely until changePageOrientation locks one orientation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
        setContentView(R.layout.activity_new_video);
    }

    @Override
    public void init() {
        mLayoutPlayer = findViewById(R.id.fl_player);
        mVideoSurFaceView = (SurfaceView) findViewById(R.id.video_surfaceview);
        mVideoSurFaceView.setOnClickListener(this);
        mLayoutController = findViewById(R.id.rl_controller);
        mIvExtend = (ImageView) findViewById(R.id.iv_extend);
        mIvExtend.setOnClickListener(this);
        mIvPlay = (ImageView) findViewById(R.id.iv_play);
        mIvPlay.setOnClickListener(this);
        // setOnClickListener marks a view clickable, so this call has to come after it to keep the
        // play button inert until onPrepared registers the listener again.
        mIvPlay.setClickable(false);
        mIvPlayer = (ImageView) findViewById(R.id.iv_media);

        mLayoutSeek = findViewById(R.id.ll_controller);
        mSeekBar = (SeekBar) findViewById(R.id.sb_progress);
        mSeekBar.setMax(MAX_PROGRESS);
        mSeekBar.setOnSeekBarChangeListener(this);
        mTvProgressTime = (TextView) findViewById(R.id.tv_progress_time);
        mTvMaxTime = (TextView) findViewById(R.id.tv_max_time);

        mLayoutTitle = findViewById(R.id.ll_title);
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mIvBack.setOnClickListener(this);

        SurfaceHolder holder = mVideoSurFaceView.getHolder();
        holder.addCallback(this);
        // Needed only on old Android versions; newer ones set this type themselves and ignore the
        // call.
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

        // The seek bar needs a known duration, so onPrepared enables it.
        mSeekBar.setEnabled(false);
        mLayoutController.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        mAudioFocusHelper = new AudioFocusHelper(this, this);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // 视频地址
            mUrl = bundle.getString("url");
            // 图片地址
            imgUrl = bundle.getString("img");
            // A null url becomes an empty string before it reaches setDataSource; without extras
            // mUrl stays null.
            if (TextUtils.isEmpty(mUrl)) {
                mUrl = "";
            }
            String title = bundle.getString("title");
            mTvTitle.setText(title);
        }

        // State INIT makes the first surfaceCreated load the url.
        initPlayer();
    }

    /**
     * Reuses the player after a reset and reattaches every listener; INIT tells
     * setMediaPlayerState to set the data source again.
     */
    private void initPlayer() {
        if (mMediaPlayer == null)
            mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setOnCompletionListener(this);
        mMediaPlayer.setOnErrorListener(this);
        mMediaPlayer.setOnInfoListener(this);
        mMediaPlayer.setOnPreparedListener(this);
        mMediaPlayer.setOnBufferingUpdateListener(this);
        mState = MediaState.INIT;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // If focus is refused it returns before attaching the display, so nothing loads and no
        // timeout check starts.
        if (mAudioFocusHelper != null
                && !mAudioFocusHelper.requestFocus()) {
            ToastUtils.showToast(this, "获取音频焦点失败，请稍后再试...");
            return;
        }

        // Each new surface must be attached, since the holder of the previous one was destroyed.
        mMediaPlayer.setDisplay(holder);

        // A video that was started, paused or completed resumes on the new surface, INIT falls
        // through to a fresh load, and ERROR re-inits before loading.
        switch (mState) {
            case START:
            case PAUSE:
            case COMPLETE:
                mState = MediaState.START;
                break;
            case ERROR:
                initPlayer();
                mState = MediaState.INIT;
                mLayoutController.setVisibility(View.GONE);
                showTitleLayer(false);
                break;
        }
        setMediaPlayerState(mState);
        // The timeout clock restarts on every surface; if the video is already prepared, the first
        // run of the runnable does nothing and does not re-post.
        mCurrentTimes = System.currentTimeMillis();
        mHandler.postDelayed(mRunnable, 6000);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
                               int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // A destroyed surface pauses loaded playback; the position is stored in currentPosition.
        // A player still loading is reset so the next surface loads again; ERROR is kept.
        if (mState == MediaState.INIT) {
            mMediaPlayer.reset();
        } else if (mState != MediaState.ERROR) {
            mState = MediaState.PAUSE;
            currentPosition = mMediaPlayer.getCurrentPosition();
            setMediaPlayerState(mState);
        }

        // Stops the timeout check so it cannot close the page while the surface is gone.
        mHandler.removeCallbacks(mRunnable);
    }

    private void setMediaPlayerState(MediaState state) {
        // Going offline only shows a toast; the requested state is still applied.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.hideLoading();
            ToastUtils.showToast(this, "网络连接异常");
        }
        if (state == MediaState.INIT) {
            try {
                ToastUtils.showLoading(this);
                mMediaPlayer.setDataSource(mUrl);
                // Stream type has to be set before prepareAsync; onPrepared or onError carries on
                // from here.
                mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mMediaPlayer.prepareAsync();

                // Schedules the cover image, which appears only if the video is still not prepared
                // after 1.8 seconds.
                showFirstFrameImage();
            } catch (IOException e) {
                // Handled like the state error below; the timeout check is stopped as well.
                e.printStackTrace();
                mState = MediaState.ERROR;
                mHandler.removeCallbacks(mRunnable);
                ToastUtils.hideLoading();
                ToastUtils.showToast(this, "播放视频出错，请重试");
                mMediaPlayer.reset();
                showTitleLayer(true);
                mLayoutController.setVisibility(View.VISIBLE);
            } catch (IllegalStateException ise) {
                LogUtil.d("mediaInfo", "init error");
                mState = MediaState.ERROR;
                ToastUtils.hideLoading();
                ToastUtils.showToast(this, "播放视频出错，请重试");
                mMediaPlayer.reset();
                showTitleLayer(true);
                mLayoutController.setVisibility(View.VISIBLE);
            }
        } else if (state == MediaState.START) {
            mMediaPlayer.start();
            mLayoutController.setVisibility(View.GONE);
            showTitleLayer(false);
        } else if (state == MediaState.PAUSE) {
            mMediaPlayer.pause();
            mLayoutController.setVisibility(View.VISIBLE);
            showTitleLayer(true);
        }
        // Kicks the progress loop; handleMsg re-posts only while playing, so a pause stops the
        // loop until the next state change.
        mHandler.sendEmptyMessage(0);
    }

    @Override
    public void handleMsg(Message msg) {
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            int currentPosition = mMediaPlayer.getCurrentPosition();
            mTvProgressTime.setText(DateUtils.formatDuration(currentPosition / 1000));
            // With the position at 45000 ms of 180000 ms, the text shows 45 seconds and progress
            // is 45000 * 100 / 180000 = 25.
            mSeekBar.setProgress(currentPosition * MAX_PROGRESS / duration);

            mHandler.sendEmptyMessageDelayed(0, 1000);
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        int width = mp.getVideoWidth();
        int height = mp.getVideoHeight();
        // A source that reports no video size stays unprepared, so playback does not start and the
        // timeout check keeps running.
        if (width == 0 || height == 0)
            return;
        hasPrepared = true;
        closeFirstFrameImage();
        ToastUtils.hideLoading();
        // setOnClickListener on the next line makes the view clickable again, so the button ends
        // up clickable.
        mIvPlay.setClickable(false);
        mIvPlay.setOnClickListener(this);
        mSeekBar.setEnabled(true);

        // Clears the surface view's background so the video frames underneath are visible.
        mVideoSurFaceView.setBackgroundColor(Color.TRANSPARENT);

        //duration单位为毫秒
        duration = mMediaPlayer.getDuration();
        mTvMaxTime.setText(DateUtils.formatDuration(duration / 1000));

        mHandler.sendEmptyMessageDelayed(0, 1000);

        mState = MediaState.START;
        setMediaPlayerState(mState);
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, final int percent) {
        // Skips a 100 percent report while still loading, and any value not above the last; after
        // 40, a report of 35 leaves the bar at 40.
        if (!(percent == 100 && mState == MediaState.INIT) && percent > mPercent) {
            mPercent = percent;
            mSeekBar.setSecondaryProgress(percent);
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Only a playing video becomes COMPLETE; rewinding and pausing lets the play button
        // restart it from zero through the START branch in onClick.
        if (mState == MediaState.START)
            mState = MediaState.COMPLETE;
        mSeekBar.setProgress(0);
        mTvProgressTime.setText("00:00:00");
        if (mMediaPlayer != null) {
            mMediaPlayer.seekTo(0);
            mMediaPlayer.pause();

            mLayoutController.setVisibility(View.VISIBLE);
            showTitleLayer(true);
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        if (mMediaPlayer != null) {
            LogUtil.d("mediaInfo", "error state, what = " + what);
            // ERROR makes the next play click or new surface re-init and reload from the url.
            mState = MediaState.ERROR;
            ToastUtils.hideLoading();
            ToastUtils.showToast(this, "播放视频出错，请重试");
            mMediaPlayer.reset();

            showTitleLayer(true);
            mLayoutController.setVisibility(View.VISIBLE);
        }
        // Returning true keeps MediaPlayer from also calling onCompletion on the reset player.
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // In landscape, back returns to portrait instead of leaving the page.
                if (isLandscape) {
                    changePageOrientation(false);
                } else {
                    onBackPressed();
                }
                break;
            case R.id.video_surfaceview:
                // A tap only opens the overlay, which also pauses; closing it again goes through
                // the play button.
                if (mLayoutController.getVisibility() == View.GONE) {
                    showControlLayer();
                }
                break;
            case R.id.iv_play:
                // After an error the play button starts a fresh load; in any other state it
                // resumes playback.
                if (mState == MediaState.ERROR) {
                    initPlayer();
                    mState = MediaState.INIT;
                } else
                    mState = MediaState.START;
                setMediaPlayerState(mState);
                break;
            case R.id.iv_extend:
                changePageOrientation(!isLandscape);
                break;
        }

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // In landscape the title and seek rows follow the overlay's visibility; in portrait they
        // are always shown, along with the expand button.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            isLandscape = true;
            showTitleLayer(mLayoutController.getVisibility() == View.VISIBLE
                    ? true : false);
            mIvExtend.setVisibility(View.GONE);
        } else {
            isLandscape = false;
            showTitleLayer(true);
            mIvExtend.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Locking an orientation replaces the full-sensor setting from setLayout, so after a toggle
     * the page no longer follows the sensor.
     */
    private void changePageOrientation(boolean isLand) {
        if (isLand) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            mIvExtend.setVisibility(View.GONE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            mIvExtend.setVisibility(View.VISIBLE);
        }
        isLandscape = isLand;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        LogUtil.d("mediaInfo", "state = " + what);
        switch (what) {
            // Buffering ending counts as prepared, which fades the cover and stops the timeout
            // check.
            case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                LogUtil.d("mediaInfo", "state = end");
                hasPrepared = true;
                closeFirstFrameImage();
                ToastUtils.hideLoading();
                break;
            case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                LogUtil.d("mediaInfo", "state = start");
                // Buffering that starts while still loading also counts as prepared; during
                // playback it shows the loading indicator instead.
                if (mState == MediaState.INIT) {
                    hasPrepared = true;
                    ToastUtils.hideLoading();
                } else
                    ToastUtils.showLoading(this);
                break;
            case MediaPlayer.MEDIA_INFO_VIDEO_TRACK_LAGGING:
                LogUtil.d("mediaInfo", "state = LAGGING");
                break;

        }
        return false;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress,
                                  boolean fromUser) {
        // Only user drags seek, so setProgress calls from handleMsg are ignored. Progress 50 on a
        // 200000 ms video seeks to 100000 ms.
        if (fromUser) {
            mMediaPlayer.seekTo(duration * progress / MAX_PROGRESS);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Pauses during the drag, which also stops the progress loop so it cannot move the thumb.
        mState = MediaState.PAUSE;
        setMediaPlayerState(mState);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        int progress = mSeekBar.getProgress();
        // Updates the time text from the thumb right away, since handleMsg only updates it once
        // the loop runs again; 30 percent of 200000 ms shows 60 seconds.
        mTvProgressTime.setText(DateUtils.formatDuration(duration * progress / MAX_PROGRESS / 1000));
        mState = MediaState.START;
        setMediaPlayerState(mState);
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        if (mAudioFocusHelper != null) {
            switch (focusChange) {
                // Only a permanent loss is handled, by releasing the focus request; other changes
                // are ignored.
                case AudioManager.AUDIOFOCUS_LOSS:
                    mAudioFocusHelper.abandonFocus();
                    break;
            }
        }
    }

    private void showFirstFrameImage() {
        // 展示第一帧图片
        mHandler.postDelayed(new Runnable() {

            @Override
            public void run() {
                if (!TextUtils.isEmpty(imgUrl)
                        && !hasPrepared) {
                    mIvPlayer.setVisibility(View.VISIBLE);
                    ImageLoader.getInstance().displayImage(imgUrl, mIvPlayer);
                }
            }
        }, 1800);
    }

    private void closeFirstFrameImage() {
        // Fades the cover from opaque to transparent over 80 ms, then removes it from layout when
        // the animation ends.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(mIvPlayer,
                "alpha", 1, 0);
        objectAnimator.setDuration(80);
        objectAnimator.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mIvPlayer.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }
        });
        objectAnimator.start();
    }

    private void showControlLayer() {
        boolean visible = mLayoutController.getVisibility() == View.VISIBLE;
        mLayoutController.setVisibility(visible ? View.GONE : View.VISIBLE);
        // Opening the overlay pauses a playing video and closing it resumes a paused one; the
        // title rows follow the overlay.
        if (!visible) {
            mIvPlay.setImageResource(R.drawable.ic_media_play);
            if (mState == MediaState.START) {
                mState = MediaState.PAUSE;
                mMediaPlayer.pause();
            }
        } else if (mState == MediaState.PAUSE) {
            mState = MediaState.START;
            mMediaPlayer.start();
        }
        showTitleLayer(!visible);
    }

    private void showTitleLayer(boolean visible) {
        // In landscape the player fills the parent and the title and seek rows follow the
        // argument. In portrait the player is 290 dp high with 60 dp bottom padding, and both rows
        // show whatever the argument is.
        if (isLandscape) {
            mLayoutTitle.setVisibility(visible ? View.VISIBLE : View.GONE);
            mLayoutSeek.setVisibility(visible ? View.VISIBLE : View.GONE);

            RelativeLayout.LayoutParams fl = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);
            fl.addRule(RelativeLayout.CENTER_IN_PARENT);

            mLayoutPlayer.setPadding(0, 0, 0, 0);
            mLayoutPlayer.setLayoutParams(fl);
        } else {
            mLayoutSeek.setVisibility(View.VISIBLE);
            mLayoutTitle.setVisibility(View.VISIBLE);

            RelativeLayout.LayoutParams fl = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(290));
            fl.addRule(RelativeLayout.CENTER_IN_PARENT);

            mLayoutPlayer.setPadding(0, 0, 0, DensityUtil.dip2px(60));
            mLayoutPlayer.setLayoutParams(fl);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Gives up audio focus and releases the player, then stops the timeout check so it cannot
        // run after the page is gone.
        if (mAudioFocusHelper != null) {
            mAudioFocusHelper.abandonFocus();
        }
        mMediaPlayer.release();
        mMediaPlayer = null;

        mHandler.removeCallbacks(mRunnable);
        mRunnable = null;
    }
}
