/*
 * Presents a single IMediaPlayer that is backed first by an IjkMediaPlayer and, after that player
 * reports an error, by an AndroidMediaPlayer. playerTypes works as a queue of backends still to
 * try: the constructor fills it with ijk then native, and createPlayer takes the head after
 * releasing the previous backend. Every backend gets internalErrorListener, which decides whether
 * an error triggers a switch or goes to the caller's listener. A switch happens only when an
 * OnSwitchListener was supplied. Most other IMediaPlayer calls are forwarded to whichever backend
 * is current.
 */
package com.gardenor.basiclib.widget.media;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.util.Pair;
import android.view.Surface;
import android.view.SurfaceHolder;

import androidx.annotation.Nullable;

import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.basiclib.common.utils.log.LogUtils;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;

import java.io.FileDescriptor;
import java.io.IOException;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import tv.danmaku.ijk.media.player.AndroidMediaPlayer;
import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;
import tv.danmaku.ijk.media.player.MediaInfo;
import tv.danmaku.ijk.media.player.misc.IMediaDataSource;
import tv.danmaku.ijk.media.player.misc.ITrackInfo;

public final class FallbackMediaPlayer implements IMediaPlayer{
    private static final String TAG = "MediaPlayerAdapter";

    private static final String NATIVE_PLAYER_TYPE = "native";
    private static final String IJK_PLAYER_TYPE = "ijk";

    /**
     * Backends not yet tried, in order. After construction it holds only native, and after one
     * switch it is empty, which internalErrorListener reads as every backend having failed.
     */
    private List<String> playerTypes = new LinkedList<>();

    /**
     * Current backend; createPlayer replaces it on a switch and release() sets it to null.
     */
    private IMediaPlayer player;
    private OnErrorListener errorListener;
    private OnSwitchListener switchListener;

    /**
     * Trace: the ijk backend fails with a switch listener set, so native is created from the queue
     * and onSwitch runs. If native then fails, the queue is empty, 1 is passed to
     * AppInfoUtils.setVideoError and the error goes to the caller. Returning true tells the
     * backend the error was handled.
     */
    private final OnErrorListener internalErrorListener = new OnErrorListener() {
        @Override
        public boolean onError(IMediaPlayer mp, int what, int extra) {
            if (playerTypes.isEmpty()) {
                LogUtils.i(TAG, "MediaPlayer && IJKPlayer is all play error :: my god!! ");
                AppInfoUtils.setVideoError(1);
                if (errorListener != null) {
                    return errorListener.onError(mp, what, extra);
                }
            } else if (switchListener == null) {
                // Without a switch listener the new player could not be set up again, so the
                // caller's listener, if any, hears of the error from the current player.
                if (errorListener != null) {
                    return errorListener.onError(mp, what, extra);
                }
            } else {
                // try other player type
                String playerType = playerTypes.get(0);
                // get(0) only peeks for the log and the report; createPlayer is what removes the
                // entry.
                LogUtils.i(TAG, "play error so start next player: " + playerType);
                // 上报ijk播放出错日志
                DataCollect.onClickEvent(AppInfoUtils.getAppContext(), "VIDEO_IJK_ERROR",
                        Pair.create("player", playerType),
                        Pair.create("url", player != null ? player.getDataSource() : ""),
                        Pair.create("model", Build.MODEL + " " + Build.PRODUCT + " " + Build.MANUFACTURER + " " + Build.VERSION.RELEASE));
                // The report above must read the data source before this call, because
                // createPlayer releases the failing backend and clears player. That release also
                // drops errorListener, so the onSwitch receiver has to set it again.
                player = createPlayer();
                if (switchListener != null) {
                    switchListener.onSwitch(FallbackMediaPlayer.this);
                }
            }
            return true;
        }
    };

    /**
     * Private, so instances come only from create or createWithListener.
     */
    private FallbackMediaPlayer() {
        playerTypes.add(IJK_PLAYER_TYPE);
        playerTypes.add(NATIVE_PLAYER_TYPE);
        player = createPlayer();
    }

    /**
     * With no switch listener, an ijk error goes straight to the caller's error listener and the
     * native backend is never tried.
     */
    public static FallbackMediaPlayer create() {
        return createWithListener(null);
    }

    public static FallbackMediaPlayer createWithListener(OnSwitchListener switchListener) {
        FallbackMediaPlayer fallbackMediaPlayer = new FallbackMediaPlayer();
        fallbackMediaPlayer.switchListener = switchListener;
        return fallbackMediaPlayer;
    }

    /**
     * Returns null only when the queue is empty; any type name other than native yields an
     * IjkMediaPlayer.
     */
    @Nullable
    private IMediaPlayer createPlayer() {
        release();

        if (playerTypes.isEmpty()) {
            return null;
        }

        String playerType = playerTypes.remove(0);
        LogUtils.i(TAG, "createPlayer 创建播放器类型 type=" + playerType);
        IMediaPlayer media;
        if (playerType.equals(NATIVE_PLAYER_TYPE)) {
            media = new AndroidMediaPlayer();
        } else {
            media = new IjkMediaPlayer();
        }
        media.setOnErrorListener(internalErrorListener);
        return media;
    }

    /**
     * This and the getters below read from whichever backend player holds at the moment of the
     * call.
     */
    @Override
    public int getAudioSessionId() {
        return player.getAudioSessionId();
    }

    @Override
    public long getCurrentPosition() {
        return player.getCurrentPosition();
    }

    @Override
    public String getDataSource() {
        return player.getDataSource();
    }

    @Override
    public long getDuration() {
        return player.getDuration();
    }

    @Override
    public MediaInfo getMediaInfo() {
        return player.getMediaInfo();
    }

    @Override
    public ITrackInfo[] getTrackInfo() {
        return player.getTrackInfo();
    }

    @Override
    public int getVideoHeight() {
        return player.getVideoHeight();
    }

    @Override
    public int getVideoSarDen() {
        return player.getVideoSarDen();
    }

    @Override
    public int getVideoSarNum() {
        return player.getVideoSarNum();
    }

    @Override
    public int getVideoWidth() {
        return player.getVideoWidth();
    }

    @Override
    public boolean isLooping() {
        return player.isLooping();
    }

    @Override
    public boolean isPlayable() {
        return false;
    }

    @Override
    public boolean isPlaying() {
        return player.isPlaying();
    }

    @Override
    public void pause() throws IllegalStateException {
        player.pause();
    }

    @Override
    public void prepareAsync() throws IllegalStateException {
        player.prepareAsync();
    }

    /**
     * Shared with createPlayer, so it also runs on every switch. The display is detached and the
     * backend reset before release, and the stored error listener is dropped with it.
     */
    @Override
    public void release() {
        if (player != null) {
            player.setDisplay(null);
            player.reset();
            player.release();
            player = null;
        }
        errorListener = null;
    }

    @Override
    public void reset() {
        player.reset();
    }

    @Override
    public void seekTo(long msec) throws IllegalStateException {
        player.seekTo(msec);
    }

    @Override
    public void setAudioStreamType(int streamtype) {
        player.setAudioStreamType(streamtype);
    }

    @Override
    public void setDataSource(Context context, Uri uri) throws IOException, IllegalArgumentException, SecurityException, IllegalStateException {
        player.setDataSource(context, uri);
    }

    @Override
    public void setDisplay(SurfaceHolder sh) {
        player.setDisplay(sh);
    }

    @Override
    public void setKeepInBackground(boolean keepInBackground) {

    }

    @Override
    public void setLogEnabled(boolean enable) {

    }

    @Override
    public void setLooping(boolean looping) {
        player.setLooping(looping);
    }

    /**
     * This and the other listener setters attach straight to the current backend. After a switch
     * they stay on the discarded backend and must be set again to reach the new one.
     */
    @Override
    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
        player.setOnBufferingUpdateListener(listener);
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        player.setOnCompletionListener(listener);
    }

    /**
     * Stored rather than forwarded: each backend keeps internalErrorListener, which passes errors
     * here only when no switch takes place.
     */
    @Override
    public void setOnErrorListener(final OnErrorListener listener) {
        errorListener = listener;
    }
    
    @Override
    public void setOnInfoListener(OnInfoListener listener) {
        player.setOnInfoListener(listener);
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        player.setOnPreparedListener(listener);
    }

    @Override
    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        player.setOnSeekCompleteListener(listener);
    }

    @Override
    public void setOnTimedTextListener(OnTimedTextListener listener) {
        player.setOnTimedTextListener(listener);
    }

    @Override
    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        player.setOnVideoSizeChangedListener(listener);
    }

    @Override
    public void setScreenOnWhilePlaying(boolean screenOn) {
        player.setScreenOnWhilePlaying(screenOn);
    }

    @Override
    public void setSurface(Surface surface) {
        player.setSurface(surface);
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        player.setVolume(leftVolume, rightVolume);
    }

    @Override
    public void setWakeMode(Context context, int mode) {

    }

    @Override
    public void start() throws IllegalStateException {
        player.start();
    }

    @Override
    public void stop() throws IllegalStateException {
        player.stop();
    }

    @Override
    public void setDataSource(Context context, Uri uri, Map<String, String> headers) throws IOException, IllegalArgumentException, SecurityException, IllegalStateException {
        player.setDataSource(context, uri, headers);
    }

    @Override
    public void setDataSource(FileDescriptor fd) throws IOException, IllegalArgumentException, IllegalStateException {
        player.setDataSource(fd);
    }

    @Override
    public void setDataSource(String path) throws IOException, IllegalArgumentException, SecurityException, IllegalStateException {
        player.setDataSource(path);
    }

    @Override
    public void setDataSource(IMediaDataSource mediaDataSource) {
        player.setDataSource(mediaDataSource);
    }

    /**
     * Called after the new backend has been created, with this wrapper. The new backend has no
     * data source, display or caller listeners, so the receiver must apply them again through the
     * wrapper and prepare it before playback can resume.
     */
    public interface OnSwitchListener {
        void onSwitch(FallbackMediaPlayer adapter);
    }
}
