package com.gardenor.basiclib.common.utils;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

/**
 * 单个音频的播放：同一时间只放一段，新的 play 先停掉正在放的。
 * 播放中的控制器（PlaybackControl）在开始时拿到 MediaPlayer，暂停、停止、放完或出错时收到 pause/stop。
 */
public class AudioPlayerManager {

    private static final AudioPlayerManager INSTANCE = new AudioPlayerManager();

    private MediaPlayer player;
    private PlaybackControl control;

    public static AudioPlayerManager getInstance() {
        return INSTANCE;
    }

    public synchronized void play(Context context, String path, PlaybackControl playbackControl) {
        stop();
        if (context == null || path == null) {
            return;
        }
        final MediaPlayer mp = new MediaPlayer();
        player = mp;
        control = playbackControl;
        mp.setOnPreparedListener(p -> {
            if (p != player) return;
            p.start();
            if (control != null) {
                control.attachPlayer(p);
            }
        });
        mp.setOnCompletionListener(p -> finish(mp));
        mp.setOnErrorListener((p, what, extra) -> {
            finish(mp);
            return true;
        });
        try {
            mp.setDataSource(context, Uri.parse(path));
            mp.prepareAsync();
        } catch (Exception e) {
            finish(mp);
        }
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
        if (control != null) {
            control.pause();
        }
    }

    /**
     * 停止并释放正在放的音频，通知它的控制器
     */
    public synchronized void stop() {
        MediaPlayer mp = player;
        if (mp == null) {
            return;
        }
        finish(mp);
    }

    private synchronized void finish(MediaPlayer mp) {
        if (mp != player) {
            return;
        }
        PlaybackControl c = control;
        player = null;
        control = null;
        try {
            mp.stop();
        } catch (IllegalStateException ignored) {
        }
        mp.release();
        if (c != null) {
            c.stop();
        }
    }
}
