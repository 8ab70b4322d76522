package com.gardenor.basiclib.util;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

/**
 * 教室内的音频播放：同一时间只播一段，data 为调用方带的当前播放数据，
 * 开始与停止（含出错）通过回调告知调用方。
 */
public final class AudioPlayerManager {

    /** 停止的原因：0 正常结束或被停止，其余为 MediaPlayer 的错误码 */
    public interface AudioStopCallback {
        void onStart(MediaPlayer player, Object data);

        void onStopped(Object data, int errorCode);
    }

    private static final AudioPlayerManager INSTANCE = new AudioPlayerManager();

    /** 关闭后 play 不再播放 */
    private static boolean enabled = true;

    private MediaPlayer player;
    private Object currentData;
    private AudioStopCallback callback;

    public static AudioPlayerManager getInstance() {
        return INSTANCE;
    }

    public static void setEnabled(boolean enable) {
        enabled = enable;
    }

    public static void release() {
        INSTANCE.stop(false);
    }

    public static void play(Context context, String url, AudioStopCallback callback, Object data, boolean loop) {
        INSTANCE.start(context, url, callback, data, loop);
    }

    public Object getCurrentData() {
        return currentData;
    }

    /**
     * @param notify true 时通知当前回调已停止
     */
    public synchronized void stop(boolean notify) {
        MediaPlayer mp = player;
        Object data = currentData;
        AudioStopCallback cb = callback;
        player = null;
        currentData = null;
        callback = null;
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
    }

    private synchronized void start(Context context, String url, AudioStopCallback cb, Object data, boolean loop) {
        stop(true);
        if (!enabled || context == null || url == null) {
            return;
        }
        final MediaPlayer mp = new MediaPlayer();
        player = mp;
        currentData = data;
        callback = cb;
        mp.setLooping(loop);
        mp.setOnPreparedListener(p -> {
            p.start();
            if (cb != null) {
                cb.onStart(p, data);
            }
        });
        mp.setOnCompletionListener(p -> finish(mp, 0));
        mp.setOnErrorListener((p, what, extra) -> {
            finish(mp, what);
            return true;
        });
        try {
            mp.setDataSource(context, Uri.parse(url));
            mp.prepareAsync();
        } catch (Exception e) {
            finish(mp, -1);
        }
    }

    private synchronized void finish(MediaPlayer mp, int errorCode) {
        if (mp != player) {
            return;
        }
        AudioStopCallback cb = callback;
        Object data = currentData;
        player = null;
        currentData = null;
        callback = null;
        mp.release();
        if (cb != null) {
            cb.onStopped(data, errorCode);
        }
    }
}
