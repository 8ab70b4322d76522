/*
 * Plays a single video URL from the intent in a SurfaceView through an IMediaPlayer. It offers a
 * play/pause button, a 0–100 seek bar, elapsed and total time labels, and top and bottom bars that
 * hide themselves after 3 seconds. Playback starts in surfaceCreated once audio focus is granted,
 * and surfaceDestroyed pauses it. onPrepared starts the player and begins a one-second WeakHandler
 * loop in handleMsg that refreshes progress only while playing. The protected state (mMPlayer,
 * mHolder, isPause, isSurfaceValid, duration) and the overridable callbacks let subclasses chain
 * segments or add checks.
 */
package com.gardenor.kid.biz.video;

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
import com.gardenor.basiclib.common.utils.DateUtils;
import com.gardenor.basiclib.common.utils.LogUtil2;
import com.gardenor.basiclib.common.utils.WeakHandler;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.course.bean.event.CourseEvent;
import com.gardenor.kid.R;
import com.gardenor.kid.biz.community.helper.AudioFocusHelper;
import com.gardenor.kid.util.MediaPlayerFactory;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * 视频播放视图
 */
public class VideoActivity extends AbsBaseActivity implements
    AudioManager.OnAudioFocusChangeListener, SurfaceHolder.Callback, View.OnClickListener,
    SeekBar.OnSeekBarChangeListener, WeakHandler.HandlerCallback, MediaPlayerFactory.OnSwitchListener,
		IMediaPlayer.OnBufferingUpdateListener, IMediaPlayer.OnCompletionListener, IMediaPlayer.OnErrorListener,
		IMediaPlayer.OnPreparedListener, IMediaPlayer.OnSeekCompleteListener {

	private static final String TAG = VideoActivity.class.getSimpleName();
	/**
	 * The seek bar range is 0..100, so its progress is a percentage of duration.
	 */
	private static final int MAX_PROGRESS = 100;

	protected SurfaceHolder mHolder;
	protected IMediaPlayer mMPlayer;
	/**
	 * True after a user pause, a completion or loss of the surface; surfaceCreated does not
	 * restart playback while it is set.
	 */
	protected boolean isPause = false;

	protected View mLayoutleftBack;
	protected ImageView mIvLeftBack;
	protected TextView mTvLeftBack;
	protected SurfaceView mVideoSurFaceView;

	protected String url;
	protected String title;

	protected View mLayoutBottom;
	protected ImageView mIvPlay;
	protected LottieAnimationView mLoadingView;
	protected SeekBar mSeekBar;
	protected TextView mTvProgressTime;
	protected TextView mTvMaxTime;
	private boolean isTrackingTouch = false;

	/**
	 * Tracks whether a surface exists, so subclasses can tell whether a display can be attached.
	 */
	protected boolean isSurfaceValid = false;
	/**
	 * Length in ms, read in onPrepared; it stays 0 before that, and handleMsg skips updates while
	 * it is 0.
	 */
	protected int duration = 0;
	/**
	 * Every message it sends uses what 0 and ends up in handleMsg.
	 */
	private WeakHandler mHandler = new WeakHandler(this);
	protected AudioFocusHelper mAudioFocusHelper;
	
	/**
	 * Holds the opposite of the last requested bar state, so a tap on the surface passes it back
	 * to toggle the bars.
	 */
	private boolean isButtonsShowing = false;

	@Override
	public void setLayout() {
		setNeedNetwork(false);
		setTitleState(false);
		setForceVertical(false);
		setImmersiveMode(false);
		setContentView(initLayout(R.layout.activity_video));
	}

	@Override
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
		// With a 0..100 range, buffering percentages and playback percentages map straight onto
		// the bar.
		mSeekBar.setMax(MAX_PROGRESS);
		mSeekBar.setOnSeekBarChangeListener(this);
		mTvProgressTime = (TextView) findViewById(R.id.tv_progress_time);
		mTvMaxTime = (TextView) findViewById(R.id.tv_max_time);

		mVideoSurFaceView.getHolder().addCallback(this);
		
		// The seek bar stays disabled until onPrepared, when duration becomes known.
		mSeekBar.setEnabled(false);
	}

	@Override
	public void initData() {
		Intent intent = getIntent();
		if (intent != null) {
			url = intent.getStringExtra("url");
			title = intent.getStringExtra("title");
		}
		if (!TextUtils.isEmpty(title)) {
			mTvLeftBack.setText(title);
		}
		mLoadingView.setVisibility(View.VISIBLE);
		mAudioFocusHelper = new AudioFocusHelper(this, this);
		// Shows the bars now and schedules them to hide after 3 seconds.
		showControlButtons(true);
	}

	@Override
	public void onResume() {
		super.onResume();
		// The page-view event is recorded only when no title was passed.
		if (TextUtils.isEmpty(title)) {
			DataCollect.onPvEvent(this, "Special_class_playback");
		}
	}

  @Override
  public void onBufferingUpdate(IMediaPlayer mp, int percent) {
    // The buffering percent lands directly in the 0..100 range.
    mSeekBar.setSecondaryProgress(percent);
  }

  @Override
	public void surfaceCreated(SurfaceHolder holder) {
		isSurfaceValid = true;
		mHolder = holder;
		// Focus is requested before anything starts; if it is refused, the method returns without
		// starting or attaching a player.
		if (mAudioFocusHelper != null) {
			if (!mAudioFocusHelper.requestFocus()) {
				PromptManager.showToast(getApplicationContext(),
						"获取音频焦点失败，请稍后再试...");
				return;
			}
		}

		if (TextUtils.isEmpty(url)) {
			return;
		}

		// If playback was paused before the surface was lost, the existing player is not
		// recreated; it only gets the new display.
		if (!isPause) {
			startMPlayer(url);
		}
		if (mMPlayer != null) {
			mMPlayer.setDisplay(holder);
		}
		LogUtil2.debug(TAG, "surfaceCreated");
		showControlButtons(true);
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
		LogUtil2.debug(TAG, "surfaceChanged");
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		isSurfaceValid = false;
		mHolder = null;
		// With the display gone, playback is paused; isPause then stops surfaceCreated from
		// restarting it.
		pauseMPlayer();
		LogUtil2.debug(TAG, "surfaceDestroyed");
	}

	protected void stopMPlayer() {
		if (mMPlayer != null) {
			// The player is reset and detached from the display before release, then dropped so
			// that the next start creates a new one.
			mMPlayer.reset();
			mMPlayer.setDisplay(null);
			mMPlayer.release();
			mMPlayer = null;
		}
		isPause = false;
	}

	protected void pauseMPlayer() {
		// The isPause check makes repeated calls do nothing.
		if (mMPlayer != null && isPause == false) {
			mMPlayer.pause();
			isPause = true;
			mHandler.sendEmptyMessage(0);
			mIvPlay.setImageResource(R.drawable.video_play);
		}

	}

	protected void resumeMPlayer() {
		if (mMPlayer != null && isPause == true) {
			mMPlayer.start();
			isPause = false;
			// handleMsg stops rescheduling itself once the player is not playing, so resuming has
			// to send a message to restart the progress loop.
			mHandler.sendEmptyMessage(0);
			mIvPlay.setImageResource(R.drawable.video_pause);
		}
	}

	protected void startMPlayer(String url) {
	  startMPlayer(url, true);
	}
	
	protected void startMPlayer(String url, boolean stop) {
		// Nothing happens without a URL or a surface holder; surfaceCreated supplies the holder
		// and calls this method again.
		if (TextUtils.isEmpty(url) || mHolder == null) {
			return;
		}
		LogUtil2.debug(TAG, "startMediaPlayer url = " + url);

		// 要创建新的MediaPlayer()
		if (stop) {
			stopMPlayer();
		}
		try {
		  // With stop false, as in onSwitch, the existing player is reused instead of being
		  // released and recreated.
		  if (mMPlayer == null) {
        mMPlayer = MediaPlayerFactory.create(this);
		  }
			mMPlayer.setOnCompletionListener(this);
			mMPlayer.setOnErrorListener(this);
			mMPlayer.setOnPreparedListener(this);
			mMPlayer.setOnBufferingUpdateListener(this);
			mMPlayer.setDisplay(mHolder);
			mMPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			Map<String, String> headers = new HashMap<String, String>();
			// The no-cache header goes with every data source request.
			headers.put("Cache-control", "no-cache");
			Uri mediaUri = Uri.parse(url);
			mMPlayer.setDataSource(this, mediaUri, headers);
			// Preparation is asynchronous; playback begins in onPrepared.
			mMPlayer.prepareAsync();
			// A CourseEvent is posted to EventBus only when the title equals this exact string.
			if (TextUtils.equals(title, "预习视频")) {
				EventBus.getDefault().post(new CourseEvent(10007));
			}
		} catch (Exception e) {
			// On a setup failure, the loading view is hidden and the player reset, so the user can
			// try again.
			mLoadingView.setVisibility(View.GONE);
			PromptManager.showToast(getApplicationContext(), "播放视频出错，请重试");
			mMPlayer.reset();
		}
	}

  @Override
  public void onSwitch(MediaPlayerFactory factory) {
    // Reuses the current player for the same URL instead of stopping it first.
    startMPlayer(url, false);
  }

	@Override
	public void onCompletion(IMediaPlayer mp) {
		// Marking the player as paused means that recreating the surface will not restart a
		// finished video.
		isPause = true;
		mIvPlay.setImageResource(R.drawable.video_play);
		mSeekBar.setProgress(0);
		mTvProgressTime.setText("00:00");
		if (mMPlayer == null) {
			return;
		}
		
		// The video rewinds to the start and stays paused, ready to be played again with the play
		// button.
		mMPlayer.seekTo(0);
		mMPlayer.pause();
		if (TextUtils.equals(title, "预习视频")) {
			EventBus.getDefault().post(new CourseEvent(10006));
		}
	}

	@Override
	public boolean onError(IMediaPlayer mp, int what, int extra) {
		// No toast or reset happens once the activity is finishing.
		if (this.isFinishing()) {
			return false;
		}
		mLoadingView.setVisibility(View.GONE);
		if (mMPlayer == null) {
			return false;
		}
		PromptManager.showToast(getApplicationContext(), "播放视频出错，请重试");
		mMPlayer.reset();
		return false;
	}

	@Override
	public void onPrepared(IMediaPlayer mp) {
		int videoWidth = mp.getVideoWidth();
		int videoHeight = mp.getVideoHeight();
		// Preparation only counts as done when both video dimensions are nonzero; otherwise the
		// loading view stays and playback does not start.
		if (videoWidth != 0 && videoHeight != 0) {
			mLoadingView.setVisibility(View.GONE);
			mIvPlay.setImageResource(R.drawable.video_pause);
			isPause = false;
			mIvPlay.setOnClickListener(this);
			mSeekBar.setEnabled(true);
			if (mMPlayer == null) {
				return;
			}
			mMPlayer.start();
			// getDuration returns a long in ms, narrowed here to int.
			duration = (int) mMPlayer.getDuration();
			mTvMaxTime.setText(DateUtils.formatTime(duration));
			// The first progress tick comes 1000 ms after playback starts.
			mHandler.sendEmptyMessageDelayed(0, 1000);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_play:
			if (!isPause) {
				pauseMPlayer();
			} else {
				resumeMPlayer();
			}
			break;
		case R.id.tv_video_left_back:
			finish();
			break;
		case R.id.iv_video_left_back:
			finish();
			break;
		case R.id.video_surfaceview:
			// Passing the inverted flag toggles the bars: after showControlButtons(true) the flag
			// is false, so a tap hides the bars and sets it true, and the next tap shows them
			// again.
			showControlButtons(isButtonsShowing);
			break;
		}
	}

	@Override
	public void handleMsg(Message msg) {
		if (mMPlayer == null) {
			return;
		}

		if (!mMPlayer.isPlaying()) {
			return;
		}
		// Dividing by duration needs a nonzero value, so ticks are skipped until it is known.
		if (duration == 0) {
			return;
		}
		int currentPosition = (int) mMPlayer.getCurrentPosition();
		mTvProgressTime.setText(DateUtils.formatTime(currentPosition));
		// Example: position 30000 ms of 120000 ms gives 3000000 / 120000 = 25.
		mSeekBar.setProgress((currentPosition * MAX_PROGRESS) / duration);
		mHandler.sendEmptyMessageDelayed(0, 1000);
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		// Only user drags seek; progress set from code, as in handleMsg, is ignored.
		if (fromUser) {
			if (mMPlayer != null) {
				// Example: progress 40 of a 120000 ms video seeks to 4800000 / 100 = 48000 ms.
				int currentPosition = (progress * duration) / MAX_PROGRESS;
				mMPlayer.seekTo(currentPosition);
			}
		}

	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		isTrackingTouch = true;
		// The auto-hide is cancelled so the bars stay visible while the user drags.
		mLayoutleftBack.removeCallbacks(hideControlRunnbale);
		if (isPause) {
			return;
		}
		pauseMPlayer();
	}



	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		isTrackingTouch = false;
		// Ending a drag calls resumeMPlayer, which starts playback whenever isPause is set, even
		// if the video was paused before the drag began.
		mLayoutleftBack.postDelayed(hideControlRunnbale, 3000);
		int progress = mSeekBar.getProgress();
		int currentPosition = (progress * duration) / MAX_PROGRESS;
		mTvProgressTime.setText(DateUtils.formatTime(currentPosition));
		resumeMPlayer();
	}

	@Override
	public void onAudioFocusChange(int focusChange) {
		if (mAudioFocusHelper == null) {
			return;
		}
		switch (focusChange) {
		case AudioManager.AUDIOFOCUS_GAIN:
			break;
		// Only a permanent loss gives up focus and pauses playback; transient losses are ignored.
		case AudioManager.AUDIOFOCUS_LOSS:
			mAudioFocusHelper.abandonFocus();
			if (mMPlayer != null && mMPlayer.isPlaying()) {
				pauseMPlayer();
			}
			break;

		case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
			break;

		case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
			break;

		default:
			break;
		}
	}

	
	protected void showControlButtons(boolean show) {
		// The flag is stored inverted so that onClick can pass it straight back in to toggle.
		isButtonsShowing = !show;
		mLayoutleftBack.setVisibility(show ? View.VISIBLE : View.GONE);
		mLayoutBottom.setVisibility(show? View.VISIBLE : View.GONE);
		// Any pending hide is cancelled first, so only one is ever queued; a new one is posted
		// only while no seek drag is in progress.
		mLayoutleftBack.removeCallbacks(hideControlRunnbale);
		if (show && !isTrackingTouch) {
			mLayoutleftBack.postDelayed(hideControlRunnbale, 3000);
		}
	}
	/**
	 * 隐藏顶部返回栏和底部控制栏
	 */
	private Runnable hideControlRunnbale = new Runnable() {
		
		@Override
		public void run() {
			showControlButtons(false);
		}
	};

	@Override
	public void onSeekComplete(IMediaPlayer mp) {

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the player and gives up audio focus when the activity is destroyed.
		stopMPlayer();
		if (mAudioFocusHelper != null) {
			mAudioFocusHelper.abandonFocus();
		}
	}
	
	
}
