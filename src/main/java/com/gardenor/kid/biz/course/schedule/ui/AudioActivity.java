/*
 * Plays a list of audio recordings whose URLs arrive in the launching Intent, one after another
 * through a single MediaPlayer, and downloads any that are missing before playback. checkAudio
 * reads the list and shows the play control. A click goes to handlePalyAudio, which pauses,
 * resumes, or starts again from the first clip once checkAudioFile finds every file on disk.
 * Missing files become download jobs in mPendingJobs; each success or failure callback removes its
 * job, and checkIfLast either starts playback or shows a retry message once the queue is empty.
 * onCompletion moves to the next clip, while a self-reposting Runnable drives one progress bar for
 * both downloading and playback.
 */
package com.gardenor.kid.biz.course.schedule.ui;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardenor.basiclib.common.download.AudioDownloadTask;
import com.gardenor.basiclib.common.download.DownloadListener;
import com.gardenor.basiclib.downloader.DownloadManager;
import com.gardenor.basiclib.downloader.real.db.DownloadTask;
import com.gardenor.basiclib.common.utils.NetworkUtils;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.baseui.util.RectangleProgressBar;
import com.gardenor.kid.R;
import com.gardenor.appstub.coursedetail.ui.AudioFocusHelper;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

/**
 * 播放音频
 */
public abstract class AudioActivity extends AbsBaseActivity implements AudioManager.OnAudioFocusChangeListener,
		MediaPlayer.OnCompletionListener, DownloadListener {
	/**
	 * Intent extra key for the string array list of recording URLs, read by checkAudio and
	 * isAudioReady.
	 */
	public static final String KEY_RADIO = "radio_list";
	/** 播放音频相关 */
	private boolean mCheckAudio = true;
	private AudioFocusHelper mFocusHelper;
	private List<String> mAudioList = null;
	/**
	 * Local file paths, indexed in the same order as mAudioList; created once, on the first
	 * checkAudioFile call.
	 */
	private String[] mAllFiles;
	/**
	 * Clip durations in milliseconds: -2 means not yet measured, and -1 means measuring threw an
	 * exception.
	 */
	private int[] mAllFileTime;
	/**
	 * MIN_VALUE means not summed yet; calTotalTime sums the durations once and later changes to
	 * them do not alter it.
	 */
	private int mTotalTime = Integer.MIN_VALUE;
	protected boolean mIsAudioDownload = false;// 是否音频文件下载
	protected boolean mIsPdfDownload = false;
	/**
	 * A non-empty list means downloads are running. Clicks are then ignored, and mProgressUpdate
	 * shows download progress instead of playback.
	 */
	private List<AudioDownloadTask> mPendingJobs;
	protected boolean mPaused = false;
	protected View mLayoutAudio;

	private TextView mBtnPlayRecord;
	protected RectangleProgressBar mSbDownAudio;
	private ImageView mImg;
	private Animation mDownloadAnimation;

	private int mCurrentTime;// 已经播完文件的总时长
	/**
	 * Reposts itself every 100 ms until removed. While downloading, it adds 2 per tick, so from 0
	 * it reaches 90 after 45 ticks (4.5 s). While playing, clips of 30000 and 20000 ms give a
	 * total of 50000; at 5000 ms into the second clip the bar shows (30000+5000)/50000*100 = 70.
	 */
	private final Runnable mProgressUpdate = new Runnable() {
		@Override
		public void run() {
			if (mPendingJobs != null && mPendingJobs.size() > 0) {
				int progress = mSbDownAudio.getProgress();
				// Returning here also skips the repost below, so the fake progress stops at 90 and
				// checkIfLast sets the real 100.
				if (progress >= 90) {
					return;// 用正式进度覆盖吧
				}
				mSbDownAudio.setProgress(progress + 2);
			} else {
				// isPlaying and getCurrentPosition throw IllegalStateException in some player
				// states; the exception is swallowed so the loop keeps reposting.
				try {
					if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {// 正在播放中，显示播放进度
						// 这种计算方式不是非常精确，会偏差几秒的样子
						int progress = (int) ((mCurrentTime + mMediaPlayer.getCurrentPosition()) * 1.0f / mTotalTime * 100.0f);
						int cur = mSbDownAudio.getProgress();
						// The bar only moves forward, so small timing drift cannot pull it back.
						if (progress >= cur) {
							mSbDownAudio.setProgress(progress);
						} else {// 少量的误差要忽略，否则就用之前小的覆盖了
							Log.e("laji", "时间变短了？" + mCurrentTime + ", " + mMediaPlayer.getCurrentPosition() + "," + cur);
						}
					}
				} catch (IllegalStateException e) {
				}
			}
			// 每100毫秒更新一次
			mSbDownAudio.postDelayed(this, 100);
		}
	};
	/**
	 * Set by any failed download and cleared at the start of each handlePalyAudio call.
	 */
	private boolean mMustRetry = false;
	/**
	 * -1 means no clip is selected; otherwise it indexes mAllFiles and mAllFileTime.
	 */
	private int mCurrentPlayingIndex = -1;
	/**
	 * True from onPause until onResume.
	 */
	private boolean shouldStop = false;

	/**
	 * Inflates only once and with no parent, so this method does not attach the view to any
	 * layout.
	 */
	protected void initAudioLayout() {
		if (mLayoutAudio == null) {
			mLayoutAudio = getLayoutInflater().inflate(R.layout.record_layout, null);
			mBtnPlayRecord = ((TextView) mLayoutAudio.findViewById(R.id.txt));
			mSbDownAudio = (RectangleProgressBar) mLayoutAudio.findViewById(R.id.rectangle_progressbar);
			mImg = (ImageView) mLayoutAudio.findViewById(R.id.img);
		}
	}

	/**
	 * 检查音频文件是否正常
	 */
	protected boolean checkAudio() {
		// Must run before any playback, because handlePlayAudio requests focus through
		// mFocusHelper. With no list, it marks the audio as handled and returns false.
		mFocusHelper = new AudioFocusHelper(this, this);
		// 从上一个页面传过来的录音列表
		mAudioList = getIntent().getStringArrayListExtra(KEY_RADIO);
		if (mAudioList != null && mAudioList.size() > 0) {// 如果有录音文件
			initAudioLayout();
			setProgressbarStyle(0);
			mLayoutAudio.findViewById(R.id.play)
					.setVisibility(View.VISIBLE);
			mLayoutAudio.findViewById(R.id.play).setOnClickListener(
					this);
			return true;
		} else {
			mIsAudioDownload = true;
			return false;
		}
	}

	/**
	 * Style 0 is used when the files are ready or were downloaded; style 1 is used while
	 * downloading or after a failure.
	 */
	private void setProgressbarStyle(int style) {
		if (style == 0) {
			mSbDownAudio.setBackgroundColor(0xffffd3a1);
			mSbDownAudio.setColor(0xffff8400);
		} else {
			mSbDownAudio.setBackgroundColor(0xffd8d8d8);
			mSbDownAudio.setColor(0xffffd3a1);
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v.getId() == R.id.play) {
			handlePalyAudio(0);
		}
	}

	/**
	 * fromChatHistory 0 selects the Chathistory analytics event, and any other value selects
	 * Auidobookplay. The checks run in this order: downloading, stopped, playing, paused, and
	 * finally a fresh start.
	 */
	protected void handlePalyAudio(int fromChatHistory) {
		// 正在下载录音时不处理点击
		if (mPendingJobs != null && mPendingJobs.size() > 0) {
			return;
		}
		// 如果已经停止了，就不要尝试播放了
		if (shouldStop && mMediaPlayer != null && mMediaPlayer.isPlaying()) {
			mBtnPlayRecord.setText("播放录音");
			mImg.setImageResource(R.drawable.conversation_play_whole_start);
			mMediaPlayer.pause();
			mPaused = true;
			MobclickAgent.onEvent(this, "Chathistory", "暂停播放");
			mSbDownAudio.removeCallbacks(mProgressUpdate);
			audioStop();
			return;
		}
		boolean statFromChatHistory = fromChatHistory == 0;
		mMustRetry = false;
		if (!mPaused && mMediaPlayer != null && mMediaPlayer.isPlaying()) {// 正在播放，则暂停
			mBtnPlayRecord.setText("播放录音");
			mImg.setImageResource(R.drawable.conversation_play_whole_start);
			mMediaPlayer.pause();
			mPaused = true;
			MobclickAgent.onEvent(this, "Chathistory", "暂停播放");
			mSbDownAudio.removeCallbacks(mProgressUpdate);
			audioStop();
			return;
		}
		if (mPaused) {// 是暂停中的，则恢复
			if (statFromChatHistory)
				MobclickAgent.onEvent(this, "Chathistory", "播放录音");
			else
				MobclickAgent.onEvent(getApplicationContext(), "Auidobookplay", "点击播放按钮");
			// Resumes the same clip from where it paused; mCurrentTime is unchanged, so the bar
			// continues from its old value.
			mMediaPlayer.start();
			audioPlay();
			mImg.setImageResource(R.drawable.conversation_play_whole_stop);
			mBtnPlayRecord.setText("暂停录音");
			mSbDownAudio.post(mProgressUpdate);
			mPaused = false;
			return;
		}
		if (statFromChatHistory)
			MobclickAgent.onEvent(this, "Chathistory", "播放录音");
		else
			MobclickAgent.onEvent(getApplicationContext(), "Auidobookplay", "点击播放按钮");
		// mCheckAudio stays true in this class. A false result means downloads were started, and
		// checkIfLast will begin playback later.
		if (mCheckAudio) {
			if (!checkAudioFile()) {
				return;
			}
		}
		// 重新播放第一段
		mCurrentPlayingIndex = 0;
		mCurrentTime = 0;
		mSbDownAudio.setProgress(0);
		// Must come after checkAudioFile so that the durations of files already on disk are filled
		// in before they are summed.
		calTotalTime();
		handlePlayAudio();
	}

	/**
	 * 检查文件是否已经下载
	 */
	private boolean checkAudioFile() {
		// Returns true only if every clip with a non-null history file already exists; a clip
		// whose file is null gets no path and does not count as missing.
		boolean hasAll = true;
		int length = mAudioList.size();
		if (mAllFiles == null) {
			mAllFiles = new String[length];
		}
		if (mAllFileTime == null) {
			mAllFileTime = new int[length];
			Arrays.fill(mAllFileTime, -2);
		}
		for (int i = 0; i < length; i++) {
			File file = AudioDownloadTask.getLessonHistoryFile(mAudioList.get(i));
			if (file != null) {
				mAllFiles[i] = file.getAbsolutePath();
				if (!file.exists()) {
					String filePath = file.getAbsolutePath();
					// Downloads are written under the .laji name and renamed to .mp3 on success,
					// so a leftover partial file at that path is deleted first.
					filePath = filePath.replace(".mp3", ".laji");
					file = new File(filePath);
					file.delete();// 补偿一下
					// 下载
					AudioDownloadTask job = new AudioDownloadTask();
					job.listenerRef = new WeakReference<>(this);
					job.url = mAudioList.get(i);
					job.taskType = 1;
					// The index is stored as the tag so that onDownloadSuccessed can fill the
					// matching mAllFileTime slot.
					job.setTag(i);
					job.setTargetFile(file);
					AudioDownloadTask.startDownload(job);
					audioDownloadAdd();
					if (mPendingJobs == null) {
						mPendingJobs = new LinkedList<AudioDownloadTask>();
					}
					mPendingJobs.add(job);
					hasAll = false;
				} else {
					// Only -2 is measured; a -1 from a failed measurement is not retried.
					if (mAllFileTime[i] < -1) {
						mAllFileTime[i] = getDurationForAudio(file);// 直接播放的部分需要立刻获取啦
					}
				}
			}
		}
		if (!hasAll) {
			// 没有下载完，先把动画显示出来
			setProgressbarStyle(1);
			mSbDownAudio.setProgress(0);
			mSbDownAudio.post(mProgressUpdate);
			mBtnPlayRecord.setText("下载录音");
			mImg.setBackgroundResource(R.drawable.audio_download_circle);
			mImg.setImageResource(R.drawable.download_loading);
			if (mDownloadAnimation == null) {
				mDownloadAnimation = AnimationUtils.loadAnimation(this, R.anim.audio_download_anim);
				mDownloadAnimation.setRepeatCount(Animation.INFINITE);
			}
			mImg.startAnimation(mDownloadAnimation);
		}
		return hasAll;
	}

	/**
	 * Reuses the shared player by resetting it, so calling this during playback would stop the
	 * current clip. It prepares synchronously and returns the duration in ms, or -1 on any
	 * exception.
	 */
	private int getDurationForAudio(File file) {
		if (mMediaPlayer == null) {
			mMediaPlayer = new MediaPlayer();
			mMediaPlayer.setOnCompletionListener(this);
			mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
				@Override
				public boolean onError(MediaPlayer mp, int what, int extra) {
					audioStop();
					return false;
				}
			});
		} else {
			mMediaPlayer.reset();
		}
		try {
			mMediaPlayer.setDataSource(file.getAbsolutePath());
			mMediaPlayer.prepare();
			int total = mMediaPlayer.getDuration();
			if (total <= 0) {
				Log.e("laji", "上课音频时间获取为负，" + file.getAbsolutePath());
			}
			return total;
		} catch (Exception e) {
			return -1;
		}
	}

	/**
	 * 取完文件后再来播放
	 */
	private void handlePlayAudio() {
		// Plays mAllFiles[mCurrentPlayingIndex], so the index must be valid and that path set.
		// Audio focus is requested again for each clip.
		mIsAudioDownload = true;
		if (mFocusHelper.requestFocus()) {
			if (mMediaPlayer == null) {
				mMediaPlayer = new MediaPlayer();
				mMediaPlayer.setOnCompletionListener(this);
				mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
					@Override
					public boolean onError(MediaPlayer mp, int what, int extra) {
						audioStop();
						return false;
					}
				});
			} else {
				mMediaPlayer.reset();
			}
			try {
				mMediaPlayer.setDataSource(mAllFiles[mCurrentPlayingIndex]);
				mMediaPlayer.prepare();
				mMediaPlayer.start();
				mSbDownAudio.post(mProgressUpdate);
				mImg.setImageResource(R.drawable.conversation_play_whole_stop);
				mBtnPlayRecord.setText("暂停录音");
				audioPlay();
			} catch (Exception e) {
				PromptManager.showToast(getApplicationContext(), "加载音频失败，请重试");
				mImg.setImageResource(R.drawable.conversation_play_whole_start);
				mBtnPlayRecord.setText("播放录音");
				mSbDownAudio.removeCallbacks(mProgressUpdate);
				// Resets the player to idle so that the next attempt can set a new data source.
				mMediaPlayer.reset();
				audioPlayFail();
			}
		} else {
			PromptManager.showToast(getApplicationContext(), "播放失败，请时候再试");
			audioPlayFail();
		}
	}

	/**
	 * Empty hooks for subclasses: download queued, playback started, playback failed, playback
	 * stopped.
	 */
	protected void audioDownloadAdd() {

	}
	protected void audioPlay() {

	}
	protected void audioPlayFail() {

	}
	protected void audioStop() {

	}

	// 下载录音
	@Override
	public void onDownloadStart(DownloadTask task) {
	}

	@Override
	public void onDownloadUpdated(DownloadTask task, long done, long max, long speed) {
	}

	@Override
	public void onDownloadSuccessed(final DownloadTask task) {
		// Removes the task object itself from the queue, renames the file to .mp3, then measures
		// its duration if it is still unmeasured.
		if (mPendingJobs != null) {
			mPendingJobs.remove(task);
		}
		AudioDownloadTask job = (AudioDownloadTask) task;
		File file = job.targetFile;
		String filePath = file.getAbsolutePath().replace(".laji", ".mp3");
		File toFile = new File(filePath);// mediaplayer需要后缀名mp3才行
		file.renameTo(toFile);
		int index = (Integer) job.getTag();
		if (mAllFileTime[index] < -1) {
			mAllFileTime[index] = getDurationForAudio(toFile);// 下载的部分也需要立刻获取啦
		}
		checkIfLast();
	}

	@Override
	public void onDownloadCanceled(final DownloadTask task) {
	}

	@Override
	public void onDownloadFailed(DownloadTask task) {
		if (mPendingJobs != null) {
			mPendingJobs.remove(task);
		}
		// One failure marks the whole batch for retry; the other jobs still finish and report.
		mMustRetry = true;
		checkIfLast();
	}

	@Override
	public void onDownloadExist(final DownloadTask task) {
	}

	/**
	 * Acts only once the queue is empty. The 500 ms delay lets the bar show 100 briefly before
	 * everything resets. On success, playback starts from clip 0 only if mResumed is true;
	 * otherwise the button just offers to play.
	 */
	private void checkIfLast() {
		if (mPendingJobs != null && mPendingJobs.size() == 0) {
			if (!mMustRetry) {
				mSbDownAudio.setProgress(100);
			}
			// 下载完了，停止显示动画，根据情况改变按钮状态
			// 稍微闪现一下
			mSbDownAudio.postDelayed(new Runnable() {
				@Override
				public void run() {
					mImg.setBackgroundDrawable(null);
					mImg.setImageResource(R.drawable.conversation_play_whole_start);
					mImg.clearAnimation();
					mSbDownAudio.removeCallbacks(mProgressUpdate);
					mSbDownAudio.setProgress(0);

					if (mMustRetry) {
						mBtnPlayRecord.setText("下载失败，请重试");
						if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
							PromptManager.showToast(getApplicationContext(), "请检查网络连接");
						}
						setProgressbarStyle(1);
					} else {
						setProgressbarStyle(0);
						if (mResumed) {
							mCurrentPlayingIndex = 0;
							calTotalTime();
							handlePlayAudio();
						} else {
							mBtnPlayRecord.setText("播放录音");
						}
					}
				}
			}, 500);
		}
	}

	@Override
	protected void onPause() {
		// shouldStop makes the next click pause playback when it is still playing.
		mIsStopMedia = true;// 防止中途切走了没发播放了
		shouldStop = true;
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pauses every outstanding download by its URL and clears the queue, so the block below
		// always resets the controls.
		if (mPendingJobs != null && mPendingJobs.size() > 0) {
			DownloadManager manager = DownloadManager.getInstance();
			for (AudioDownloadTask job : mPendingJobs) {
				manager.pause(job.url);
			}
			mPendingJobs.clear();
		}
		if (mPendingJobs == null || mPendingJobs.size() == 0) {// 是否播放音频按钮状态
			if (mBtnPlayRecord != null) {
				mBtnPlayRecord.setText("播放录音");
			}
			if (mImg != null) {
				mImg.setImageResource(R.drawable.conversation_play_whole_start);
			}
			if (mSbDownAudio != null) {
				mSbDownAudio.setProgress(0);
			}
		}
		mPaused = false;
		mCurrentTime = 0;
		mCurrentPlayingIndex = -1;
		stopMediaPlayer();
	}

	// 有可能时长数组未获取完整就在播放了
	private void calTotalTime() {
		// Sums once; a -2 or -1 entry at that moment is added into the total as it is.
		if(mTotalTime == Integer.MIN_VALUE) {
			mTotalTime = 0;
			for (int i = 0; i < mAllFileTime.length; i++) {
				mTotalTime += mAllFileTime[i];
			}
		}
	}

	/**
	 * 录音播放完
	 */
	@Override
	public void onCompletion(MediaPlayer mp) {
		mSbDownAudio.removeCallbacks(mProgressUpdate);
		// With three clips, finishing index 2 ends playback. Otherwise a measured duration (zero
		// or more) is added to mCurrentTime and the next clip plays.
		if (mCurrentPlayingIndex == mAllFiles.length - 1) {// 播放了最后一个，则整个停止播放
			mSbDownAudio.setProgress(0);
			mBtnPlayRecord.setText("播放录音");
			mImg.setImageResource(R.drawable.conversation_play_whole_start);
			audioStop();
		} else {
			// 播放下一个，加上完成了的这一段时长
			if(mAllFileTime[mCurrentPlayingIndex] >= 0) {
				mCurrentTime += mAllFileTime[mCurrentPlayingIndex];
			}
			mCurrentPlayingIndex++;
			handlePlayAudio();
		}
	}

	/**
	 * 焦点改变的时候处理
	 */
	@Override
	public void onAudioFocusChange(int focusChange) {
		// Every focus change, including a gain, falls through to a full stop below; only a
		// permanent loss abandons focus.
		switch (focusChange) {
		case AudioManager.AUDIOFOCUS_GAIN:
			break;
		case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
			break;
		case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
			break;
		case AudioManager.AUDIOFOCUS_LOSS:
			mFocusHelper.abandonFocus();
			break;
		default:
			break;
		}
		// The play controls are reset only when nothing is downloading, so an active download
		// display is not overwritten.
		if (mPendingJobs == null || mPendingJobs.size() == 0)// 没有在下载过程中
		{// 只是更新播放按钮状态
			mBtnPlayRecord.setText("播放录音");
			mImg.setImageResource(R.drawable.conversation_play_whole_start);
			mSbDownAudio.setProgress(0);// 归位
		}
		mPaused = false;
		mCurrentTime = 0;
		mCurrentPlayingIndex = -1;
		stopMediaPlayer();
	}

	/**
	 * 删除录音文件
	 */
	protected void deleteAudioFile() {
		// Deletes only the final history files, and needs mAudioList to have been set by
		// checkAudio or isAudioReady.
		for (int i = 0, len = mAudioList.size(); i < len; i++) {
			File file = AudioDownloadTask.getLessonHistoryFile(mAudioList.get(i));
			if (file != null && file.exists()) {
				file.delete();
			}
		}
	}

	/**
	 * 是否有录音(可以在页面进入时候通过Intent的数据判断，也能在接受通知的时候方便判断)
	 */
	protected boolean isAudioReady() {
		// Reloads mAudioList from the Intent. Returns true only if the list is non-empty and every
		// non-null history file exists.
		mAudioList = getIntent().getStringArrayListExtra(KEY_RADIO);
		if (mAudioList == null || mAudioList.size() == 0) {
			return false;
		} else {
			for (int i = 0, len = mAudioList.size(); i < len; i++) {
				File file = AudioDownloadTask.getLessonHistoryFile(mAudioList.get(i));
				if (file != null && !file.exists()) {// 一个没有下载就是未完毕
					return false;
				}
			}
			return true;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Allows a click on a playing clip to go through the normal pause path again.
		shouldStop = false;
	}
}
