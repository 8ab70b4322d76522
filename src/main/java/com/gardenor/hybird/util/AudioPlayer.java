/*
 * Keeps one lazily created shared instance that holds two separate MediaPlayer slots. The
 * preparedPlayer slot is driven by playAudio and reports to completionCallback through
 * releaseAndNotify. The mediaPlayer slot is driven by playMedia, playWithController and playUri
 * and reports to controller through releasePlayer and stopPlayer. Each play call first stops and
 * releases the slot's current player and puts a fresh one in its place, then sets the source and
 * prepares asynchronously. Playback starts only in the prepared listener. The listeners read
 * controller and completionCallback when an event fires, so whichever object is set at that moment
 * is the one notified.
 */
package com.gardenor.hybird.util;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;

import app.callbacks.PlaybackCallback;

import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.downloader.real.db.DownloadTask;
import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.basiclib.common.utils.PlaybackControl;
import com.gardenor.basiclib.common.utils.LogUtil;
import com.gardenor.basiclib.common.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 音频播放
 */
public class AudioPlayer {

    private static AudioPlayer instance;

    private MediaPlayer mediaPlayer;

    private PlaybackControl controller;

    public MediaPlayer preparedPlayer;

    private PlaybackCallback completionCallback;

    public String sourceUrl, sourceTitle;

    /**
     * The null check and creation are not synchronized, so the single-instance guarantee holds
     * only when all calls come from one thread.
     */
    public static AudioPlayer getInstance() {
        if (instance == null) {
            instance = new AudioPlayer();
        }
        return instance;
    }


    /**
     * The previous player is replaced before the url is checked, so an empty or rejected url
     * leaves a new idle player in preparedPlayer and fires no callback.
     */
    public void playAudio(final Context context, String url, boolean isHls) {
        if (preparedPlayer == null) {
            preparedPlayer = new MediaPlayer();
        } else {
            preparedPlayer.stop();
            preparedPlayer.release();
            preparedPlayer = null;
            preparedPlayer = new MediaPlayer();
        }
        try {
            if ("".equals(url)) {
                return;
            }
            if (!StringUtils.isValidUrl(url)) {
                return;
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return;
        } catch (IllegalStateException e) {
            e.printStackTrace();
            return;
        }
        try {
            preparedPlayer.setDataSource(url);
            preparedPlayer.prepareAsync();
            // Any seek on this player ends playback: the player is released and
            // completionCallback.onStart is invoked.
            preparedPlayer.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
                @Override
                public void onSeekComplete(MediaPlayer arg0) {
                    releaseAndNotify();
                }
            });
            preparedPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer arg0) {
                    preparedPlayer.start();
                }
            });
            preparedPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    // Returning false reports the error to MediaPlayer as unhandled, after the
                    // player has already been released and the callback notified.
                    PromptManager.showToast(context, "播放出错,正在尝试重新加载");
                    releaseAndNotify();
                    return false;
                }
            });
            preparedPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Natural completion only notifies the callback and keeps the player in
                    // preparedPlayer until the next playAudio or releaseAndNotify call.
                    if (completionCallback != null) {
                        completionCallback.onStart();
                    }
                }
            });
        } catch (Exception e) {
            // Catches any failure from setDataSource, prepareAsync or listener setup, including
            // IOException, and treats it like a playback error by releasing the player and
            // notifying the callback.
            try {
                PromptManager.showToast(context, "加载音频文件出错，请重新加载");
                releaseAndNotify();
            } catch (IllegalArgumentException e1) {
                e1.printStackTrace();
            } catch (IllegalStateException e1) {
                e1.printStackTrace();
            }
        }
    }

    /**
     * Unlike playUri, this method tears down the current player before validating the url, so an
     * invalid url still leaves mediaPlayer holding a fresh, unprepared player.
     */
    public void playMedia(final Context context, String url) {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        } else {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
            mediaPlayer = new MediaPlayer();
        }
        try {
            if ("".equals(url)) {
                return;
            }
            if (!StringUtils.isValidUrl(url)) {
                return;
            }
            // The no-cache header is sent only on the two Uri-based setDataSource paths below, and
            // the plain string path ignores it.
            Map<String,String> header = new HashMap<String,String>();
            header.put("Cache-control","no-cache");
            String downloadUrl = DownloadTask.getDownloadUrl(url);
            if(context == null) {
                LogUtil.info("UnitReViewBridge", "context == null");
                // With no context, Huawei devices fall back to the application context with the
                // mapped download Uri. Other devices pass the original url unmapped and with no
                // header.
                if (AppInfoUtils.isHuawei()) {
                    Uri uri = Uri.parse(downloadUrl);
                    mediaPlayer.setDataSource(AppInfoUtils.getAppContext(), uri, header);
                } else {
                    mediaPlayer.setDataSource(url);
                }
            } else {
                LogUtil.info("UnitReViewBridge", "context != null");
                Uri uri = Uri.parse(downloadUrl);
                mediaPlayer.setDataSource(context, uri, header);
            }
            mediaPlayer.prepareAsync();
            // A seek ends playback here too, releasing the player and stopping the controller.
            mediaPlayer.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
                @Override
                public void onSeekComplete(MediaPlayer arg0) {
                    releasePlayer();
                    if (controller != null) {
                        controller.stop();
                    }
                }
            });
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer arg0) {
                    mediaPlayer.start();
                    if (controller != null) {
                        // The controller receives the already started player instance once
                        // preparation finishes.
                        controller.attachPlayer(arg0);
                    }
                }
            });
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    releasePlayer();
                    if (controller != null) {
                        controller.stop();
                    }
                    return false;
                }
            });
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    if (controller != null) {
                        controller.stop();
                    }
                }
            });
        } catch (Exception e) {
            // Any setup failure nulls mediaPlayer through releasePlayer, which also stops the
            // controller.
            releasePlayer();
            e.printStackTrace();
        }
    }

    /**
     * 播放媒体
     */
    public void playWithController(final Context context, String url, PlaybackControl control) {
        // The controller is set before playback so that the listeners, which read the field when
        // events fire, notify this control.
        setController(control);
        playMedia(context, url);
    }

    /**
     * Differs from releasePlayer in that it returns early when there is no player, so
     * controller.stop is called only if a player existed.
     */
    public void stopPlayer() {
        if (mediaPlayer == null) {
            return;
        }
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        } else if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }

        if (controller != null) {
            controller.stop();
        }
    }

    /**
     * 设置播放完成回调
     */
    public void setCompletionCallback(PlaybackCallback callback) {
        // Affects only events from the preparedPlayer slot used by playAudio. The mediaPlayer
        // paths report to controller instead.
        this.completionCallback = callback;
    }

    /**
     * One controller is shared by playMedia, playUri and playWithController, and replacing it
     * redirects events from a player that is already running.
     */
    public void setController(PlaybackControl controller) {
        this.controller = controller;
    }

    public void setSource(String url, String title) {
        this.sourceUrl = url;
        this.sourceTitle = title;
    }


    /**
     * 播放音频
     */
    public void playUri(final Context context, String url,PlaybackControl control) {
        // Null or empty urls return before the current player is touched, so whatever is playing
        // keeps playing.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // A null control keeps the previously set controller instead of clearing it.
        if (control != null) {
            setController(control);
        }
        String downloadUrl = DownloadTask.getDownloadUrl(url);
        Uri uri = Uri.parse(downloadUrl);
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        } else {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
            mediaPlayer = new MediaPlayer();
        }
        try {
            // Unlike playMedia, this passes the mapped Uri without the no-cache header.
            mediaPlayer.setDataSource(context, uri);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            // On a source or prepare failure the method returns before any listener is registered.
            try {
                PromptManager.showToast(context, "加载音频文件出错，请重新加载");
                releasePlayer();
                if (controller != null) {
                    controller.stop();
                }
                return;
            } catch (IllegalArgumentException e1) {
                e1.printStackTrace();
                return;
            } catch (IllegalStateException e1) {
                e1.printStackTrace();
                return;
            }
        }
        try {
            mediaPlayer.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
                @Override
                public void onSeekComplete(MediaPlayer arg0) {
                    releasePlayer();
                    if (controller != null) {
                        controller.stop();
                    }
                }
            });
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer arg0) {
                    mediaPlayer.start();
                    if (controller != null) {
                        controller.attachPlayer(arg0);
                    }
                }
            });
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    // Playback errors show a toast, release the player and stop the controller.
                    // Returning false marks the error as unhandled.
                    PromptManager.showToast(context, "播放出错,请重新加载");
                    releasePlayer();
                    if (controller != null) {
                        controller.stop();
                    }
                    return false;
                }
            });
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Completion stops the controller but leaves the finished player in
                    // mediaPlayer until the next play or release.
                    if (controller != null) {
                        controller.stop();
                    }
                }
            });
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * The player is stopped only while it is playing, and it is released and nulled in either
     * case. The callback fires even when no player existed.
     */
    public void releaseAndNotify() {
        if (preparedPlayer != null && preparedPlayer.isPlaying()) {
            preparedPlayer.stop();
            preparedPlayer.release();
            preparedPlayer = null;
        } else if (preparedPlayer != null) {
            preparedPlayer.release();
            preparedPlayer = null;
        }
        if (completionCallback != null) {
            completionCallback.onStart();
        }
    }

    /**
     * The controller is stopped on every call, including when mediaPlayer is already null.
     */
    public void releasePlayer() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        } else if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (controller != null) {
            controller.stop();
        }
    }


}
