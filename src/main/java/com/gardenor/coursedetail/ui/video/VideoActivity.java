/*
 * Plays the video whose address arrives in the intent's "url" extra on a SurfaceView, with a seek
 * bar, a play/pause button, auto-hiding controls and audio focus handling. initData reads the
 * address and title and creates the focus helper; surfaceCreated requests focus and calls
 * startMPlayer, which prepares the player asynchronously. onPrepared starts playback only if the
 * surface still exists, reads the duration and starts a one-second handler tick that drives
 * handleMsg. isPause, isSurfaceValid, mHolder and duration are shared by the player, surface and
 * seek bar callbacks. startMPlayer needs a live surface holder, and the progress math needs
 * duration set by onPrepared.
 */
package com.gardenor.coursedetail.ui.video;

import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Message;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.gardenor.appstub.coursedetail.ui.AudioFocusHelper;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.utils.WeakHandler;
import com.gardenor.basiclib.common.utils.DateUtils2;
import com.gardenor.basiclib.common.utils.log.LogUtils;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.widget.media.FallbackMediaPlayer;
import com.gardenor.coursedetail.R;
import bridge.BridgeEvent;
import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * The activity registers itself as every player, surface, click, seek bar, handler, audio focus
 * and fallback-switch listener, so all callbacks below act on the same fields.
 */
@Route(path = "/coursedetail/PlayVideo")
public class VideoActivity extends AbsBaseActivity implements IMediaPlayer.OnCompletionListener,
        IMediaPlayer.OnErrorListener, IMediaPlayer.OnPreparedListener,
        IMediaPlayer.OnBufferingUpdateListener, IMediaPlayer.OnSeekCompleteListener, SurfaceHolder.Callback,
        View.OnClickListener, WeakHandler.MessageCallback, SeekBar.OnSeekBarChangeListener,
        AudioManager.OnAudioFocusChangeListener, FallbackMediaPlayer.OnSwitchListener {

    private static final String TAG = "VideoActivity";
    /**
     * The seek bar runs from 0 to this value as a percentage, and positions are converted through
     * duration.
     */
    private static final int MAX_PROGRESS = 100;// 最大进度
    protected IMediaPlayer mMPlayer;// 播放器
    protected SurfaceView mVideoSurFaceView;// 播放视频的顶层控件
    protected SeekBar mSeekBar;// 播放进度
    protected TextView mTvLeftBack;// 上一页
    protected View mLayoutleftBack;// 布局
    protected ImageView mIvLeftBack;// 图片
    protected View mLayoutBottom;// 底部播放等布局
    protected ImageView mIvPlay;// 播放
    protected TextView mTvProgressTime;// 当前时间
    protected TextView mTvMaxTime;// 最大时间
    protected LottieAnimationView mLoadingView;// 转圈加载

    protected String url;// 播放地址
    protected SurfaceHolder mHolder;
    /**
     * Starts false, so the first surfaceCreated starts playback; stopMPlayer also resets it to
     * false.
     */
    protected boolean isPause = false;// true=已暂停
    private boolean isTrackingTouch = false;// true = 移动进度中
    /**
     * Read by onPrepared: if the surface has been destroyed by then, playback stays paused instead
     * of starting.
     */
    protected boolean isSurfaceValid = false;

    /**
     * Stays 0 until onPrepared, and handleMsg skips its division while it is 0.
     */
    protected int duration = 0;//总长度
    /**
     * Messages sent here come back to handleMsg through the MessageCallback interface.
     */
    private WeakHandler mHandler = new WeakHandler(this);
    protected String title;
    /**
     * 音频焦点辅助类，需要再创建
     */
    protected AudioFocusHelper mAudioFocusHelper;
    /**
     * Holds the opposite of the last value passed to showControlButtons, so passing it back
     * toggles the controls.
     */
    private boolean isButtonsShowing = false;

    /**
     * Posted on mLayoutleftBack with a 3000 ms delay and removed whenever the controls are shown
     * again or a drag begins.
     */
    private Runnable hideControlRunnbale = new Runnable() {

        @Override
        public void run() {
            showControlButtons(false);
        }
    };

    @Override
    protected void onDestroy() {
        // stopMPlayer releases the player and nulls it, so late callbacks see no player.
        super.onDestroy();
        stopMPlayer();
        if (mAudioFocusHelper != null) {
            mAudioFocusHelper.abandonFocus();
        }
    }

    @Override
    public void handleMsg(Message msg) {
        // The tick chain ends here when there is no player, playback is paused or stopped, or the
        // duration is unknown; pause and resume send a new message to restart it.
        if (mMPlayer == null) {
            LogUtils.i(TAG, "handleMsg Error mMPlayer=null");
            return;
        }
        if (!mMPlayer.isPlaying()) {
            LogUtils.i(TAG, "handleMsg Error mMPlayer.isPlaying()=" + mMPlayer.isPlaying());
            return;
        }
        if (duration == 0) {
            LogUtils.i(TAG, "handleMsg duration == 0");
            return;
        }
        int current = (int) mMPlayer.getCurrentPosition();
        String time = DateUtils2.formatElapsedClock(current);
        // Example: current 45000 and duration 180000 give 100 * 45000 / 180000 = 25.
        int progress = (MAX_PROGRESS * current) / duration;
        LogUtils.i(TAG, "handleMsg current=" + current + ", time=" + time + ", progress=" + progress);
        mTvProgressTime.setText(time);
        mSeekBar.setProgress(progress);
        // Re-arms the tick only after a successful update, so one tick runs per second while
        // playing.
        mHandler.sendEmptyMessageDelayed(0, 1000);
    }

    @Override
    public void setLayout() {
        // Screen options of the base activity are set before the layout is inflated.
        setNeedNetwork(false);
        setTitleState(false);
        setForceVertical(false);
        setImmersiveMode(false);
        setContentView(initLayout(R.layout.activity_video));
    }

    @Override
    public void init() {
        mLayoutleftBack = findViewById(R.id.ll_video_left);
        mIvLeftBack = findViewById(R.id.iv_video_left_back);
        mTvLeftBack = findViewById(R.id.tv_video_left_back);
        mTvLeftBack.setOnClickListener(this);
        mIvLeftBack.setOnClickListener(this);

        mVideoSurFaceView = findViewById(R.id.video_surfaceview);
        mVideoSurFaceView.setOnClickListener(this);

        mLayoutBottom = findViewById(R.id.ll_bottom_view);
        mIvPlay = findViewById(R.id.iv_play);
        mLoadingView = findViewById(R.id.iv_loading_anim);
        mSeekBar = findViewById(R.id.progress_bar);
        // Secondary progress from onBufferingUpdate uses the same 0 to 100 scale.
        mSeekBar.setMax(MAX_PROGRESS);
        mSeekBar.setOnSeekBarChangeListener(this);
        mTvProgressTime = findViewById(R.id.tv_progress_time);
        mTvMaxTime = findViewById(R.id.tv_max_time);
        // Player setup waits for surfaceCreated, which this callback registration makes possible.
        mVideoSurFaceView.getHolder().addCallback(this);
        // Enabled again in onPrepared, so the user cannot seek before the duration is known.
        mSeekBar.setEnabled(false);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (null != intent) {
            url = intent.getStringExtra("url");
            title = intent.getStringExtra("title");
        }
        if (!TextUtils.isEmpty(title)) {
            mTvLeftBack.setText(title);
        }
        // The loading animation stays visible until onPrepared or an error hides it.
        mLoadingView.setVisibility(View.VISIBLE);
        // Created before the surface callbacks run, because surfaceCreated requests focus through
        // it.
        mAudioFocusHelper = new AudioFocusHelper(this, this);
        // Shows the controls and schedules their hiding after 3000 ms.
        showControlButtons(true);
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        LogUtils.i(TAG, "onAudioFocusChange focusChange=" + focusChange);
        if (null == mAudioFocusHelper) {
            return;
        }

        // Only a permanent loss gives up focus and pauses playback. Transient losses are ignored.
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
            mAudioFocusHelper.abandonFocus();
            if (mMPlayer != null && mMPlayer.isPlaying()) {
                pauseMPlayer();
            }
        }
    }

    @Override
    public void onBufferingUpdate(IMediaPlayer mp, int percent) {
        LogUtils.i(TAG, "onBufferingUpdate  percent=" + percent);
        // percent is applied directly because the seek bar maximum is also 100.
        mSeekBar.setSecondaryProgress(percent);
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();

        if (vId == R.id.video_surfaceview) {
            LogUtils.i(TAG, "onClick 点击视频区域 video_surfaceview");
            // Passing isButtonsShowing flips the current visibility.
            showControlButtons(isButtonsShowing);
        }

        else if (vId == R.id.iv_video_left_back
                || vId == R.id.tv_video_left_back) {
            LogUtils.i(TAG, "onClick 点击返回按钮 iv_video_left_back");
            finish();
        }

        else if (vId == R.id.iv_play) {
            LogUtils.i(TAG, "onClick 点击播放按钮 iv_play  isPause=" + isPause);
            if (isPause == false) {
                pauseMPlayer();
            }
            else {
                resumeMPlayer();
            }
        }
    }

    @Override
    public void onCompletion(IMediaPlayer mp) {
        LogUtils.i(TAG, "onCompletion 播放完毕" + " isFinishing()=" + isFinishing());
        // The page is closing, so the views are not updated.
        if (isFinishing()) {// 防止退出页面后崩溃
            return;
        }

        // isPause true makes the next play button tap go through resumeMPlayer.
        isPause = true;
        mIvPlay.setImageResource(R.drawable.video_play);
        mSeekBar.setProgress(0);
        mTvProgressTime.setText("00:00");

        if (mMPlayer == null) {
            return;
        }
        LogUtils.i(TAG, "onCompletion mMPlayer=" + mMPlayer.toString() + ", 重置 seekTo(0)");
        // Seeking to 0 and then pausing leaves the player at the start, ready to be resumed.
        mMPlayer.seekTo(0);

        mMPlayer.pause();

        // Only the title "预习视频" posts this bridge event, and startMPlayer posts a different code
        // for the same title.
        if (TextUtils.equals(title, "预习视频")) {
            EventBus.getDefault().post(new BridgeEvent(10006));
        }

    }

    @Override
    public boolean onError(IMediaPlayer mp, int what, int extra) {
        StringBuilder err = new StringBuilder();

        err.append("onError 播放视频出错");
        if (mp != null) {
            err.append(", mMPlayer=" + mp.toString());
        }
        else {
            err.append(", mMPlayer=null");
        }

        err.append(", what=" + what + ", extra=" + extra);
        LogUtils.i(TAG, err.toString() + ", isFinishing()=" + isFinishing());
        // Returns true while finishing, so no UI is touched.
        if (isFinishing()) {
            return true;
        }

        mLoadingView.setVisibility(View.GONE);

        if (mMPlayer == null) {
            return false;
        }
        PromptManager.showToast(getApplicationContext(), "播放视频出错，请重试");

        // The player is reset but kept in mMPlayer, so a later startMPlayer reuses it.
        mMPlayer.reset();

        return false;
    }

    @Override
    public void onPrepared(IMediaPlayer mp) {
        LogUtils.i(TAG, "onPrepared isFinishing()=" + isFinishing());

        // A prepare callback that arrives after closing releases the player at once.
        if (isFinishing()) {// 如果onDestroy后执行，视为结束状态，关闭播放器
            stopMPlayer();
            return;
        }

        int mVideoWidth = mp.getVideoWidth();
        int mVideoHeight = mp.getVideoHeight();
        LogUtils.i(TAG, "onPrepared mVideoWidth=" + mVideoWidth + "， mVideoHeight=" + mVideoHeight);

        // With no video size the loading view stays visible and the controls stay disabled.
        if (mVideoWidth == 0 || mVideoHeight == 0) {
            return;
        }

        mLoadingView.setVisibility(View.GONE);

        // If surfaceDestroyed ran during preparation, playback stays paused and the button shows
        // the play icon.
        isPause = !isSurfaceValid;
        mIvPlay.setImageResource(isPause ? R.drawable.video_play : R.drawable.video_pause);
        // The play button gets its listener only here, so taps before preparation do nothing.
        mIvPlay.setOnClickListener(this);
        mSeekBar.setEnabled(true);

        if (mMPlayer == null) {
            LogUtils.i(TAG, "onPrepared 解析出错 mMPlayer=null");
            return;
        }
        if (!isPause) {
            mMPlayer.start();
        }
        // The duration is read once prepared. It enables the progress math, and the first tick is
        // scheduled right after.
        duration = (int) mMPlayer.getDuration();

        String time = DateUtils2.formatElapsedClock(duration);
        mTvMaxTime.setText(time);
        mHandler.sendEmptyMessageDelayed(0, 1000);
        LogUtils.i(TAG, "onPrepared  duration=" + duration + ", time=" + time);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        LogUtils.i(TAG, "onProgressChanged fromUser=" + fromUser + ", progress=" + progress);
        // Only user drags seek, so the setProgress calls in handleMsg do not cause seeks. Example:
        // progress 40 with duration 180000 seeks to 72000.
        if (fromUser) {
            if (mMPlayer != null) {
                mMPlayer.seekTo((progress * duration) / MAX_PROGRESS);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // An empty title marks entry from special practice, which records a page view event.
        if (TextUtils.isEmpty(title)) {// 专项练习进入
            DataCollect.onPvEvent(this, "Special_class_playback");
        }
    }

    @Override
    public void onSeekComplete(IMediaPlayer mp) {
        LogUtils.i(TAG, "onSeekComplete");
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        LogUtils.i(TAG, "onStartTrackingTouch");
        isTrackingTouch = true;
        // The controls stay visible during a drag, and showControlButtons also skips the hide
        // timer while isTrackingTouch is true.
        mLayoutleftBack.removeCallbacks(hideControlRunnbale);
        if (isPause) {
            return;
        }
        // Pausing while dragging stops handleMsg from moving the thumb under the finger.
        pauseMPlayer();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        LogUtils.i(TAG, "onStopTrackingTouch");
        isTrackingTouch = false;
        // The hide timer starts again 3000 ms after the finger lifts.
        mLayoutleftBack.postDelayed(hideControlRunnbale, 3000);

        int progress = mSeekBar.getProgress();
        // The seek itself already happened in onProgressChanged; this only updates the time label.
        int time = (progress * duration) / MAX_PROGRESS;
        mTvProgressTime.setText(DateUtils2.formatElapsedClock(time));
        // Playback resumes after any drag, including one that started while paused, because
        // isPause is true in both cases.
        resumeMPlayer();
    }

    @Override
    public void onSwitch(FallbackMediaPlayer mp) {
        // Runs setup again on the existing player with reset false, so it is not released first.
        startMPlayer(url, false);
    }

    protected void pauseMPlayer() {
        // The isPause check makes repeated calls no-ops.
        if (mMPlayer != null && isPause == false) {
            mMPlayer.pause();
            isPause = true;
            // The immediate tick returns early in handleMsg because the player is no longer
            // playing, which ends the one-second chain.
            mHandler.sendEmptyMessage(0);
            LogUtils.i(TAG, "pauseMPlayer mMPlayer=" + mMPlayer.toString());
            mIvPlay.setImageResource(R.drawable.video_play);
        }
        else {
            LogUtils.i(TAG, "pauseMPlayer mMPlayer=null");
        }
    }

    protected void resumeMPlayer() {
        // Acts only when paused, so it never calls start on a playing player.
        if (mMPlayer != null && isPause == true) {
            mMPlayer.start();
            isPause = false;
            // The immediate tick restarts the one-second progress chain.
            mHandler.sendEmptyMessage(0);
            LogUtils.i(TAG, "pauseMPlayer mMPlayer=" + mMPlayer.toString() + ", isPause=" + isPause);
            mIvPlay.setImageResource(R.drawable.video_pause);
        }
        else {
            LogUtils.i(TAG, "pauseMPlayer mMPlayer=null");
        }

    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        LogUtils.i(TAG, "surfaceChanged  format=" + format + ", width=" + width + ", height=" + height);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        isSurfaceValid = true;
        mHolder = holder;

        // result is true only when the helper exists and its focus request fails, and then
        // playback is not started.
        boolean result = mAudioFocusHelper != null && !mAudioFocusHelper.requestFocus();
        if (result) {
            PromptManager.showToast(getApplicationContext(), "获取音频焦点失败，请稍后再试...");
            LogUtils.i(TAG, "surfaceCreated " + "获取音频焦点失败，请稍后再试...");
            return;
        }

        if (TextUtils.isEmpty(url)) {
            return;
        }

        LogUtils.i(TAG, "surfaceCreated  url=" + url + ", isPause=" + isPause);
        // When paused, for example after surfaceDestroyed, the existing player is not restarted
        // and only gets the new display below.
        if (isPause == false) {
            startMPlayer(url);
        }

        if (mMPlayer != null) {
            mMPlayer.setDisplay(holder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        LogUtils.i(TAG, "surfaceDestroyed");
        isSurfaceValid = false;
        // With mHolder null, startMPlayer refuses to run until a new surface is created.
        mHolder = null;
        pauseMPlayer();
    }

    protected void showControlButtons(boolean isShow) {
        // Stores the inverse so that the surface tap in onClick toggles visibility.
        isButtonsShowing = !isShow;
        mLayoutleftBack.setVisibility(isShow == false ? View.GONE : View.VISIBLE);
        mLayoutBottom.setVisibility(isShow == false ? View.GONE : View.VISIBLE);
        mLayoutleftBack.removeCallbacks(hideControlRunnbale);
        // Hiding is scheduled only when showing and not while the seek bar is being dragged.
        if (isShow == true && isTrackingTouch == false) {
            mLayoutleftBack.postDelayed(hideControlRunnbale, 3000);
        }
    }

    protected void startMPlayer(String url) {
        // A full start always releases any previous player first.
        startMPlayer(url, true);
    }

    protected void startMPlayer(String url, boolean reset) {
        // Both the address and the surface holder are required, so calls made before
        // surfaceCreated return here.
        if (TextUtils.isEmpty(url) || mHolder == null) {
            LogUtils.i(TAG, "startMPlayer  mp3=" + url + ", mHolder=null");
            return;
        }

        LogUtils.i(TAG, "startMediaPlayer url = " + url + ", isRecycle=" + reset);

        if (reset) {
            stopMPlayer();
        }

        try {
            // Reuses the existing player when reset is false, as in onSwitch.
            if (mMPlayer == null) {
                mMPlayer = FallbackMediaPlayer.createWithListener(this);
            }

            mMPlayer.setOnCompletionListener(this);
            mMPlayer.setOnErrorListener(this);
            mMPlayer.setOnPreparedListener(this);
            mMPlayer.setOnBufferingUpdateListener(this);
            mMPlayer.setDisplay(mHolder);
            mMPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            Map<String, String> redirecsHashMap = new HashMap<>();
            // This header is sent with the request to ask for an uncached response.
            redirecsHashMap.put("Cache-control", "no-cache");

            Uri uri = Uri.parse(url);

            mMPlayer.setDataSource(VideoActivity.this, uri, redirecsHashMap);
            // Preparation is asynchronous and ends in onPrepared or onError.
            mMPlayer.prepareAsync();

            if (TextUtils.equals(title, "预习视频")) {
                EventBus.getDefault().post(new BridgeEvent(10007));
            }
        }
        catch (Exception e) {
            LogUtils.i(TAG, "startMediaPlayer 解析阶段错误 Error = " + e.getMessage() + ", " + e.toString());

            // Setup failures are reported like playback errors in onError: the loading view is
            // hidden, a toast is shown and the player is reset.
            mLoadingView.setVisibility(View.GONE);
            PromptManager.showToast(getApplicationContext(), "播放视频出错，请重试");
            mMPlayer.reset();
        }
    }

    protected void stopMPlayer() {
        if (mMPlayer != null) {
            // The player is reset, detached from the surface and released before the reference is
            // cleared.
            mMPlayer.reset();
            mMPlayer.setDisplay(null);
            mMPlayer.release();
            LogUtils.i(TAG, "stopMPlayer mMPlayer=" + mMPlayer.toString());
        }
        else {
            LogUtils.i(TAG, "stopMPlayer mMPlayer=null");
        }
        mMPlayer = null;
        // Clearing isPause lets the next surfaceCreated start a new player.
        isPause = false;
    }
}
