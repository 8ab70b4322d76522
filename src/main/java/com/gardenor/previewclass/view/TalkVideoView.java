/*
 * Plays a class's teacher video slices one after another on a surface, timed against the class
 * clock. setData picks the slice for the server time and asks the view model for its address,
 * which comes back through videoUriLiveData and is stored on the pending slice. MSG_PLAY_SLICE
 * messages on the weak handler play a slice and queue the next one after the slice's remaining
 * time (sliceDuration minus seek). After the last slice, MSG_END_CLASS releases the player, shows
 * an end tip on the enclosing YouthClassVideoView, clears the cache and posts an event. A
 * MediaPlayer exists only while a surface does, and viewModel is set only in onAttachedToWindow,
 * so loading slices needs the view attached first.
 */
package com.gardenor.previewclass.view;

import android.app.Application;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewParent;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.gardenor.baseclass.bean.PreviewClassInfoBean;
import com.gardenor.baseclass.bean.PreviewVideoItemBean;
import com.gardenor.baseclass.view.YouthClassVideoView;
import com.gardenor.basiclib.baseui.mvp.BaseLifecycle;
import com.gardenor.basiclib.bean.TorriRaEvent;
import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.basiclib.common.utils.ListUtils;
import com.gardenor.basiclib.common.utils.WeakHandler;
import com.gardenor.basiclib.common.utils.Logger;
import com.gardenor.basiclib.common.utils.LogUtil;
import com.gardenor.previewclass.viewmodel.PreviewClassViewModel;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 按分块顺序播放老师视频的 SurfaceView.
 */
public final class TalkVideoView extends SurfaceView implements WeakHandler.MessageCallback {

    private final static String TAG = "TalkVideoView";

    /**
     * Created in onAttachedToWindow and null before that, so loadSlice and the error listener
     * depend on the view being attached.
     */
    private PreviewClassViewModel viewModel;

    // 播放一个分块, msg.obj 为要播放的分块
    private final static int MSG_PLAY_SLICE = 10001;
    /**
     * Releases the player, hides the view and ends the class; it is sent when the last slice's
     * remaining time runs out, when a slice message carries no item, from stopPlayback, and when
     * setData finds the server time at or past the end.
     */
    private final static int MSG_END_CLASS = 10002;

    private final static int PRELOAD_COUNT = 2;
    /**
     * 预加载下一个视频
     */
    private void preloadNext(PreviewVideoItemBean item, PreviewVideoItemBean next) {
        // The slice after item is requested when next's position plus PRELOAD_COUNT exceeds item's
        // position; e.g. item at 3 and next at 2 give 2+2=4>3, so slice 4 is loaded. Callers pass
        // pendingItem as item and the playing slice as next.
        if (item == null || next == null) {
            return;
        }

        if (next.position + PRELOAD_COUNT > item.position) {
            loadSlice(item.position + 1);
        }
    }

    /**
     * Marks the slice at position as pending and asks the view model for its address, which
     * arrives later in onSliceUrlReady; an empty list, an out-of-range position or a null entry
     * leave pendingItem unchanged.
     */
    private void loadSlice(int position) {
        // 异步加载老师视频分块的地址
        if (ListUtils.isNullOrEmpty(videoItems)) {
            return;
        }
        if (position >= videoCount) {
            return;
        }

        PreviewVideoItemBean bean = videoItems.get(position);
        if (bean == null) {
            return;
        }
        // onSliceUrlReady stores the next address it receives on whichever item is pending at that
        // moment.
        pendingItem = bean;
        viewModel.loadSliceUrl(bean.sliceUrl, position);
    }


    private PreviewClassInfoBean classInfo;   // 试听课信息
    private PreviewClassTimer timer;  // 试听课计时器

    /**
     * Set by surfaceCreated and cleared by surfaceDestroyed; while it is null, setUrl only
     * remembers the URI and startMediaPlayer shows the no-video state.
     */
    private SurfaceHolder holder;
    /**
     * Last URI given to setUrl; surfaceCreated replays it and the error listener reports it.
     */
    private Uri currentUri;

    private PreviewVideoItemBean currentItem;   // 当前播放的分块
    private PreviewVideoItemBean pendingItem;   // 正在等待预加载
    private List<PreviewVideoItemBean> videoItems; // 老师视频分块列表
    /**
     * Size of videoItems, or 0 when the list is null; positions at or past it count as beyond the
     * last slice.
     */
    private int videoCount = 0;

    private final SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            log("课中视频 surfaceChanged, format=" + format);
        }

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            TalkVideoView.this.holder = holder;
            if (currentUri == null) {
                return;
            }
            // 重新开始播放url
            if (!isStopped) {
                // The surface was lost while the page stayed in the foreground, so the same URI is
                // prepared again and, once prepared, seeks to the current slice's seek offset.
                startPlayback(currentUri);
            } else {
                // 恢复播放
                isStopped = false;
                // After onStop, the slice is chosen again from the timer instead of replaying the
                // remembered URI.
                scheduleCurrentItem();
            }
            if (mediaPlayer != null) {
                mediaPlayer.setDisplay(holder);
            }
            log("课中视频 surfaceCreated");
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            TalkVideoView.this.holder = null;
            // The player cannot outlive its display surface; a later surfaceCreated builds a new
            // one.
            releasePlayer();
            log("课中视频 surfaceDestroyed");
        }
    };


    public TalkVideoView(Context context) {
        super(context);
        initCallbacks(context);
    }

    public TalkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initCallbacks(context);
    }

    public TalkVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initCallbacks(context);
    }


    private boolean isStopped = false;

    /**
     * Delivers MSG_PLAY_SLICE and MSG_END_CLASS to handleMsg; queued messages are removed on
     * detach.
     */
    private WeakHandler handler = new WeakHandler(this);

    private void initCallbacks(Context context) {
        SurfaceHolder holder = getHolder();
        holder.addCallback(surfaceCallback);

        // 记录页面是否退到后台, surface 重建时据此决定重新播放还是按计时器恢复
        new BaseLifecycle(context) {
            @Override
            public void onResume() {
                super.onResume();
                // isStopped is cleared here only if a surface already exists; otherwise
                // surfaceCreated still sees it set and resumes from the timer.
                if (TalkVideoView.this.holder != null) {
                    isStopped = false;
                }
            }

            @Override
            public void onStop() {
                super.onStop();
                isStopped = true;
            }
        };
    }

    /**
     * Receives each value of videoUriLiveData, including null when a download fails, stores it on
     * the pending slice and may request the following slice, so addresses load in a chain ahead of
     * playback.
     */
    private void onSliceUrlReady(Uri videoUri) {
        PreviewVideoItemBean item = pendingItem;
        item.videoUri = videoUri;

        preloadNext(pendingItem, currentItem);
    }

    /**
     * Hides the surface and shows the no-video tip on the enclosing YouthClassVideoView; the
     * logged position falls back to 0 when no slice has been played.
     */
    private void showNoVideo() {
        setVisibility(GONE);
        setLoading("老师暂时没有视频");
        int position = 0;
        PreviewVideoItemBean currentItem = this.currentItem;
        if (currentItem != null) {
            position = currentItem.position;
        }
        log(String.format(Locale.CHINA, "老师暂时没有视频，没有视频的position=%d", position));
    }

    /**
     * A slice whose address never arrived (null videoUri) shows the no-video state instead of
     * playing.
     */
    private void playItem(PreviewVideoItemBean item) {
        this.currentItem = item;
        if (item.videoUri != null) {
            setVisibility(VISIBLE);
            setUrl(item.videoUri);
        } else {
            showNoVideo();
        }
    }

    /**
     * Walks up the parents to the nearest YouthClassVideoView; if there is none, the tip is
     * dropped.
     */
    private void setLoading(String tip) {
        ViewParent parent = getParent();
        while (parent != null) {
            if (parent instanceof YouthClassVideoView) {
                // 显示没有视频的图片
                YouthClassVideoView videoView = (YouthClassVideoView) parent;
                videoView.setLoading(tip);

                break;
            }

            parent = parent.getParent();
        }
    }

    private void setUrl(Uri url) {
        this.currentUri = url;
        // Without a surface the URI is only remembered, and surfaceCreated starts it later.
        if (url == null || holder == null) {
            return;
        }

        log("AI课正在播放视频=" + url.toString());
        startPlayback(url);
    }

    private void scheduleCurrentItem() {
        if (timer == null) {
            return;
        }

        // The timer value is scaled by 1000 to match the class timestamps; e.g. 90 becomes an
        // offset of 90000 from startTimestamp.
        long currentTimeStamp = timer.getCurrentTimeStamp() * 1000L;
        if (currentTimeStamp < 0) {
            return;
        }

        if (classInfo == null) {
            return;
        }

        PreviewVideoItemBean item = classInfo.findCurrentPosition(classInfo.startTimestamp + currentTimeStamp);
        if (item == null) {
            showNoVideo();
        } else {
            // Dropping queued slice messages keeps only one slice chain running after the resume.
            handler.removeMessages(MSG_PLAY_SLICE);
            Message.obtain(handler, MSG_PLAY_SLICE, item).sendToTarget();
        }
    }

    private void log(String s) {
        Logger.log(s);
    }

    private MediaPlayer mediaPlayer;

    private void startPlayback(Uri url) {
        startMediaPlayer(url, true);
    }

    private void startMediaPlayer(Uri url, boolean isInit) {
        if (TextUtils.isEmpty(url.toString()) || holder == null) {
            // 地址为空或 surface 未就绪时显示没有视频
            showNoVideo();
            return;
        }
        setVisibility(VISIBLE);
        LogUtil.log(TAG, "startMediaPlayer url = " + url);

        // isInit releases any previous player, so the prepare below always runs on a newly created
        // MediaPlayer.
        if (isInit) {
            releasePlayer();
        }

        try {
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
            }

            mediaPlayer.setOnCompletionListener(completionListener);
            mediaPlayer.setOnErrorListener(errorListener);
            mediaPlayer.setOnPreparedListener(preparedListener);
            mediaPlayer.setDisplay(holder);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

            Map<String, String> headers = new HashMap<>();
            headers.put("Cache-control", "no-cache");
            mediaPlayer.setDataSource(getContext(), url, headers);
            // Playback starts later in preparedListener, and failures during preparation reach
            // errorListener.
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            // A setup failure resets the player to idle so that it can accept a new data source.
            showNoVideo();
            if (mediaPlayer != null) {
                mediaPlayer.reset();
            }
        }
    }

    /**
     * 视频准备播放监听器
     */
    private final MediaPlayer.OnPreparedListener preparedListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mp) {
            int videoWidth = mp.getVideoWidth();
            int videoHeight = mp.getVideoHeight();
            // A zero width or height leaves the prepared player unstarted.
            if (videoWidth == 0 || videoHeight == 0) {
                return;
            }
            if (mediaPlayer == null) {
                return;
            }
            mediaPlayer.start();

            PreviewVideoItemBean currentItem = TalkVideoView.this.currentItem;
            // seek is the offset into the slice and is passed to seekTo, which takes milliseconds.
            if (currentItem != null && currentItem.seek > 0) {
                // 跳转的位置
                mediaPlayer.seekTo((int) currentItem.seek);
            }
        }
    };

    /**
     * 视频播放错误监听器
     */
    private final MediaPlayer.OnErrorListener errorListener = new MediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            if (mediaPlayer == null) {
                return false;
            }

            log("老师视频播放出错 URI=" + currentUri);

            // 通知仓库这个视频播放失败了
            viewModel.reportVideoFailure(currentUri);
            mediaPlayer.reset();

            // 显示没有视频的蒙版
            showNoVideo();
            // Returning false makes MediaPlayer also call the completion listener.
            return false;
        }
    };

    /**
     * 视频播放完成监听器
     */
    private final MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            // The slice ended before the next MSG_PLAY_SLICE arrived, so the no-video state covers
            // the gap and the player returns to idle for the next data source.
            showNoVideo();

            if (mediaPlayer == null) {
                return;
            }
            mediaPlayer.seekTo(0);
            mediaPlayer.pause();
            mediaPlayer.reset();
        }
    };


    // 释放播放器
    private void releasePlayer() {
        // 停止媒体播放器
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.setDisplay(null);
            mediaPlayer.release();
            // Clearing the field makes the listeners' null checks fail and lets the next
            // startMediaPlayer create a fresh player.
            mediaPlayer = null;
        }
    }

    @Override
    public void handleMsg(Message msg) {
        if (msg.what == MSG_PLAY_SLICE) {
            PreviewVideoItemBean item = (PreviewVideoItemBean) msg.obj;
            if (item == null) {
                // A null item, e.g. when findCurrentPosition finds no slice in updatePlayback,
                // ends the class.
                handler.sendEmptyMessage(MSG_END_CLASS);
                return;
            }

            if (ListUtils.isNullOrEmpty(videoItems)) {
                return;
            }

            int nextPosition = item.position + 1;
            if (nextPosition >= videoCount) {
                // For the last slice, the class ends when the rest of it has played.
                handler.sendEmptyMessageDelayed(MSG_END_CLASS, item.sliceDuration - item.seek);
            } else {
                // 当前分块播完后播放下一个分块
                PreviewVideoItemBean nextItem = videoItems.get(nextPosition);

                Message nextVideoMessage = Message.obtain();
                nextVideoMessage.what = MSG_PLAY_SLICE;
                nextVideoMessage.obj = nextItem;
                String content = "视频时间" + timer.getCurrentTimeStamp();
                Logger.debug(content);
                // The next slice runs when the current one's remaining time has elapsed; e.g.
                // sliceDuration 60000 and seek 15000 queue it 45000 ms later.
                handler.sendMessageDelayed(nextVideoMessage, item.sliceDuration - item.seek);

                // Keeps address loading running ahead of the slice being played.
                preloadNext(pendingItem, item);
            }

            // The next message is queued before playing, so the schedule holds even when this
            // slice has no video.
            playItem(item);
        } else if (msg.what == MSG_END_CLASS) {
            releasePlayer();
            setVisibility(GONE);
            // 试听课结束了, 提示信息
            setLoading("课程已结束");

            log("课程已结束. 最后一个视频的地址" + currentUri);

            // Cleanup on class end: the video cache is cleared and a TorriRaEvent with code
            // 10006 is posted.
            viewModel.clearCache();

            EventBus.getDefault().post(
                    new TorriRaEvent(10006, this));
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // 拿到一个ViewModel
        TalkVideoView self = this;
        Application application = (Application) AppInfoUtils.getAppContext();
        // AndroidViewModelFactory.create builds a new instance on each attach, observed with the
        // hosting activity as lifecycle owner, so the context must be a FragmentActivity.
        viewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(application).create(PreviewClassViewModel.class);
        viewModel.videoUriLiveData.observe(((FragmentActivity) getContext()), self::onSliceUrlReady);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops queued slice and end messages so that nothing fires on a detached view.
        releasePlayer();
        handler.removeMessages(MSG_PLAY_SLICE);
        handler.removeMessages(MSG_END_CLASS);
    }

    /**
     * Stores the class info and then either ends the class at once or loads the slice covering the
     * server time, falling back to slice 0; playback itself starts only from MSG_PLAY_SLICE
     * messages.
     */
    public void setData(PreviewClassInfoBean classInfo) {
        this.classInfo = classInfo;
        if (classInfo == null) {
            return;
        }

        if (classInfo.serverTimeStamp >= classInfo.endTimestamp) {
            handler.sendEmptyMessage(MSG_END_CLASS);
        } else {
            videoItems = classInfo.teaVideos;
            videoCount = videoItems == null ? 0 : videoItems.size();

            PreviewVideoItemBean item = classInfo.findCurrentPosition(classInfo.serverTimeStamp);
            int position = 0;
            if (item != null) {
                position = item.position;
            }

            loadSlice(position);
        }
    }


    /**
     * scheduleCurrentItem does nothing without a timer, and handleMsg reads the timer when it
     * queues a next slice.
     */
    public void setTimer(PreviewClassTimer timer) {
        this.timer = timer;
    }

    /**
     * 停止播放并结束课程
     */
    public void stopPlayback() {
        // Clearing queued slices first keeps a pending slice from restarting playback after the
        // class has ended.
        handler.removeMessages(MSG_PLAY_SLICE);
        handler.sendEmptyMessage(MSG_END_CLASS);
    }

    /**
     * From startTime onward this plays the slice that findCurrentPosition returns for currentTime;
     * before startTime it hides the view and queues slice 0 for startTime minus currentTime, e.g.
     * 10000 ms when the class is ten seconds away.
     */
    public void updatePlayback(long startTime, long currentTime, long endTime) {
        if (currentTime >= startTime) {
            setVisibility(VISIBLE);

            PreviewVideoItemBean item = classInfo.findCurrentPosition(currentTime);
            Message.obtain(handler, MSG_PLAY_SLICE, item).sendToTarget();
        } else if (currentTime >= endTime) {
            // 已经下课。
            handler.sendEmptyMessage(MSG_END_CLASS);
        } else {
            // 还没到上课时间, 到时间后播放第一个分块
            setVisibility(GONE);

            if (ListUtils.isNullOrEmpty(videoItems)) {
                return;
            }
            PreviewVideoItemBean firstItem = videoItems.get(0);
            if (firstItem == null) {
                return;
            }

            Message message = Message.obtain();
            message.what = MSG_PLAY_SLICE;
            message.obj = firstItem;

            handler.sendMessageDelayed(message, startTime - currentTime);
        }
    }
}
