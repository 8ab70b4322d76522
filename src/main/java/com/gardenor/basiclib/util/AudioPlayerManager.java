/*
 * Singleton that plays one audio source at a time with MediaPlayer. Each start stops the previous
 * playback first and notifies its callback and PlaybackControl. The player, data, callback and
 * control are guarded by the instance lock and are cleared before any callback fires. finish
 * checks that the event came from the current player, so late events from a replaced player are
 * ignored. setEnabled(false) only blocks new playback; it does not stop playback already running.
 */
package com.gardenor.basiclib.util;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import com.gardenor.basiclib.common.utils.PlaybackControl;

/**
 * 音频播放：同一时间只播一段，data 为调用方带的当前播放数据，
 * 开始与停止（含出错）通过回调告知调用方；跟着控制器（PlaybackControl）播放时，
 * 控制器在开始时拿到 MediaPlayer，暂停、停止、放完或出错时收到 pause/stop。
 */
public final class AudioPlayerManager {

    /** 停止的原因：0 正常结束或被停止，其余为 MediaPlayer 的错误码 */
    public interface AudioStopCallback {
        void onStart(MediaPlayer player, Object data);

        void onStopped(Object data, int errorCode);
    }

    /**
     * Single shared instance; the static play and release methods act on it.
     */
    private static final AudioPlayerManager INSTANCE = new AudioPlayerManager();

    /** 关闭后 play 不再播放 */
    private static boolean enabled = true;

    private MediaPlayer player;
    private Object currentData;
    private AudioStopCallback callback;
    private PlaybackControl control;

    public static AudioPlayerManager getInstance() {
        return INSTANCE;
    }

    public static void setEnabled(boolean enable) {
        enabled = enable;
    }

    /**
     * Stops without notifying, so the callback and control are never told about this stop.
     */
    public static void release() {
        INSTANCE.stop(false);
    }

    public static void play(Context context, String url, AudioStopCallback callback, Object data, boolean loop) {
        // The url is parsed with Uri.parse, so local paths and network urls both go through
        // setDataSource.
        INSTANCE.start(context, url, callback, data, loop, null);
    }

    public void play(Context context, String path, PlaybackControl playbackControl) {
        start(context, path, null, null, false, playbackControl);
    }

    public synchronized void pause() {
        if (player == null) {
            return;
        }
        try {
            if (player.isPlaying()) {
                player.pause();
            }
        } catch (IllegalStateException ignored) {
        }
        // The control is paused even when nothing was playing, for example while the player is
        // still preparing.
        if (control != null) {
            control.pause();
        }
    }

    public void stop() {
        stop(true);
    }

    public Object getCurrentData() {
        return currentData;
    }

    /**
     * @param notify true 时通知当前回调已停止
     */
    public synchronized void stop(boolean notify) {
        // State is copied and cleared before release and the callbacks, so a callback that calls
        // play starts from a clean state instead of seeing the old player.
        MediaPlayer mp = player;
        Object data = currentData;
        AudioStopCallback cb = callback;
        PlaybackControl c = control;
        player = null;
        currentData = null;
        callback = null;
        control = null;
        if (mp != null) {
            try {
                mp.stop();
            } catch (IllegalStateException ignored) {
            }
            mp.release();
        }
        if (notify && cb != null) {
            cb.onStopped(data, 0);
        }
        if (notify && c != null) {
            c.stop();
        }
    }

    private synchronized void start(Context context, String url, AudioStopCallback cb, Object data, boolean loop,
                                    PlaybackControl playbackControl) {
        // The previous playback is stopped with notify even if this call then returns early, so
        // play with a null url acts as a notifying stop.
        stop(true);
        if (!enabled || context == null || url == null) {
            return;
        }
        final MediaPlayer mp = new MediaPlayer();
        player = mp;
        currentData = data;
        callback = cb;
        control = playbackControl;
        mp.setLooping(loop);
        // Playback, onStart and attachPlayer happen only after asynchronous preparation, so
        // onStart comes later than play returns.
        mp.setOnPreparedListener(p -> {
            p.start();
            if (cb != null) {
                cb.onStart(p, data);
            }
            if (playbackControl != null) {
                playbackControl.attachPlayer(p);
            }
        });
        mp.setOnCompletionListener(p -> finish(mp, 0));
        mp.setOnErrorListener((p, what, extra) -> {
            finish(mp, what);
            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener and finish runs once.
            return true;
        });
        try {
            mp.setDataSource(context, Uri.parse(url));
            mp.prepareAsync();
        } catch (Exception e) {
            // Setup failures such as a bad data source report error code -1 synchronously, from
            // inside play.
            finish(mp, -1);
        }
    }

    private synchronized void finish(MediaPlayer mp, int errorCode) {
        // Example: play A, then play B; a late error from A has mp equal to A while player is B,
        // so it returns without touching B.
        if (mp != player) {
            return;
        }
        AudioStopCallback cb = callback;
        PlaybackControl c = control;
        Object data = currentData;
        player = null;
        currentData = null;
        callback = null;
        control = null;
        mp.release();
        if (cb != null) {
            cb.onStopped(data, errorCode);
        }
        if (c != null) {
            c.stop();
        }
    }
}
