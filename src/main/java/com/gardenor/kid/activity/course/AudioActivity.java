/*
 * Plays a list of audio URLs, received as a string-list intent extra, back to back as one
 * recording, and first downloads any file that is not yet cached. A subclass calls checkAudio to
 * read the list and show the play controls. Taps on the play view go through handlePalyAudio,
 * which pauses, resumes or starts from the first file. Missing files become download jobs whose
 * callbacks rename each finished file, measure its duration and, once the last job ends, either
 * start playback or show a retry prompt. One self-reposting Runnable draws progress across all
 * files from the summed durations, and empty hook methods let subclasses react to play, stop,
 * failure and download events.
 */
package com.gardenor.kid.activity.course;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardenor.afast.utils.NetUtil;
import com.gardenor.kid.R;
import com.gardenor.kid.community.audio.AudioFocusHelper;
import com.gardenor.kid.core.AbsBaseActivity;
import com.gardenor.kid.fragment.course.AudioDownloadJob;
import com.gardenor.kid.util.ToastUtil;
import com.gardenor.kid.util.download.core.DownloadListener;
import com.gardenor.kid.util.download.core.DownloadManager;
import com.gardenor.kid.util.download.core.DownloadTask;
import com.gardenor.basiclib.baseui.util.RectangleProgressBar;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

/**
 * Acts as its own audio-focus listener, as the completion listener of the shared MediaPlayer and
 * as the listener for the download jobs it creates.
 */
public class AudioActivity extends AbsBaseActivity implements AudioManager.OnAudioFocusChangeListener, MediaPlayer.OnCompletionListener, DownloadListener{
	public static final String KEY_RADIO = "radio_list";
	private boolean mCheckAudio = true;
	protected View mLayoutAudio;
	private ViewStub mViewAudio;
	private TextView mBtnPlayRecord;
	protected RectangleProgressBar mSbDownAudio;

    private AudioFocusHelper mFocusHelper;
    private  ImageView mImg;
    
    /**
     * Audio URLs from the intent. Each index here matches the same index in mAllFiles and
     * mAllFileTime and the tag stored on that file's download job.
     */
    private List<String> mAudioList = null;
	/**
     * 所有音频文件的总时长
     */
    private int mTotalTime = Integer.MIN_VALUE;
    /**
     * 保存每个文件的时长
     */
    private int[] mAllFileTime; 
    /**
     * 保存所有音频文件的路径
     */
    private String[] mAllFiles;
	/**
     * 保存等待下载任务
     */
    private List<AudioDownloadJob> mPendingJobs;
    /**
	 * 是否是pdf下载
	 */
	protected boolean mIsPdfDownload = false;
	/**
	 * 音频是否需要下载
	 */
	protected boolean mIsAudioDownload = false;
	/**
     * 是否处于暂停状态
     */
    protected boolean mPaused = false;
	/**
	 * Created on the first download and then reused; it repeats without end until checkIfLast
	 * clears it from mImg.
	 */
	private Animation mDownloadAnimation;
	/**
	 * Inflates the stub only on the first call; later calls find mLayoutAudio already set and keep
	 * the existing views.
	 */
	protected void initAudioLayout() 
	{

		if(mLayoutAudio == null) {
		    mViewAudio = (ViewStub) findViewById(R.id.record_layout);
		    mLayoutAudio = mViewAudio.inflate();
			mBtnPlayRecord = (TextView) mLayoutAudio.findViewById(R.id.txt);
			mSbDownAudio = (RectangleProgressBar) mLayoutAudio.findViewById(R.id.rectangle_progressbar);
			mImg = (ImageView)mLayoutAudio.findViewById(R.id.img);
		}
	}

	/**
	 * Must run before any playback, since it creates mFocusHelper and loads mAudioList, which
	 * every later step uses. With a null or empty list the layout is never inflated,
	 * mIsAudioDownload is set and false is returned, so callers must not touch the audio views
	 * then.
	 */
	protected boolean checkAudio()
	{
	    boolean isAudio = true;
        mFocusHelper = new AudioFocusHelper(this, this);
		mAudioList = getIntent().getStringArrayListExtra(KEY_RADIO);
		
		if(mAudioList != null && mAudioList.size() > 0) {
		    initAudioLayout();
		    setProgressbarStyle(0);
		    findViewById(R.id.play).setVisibility(View.VISIBLE);
		    findViewById(R.id.play).setOnClickListener(this);
		}else {	
			mIsAudioDownload = true;
			isAudio = false;
		}
		return isAudio;
	}
	
	// 修改进度条的样式
	private void setProgressbarStyle(int type)
	{
       // Type 0 is the playing style. Any other value gives the download style, used while jobs
       // are pending and after a failed download.
       if(type == 0) {
           mSbDownAudio.setBackgroundColor(0xFFFFD3A1);
            mSbDownAudio.setColor(0xFFFF8400);
        }else {
            mSbDownAudio.setBackgroundColor(0xFFD8D8D8);
            mSbDownAudio.setColor(0xFFFFD3A1);
        }

	}

	@Override
	public void onClick(View v) {
	    super.onClick(v);
		switch (v.getId()) {
		case R.id.play:
			// Type 0 marks the tap as coming from the record player, which only changes which
			// analytics event is logged.
			handlePalyAudio(0);
			break;

		}
	}
	
	
	protected void handlePalyAudio(int type)
	{
        // While downloads are pending, taps are ignored, so playback cannot start on an incomplete
        // set of files.
        if(mPendingJobs != null && mPendingJobs.size() > 0){
            return;
        }
        // shouldStop is true between onPause and onResume, so a call in that window while sound is
        // playing pauses it before the other branches run.
        if(shouldStop && mMediaPlayer != null && mMediaPlayer.isPlaying()) {
        	mBtnPlayRecord.setText("播放录音");
        	mImg.setImageResource(R.drawable.conversation_play_whole_start);
        	mMediaPlayer.pause();
            mPaused = true;
            MobclickAgent.onEvent(this,"Chathistory","暂停播放");
            mSbDownAudio.removeCallbacks(mProgressUpdate);
            audioStop();	
            return;
        }
		boolean isRecord = (type == 0) ? true : false;
		mMustRetry = false;
		// 已经开始播放而且当前正在播放
		if (!mPaused) {
			// Playing and not paused: pause at the current position and stop the progress
			// Runnable. The next call then takes the resume branch below.
			if (null != mMediaPlayer && mMediaPlayer.isPlaying()) {
				mBtnPlayRecord.setText("播放录音");
				mImg.setImageResource(R.drawable.conversation_play_whole_start);
				mMediaPlayer.pause();
				mPaused = true;
				MobclickAgent.onEvent(this,"Chathistory","暂停播放");
				mSbDownAudio.removeCallbacks(mProgressUpdate);
                audioStop();
				return;
			}
			
		}

		// 暂停播放而且之前已经开始播放
		if (mPaused) {
		    // Resuming keeps mCurrentPlayingIndex and mCurrentTime, so the bar continues from the
		    // same overall percentage.
		    if(isRecord) {
                MobclickAgent.onEvent(this,"Chathistory","播放录音");
		    }else {
		        MobclickAgent.onEvent(this.getApplicationContext(),"Auidobookplay","点击播放按钮");
		    }
			mMediaPlayer.start();
	        audioPlay();
	        mImg.setImageResource(R.drawable.conversation_play_whole_stop);
			mBtnPlayRecord.setText("暂停录音");
			mSbDownAudio.post(mProgressUpdate);
			mPaused = false;
			return;
		}
		// 第一次播放，可能存在下载
		if(isRecord) {
            MobclickAgent.onEvent(this,"Chathistory","播放录音");
        }else {
            MobclickAgent.onEvent(this.getApplicationContext(),"Auidobookplay","点击播放按钮");
        }
		// mCurrentPlayingIndex is never changed here, so every first play checks the files. If any
		// file is missing, playback waits for checkIfLast to start it.
		if(mCheckAudio) {
			if(!checkAudioFile()) {
				return;
			}
		}
        // Starts from the first file with no elapsed time. calTotalTime sums durations only on its
        // first call, so the total is fixed after that.
        mCurrentPlayingIndex = 0;
        mCurrentTime = 0;
        mSbDownAudio.setProgress(0);
        calTotalTime();
        handlePlayAudio();
	}
	
	/**
     * 检查音频文件是否存在，不存在的加入下载
     */
    private boolean checkAudioFile()
    {
        int length = mAudioList.size();
        if(mAllFiles == null){
            mAllFiles = new String[length];
        }
        
        // A value of -2 marks a duration not yet measured. It differs from the -1 that
        // getDurationForAudio returns on failure, so a failed measurement is not retried and a
        // known one is not redone on a later call.
        if(mAllFileTime == null){
            mAllFileTime = new int[length];
            Arrays.fill(mAllFileTime, -2);
        }
        boolean isAllDone = true;
        for(int i = 0; i < length; i++) {
            File tempAudio = AudioDownloadJob.getAudioFile(mAudioList.get(i));
            if(tempAudio != null) {
                mAllFiles[i] = tempAudio.getAbsolutePath();
                // For a missing file, any partial ".laji" file is deleted and a new job writes
                // into that temporary path. onDownloadSuccessed later renames it back to ".mp3".
                if(!tempAudio.exists()) {
                    String tempPath = tempAudio.getAbsolutePath().replace(".mp3", ".laji");
                    File temp = new File(tempPath);
                    temp.delete();
                    AudioDownloadJob mAudioDownloadJob = new AudioDownloadJob();
                    mAudioDownloadJob.owner = new WeakReference<AudioActivity>(this);
                    mAudioDownloadJob.audioUrl = mAudioList.get(i);
                    mAudioDownloadJob.priority = 1;
                    // The tag holds the list index so the success callback can fill the matching
                    // slot of mAllFileTime.
                    mAudioDownloadJob.setTag(Integer.valueOf(i));
                    mAudioDownloadJob.setTargetFile(temp);
                    AudioDownloadJob.startDownload(mAudioDownloadJob);
                    audioDownloadAdd();
                    isAllDone = false;
                    if(mPendingJobs == null) {
                        mPendingJobs = new LinkedList<AudioDownloadJob>();
                    }
                    mPendingJobs.add(mAudioDownloadJob);
                }else {
                    if(mAllFileTime[i] < -1) {
                        mAllFileTime[i] = getDurationForAudio(tempAudio);
                    }
                }
            }
        }
        // Any missing file switches the bar to download style and starts the simulated progress
        // and the spinning icon. Returning false tells the caller not to play yet.
        if(!isAllDone) {
            setProgressbarStyle(1);
            mSbDownAudio.setProgress(0);
            mSbDownAudio.post(mProgressUpdate);
            mBtnPlayRecord.setText("下载录音");
            mImg.setBackgroundResource(R.drawable.audio_download_circle);
            mImg.setImageResource(R.drawable.download_loading);
            if(mDownloadAnimation == null) {
                mDownloadAnimation = AnimationUtils.loadAnimation(this, R.anim.audio_download_anim);
                mDownloadAnimation.setRepeatCount(Animation.INFINITE);
            }
            mImg.startAnimation(mDownloadAnimation);
        }
        return isAllDone;
    }
    
    /**
     * 获取音频文件时长
     * @param file 音频文件
     * @return 音频文件时长
     */
    private int getDurationForAudio(File file)
    {
        // Returns -1 when setting the source or preparing throws. The method reuses mMediaPlayer,
        // so calling it during playback would reset the file that is playing.
        int time = -1;
        if(mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setOnCompletionListener(this);
            // Returning false makes MediaPlayer call onCompletion after an error as well.
            mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra)
                {
                    audioStop();
                    return false;
                }
            });
        }else {
            mMediaPlayer.reset();
        }
        try {
            mMediaPlayer.setDataSource(file.getAbsolutePath());
            mMediaPlayer.prepare();
            time = mMediaPlayer.getDuration();
            if(time <= 0) {
            	Log.e("laji", "上课音频时间获取为负，" + file.getAbsolutePath());
            }
        } catch (Exception e) {
        }
        return time;
    }
    private void handlePlayAudio()
    {
        mIsAudioDownload = true;
        // Playback requires audio focus. Without it the user sees a toast and audioPlayFail runs.
        if(mFocusHelper.requestFocus()) {
            if(mMediaPlayer == null) {
                mMediaPlayer = new MediaPlayer();
                mMediaPlayer.setOnCompletionListener(this);
                mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra)
                    {
                        audioStop();
                        return false;
                    }
                });
            }else {
                mMediaPlayer.reset();
            }
            try {
                // prepare is synchronous, so the calling thread waits until the file is ready. Any
                // failure resets the player and restores the play controls.
                mMediaPlayer.setDataSource(mAllFiles[mCurrentPlayingIndex]);
                mMediaPlayer.prepare();
                mMediaPlayer.start();
                mSbDownAudio.post(mProgressUpdate);
                mImg.setImageResource(R.drawable.conversation_play_whole_stop);
                mBtnPlayRecord.setText("暂停录音");
                audioPlay();
            } catch (Exception e) {
                ToastUtil.showToast(this.getApplicationContext(),"加载音频失败，请重试");
                mImg.setImageResource(R.drawable.conversation_play_whole_start);
                mBtnPlayRecord.setText("播放录音");
                mSbDownAudio.removeCallbacks(mProgressUpdate);
                mMediaPlayer.reset();
                audioPlayFail();
            }
            
             
        }else {
            //播放失败，请稍后再试
            ToastUtil.showToast(getApplicationContext(),"播放失败，请时候再试");
            audioPlayFail();
        }
    }
    @Override
    public void onDownloadStart(DownloadTask task)
    {
        
    }
    @Override
    public void onDownloadUpdated(DownloadTask task, long downloadedBytes, long totalBytes, long speed)
    {
        
    }
    @Override
    public void onDownloadSuccessed(DownloadTask task)
    {
      //音频下载成功
        if(mPendingJobs != null) {
            // The finished job leaves the pending list first, so checkIfLast can tell when all
            // jobs are done.
            mPendingJobs.remove(task);
        }
        AudioDownloadJob job = (AudioDownloadJob)task;
        File downloadedAudio = job.getTargetFile();
        // Renaming ".laji" back to ".mp3" puts the file at the path that checkAudioFile stored in
        // mAllFiles.
        File newFile = new File(downloadedAudio.getAbsolutePath().replace(".laji", ".mp3"));
        downloadedAudio.renameTo(newFile);
        // The index comes from the tag set in checkAudioFile. A duration already measured
        // (anything other than -2) is kept.
        int index = (Integer)job.getTag();
        if(mAllFileTime[index]<-1) {
            mAllFileTime[index] = getDurationForAudio(newFile);
        }
        checkIfLast();
    }
    @Override
    public void onDownloadCanceled(DownloadTask task)
    {
        
    }
    @Override
    public void onDownloadFailed(DownloadTask task)
    {
        if(mPendingJobs != null) {
            mPendingJobs.remove(task);
        }
        // One failure flags the whole batch. checkIfLast then shows the retry text instead of
        // playing, and the next tap clears the flag and downloads the still-missing files again.
        mMustRetry = true;
        checkIfLast();
    }
    @Override
    public void onDownloadExist(DownloadTask task)
    {
        
    }
    
    private void checkIfLast() {
        // Acts only once the pending list is empty, that is, for whichever job finishes last.
        if(mPendingJobs != null && mPendingJobs.size() == 0 ) {
            //最后一个文件接受完成
            if(!mMustRetry) {
                mSbDownAudio.setProgress(100);
            }
            // The 500 ms delay keeps the full bar visible before it is reset to zero and the icon
            // returns to the play style.
            mSbDownAudio.postDelayed(new Runnable() {

                @Override
                public void run()
                {
                    //删除样式
                    mImg.setBackgroundDrawable(null);
                    mImg.setImageResource(R.drawable.conversation_play_whole_start);
                    mImg.clearAnimation();
                    mSbDownAudio.removeCallbacks(mProgressUpdate);
                    mSbDownAudio.setProgress(0);
                    if(mMustRetry) {
                        //下载失败
                        mBtnPlayRecord.setText("下载失败，请重试");
                        //查看网络情况
                        if(!NetUtil.checkNet(getApplicationContext())) {
                            ToastUtil.showToast(getApplicationContext(),"请检查网络连接");
                        }
                        setProgressbarStyle(1);
                    }else {
                        setProgressbarStyle(0);
                        // mResumed comes from the base class. Playback starts by itself only when
                        // it is set; otherwise the user has to tap play.
                        if(mResumed) {
                            //开始播放
                            mCurrentPlayingIndex = 0;
                            calTotalTime();
                            handlePlayAudio();
                        }else {
                            mBtnPlayRecord.setText("播放录音");
                        }
                    }
                    
             
                }
            }, 500L);
            
            
        }
        
    }
    
    @Override
    protected void onPause()
    {
    	// mIsStopMedia belongs to the base class. shouldStop makes handlePalyAudio pause sound
    	// that is still playing until onResume clears it.
    	mIsStopMedia = true;
    	shouldStop = true;
        super.onPause();
    }
    
    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Cancels each pending download by its URL and empties the list.
        if(mPendingJobs != null && mPendingJobs.size() > 0) {
            DownloadManager mDownloadManager = DownloadManager.getInstance();
            for(AudioDownloadJob job: mPendingJobs) {
                mDownloadManager.cancelDownload(job.audioUrl, this);
            }
            mPendingJobs.clear();
        }
        // The list was just emptied or was never filled, so this always resets any controls that
        // exist.
        if(mPendingJobs == null || mPendingJobs.size() == 0) {
            if(mBtnPlayRecord != null){
            	mBtnPlayRecord.setText("播放录音");
            }
            if(mImg != null) {
                mImg.setImageResource(R.drawable.conversation_play_whole_start);
            }
            if(mSbDownAudio != null) {
                mSbDownAudio.setProgress(0);
            }
        }
        
        mPaused = false;
        mCurrentTime = 0;
        mCurrentPlayingIndex = -1;
        stopMediaPlayer();
    }
    
    /**
     * 保存总的时间，因为每次固定
     */
    private void calTotalTime()
    {
        // Integer.MIN_VALUE marks the total as not yet computed, so later calls keep the first
        // sum. For example, durations of 60000 and 40000 give 100000.
        if(mTotalTime == Integer.MIN_VALUE) {
            mTotalTime = 0;
            for(int i = 0; i < mAllFileTime.length; i++) {
                mTotalTime += mAllFileTime[i];
            }
        }
    }
    
    /**
     * 当前时间，因为在播放中可能还会切换播放，这里表示的是在从头开始的时候当前播放文件的前面一段的时间长度，
     * 例如5个文件，第1，2个文件播放完成了，正在播放第3个文件，那么这里表示的是前面2个文件的总播放时间长度
     */
    private int mCurrentTime ;
    /**
     * 更新进度条进度
     */
    private final Runnable mProgressUpdate = new Runnable() {

        @Override
        public void run()
        {
            // While downloads are pending, the bar advances 2 points every 100 ms tick to simulate
            // progress. At 90 it stops reposting and holds there until checkIfLast sets it to 100
            // or resets it.
            if(mPendingJobs != null && mPendingJobs.size() > 0) {
                int current = mSbDownAudio.getProgress();
                if(current >= 90) {
                    return;
                }
                mSbDownAudio.setProgress(current + 2);
            }else {
                try {
                    if(null != mMediaPlayer && mMediaPlayer.isPlaying()) {
                        // Example: files of 60000 and 40000 ms give a total of 100000. At 10000 ms
                        // into the second file, mCurrentTime is 60000, so percent is (60000 +
                        // 10000) / 100000 * 100 = 70. The bar only moves forward, and an
                        // IllegalStateException from the player just skips that tick.
                        int percent  = (int)((mCurrentTime + mMediaPlayer.getCurrentPosition()) * 1.0f / mTotalTime * 100);
                        int newCurrent = mSbDownAudio.getProgress();
                        if( percent >= newCurrent) {
                            mSbDownAudio.setProgress(percent);
                        }else {
                        	Log.e("laji", "时间变短了？" + mCurrentTime + ", " + mMediaPlayer.getCurrentPosition() + "," + newCurrent);
                        }
                    }
                } catch (IllegalStateException e) {
                }
            }
            // Reposts itself every 100 ms until removeCallbacks is called on mSbDownAudio.
            mSbDownAudio.postDelayed(this, 100);
            
        }
    };
    
    /**
     * Set by any failed download and cleared by each handlePalyAudio call that gets past the pause
     * checks.
     */
    private boolean mMustRetry = false;
    /**
     * 表示第几个文件正在播放
     */
    private int mCurrentPlayingIndex = -1;
    @Override
    public void onCompletion(MediaPlayer mp)
    {
        mSbDownAudio.removeCallbacks(mProgressUpdate);
        
        //播放完成了
        if(mCurrentPlayingIndex == mAllFiles.length - 1) {
            mSbDownAudio.setProgress(0);
            mBtnPlayRecord.setText("播放录音");
            mImg.setImageResource(R.drawable.conversation_play_whole_start);
            audioStop();
        }else {
            //记录当前播放的时间
            //防止文件出错了
            if(mAllFileTime[mCurrentPlayingIndex] >= 0) {
                mCurrentTime += mAllFileTime[mCurrentPlayingIndex]; 
            }
            mCurrentPlayingIndex ++;
            handlePlayAudio();
        }
    }
    @Override
    public void onAudioFocusChange(int focusChange)
    {
        // Only a permanent loss gives focus back. The code after the switch runs for every focus
        // change, so any change stops playback and resets to the first file.
        switch (focusChange) {
        case AudioManager.AUDIOFOCUS_LOSS:
            mFocusHelper.abandonFocus();
            break;
        }
        
        // The controls are left alone while downloads are pending, so the download style stays
        // visible.
        if(mPendingJobs == null || mPendingJobs.size() == 0) {
            mBtnPlayRecord.setText("播放录音");
            mImg.setImageResource(R.drawable.conversation_play_whole_start);
            mSbDownAudio.setProgress(0);
        }
        mPaused = false;
        mCurrentTime = 0;
        mCurrentPlayingIndex = -1;
        stopMediaPlayer();
    }
    
    /**
     * Empty hooks for subclasses. audioPlay runs on start and resume; audioStop on pause, on the
     * end of the last file and in the error listener; audioPlayFail on a failed start;
     * audioDownloadAdd once for each queued job.
     */
    protected void audioPlay() {
        
    }
    
    protected void audioPlayFail() {
        
    }
    
    protected void audioStop() {
        
    }
    
    protected void audioDownloadAdd() {
        
    }
    
    protected void deleteAudioFile() {
        // mAudioList must already be loaded by checkAudio or isAudioReady; otherwise size() throws
        // a NullPointerException.
        int length = mAudioList.size();
        for(int i = 0; i < length; i++) {
            File audioFile = AudioDownloadJob.getAudioFile(mAudioList.get(i));
            if(audioFile != null && audioFile.exists()) {
                audioFile.delete();
            }
        }
    
    }
    
    protected boolean isAudioReady() {
        // Reloads mAudioList. Returns true only for a non-empty list where every resolvable file
        // exists; a null file from getAudioFile does not count as missing.
        mAudioList = getIntent().getStringArrayListExtra(KEY_RADIO);
        if(mAudioList == null || mAudioList.size() == 0) {
            return false;
        }
        int length = mAudioList.size();
        for(int i = 0; i < length; i++) {
            File audioFile = AudioDownloadJob.getAudioFile(mAudioList.get(i));
            if(audioFile != null && !audioFile.exists()) {
                return false;
            }
        }
        return true;
    }
    
    /**
     * 标记是否暂停播放
     */
    private boolean shouldStop = false;
    @Override
    public void onResume() {
    	super.onResume();
    	// Clearing shouldStop sends later taps through the regular pause and resume branches.
    	shouldStop =false;
    }
}
