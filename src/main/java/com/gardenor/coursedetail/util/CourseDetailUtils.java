/*
 * Provides toast, sound, audio playback and keep-screen-on helpers for the course detail screens.
 * Playback shares one static MediaPlayer. playSound and play both call stop(true) first, so
 * starting a new sound cuts off and releases the previous one. play reports through PlayCallback,
 * and the caller must call start itself in onPrepared. setKeepScreenOn acts on whichever activity
 * the tracker reports as top.
 */
package com.gardenor.coursedetail.util;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.WindowManager;

import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.basiclib.logsdk.self.logs.ActivityTracker;

/**
 * 课程详情模块的提示工具：toast 提示，提示音与音频播放（同一时间只放一个）。
 */
public class CourseDetailUtils {

    /**
     * The single current player. It is replaced by each play call and set to null when stop
     * releases it.
     */
    private static MediaPlayer sPlayer;

    /**
     * 以 toast 显示一条提示文案
     */
    public static void showTip(Context context, int resId) {
        // A null context shows nothing and does not throw.
        if (context == null) {
            return;
        }
        PromptManager.showToast(context, resId);
    }

    /**
     * 播放结果回调：准备好后由调用方 start；结束或出错时 onFinish（errorType 0 为正常结束）
     */
    public interface PlayCallback {
        void onPrepared(MediaPlayer mp, Object tag);

        void onFinish(Object tag, int errorType);
    }

    /**
     * 播放一个提示音（raw 资源），先停掉正在放的
     */
    public static MediaPlayer playSound(Context context, int rawRes) {
        // Stops first even when the context is null, so a call with a null context still silences
        // the previous sound.
        stop(true);
        if (context == null) {
            return null;
        }
        // MediaPlayer.create prepares synchronously and returns null on failure. In that case
        // nothing plays and null is returned.
        sPlayer = MediaPlayer.create(context, rawRes);
        if (sPlayer != null) {
            sPlayer.start();
        }
        return sPlayer;
    }

    /**
     * 异步准备并播放 path（本地路径或网址），先停掉正在放的；context 为空时用应用的
     */
    public static MediaPlayer play(Context context, String path, final PlayCallback callback, final Object tag) {
        stop(true);
        final MediaPlayer player = new MediaPlayer();
        // Stored before setup so a later stop can release this player even while it is still
        // preparing.
        sPlayer = player;
        player.setOnPreparedListener(mp -> {
            if (callback != null) {
                callback.onPrepared(mp, tag);
            }
        });
        player.setOnCompletionListener(mp -> {
            if (callback != null) {
                callback.onFinish(tag, 0);
            }
        });
        // Returning true marks the error as handled, so the completion listener does not also
        // fire. errorType is the platform's what code.
        player.setOnErrorListener((mp, what, extra) -> {
            if (callback != null) {
                callback.onFinish(tag, what);
            }
            return true;
        });
        try {
            // Uses the application context when none is given, so callers without an activity can
            // still play audio.
            player.setDataSource(context != null ? context : AppInfoUtils.getAppContext(), Uri.parse(path));
            player.prepareAsync();
        } catch (Exception e) {
            // Setup failures report errorType -1 synchronously. The failed player is still
            // returned and still held in sPlayer until the next stop.
            if (callback != null) {
                callback.onFinish(tag, -1);
            }
        }
        return player;
    }

    /**
     * 停止正在播放的声音；release 为 true 时同时释放播放器
     */
    public static void stop(boolean release) {
        // Copied to a local so the checks and the release act on one instance.
        MediaPlayer player = sPlayer;
        if (player == null) {
            return;
        }
        try {
            // isPlaying can throw IllegalStateException in some player states, which is why it is
            // caught and ignored.
            if (player.isPlaying()) {
                player.stop();
            }
        } catch (IllegalStateException ignored) {
        }
        // With release false, the stopped player stays in sPlayer.
        if (release) {
            player.release();
            sPlayer = null;
        }
    }

    /**
     * 当前页面保持亮屏或取消
     */
    public static void setKeepScreenOn(boolean on) {
        // Acts on the tracked top activity, not on one passed in. If no activity is tracked,
        // nothing changes.
        Activity activity = ActivityTracker.getInstance().getTopActivity();
        if (activity == null) {
            return;
        }
        if (on) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }
}
