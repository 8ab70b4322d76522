package com.gardenor.basiclib.widget.media;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.a2_2;
import com.google.android.exoplayer2.a3_2;
import com.google.android.exoplayer2.audio.f_2;
import com.google.android.exoplayer2.b2_2;
import com.google.android.exoplayer2.d2_2;
import com.google.android.exoplayer2.e2_2;
import com.google.android.exoplayer2.h1_2;
import com.google.android.exoplayer2.l1_2;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.r2_2;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.m_2;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.video.c0_2;
import com.google.android.exoplayer2.video.n_2;
import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.basiclib.common.utils.log.LogUtils;

import java.util.List;

/**
 * @Description: ExoPlayer单例类
 */
public class ExoPlayerManager {
    private r2_2 player = null;
    private static ExoPlayerManager instance = null;
    private PlayerStateListener listener;

    /**
     * Lazy singleton; the lock keeps two threads from each building a player. After release()
     * clears the instance, the next call builds a fresh one.
     */
    public static synchronized ExoPlayerManager getInstance() {
        if (instance == null) {
            instance = new ExoPlayerManager();
        }
        return instance;
    }

    /**
     * Built from the application context, so the player is not tied to any one screen. Its single
     * PlayerListener is attached here, once per instance.
     */
    private ExoPlayerManager() {
        player = new r2_2.b_2(AppInfoUtils.getAppContext()).z();
        player.s1(new PlayerListener());
    }

    public void pause() {
        player.pause();
    }

    /**
     * Calls play() only when the player is not already playing, so repeated calls are harmless.
     */
    public void play() {
        if (!player.isPlaying()) {
            player.play();
        }
    }

    public void stop() {
        player.stop();
    }

    /**
     * A null or empty url is reported through the listener instead of being loaded. The listener
     * is used without a null check, so setListener must be called before this.
     */
    public void playUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            listener.onExoPlayerError("播放地址不正确，请重试");
            return;
        } else {
            h1_2 mediaItem = h1_2.e(url);
            player.M0(mediaItem);
            player.prepare();
            player.f0(true);
        }
    }

    /**
     * After this, the released player cannot be reused. Clearing the instance makes the next
     * getInstance() create a new manager and player.
     */
    public void release() {
        player.stop();
        player.release();
        instance = null;
    }

    public void setListener(PlayerStateListener playerStateListener) {
        this.listener = playerStateListener;
    }

    public void setPlayerView(PlayerView playerView) {
        // A null view is ignored, not passed on.
        if (null == playerView) {
            return;
        }
        playerView.setPlayer(player);
    }

    /**
     * Inner, not static, so callbacks can reach the outer listener field. Callbacks that are not
     * of interest only pass on to e2_2/d2_2 as received.
     */
    private class PlayerListener implements b2_2.h_2 {

        @Override
        public void A(h1_2 mediaItem, int value) {
            e2_2.j(this, mediaItem, value);
        }

        @Override
        public void B(boolean flag, int value) {
            e2_2.m(this, flag, value);
        }

        @Override
        public void C(com.google.android.exoplayer2.device.b_2 device) {
            e2_2.e(this, device);
        }

        @Override
        public void D(l1_2 info) {
            e2_2.s(this, info);
        }

        @Override
        public void E(boolean flag) {
            e2_2.i(this, flag);
        }

        @Override
        public void F(boolean flag) {
            d2_2.e(this, flag);
        }

        @Override
        public void I(List list) {
            d2_2.x(this, list);
        }

        @Override
        public void X(int value) {
            d2_2.q(this, value);
        }

        @Override
        public void a(boolean flag) {
            e2_2.z(this, flag);
        }

        @Override
        public void a0() {
            d2_2.v(this);
        }

        @Override
        public void b(c0_2 video) {
            e2_2.D(this, video);
        }

        @Override
        public void c(a2_2 parameters) {
            e2_2.n(this, parameters);
        }

        @Override
        public void d(b2_2.l_2 previous, b2_2.l_2 current, int value) {
            e2_2.t(this, previous, current, value);
        }

        @Override
        public void d0(boolean flag, int value) {
            d2_2.o(this, flag, value);
        }

        @Override
        public void e(int value) {
            e2_2.p(this, value);
        }

        @Override
        public void f(b2_2.c_2 commands) {
            e2_2.c(this, commands);
        }

        @Override
        public void f0(int width, int height, int rotation, float ratio) {
            n_2.c(this, width, height, rotation, ratio);
        }

        @Override
        public void g(a3_2 timeline, int value) {
            e2_2.B(this, timeline, value);
        }

        @Override
        public void h(int value) {
            e2_2.b(this, value);
        }

        /**
         * The log labels cover codes 1 to 4: idle, buffering, ready and ended. Any other value is
         * not logged but is still forwarded to the listener.
         */
        @Override
        public void i(int playbackState) {
            e2_2.o(this, playbackState);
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
        public void j(l1_2 info) {
            e2_2.k(this, info);
        }

        @Override
        public void k(boolean flag) {
            e2_2.y(this, flag);
        }

        @Override
        public void l(Metadata metadata) {
            e2_2.l(this, metadata);
        }

        @Override
        public void l0(int value) {
            d2_2.f(this, value);
        }

        @Override
        public void m(int value, boolean flag) {
            e2_2.f(this, value, flag);
        }

        @Override
        public void n(long time) {
            e2_2.w(this, time);
        }

        @Override
        public void o() {
            e2_2.u(this);
        }

        @Override
        public void onRepeatModeChanged(int repeatMode) {
            e2_2.v(this, repeatMode);
        }

        @Override
        public void q(List list) {
            e2_2.d(this, list);
        }

        @Override
        public void r(TrackGroupArray trackGroups, m_2 selections) {
            e2_2.C(this, trackGroups, selections);
        }

        @Override
        public void s(int value, int extra) {
            e2_2.A(this, value, extra);
        }

        /**
         * This error may be null, so it is only logged when present and is not forwarded.
         */
        @Override
        public void t(@Nullable PlaybackException error) {
            e2_2.r(this, error);
            if (error != null) {
                LogUtils.log("ExoPlayerListener onPlayerErrorChanged error.code=" + error.errorCode + ", error.msg=" + error.getMessage());
            }
        }

        @Override
        public void u(boolean flag) {
            e2_2.h(this, flag);
        }

        /**
         * Fatal errors record video error code 0 and forward the message text to the listener.
         * That listener must already be set.
         */
        @Override
        public void v(PlaybackException error) {
            e2_2.q(this, error);
            LogUtils.log("ExoPlayerListener onPlayerError error.code=" + error.errorCode + ", error.msg=" + error.getMessage());
            AppInfoUtils.setVideoError(0);
            listener.onExoPlayerError(error.getMessage());
        }

        @Override
        public void w(float value) {
            e2_2.E(this, value);
        }

        @Override
        public void x(b2_2 player, b2_2.g_2 events) {
            e2_2.g(this, player, events);
        }

        @Override
        public void y(f_2 audio) {
            e2_2.a(this, audio);
        }

        @Override
        public void z(long time) {
            e2_2.x(this, time);
        }
    }
}
