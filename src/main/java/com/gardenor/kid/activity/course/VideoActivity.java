/*
 * Plays one video from the "url" intent extra on a SurfaceView with a MediaPlayer, showing a
 * play/pause button, a 0–100 seek bar and elapsed and total times, and labelling the back control
 * with the "title" extra. The player is created when the surface first appears and starts itself
 * in onPrepared. It is paused and resumed as the surface is destroyed and recreated, using
 * isPause, isNoPause and currentPosition as shared state. While playing, a SafeHandler message
 * repeats every second to advance the time text and seek bar. Control bars hide three seconds
 * after being shown, and audio focus is requested before playback and abandoned in onDestroy.
 */
package com.gardenor.kid.activity.course;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.gardenor.kid.R;
import com.gardenor.kid.community.audio.AudioFocusHelper;
import com.gardenor.kid.util.LogUtil;
import com.gardenor.kid.util.SafeHandler;
import com.gardenor.kid.util.TimeUtil;
import com.gardenor.kid.util.ToastUtil;
import com.gardenor.userevent.DataCollect;

public class VideoActivity extends Activity implements AudioManager.OnAudioFocusChangeListener, MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnSeekCompleteListener, SurfaceHolder.Callback,
        View.OnClickListener, SeekBar.OnSeekBarChangeListener, SafeHandler.MessageListener {
    private static final String TAG = VideoActivity.class.getSimpleName();
    protected MediaPlayer mMediaPlayer;
    protected SurfaceView mVideoSurFaceView;
    /**
     * Set true by pausing or by completion, and false by resuming, by onPrepared and by
     * stopMediaPlayer; surfaceCreated reads it to decide whether to resume or start afresh.
     */
    protected boolean isPause = false;  //是否是暂停状态
    /**
     * Copied from isPause at the start of surfaceDestroyed and onStartTrackingTouch, so the later
     * restore step leaves a user-paused video paused.
     */
    private boolean isNoPause = false;  //界面销毁或拖动进度前是否已暂停
    private boolean isTrackingTouch = false;
    /**
     * Length in milliseconds from getDuration once prepared; it stays 0 before that, and handleMsg
     * checks it so the progress division never divides by zero.
     */
    protected int duration = 0;
    private SeekBar mSeekBar;
    private View mLayoutleftBack, mLayoutBottom;
    private ImageView mIvLeftBack;
    private ImageView mIvPlay;
    protected TextView mTvLeftBack;
    private TextView mTvProgressTime;//当前播放时间
    private TextView mTvMaxTime;//视频总时长
    private LottieAnimationView mLoadingView;
    /**
     * Delivers messages to handleMsg; only message 0 is used, as the one-second progress tick.
     */
    private SafeHandler mHandler = new SafeHandler(this);
    private boolean isButtonsShowing = false;
    /**
     * The seek bar works in percent: progress = position * 100 / duration, and position = progress
     * * duration / 100.
     */
    private static final int MAX_PROGRESS = 100;
    // 保存当前播放的url
    protected String url;
    /**
     * Playback position in milliseconds, saved when the surface is destroyed and sought to when it
     * is recreated.
     */
    private int currentPosition;
    private AudioFocusHelper mAudioFocusHelper;
    protected String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        init();
        initData();
    }

    public void init() {
        mLayoutleftBack = findViewById(R.id.ll_video_left);
        mIvLeftBack = (ImageView) findViewById(R.id.iv_video_left_back);
        mTvLeftBack = (TextView) findViewById(R.id.tv_video_left_back);
        mTvLeftBack.setOnClickListener(this);
        mIvLeftBack.setOnClickListener(this);
        mVideoSurFaceView = (SurfaceView) findViewById(R.id.video_surfaceview);
        mVideoSurFaceView.setOnClickListener(this);
        mLayoutBottom = findViewById(R.id.ll_bottom_view);
        mIvPlay = (ImageView) findViewById(R.id.iv_play);
        mLoadingView = (LottieAnimationView) findViewById(R.id.iv_loading_anim);
        mSeekBar = (SeekBar) findViewById(R.id.progress_bar);
        mSeekBar.setMax(MAX_PROGRESS);
        mSeekBar.setOnSeekBarChangeListener(this);
        mTvProgressTime = (TextView) findViewById(R.id.tv_progress_time);
        mTvMaxTime = (TextView) findViewById(R.id.tv_max_time);
        final SurfaceHolder surfaceHolder = mVideoSurFaceView.getHolder();
        surfaceHolder.addCallback(this);
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        // The seek bar stays disabled until onPrepared, so no drag can seek before a duration is
        // known.
        mSeekBar.setEnabled(false);
    }

    public void initData() {
        final Intent intent = getIntent();
        if (intent != null) {
            url = intent.getStringExtra("url");
            title = intent.getStringExtra("title");
        }
        if (!TextUtils.isEmpty(title)) {
            mTvLeftBack.setText(title);
        }
        mLoadingView.setVisibility(View.VISIBLE);
        // The activity is also the focus listener, so focus changes arrive in onAudioFocusChange.
        mAudioFocusHelper = new AudioFocusHelper(this, this);
        // Shows both control bars at first and schedules them to hide after three seconds.
        showControlButtons(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page-view event is sent only when no title extra was given.
        if (TextUtils.isEmpty(title)) {
            DataCollect.onPvEvent(this, "Special_class_playback");
        }
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        // The buffering percentage maps straight onto the 0–100 seek bar as secondary progress.
        mSeekBar.setSecondaryProgress(percent);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // If focus is refused, nothing is started or resumed and the toast asks the user to try
        // later.
        if (mAudioFocusHelper != null && !mAudioFocusHelper.requestFocus()) {
            ToastUtil.showToast(this.getApplicationContext(), "获取音频焦点失败，请稍后再试...");
            return;
        }
        // There are three cases after recreation. If the video was already paused before the
        // surface went away, it seeks back to the saved position and stays paused. If it was
        // paused only by surfaceDestroyed, pauseMediaPlayer toggles it back to playing. Otherwise,
        // as on first creation, a new player is built from url.
        if (isNoPause) {
            if (mMediaPlayer != null)
                mMediaPlayer.seekTo(currentPosition);
            mHandler.sendEmptyMessage(0);
        } else if (isPause) {
            pauseMediaPlayer();
        } else {
            startMediaPlayer(url);
        }
        // Attaching the display after startMediaPlayer lets a newly created player render into
        // this surface once prepared.
        if (mMediaPlayer != null) {
            mMediaPlayer.setDisplay(holder);
        }
        LogUtil.d(TAG, "surfaceCreated");
    }

    @Override
    public void surfaceChanged(SurfaceHolder arg0, int arg1, int arg2, int arg3) {
        LogUtil.d(TAG, "surfaceChanged");
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder arg0) {
        // Example: playing at 42000 ms stores isNoPause=false and currentPosition=42000 and then
        // pauses, so surfaceCreated will resume playback.
        isNoPause = isPause;
        currentPosition = mMediaPlayer == null ? 0 : mMediaPlayer.getCurrentPosition();
        // A paused or not-yet-playing player is left alone; one still preparing keeps isPause
        // false, so surfaceCreated builds a new player from url.
        if (isPause || mMediaPlayer == null || !mMediaPlayer.isPlaying()) {
            return;
        }
        pauseMediaPlayer();
        LogUtil.d(TAG, "surfaceDestroyed");
    }

    private void stopMediaPlayer() {
        // The field is nulled so every other method sees no player; clearing isPause makes the
        // next surfaceCreated start afresh.
        if (mMediaPlayer != null) {
            mMediaPlayer.reset();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        isPause = false;
    }

    /**
     * This toggles: a playing player is paused and a paused or stopped one is started, and isPause
     * and the button icon follow the new state.
     */
    private void pauseMediaPlayer() {
        if (mMediaPlayer != null) {
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.pause();
                isPause = true;
            } else {
                mMediaPlayer.start();
                isPause = false;
            }
        } else {
            return;
        }
        // Restarts the progress tick; after a pause, handleMsg finds the player not playing and
        // the tick ends.
        mHandler.sendEmptyMessage(0);
        mIvPlay.setImageResource(isPause ? R.drawable.video_play : R.drawable.video_pause);
    }

    protected void startMediaPlayer(String url) {
        // An empty url leaves the loading animation showing and creates no player.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        LogUtil.d(TAG, "startMediaPlayer url = " + url);
        // Any previous player is released first, so only one instance exists.
        stopMediaPlayer();
        try {
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setOnCompletionListener(this);
            mMediaPlayer.setOnErrorListener(this);
            mMediaPlayer.setOnPreparedListener(this);
            mMediaPlayer.setOnBufferingUpdateListener(this);
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mMediaPlayer.setDataSource(url);
            // Preparation is asynchronous; onPrepared or onError follows later on this activity.
            mMediaPlayer.prepareAsync();
        } catch (Exception e) {
            ToastUtil.dismissLoading();
            ToastUtil.showToast(this.getApplicationContext(), "播放视频出错，请重试");
            mMediaPlayer.reset();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Marks the video paused and rewinds to 0, so the next tap on the play button, which
        // toggles through pauseMediaPlayer, plays from the start.
        isPause = true;
        mIvPlay.setImageResource(isPause ? R.drawable.video_play : R.drawable.video_pause);
        mSeekBar.setProgress(0);
        mTvProgressTime.setText("0:00:00");
        if (mMediaPlayer != null) {
            mMediaPlayer.seekTo(0);
            mMediaPlayer.pause();
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        ToastUtil.dismissLoading();
        if (mMediaPlayer != null) {
            ToastUtil.showToast(this.getApplicationContext(), "播放视频出错，请重试");
            mMediaPlayer.reset();
        }
        return false;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        ToastUtil.dismissLoading();
        int width = mp.getVideoWidth();
        int height = mp.getVideoHeight();
        // A source reporting zero width or height returns here: the loading animation stays, the
        // seek bar stays disabled and playback never starts.
        if (width == 0 || height == 0) {
            return;
        }
        mLoadingView.setVisibility(View.GONE);
        mIvPlay.setImageResource(R.drawable.video_pause);
        isPause = false;
        // The play button gets its click listener only here, so taps before preparation do
        // nothing.
        mIvPlay.setOnClickListener(this);
        mSeekBar.setEnabled(true);
        if (mMediaPlayer != null) {
            mMediaPlayer.start();
            duration = mMediaPlayer.getDuration();
            mTvMaxTime.setText(TimeUtil.formatTime(duration));
            // The first progress tick comes one second after playback starts.
            mHandler.sendEmptyMessageDelayed(0, 1000);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        stopMediaPlayer();
        // Pending ticks and the hide runnable are removed so neither runs after the activity is
        // destroyed.
        mHandler.removeCallbacksAndMessages(null);
        mLayoutleftBack.removeCallbacks(hideControlRunnbale);
        if (mAudioFocusHelper != null) {
            mAudioFocusHelper.abandonFocus();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.video_surfaceview:
                // isButtonsShowing holds the opposite of the current visibility, so passing it
                // toggles the bars: visible bars pass false and hide, hidden bars pass true and
                // show.
                showControlButtons(isButtonsShowing);
                break;
            case R.id.iv_play:
                pauseMediaPlayer();
                break;
            case R.id.iv_video_left_back:
            case R.id.tv_video_left_back:
                stopMediaPlayer();
                finish();
                break;
        }
    }

    private void showConfirmExitDialog() {
        final Dialog dialog = new Dialog(this, R.style.MyDialog);
        dialog.setContentView(R.layout.mydialog_closeac);
        final TextView tvInfo = (TextView) dialog.findViewById(R.id.dialog_ac_cont);
        Button bt_cancel = (Button) dialog.findViewById(R.id.btn_cancel);
        Button bt_confirm = (Button) dialog.findViewById(R.id.btn_ok);
        dialog.setCanceledOnTouchOutside(false);

        tvInfo.setText("您确定退出吗？");

        bt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        bt_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    dialog.dismiss();
                } catch (Exception e) {
                }
                stopMediaPlayer();
                finish();
            }
        });
        dialog.show();
    }

    @Override
    public void handleMsg(Message msg) {
        // Reschedules itself only while playing with a known duration; a paused, completed or
        // released player ends the loop until something sends message 0 again.
        if (mMediaPlayer != null && mMediaPlayer.isPlaying() && duration != 0) {
            final int currentPosition = mMediaPlayer.getCurrentPosition();
            mTvProgressTime.setText(TimeUtil.formatTime(currentPosition));
            // Example: 30000 ms into a 120000 ms video gives 30000 * 100 / 120000 = 25.
            mSeekBar.setProgress(currentPosition * MAX_PROGRESS / duration);
            mHandler.sendEmptyMessageDelayed(0, 1000);
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only drags move the player; setProgress calls from handleMsg and onCompletion arrive
        // with fromUser false. Example: progress 25 of a 120000 ms video seeks to 30000 ms.
        if (fromUser && mMediaPlayer != null) {
            mMediaPlayer.seekTo(progress * duration / MAX_PROGRESS);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        isTrackingTouch = true;
        // Keeps the bars visible while dragging; showControlButtons also skips scheduling a hide
        // while isTrackingTouch is set.
        mLayoutleftBack.removeCallbacks(hideControlRunnbale);
        isNoPause = isPause;
        if (!isPause) {
            pauseMediaPlayer();
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        isTrackingTouch = false;
        // Hiding resumes three seconds after the drag ends.
        mLayoutleftBack.postDelayed(hideControlRunnbale, 3000);
        final int progress = mSeekBar.getProgress();
        // Shows the target time at once instead of waiting for the next tick; for example,
        // progress 50 of 120000 ms shows 60000 ms.
        mTvProgressTime.setText(TimeUtil.formatTime(progress * duration / 100));
        // Only a video that was playing before the drag is toggled back to playing; one the user
        // had paused stays paused.
        if (!isNoPause) {
            pauseMediaPlayer();
        }
    }

    @Override
    public void onSeekComplete(MediaPlayer mMediaPlayer) {

    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        // Only a permanent loss gives up focus and pauses playback. Transient losses are ignored
        // and playback continues.
        if (mAudioFocusHelper != null) {
            switch (focusChange) {
                case AudioManager.AUDIOFOCUS_LOSS:
                    //永久失去焦点时释放焦点
                    mAudioFocusHelper.abandonFocus();
                    if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                        pauseMediaPlayer();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Posted on mLayoutleftBack, so removeCallbacks on that same view cancels it.
     */
    private Runnable hideControlRunnbale = new Runnable() {
        @Override
        public void run() {
            showControlButtons(false);
        }
    };

    private void showControlButtons(boolean isShow) {
        isButtonsShowing = !isShow;
        mLayoutleftBack.setVisibility(isShow ? View.VISIBLE : View.GONE);
        mLayoutBottom.setVisibility(isShow ? View.VISIBLE : View.GONE);
        // Any earlier hide is cancelled first, so at most one timer is pending.
        mLayoutleftBack.removeCallbacks(hideControlRunnbale);
        if (isShow && !isTrackingTouch) {
            mLayoutleftBack.postDelayed(hideControlRunnbale, 3000);
        }
    }

    @Override
    public void onBackPressed() {
        stopMediaPlayer();
        finish();
    }
}
