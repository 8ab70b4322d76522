/*
 * An image button that plays one remote audio clip through its own MediaPlayer, created on first
 * use, and shows an animated background while playing. A click first posts a shared integer code
 * on the default EventBus, and each attached instance receives it on the main thread and stops its
 * own playback, so starting one clip stops the others. The player prepares asynchronously and
 * starts in onPrepared. Completion and errors return the view to its idle icon. Bus registration
 * follows window attach and detach, and detaching also releases the player.
 */
package com.gardenor.bespoke.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.kid.R;
import com.gardenor.bespoke.ui.teacher.detail.TeacherDetailActivity;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 播放音频
 */
public class PlayVoiceView extends AppCompatImageView implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener {
    /**
     * Built on the first play and then reused: each later clip stops and resets it. Detaching
     * releases it and sets it back to null.
     */
    private MediaPlayer player;
    private String audioUrl;
    /**
     * Set true as soon as prepareAsync is issued, not when sound starts, so a second click during
     * preparation starts nothing but is still logged.
     */
    private boolean playing;//是否正在播放
    /**
     * Any Integer with this value posted on the default bus stops playback in every attached
     * instance.
     */
    public static final int playEventCode = 2005;

    public PlayVoiceView(Context context) {
        this(context, null);
    }

    public PlayVoiceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayVoiceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * An empty URL returns before any listener is installed. The listener captures the audioUrl
     * and teacherId parameters, not the field.
     */
    public void setVoice(String audioUrl, String teacherId) {
        if (TextUtils.isEmpty(audioUrl)) {
            return;
        }
        this.audioUrl = audioUrl;
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!playing) {
                    // The click runs on the main thread, so MAIN subscribers, this view included,
                    // are called before startPlayback. This view is not playing yet, so its own
                    // stopPlayback does nothing while other instances stop.
                    EventBus.getDefault().post(playEventCode);
                    startPlayback(audioUrl);
                }
                // Logging runs on every click, whether or not playback started. The event name
                // depends on whether the hosting context is the teacher detail activity.
                Map<String, String> map = new HashMap<>(1);
                map.put("teacherid", teacherId);
                if (getContext() instanceof TeacherDetailActivity) {
                    DataCollect.onClickEvent(getContext(), "CK_TEACHER_DETAIL_AUDIO_PLAY", map);
                } else {
                    DataCollect.onClickEvent(getContext(), "CK_REC_TEACHER_AUDIO_PLAY", map);
                }
            }
        });
    }

    /**
     * On first use the player gets this view as its error, completion and prepared listener. On
     * later uses, stop and reset return it to the idle state that setDataSource needs.
     */
    private void startPlayback(String url) {
        if (player == null) {
            player = new MediaPlayer();
            player.setOnErrorListener(this);
            player.setOnCompletionListener(this);
            player.setOnPreparedListener(this);
        } else {
            player.stop();
            player.reset();
            setPlayingBackground(false);
            playing = false;
        }
        // If setDataSource or prepareAsync throws, the exception is only printed, and playing and
        // the background stay as they were before this block.
        try {
            player.setDataSource(url);
            player.prepareAsync();
            playing = true;
            setPlayingBackground(true);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Acts only when a playback was begun. stop is called only while the player reports it is
     * playing, and reset then returns it to idle in either case.
     */
    private void stopPlayback() {
        if (player != null && playing) {
            if (player.isPlaying()) {
                player.stop();
            }
            player.reset();
            setPlayingBackground(false);
            playing = false;
        }
    }

    /**
     * Setting the field to null makes the next startPlayback build and wire a new player.
     */
    private void releasePlayer() {
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
    }


    /**
     * The playing state looks up the animation drawable from resources and starts it each time.
     * The idle state uses a static icon.
     */
    private void setPlayingBackground(boolean play) {
        if (play) {
            AnimationDrawable animationDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.tea_intro_animation);
            setBackground(animationDrawable);
            animationDrawable.start();
        } else {
            setBackgroundResource(R.drawable.icon_introduction_3);
        }
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        setPlayingBackground(false);
        playing = false;
    }

    /**
     * Returning true marks the error as handled, so MediaPlayer does not also call onCompletion.
     * The view calls it here itself to restore the idle icon and flag.
     */
    @Override
    public boolean onError(MediaPlayer player, int what, int extra) {
        PromptManager.showToast("播放音频出错了，请稍后重试");
        onCompletion(player);
        return true;
    }

    /**
     * This is where playback begins, once the asynchronous preparation requested in startPlayback
     * has finished.
     */
    @Override
    public void onPrepared(MediaPlayer mp) {
        player.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBus.getDefault().register(this);
    }

    /**
     * The flag and icon are reset so a re-attached view starts idle. Unregistering pairs with the
     * register in onAttachedToWindow.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        releasePlayer();
        setPlayingBackground(false);
        playing = false;
        EventBus.getDefault().unregister(this);
    }

    /**
     * Integers posted on the bus with any other value are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEvent(Integer senderCode) {
        if (senderCode == playEventCode) {
            stopPlayback();
        }
    }
}
