/*
 * Controller contract for pausing or stopping playback with an attached MediaPlayer.
 */
package com.gardenor.basiclib.common.utils;

import android.media.MediaPlayer;

/**
 * 播放器的控制器接口
 */
public interface PlaybackControl {

    void pause();

    void stop();

    void attachPlayer(MediaPlayer player);
}
