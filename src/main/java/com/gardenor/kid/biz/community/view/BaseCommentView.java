/*
 * Base view for a comment box that records and replays short audio clips. Every constructor calls
 * initView, where subclasses inflate their layout, and the empty click, focus, text and message
 * callbacks are meant to be overridden. One MediaPlayer is created on first use and plays one file
 * at a time: playIfReady asks the record manager for audio focus, playAudio prepares the player
 * asynchronously, onPrepared starts it, and onCompletion or stopPlayback releases it and clears
 * the field. Helpers also pick a new file under external storage, size a clip bar by its duration
 * and format seconds as minutes and seconds.
 */
package com.gardenor.kid.biz.community.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.chivox.AACRecorder;
import com.gardenor.common.utils.WeakHandler;
import com.gardenor.kid.R;
import com.gardenor.kid.biz.community.audio.AudioRecordManager;
import com.gardenor.kid.util.ToastUtils;

import java.io.File;
import java.io.IOException;

public class BaseCommentView extends FrameLayout implements
		AudioManager.OnAudioFocusChangeListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener, TextWatcher,
		View.OnClickListener, View.OnFocusChangeListener, WeakHandler.HandlerCallback {
	// 音频的最大时长 120000ms
	protected static final int MAX_DURATION_MS = 120000;
	// 音频最小时长 2000ms
	protected static final int MIN_DURATION_MS = 2000;
	/**
	 * Message id for the one-second tick that a subclass keeps rescheduling while a recording
	 * runs.
	 */
	protected static final int MSG_TIMER = 10001;
	/**
	 * Relative directory that createAudioFile joins to the external storage root.
	 */
	protected static final String AUDIO_DIR = File.separator + "51talk" + File.separator +"social"+File.separator+"audio";

	// 播放器
	private MediaPlayer player;
	protected Context context;
	/**
	 * Takes this view as its HandlerCallback, so subclasses act on its messages by overriding
	 * handleMsg.
	 */
	protected final Handler handler = new WeakHandler(this);
	protected AudioRecordManager audioHelper;
	/**
	 * Assigned by the field initializer, so it already exists when a subclass's initView registers
	 * callbacks on it during construction.
	 */
	protected final AACRecorder recorder = new AACRecorder();
	/**
	 * 录音条最小宽度
	 */
	protected int minWidth;
	/**
	 * 录音条最大宽度
	 */
	protected int maxWidth;

	/**
	 * Each constructor ends in initView, so an override runs during construction, before the
	 * subclass's own field initializers.
	 */
	public BaseCommentView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.initView(context);
	}
	public BaseCommentView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.initView(context);
	}
	public BaseCommentView(Context context) {
		super(context);
		this.initView(context);
	}
	
	protected void initView(Context context) {
		this.context = context;
		
		audioHelper = new AudioRecordManager(context, this);
		Resources res = context.getResources();
		// Bar widths read once here; updateWidth scales a clip bar between them.
		maxWidth = res.getDimensionPixelOffset(R.dimen.audio_view_max_width);
		minWidth = res.getDimensionPixelOffset(R.dimen.comment_view_min_width);
	}

	protected void playAudio(String path) {
		if (player == null) {
			player = new MediaPlayer();
		}
		
		try {
			// Reset returns a reused player to its idle state, so a new data source can be set
			// whatever it was doing before.
			player.reset();
			player.setDataSource(path);
			// Preparation finishes later, and onPrepared then starts playback.
			player.prepareAsync();
			player.setOnPreparedListener(this);
			player.setOnCompletionListener(this);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			// An unreadable source is treated as a bad recording: the user is told and the file at
			// path is deleted.
			ToastUtils.showToast(context, "音频播放失败");
			File file = new File(path);
			file.delete();
		}
	}
	
	//显示键盘
	public void showKeyboard(View view) {
		if(view != null) {
			view.requestFocus();
			InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
		}
	}
	
	//隐藏键盘
	public void hideKeyboard(View view) {
		if(view != null) {
			view.clearFocus();
			InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
			if(imm.isActive()){
	            //隐藏输入键盘
	        	imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
	        }
		}		
	}
	
	/**
	 * Releases the player in any state, including one that is prepared or preparing but not yet
	 * started.
	 */
	public void stopPlayback() {
		// Clearing the field makes the next playAudio create a fresh player.
		if (player != null) {
			player.release();
			player = null;
		}
	}

	public void releaseRecorder() {
		recorder.releaseAll();
	}

	@Override
	public void handleMsg(Message msg) {

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void afterTextChanged(Editable s) {

	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {

	}

	@Override
	public void onClick(View v) {

	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		// Released after a single play; the next playAudio creates a new player.
		player.release();
		player = null;
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		player.start();
	}

	/**
	 * 新建文件，外部存储不可用时返回null
	 */
	protected File createAudioFile() {
		File tempFile = null;
		String sdState = Environment.getExternalStorageState();
		if (android.os.Environment.MEDIA_MOUNTED.equals(sdState)) {
			String audioDir = Environment.getExternalStorageDirectory().getAbsolutePath() + AUDIO_DIR;
			File fileDir = new File(audioDir);
			fileDir.mkdirs();
			// Only names the file; nothing is written until the recorder uses it. The millisecond
			// timestamp gives each recording a distinct name.
			tempFile = new File(fileDir, System.currentTimeMillis() + ".aac");
		}

		return tempFile;
	}

	@Override
	public void onAudioFocusChange(int focuseChange) {

	}

	/**
	 * 设置播放状态UI
	 * 
	 * @param view
	 * @param isPlaying
	 */
	protected void setPlayState(View view, boolean isPlaying) {
		view.clearAnimation();
		if (isPlaying) {
			// This resource must be an AnimationDrawable for the cast on the next line to succeed.
			view.setBackgroundResource(R.drawable.free_teamp3_play);
			((AnimationDrawable) view.getBackground()).start();
		} else {
			view.setBackgroundResource(R.drawable.icon_audio_2);
		}
	}

	/**
	 * 按时长动态更新控件宽度
	 * 
	 * @param view
	 * @param duration
	 */
	protected void updateWidth(TextView view, int duration) {
		ViewGroup.LayoutParams param = view.getLayoutParams();
		// Pixels per second across the 120 s maximum. Example: min 60 and max 300 give 240 / 120 =
		// 2.0, so a duration of 30 makes the bar 60 + 60 = 120 px, and 120 reaches max.
		float base = 1.0f * (maxWidth - minWidth) / (MAX_DURATION_MS / 1000);
		param.width = (int) (minWidth + base * duration);
		view.setLayoutParams(param);
	}



	/**
	 * 格式化音频时长
	 * 
	 * @param duration
	 * @return
	 */
	protected String formatDuration(long duration) {
		// Duration is in seconds. Example: 75 gives m = 1 and s = 15, shown as 1 : 15; 5 is padded
		// and shown as 0 : 05.
		long m = duration / 60;
		long s = duration % 60;
		if (s < 10) {
			return m + " : 0" + s;
		} else {
			return m + " : " + s;
		}
	}

	protected void playIfReady(String path) {
		// Plays only when audio focus is granted; otherwise nothing happens.
		if (audioHelper.requestFocus()) {
			playAudio(path);
		}
	}

	/**
	 * Events that CommentView reports to its owner for recording, playback and sending.
	 */
	public interface RecordEventListener {
		/**
		 * 录音或播放开始
		 */
		public void onRecordStart();

		/**
		 * 录音停止
		 *
		 * @param f
		 * @param duration
		 *            录音时长 ms
		 */
		void onRecordStop(File f, int duration);

		/**
		 * 评论发送
		 *
		 * @param message
		 * @param file
		 * @param duration
		 *            录音时长
		 */
		void onSend(String message, File file, long duration);

		/**
		 * 本次录音被取消
		 */
		void onCancel();
	}

}
