/*
 * Plays a video URL on a SurfaceView with a controller bar holding a play/pause button, a seek bar
 * and time labels. setVideo stores the URL and callback. When the surface is created, the player
 * requests audio focus, then prepares the video for the first time, resumes it or restores a saved
 * position. onPrepared starts playback and begins a once-a-second progress loop that runs through
 * handleMsg. isPaused and wasPaused are shared by the seek-bar drag and the surface lifecycle, so
 * playback pauses while the surface is gone or the user drags and resumes afterwards. release
 * frees the MediaPlayer and notifies the callback.
 */
package com.gardenor.main.view;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.gardenor.appstub.coursedetail.ui.AudioFocusHelper;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.utils.DateUtils2;
import com.gardenor.basiclib.common.utils.ViewUtils;
import com.gardenor.basiclib.common.utils.WeakHandler;

import res.R;

public class TalkMediaPlayer extends RelativeLayout implements MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnSeekCompleteListener, SurfaceHolder.Callback, View.OnClickListener, WeakHandler.MessageCallback,
        SeekBar.OnSeekBarChangeListener, AudioManager.OnAudioFocusChangeListener {

    private static final String TAG = "TalkMediaPlayer";

    /**
     * Seek bar range; positions map linearly to milliseconds through duration * progress /
     * MAX_PROGRESS, and the buffering percent uses the same 0–100 scale.
     */
    private static final int MAX_PROGRESS = 100;

    private SurfaceView surfaceView;
    private View controller;
    private ImageView extendButton;
    private ImageView playButton;
    private SeekBar progressBar;
    private TextView progressTimeText;
    private TextView maxTimeText;

    private String videoUrl;

    private MediaPlayer mediaPlayer;

    private WeakHandler progressHandler;

    private PlayerCallback callback;

    private AudioFocusHelper audioFocusHelper;

    private boolean isPaused = false;
    /**
     * Whether playback was paused before a seek-bar drag or before the surface was destroyed;
     * decides whether to resume afterwards.
     */
    private boolean wasPaused = false;
    private boolean isInitialized = false;

    /**
     * Playback position in ms, saved when the surface is destroyed and sought to on re-creation if
     * playback had been paused.
     */
    private int seekPosition;
    private int duration = 0;

    public TalkMediaPlayer(Context context) {
        super(context);
        progressHandler = new WeakHandler(this);
        initViews();
    }

    public TalkMediaPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressHandler = new WeakHandler(this);
        initViews();
    }

    /**
     * 初始化各个View.
     */
    private void initViews() {

        View.inflate(getContext(), R.layout.item_video_player, this);

        surfaceView = (SurfaceView) ViewUtils.findChildView(this, R.id.video_surfaceview);
        surfaceView.setOnClickListener(this);

        controller = findViewById(R.id.ll_controller);

        extendButton = (ImageView) ViewUtils.findChildView(this, R.id.iv_extend);
        extendButton.setOnClickListener(this);

        playButton = (ImageView) ViewUtils.findChildView(this, R.id.iv_play);
        playButton.setOnClickListener(this);
        // The play button stays unclickable until onPrepared, whose setOnClickListener call makes
        // it clickable again.
        playButton.setClickable(false);

        progressBar = (SeekBar) ViewUtils.findChildView(this, R.id.sb_progress);
        progressBar.setMax(MAX_PROGRESS);
        progressBar.setOnSeekBarChangeListener(this);

        progressTimeText = (TextView) ViewUtils.findChildView(this, R.id.tv_progress_time);
        maxTimeText = (TextView) ViewUtils.findChildView(this, R.id.tv_max_time);

        SurfaceHolder surfaceHolder = surfaceView.getHolder();
        surfaceHolder.addCallback(this);
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

        // Seeking is enabled in onPrepared and disabled again in release.
        progressBar.setEnabled(false);
        controller.setVisibility(View.GONE);
    }

    @Override
    public void handleMsg(Message msg) {

        // Runs only while playing and reschedules itself every 1000 ms, so pausing or completion
        // ends the loop. Progress is a percentage: 30000 ms of a 120000 ms video gives 100 * 30000
        // / 120000 = 25.
        if (mediaPlayer != null && mediaPlayer.isPlaying() == true) {

            int currentTime = mediaPlayer.getCurrentPosition();
            progressTimeText.setText(DateUtils2.formatElapsedClock(currentTime));
            progressBar.setProgress(MAX_PROGRESS * currentTime / duration);

            progressHandler.sendEmptyMessageDelayed(0, 1000);
        }
    }

    /**
     * 切换控制器的显隐.
     */
    private void toggleController() {

        boolean isShow = controller.getVisibility() == View.VISIBLE;

        controller.setVisibility(isShow ? View.GONE : View.VISIBLE);

        if (callback != null) {
            callback.onControllerVisibilityChanged(!isShow);
        }
    }

    /**
     * 准备播放.
     */
    private void prepareVideo(String url) {

        PromptManager.showToast(getContext(), "视频加载中请稍候...");
        // The player is created once with its listeners and reset on reuse, which returns it to
        // the idle state that setDataSource requires. An empty URL leaves it idle with nothing
        // loaded.
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.setOnErrorListener(this);
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnBufferingUpdateListener(this);
        } else {
            mediaPlayer.reset();
        }

        if (TextUtils.isEmpty(url)) {
            return;
        }

        try {
            mediaPlayer.setDataSource(url);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // Preparation is asynchronous and playback starts in onPrepared. A failure here shows
            // an error toast and resets the player.
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            PromptManager.showToast(getContext(), "播放视频出错，请重试");
            mediaPlayer.reset();
        }

    }

    @Override
    public void onAudioFocusChange(int focusChange) {

        if (audioFocusHelper == null) {
            return;
        }

        // Only a permanent loss gives up the focus request; transient losses are ignored.
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
            audioFocusHelper.abandonFocus();
        }
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        progressBar.setSecondaryProgress(percent);
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();
        if (id == R.id.video_surfaceview) {
            toggleController();
        } else if (id == R.id.iv_extend) {
            if (callback != null) {
                callback.onExtendClicked();
            }
        } else if (id == R.id.iv_play) {
            togglePlayPause();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {

        // Playback is rewound and paused with the play icon showing, and the controller is shown,
        // so the next play tap starts from the beginning.
        isPaused = true;

        playButton.setImageResource(R.drawable.ic_media_play);
        progressBar.setProgress(0);
        progressTimeText.setText("00:00:00");

        if (mediaPlayer == null) {
            return;
        }
        mediaPlayer.seekTo(0);
        mediaPlayer.pause();

        controller.setVisibility(View.VISIBLE);
        if (callback != null) {
            callback.onControllerVisibilityChanged(true);
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        if (mediaPlayer != null) {
            PromptManager.showToast(getContext(), "播放视频出错，请重试");
            mediaPlayer.reset();
        }
        return false;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {

        int videoW = mp.getVideoWidth();
        int videoH = mp.getVideoHeight();
        // A zero width or height, such as an audio-only source, skips starting, but onVideoReady
        // is still reported.
        if (videoW == 0 || videoH == 0) {
        } else {

            playButton.setImageResource(R.drawable.ic_media_pause);
            playButton.setClickable(false);
            isPaused = false;
            playButton.setOnClickListener(this);
            progressBar.setEnabled(true);

            if (mediaPlayer == null) {
                return;
            }
            mediaPlayer.start();

            // Duration is read after start and feeds every percentage-to-time conversion.
            duration = mediaPlayer.getDuration();
            maxTimeText.setText(DateUtils2.formatElapsedClock(duration));

            progressHandler.sendEmptyMessageDelayed(0, 1000);
        }

        if (callback != null) {
            callback.onVideoReady();
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags seek; the progress loop's own setProgress calls report fromUser as false
        // and don't seek back. Progress 25 on a 120000 ms video seeks to 30000 ms.
        if (fromUser == true) {
            mediaPlayer.seekTo(duration * progress / MAX_PROGRESS);
        }
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Playback pauses during a drag, and onStopTrackingTouch resumes it only if it was playing
        // before the drag began.
        wasPaused = isPaused;
        if (isPaused == false) {
            togglePlayPause();
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

        int progress = progressBar.getProgress();
        // The time label is set here because the progress loop does not update it while paused.
        progressTimeText.setText(DateUtils2.formatElapsedClock(duration * progress / MAX_PROGRESS));

        if (wasPaused == false) {
            togglePlayPause();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        Log.d(TAG, "surfaceChanged");
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {

        // Without audio focus nothing starts and no display is attached.
        if (audioFocusHelper != null) {
            if (audioFocusHelper.requestFocus() == false) {
                PromptManager.showToast(getContext(), "获取音频焦点失败，请稍后再试...");
                return;
            }
        }

        // If playback was paused before the surface went away, the saved position is restored. If
        // it was playing, surfaceDestroyed paused it, so isPaused is true and playback resumes.
        // With neither flag set this is the first start, so the video is prepared. The display is
        // attached afterwards, still before asynchronous preparation completes.
        if (wasPaused) {
            if (mediaPlayer != null) {
                mediaPlayer.seekTo(seekPosition);
            }
            progressHandler.sendEmptyMessage(0);
        } else if (isPaused) {
            // 从暂停恢复播放
            togglePlayPause();
        } else {
            // 初次开始播放
            prepareVideo(videoUrl);
        }

        if (mediaPlayer != null) {
            mediaPlayer.setDisplay(holder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

        // Saves the pause state and position, then pauses a playing video so it doesn't run
        // without a surface.
        wasPaused = isPaused;
        seekPosition = mediaPlayer == null ? 0 : mediaPlayer.getCurrentPosition();
        if (isPaused == false) {
            togglePlayPause();
        }
    }

    /**
     * 释放资源.
     */
    public void release() {

        if (mediaPlayer != null) {
            mediaPlayer.release();
        }

        // Clearing the reference makes togglePlayPause return early. Because isPaused is reset, a
        // later surfaceCreated with wasPaused false prepares a new player.
        mediaPlayer = null;
        isPaused = false;
        progressBar.setEnabled(false);
        if (audioFocusHelper != null) {
            audioFocusHelper.abandonFocus();
        }

        if (callback != null) {
            callback.onReleased();
        }
    }

    /**
     * 设置播放地址.
     */
    public void setVideo(String url, PlayerCallback callback) {

        // surfaceCreated reads videoUrl, so the URL must be set before the surface is created for
        // the first-start path to load it. A new AudioFocusHelper is made on each call, and the
        // callback learns the controller's current visibility at once.
        this.videoUrl = url;
        this.callback = callback;
        audioFocusHelper = new AudioFocusHelper(getContext(), this);

        if (callback != null) {
            callback.onControllerVisibilityChanged(controller.getVisibility() == View.VISIBLE);
        }
    }

    /**
     * 播放暂停状态切换.
     */
    private void togglePlayPause() {
        if (mediaPlayer == null) {
            return;
        }

        // Flips on the player's actual state rather than isPaused. Pending progress messages are
        // removed before one is sent, so only one update loop runs.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            isPaused = true;
        } else {
            mediaPlayer.start();
            isPaused = false;
        }

        progressHandler.removeMessages(0);
        progressHandler.sendEmptyMessage(0);
        playButton.setImageResource(isPaused ? R.drawable.ic_media_play : R.drawable.ic_media_pause);
    }

    /**
     * 设置是否显示时间文字.
     * @param showTimeText 为true显示.
     */
    public void setTimeTextMode(boolean showTimeText) {
        progressTimeText.setVisibility(showTimeText ? View.VISIBLE : View.GONE);
        maxTimeText.setVisibility(showTimeText ? View.VISIBLE : View.GONE);
    }

    /**
     * 播放器回调.
     */
    public interface PlayerCallback {

        /** 控制器显隐改变. */
        public void onControllerVisibilityChanged(boolean visible);

        /** 视频准备完成. */
        public void onVideoReady();

        /** 点击扩展按钮. */
        public void onExtendClicked();

        /** 资源被释放. */
        public void onReleased();
    }
}
