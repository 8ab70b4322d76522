/*
 * Wraps one shared ExoPlayer behind play, pause, stop and URL-loading calls, and passes its
 * playback states and errors to a single PlayerStateListener. getInstance creates the manager on
 * first use; its constructor builds the player on the application context and attaches the inner
 * PlayerListener. release tears the player down and clears the instance, so the next getInstance
 * builds a fresh one. setListener is expected to be called before playUrl or any playback event,
 * since the empty-URL path and every callback report through it.
 */
package com.gardenor.basiclib.widget.media;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.basiclib.common.utils.log.LogUtils;

/**
 * @Description: ExoPlayer单例类
 */
public class ExoPlayerManager {
    private ExoPlayer player = null;
    /**
     * Guarded by the synchronized getInstance, and set back to null by release().
     */
    private static ExoPlayerManager instance = null;
    private PlayerStateListener listener;

    public static synchronized ExoPlayerManager getInstance() {
        if (instance == null) {
            instance = new ExoPlayerManager();
        }
        return instance;
    }

    private ExoPlayerManager() {
        // The application context lives as long as the process, which matches the lifetime of this
        // shared player.
        player = new ExoPlayer.Builder(AppInfoUtils.getAppContext()).build();
        player.addListener(new PlayerListener());
    }

    public void pause() {
        player.pause();
    }

    public void play() {
        if (!player.isPlaying()) {
            player.play();
        }
    }

    public void stop() {
        player.stop();
    }

    /**
     * A null or empty URL is reported as an error and leaves the loaded media untouched. Otherwise
     * the new item replaces whatever was loaded, prepare starts loading it, and
     * setPlayWhenReady(true) makes playback begin once it is ready.
     */
    public void playUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            listener.onExoPlayerError("播放地址不正确，请重试");
            return;
        } else {
            MediaItem mediaItem = MediaItem.fromUri(url);
            player.setMediaItem(mediaItem);
            player.prepare();
            player.setPlayWhenReady(true);
        }
    }

    /**
     * Clearing instance is needed because a released ExoPlayer cannot be reused. The next
     * getInstance builds a new manager and player, so the view and the listener must be set again.
     */
    public void release() {
        player.stop();
        player.release();
        instance = null;
    }

    public void setListener(PlayerStateListener playerStateListener) {
        this.listener = playerStateListener;
    }

    /**
     * A null view is ignored; otherwise the view renders and controls the shared player.
     */
    public void setPlayerView(PlayerView playerView) {
        if (null == playerView) {
            return;
        }
        playerView.setPlayer(player);
    }

    /**
     * Inner, not static, so callbacks can reach the outer listener field. Callbacks that are not
     * of interest keep Player.Listener's defaults.
     */
    private class PlayerListener implements Player.Listener {

        @Override
        public void onPlaybackStateChanged(int playbackState) {
            // Values 1 to 4 are ExoPlayer's STATE_IDLE, STATE_BUFFERING, STATE_READY and
            // STATE_ENDED. Only the logging depends on them: every state, listed or not, is passed
            // on below.
            switch (playbackState) {
                case 1:
                    LogUtils.log("ExoPlayerListener onPlaybackStateChanged playbackState=" + playbackState + ", 空闲");
                    break;
                case 2:
                    LogUtils.log("ExoPlayerListener onPlaybackStateChanged playbackState=" + playbackState + ", 缓冲中");
                    break;
                case 3:
                    LogUtils.log("ExoPlayerListener onPlaybackStateChanged playbackState=" + playbackState + ", 准备好");
                    break;
                case 4:
                    LogUtils.log("ExoPlayerListener onPlaybackStateChanged playbackState=" + playbackState + ", 播放完成");
                    break;
            }

            listener.onExoPlayerState(playbackState);
        }

        @Override
        public void onPlayerErrorChanged(@Nullable PlaybackException error) {
            if (error != null) {
                LogUtils.log("ExoPlayerListener onPlayerErrorChanged error.code=" + error.errorCode + ", error.msg=" + error.getMessage());
            }
        }

        /**
         * Unlike onPlayerErrorChanged, which only logs, this path also passes 0 to
         * AppInfoUtils.setVideoError and hands the error message to the listener.
         */
        @Override
        public void onPlayerError(PlaybackException error) {
            LogUtils.log("ExoPlayerListener onPlayerError error.code=" + error.errorCode + ", error.msg=" + error.getMessage());
            AppInfoUtils.setVideoError(0);
            listener.onExoPlayerError(error.getMessage());
        }
    }
}
