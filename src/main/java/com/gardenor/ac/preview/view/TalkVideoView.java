/*
 * Plays a playlist of teacher videos one after another on this surface and keeps them in step with
 * the class clock. setData, onTimeUpdate and syncToTimer choose the item and the offset to seek
 * to. A MSG_SHOW_VIDEO message plays that item and schedules the next one after the time it has
 * left, and MSG_END_CLASS tears everything down. Item URLs are resolved ahead of time through
 * PreviewUrlModel, whose LiveData writes each result into currentItem. The player can only start
 * while a surface exists, so the surface callbacks start and release it, and the lifecycle pause
 * flag decides between replaying and resyncing.
 */
package com.gardenor.ac.preview.view;

import android.content.Context;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewParent;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.gardenor.ac.classroom.event.ClassEvent;
import com.gardenor.ac.preview.bean.PreviewItem;
import com.gardenor.ac.preview.bean.PreviewPlaylist;
import com.gardenor.ac.preview.viewmodel.PreviewUrlModel;
import com.gardenor.ac.youth.view.YouthClassVideoView;
import com.gardenor.basiclib.baseui.mvp.BaseLifecycle;
import com.gardenor.basiclib.common.util.CollectionUtil;
import com.gardenor.basiclib.common.utils.LogUtil;
import com.gardenor.basiclib.common.util.LogUtil2;
import com.gardenor.basiclib.common.utils.WeakHandler;
import com.gardenor.kid.core.MainApplication;
import com.gardenor.kid.util.MediaPlayerFactory;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * 描述：老师,AI-老师类视频播放view
 */
public final class TalkVideoView extends SurfaceView implements WeakHandler.HandlerCallback,
        MediaPlayerFactory.OnSwitchListener {

    private static final String LOG_TAG = "TalkVideoView";

    private static final int STATE_ON = 0x1;

    /**
     * Counts playback through the list: set from the chosen item's index, then incremented each
     * time an item is shown, so after a show it points at the next item.
     */
    private int index = 0;
    private int videoCount = 0;

    /**
     * Every timed step (showing an item, ending the class) runs as a message on this handler, so
     * removing messages cancels the schedule.
     */
    private WeakHandler handler = new WeakHandler(this);
    private PreviewUrlModel urlModel;
    /**
     * The item whose URL was last requested by loadVideo; the LiveData observer stores the
     * resolved uri on it.
     */
    private PreviewItem currentItem;

    private IMediaPlayer mediaPlayer;
    private PreviewPlaylist playlist;

    private boolean paused = false;
    private List<PreviewItem> videos;

    private static final int MSG_SHOW_VIDEO = 10001;
    private static final int MSG_END_CLASS = 10002;

    public TalkVideoView(Context context) {
        super(context);
        initView(context);
    }

    public TalkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TalkVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * 获取surfaceHolder等
     */
    private void initView(Context context) {
        getHolder().addCallback(surfaceCallback);
        // The stop flag makes surfaceCreated resync to the timer instead of replaying from the
        // start when the view comes back after onStop.
        new BaseLifecycle(context) {
            @Override
            public void onResume() {
                super.onResume();
                if (surfaceHolder != null) {
                    paused = false;
                }
            }

            @Override
            public void onStop() {
                super.onStop();
                paused = true;
            }
        };
    }

    private Uri videoUri;
    private SurfaceHolder surfaceHolder;

    /**
     * A null playlist is stored as null and nothing else happens. A current index at or past the
     * count ends the class at once. Otherwise the item at currentIndex starts URL resolution; if
     * none is found, resolution starts from item 0.
     */
    public void setData(final PreviewPlaylist data) {
        playlist = data;
        if (data == null) {
            return;
        }

        if (data.currentIndex >= data.count) {
            handler.sendEmptyMessage(MSG_END_CLASS);
            return;
        }

        videos = data.items;
        videoCount = videos == null ? 0 : videos.size();
        final PreviewItem item = data.findItem(data.currentIndex);
        loadVideo(item == null ? 0 : item.index);
    }

    @Override
    public void handleMsg(Message msg) {
        if (msg.what == MSG_SHOW_VIDEO) {
            final PreviewItem current = (PreviewItem) msg.obj;
            // An item reached through the schedule starts from its beginning.
            if (msg.arg1 == 1) {
                seekPosition = 0;
            }
            if (current == null) {
                handler.sendEmptyMessage(MSG_END_CLASS);
                return;
            }
            if (current.uri != null) {
                setVisibility(View.VISIBLE);
                setUrl(current.uri);
            } else {
                showNoVideo();
            }

            index++;
            if (CollectionUtil.isEmpty(videos)) {
                return;
            }

            // Example: on the last item with duration 60000 and seekPosition 15000, the class ends
            // 45000 ms later, when that item's remaining time runs out.
            if (index >= videoCount) {
                //课程已结束
                handler.sendEmptyMessageDelayed(MSG_END_CLASS, current.duration - seekPosition);
                return;
            }

            // Starts resolving the URL of the item after currentItem while this one plays.
            preloadVideo(index);

            final PreviewItem item = videos.get(index);
            if (item == null) {
                // With a null next item the delay is the full duration, without subtracting
                // seekPosition.
                handler.sendEmptyMessageDelayed(MSG_END_CLASS, current.duration);
                return;
            }

            final Message message = Message.obtain();
            message.what = MSG_SHOW_VIDEO;
            message.obj = item;
            // arg1 = 1 marks a scheduled advance, so the next item starts at offset 0.
            message.arg1 = 1;
            handler.sendMessageDelayed(message, current.duration - seekPosition);
        } else if (msg.what == MSG_END_CLASS) {
            // Releases the player, hides the surface, shows the ended text on the enclosing class
            // view, tells the URL model and posts ClassEvent 10006 on the EventBus.
            releasePlayer();
            setVisibility(View.GONE);
            setLoading("课程已结束");
            log("课程已结束. 最后一个视频的地址" + videoUri);
            urlModel.onClassEnd();
            EventBus.getDefault().post(new ClassEvent(10006, this));
        }
    }

    private final SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            // The holder is kept so setUrl and startPlayer can tell whether a surface exists;
            // without it they only record the uri or show no video.
            surfaceHolder = holder;
            if (videoUri == null) {
                return;
            }
            if (!paused) {
                // Not paused means first creation or a surface rebuilt while visible, so the
                // current uri is played again from its start.
                playUri(videoUri);
            } else {
                paused = false;
                // After onStop the player was released along with the surface, so the position is
                // derived again from the class timer.
                syncToTimer();
            }

            if (mediaPlayer != null) {
                mediaPlayer.setDisplay(holder);
            }
            log("课中视频 surfaceCreated");
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            log("课中视频 surfaceChanged, format=" + format);
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            surfaceHolder = null;
            // The player cannot keep rendering without a surface, so it is released;
            // surfaceCreated rebuilds it.
            releasePlayer();
            log("课中视频 surfaceDestroyed");
        }
    };

    private void showNoVideo() {
        setVisibility(View.GONE);
        setLoading("老师暂时没有视频");
        log("老师暂时没有视频，没有视频的position=" + index);
    }

    /**
     * Walks up the view parents to the first YouthClassVideoView and shows the text there; if
     * there is no such ancestor, the text is dropped.
     */
    private void setLoading(final String text) {
        ViewParent parent = getParent();
        while (parent != null) {
            if (parent instanceof YouthClassVideoView) {
                ((YouthClassVideoView) parent).setLoading(text);
                break;
            }
            parent = parent.getParent();
        }
    }

    /**
     * Three cases: once pastTime reaches startTime, the item covering pastTime is shown at once at
     * its offset. Else, if pastTime has reached last, the class ends. Otherwise the view hides and
     * the item at index is scheduled for when start arrives, e.g. startTime 10000 and pastTime
     * 4000 give a 6000 ms delay.
     */
    public void onTimeUpdate(final long startTime, final long pastTime, final long last) {
        if (pastTime >= startTime) {
            setVisibility(View.VISIBLE);
            final PreviewItem item = playlist.findItem(pastTime);
            if (item == null) {
                // With no matching item, index and offset fall back to the start, and the null
                // item sent below ends the class.
                index = 0;
                seekPosition = 0;
            } else {
                index = item.index;
                seekPosition = item.seekPosition;
            }
            Message.obtain(handler, MSG_SHOW_VIDEO, item).sendToTarget();
        } else if (pastTime >= last) {
            handler.sendEmptyMessage(MSG_END_CLASS);
        } else {
            setVisibility(View.GONE);
            if (CollectionUtil.isEmpty(videos)) {
                return;
            }
            final PreviewItem item = videos.get(index);
            if (item == null) {
                return;
            }
            final Message message = Message.obtain();
            message.what = MSG_SHOW_VIDEO;
            message.obj = item;
            handler.sendMessageDelayed(message, startTime - pastTime);
        }
    }

    private void setUrl(Uri uri) {
        // The uri is recorded even without a surface, so surfaceCreated can play it once one
        // exists.
        videoUri = uri;
        if (videoUri == null || surfaceHolder == null) {
            return;
        }
        log("AI课正在播放视频=" + uri.toString());
        playUri(uri);
    }

    private void playUri(Uri uri) {
        startPlayer(uri, true);
    }


    /**
     * needRelease true throws away the old player and builds a new one. onSwitch passes false, so
     * any existing player object is reconfigured in place. Any exception while setting the source
     * or preparing shows the no-video text and resets the player.
     */
    private void startPlayer(Uri uri, boolean needRelease) {
        if (TextUtils.isEmpty(uri.toString()) || surfaceHolder == null) {
            showNoVideo();
            return;
        }
        setVisibility(View.VISIBLE);
        LogUtil2.debug(LOG_TAG, "startMediaPlayer url = " + uri);
        if (needRelease) {
            releasePlayer();
        }
        try {
            if (mediaPlayer == null) {
                // The factory receives this view, which implements OnSwitchListener.
                mediaPlayer = MediaPlayerFactory.create(this);
            }
            mediaPlayer.setOnCompletionListener(completionListener);
            mediaPlayer.setOnErrorListener(errorListener);
            mediaPlayer.setOnPreparedListener(preparedListener);
            mediaPlayer.setDisplay(surfaceHolder);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            Map<String, String> headers = new HashMap<>();
            // The source is requested with a no-cache header.
            headers.put("Cache-control", "no-cache");
            mediaPlayer.setDataSource(getContext(), uri, headers);
            // Playback starts in preparedListener, not here, because preparation is asynchronous.
            mediaPlayer.prepareAsync();
        } catch (Exception ex) {
            showNoVideo();
            if (mediaPlayer != null) {
                mediaPlayer.reset();
            }
        }
    }

    /**
     * Offset in milliseconds into the current item to seek to once it is prepared; onPrepared
     * clears it, so later preparations start at 0.
     */
    private long seekPosition = 0L;

    private final IMediaPlayer.OnPreparedListener preparedListener = new IMediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(IMediaPlayer mp) {
            int videoWidth = mp.getVideoWidth();
            int videoHeight = mp.getVideoHeight();
            // A source reporting zero width or height is never started.
            if (videoWidth == 0 || videoHeight == 0) {
                return;
            }
            if (mediaPlayer == null) {
                return;
            }
            mediaPlayer.start();
            // The seek comes after start and is used once, then cleared.
            if (seekPosition > 0) {
                mediaPlayer.seekTo(seekPosition);
                seekPosition = 0;
            }
        }
    };

    /**
     * Rebuilds the position from the class timer. The timer gives whole seconds, which are turned
     * into milliseconds: 90 becomes 90000, and the item at startTime + 90000 is looked up. The -1
     * returned outside class becomes -1000 and leaves things unchanged.
     */
    private void syncToTimer() {
        if (timer == null) {
            return;
        }
        long currentPosition = timer.getCurrentTimeStamp() * 1000;
        if (currentPosition < 0) {
            return;
        }
        if (playlist == null) {
            return;
        }
        final PreviewItem item = playlist.findItem(playlist.startTime + currentPosition);
        if (item == null) {
            index = 0;
            seekPosition = 0;
            showNoVideo();
        } else {
            index = item.index;
            seekPosition = item.seekPosition;
            // Pending show messages from the old schedule are dropped first, so two schedules
            // never run side by side.
            handler.removeMessages(MSG_SHOW_VIDEO);
            Message.obtain(handler, MSG_SHOW_VIDEO, item).sendToTarget();
        }
    }

    private PreviewClassTimer timer;

    /**
     * 设置计时器的引用
     *
     * @param classTimer timer引用
     */
    public void setTimer(PreviewClassTimer classTimer) {
        timer = classTimer;
    }


    private final IMediaPlayer.OnErrorListener errorListener = new IMediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(IMediaPlayer mp, int what, int extra) {
            if (mediaPlayer == null) {
                return false;
            }
            log("老师视频播放出错 URI=" + videoUri);
            // The failing uri is reported to the URL model before the player is reset.
            urlModel.onPlayError(videoUri);
            mediaPlayer.reset();
            showNoVideo();
            return false;
        }
    };

    private final IMediaPlayer.OnCompletionListener completionListener = new IMediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(IMediaPlayer mp) {
            showNoVideo();
            if (mediaPlayer == null) {
                return;
            }
            // On completion the player is rewound and paused rather than released; the next item
            // arrives through the scheduled MSG_SHOW_VIDEO.
            mediaPlayer.seekTo(0);
            mediaPlayer.pause();
        }
    };

    private void releasePlayer() {
        if (mediaPlayer != null) {
            // Reset, display detach and release run in that order, and the field is nulled so the
            // next startPlayer creates a fresh player.
            mediaPlayer.reset();
            mediaPlayer.setDisplay(null);
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // create() builds a new model on each attach. The observer needs the context to be a
        // FragmentActivity.
        urlModel = ViewModelProvider.AndroidViewModelFactory.getInstance(MainApplication.inst())
                .create(PreviewUrlModel.class);
        urlModel.uriLiveData.observe((FragmentActivity) getContext(), new Observer<Uri>() {
            @Override
            public void onChanged(Uri uri) {
                // The resolved uri belongs to the item last requested by loadVideo; after storing
                // it, resolution moves on to the next item.
                currentItem.uri = uri;
                preloadVideo(index);
            }
        });
    }

    private void preloadVideo(int position) {
        // Resolves at most one item beyond position. Example: currentItem.index 2 with position 2
        // gives 3 > 2, so item 3 is loaded; with position 1, 2 <= 2 and nothing is loaded. Each
        // resolved uri triggers the next check, so resolution chains forward.
        int current = currentItem.index;
        if (position + 1 <= current) {
            return;
        }
        loadVideo(current + 1);
    }

    private void loadVideo(int position) {
        if (CollectionUtil.isEmpty(videos)) {
            return;
        }
        // Positions past the list end stop the preload chain.
        if (position >= videoCount) {
            return;
        }
        final PreviewItem item = videos.get(position);
        if (item == null) {
            return;
        }

        currentItem = item;
        urlModel.requestUrl(item.url, position);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        releasePlayer();
        // Pending show and end messages are dropped so nothing runs against a detached view.
        handler.removeMessages(MSG_SHOW_VIDEO);
        handler.removeMessages(MSG_END_CLASS);
    }

    public void finishClass() {
        handler.sendEmptyMessage(MSG_END_CLASS);
    }

    @Override
    public void onSwitch(final MediaPlayerFactory factory) {
        // Restarts the current uri with the new player choice without releasing first.
        startPlayer(videoUri, false);
    }

    private void log(final String text) {
        LogUtil.print(text);
    }
}
