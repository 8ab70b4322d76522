/*
 * Plays audio from a URL by caching it as a file named from the MD5 of the URL plus a guessed
 * extension, then handing the cached path to MediaPlayerHelper.playFile. A file already in the
 * cache plays at once; otherwise it is downloaded under a .temp name and moved into place on
 * success, so only finished downloads carry the cached name. The isPlaying flag covers the
 * download period and is cleared by completion, errors, failed downloads and stop.
 */
package ai.selnetix.kid.utils;

import android.content.Context;
import android.media.MediaPlayer;

import com.gardenor.basiclib.common.utils.LogUtil;

import java.io.File;

/**
 * 在线语音，也就是播放网络音频。
 */
public class MediaPlayerOnlineHelper {
    private static final String TAG = "MediaPlayerOnlineHelper";

    private static volatile MediaPlayerOnlineHelper instance;

    public static MediaPlayerOnlineHelper getInstance() {
        if (instance == null) {
            synchronized (MediaPlayerOnlineHelper.class) {
                if (instance == null) {
                    instance = new MediaPlayerOnlineHelper();
                }
            }
        }

        return instance;
    }

    private DownloadUtil downloadUtil = new DownloadUtil();
    private boolean isPlaying = false;

    private MediaPlayer getMediaPlayer() {
        return MediaPlayerHelper.getInstance().getMediaPlayer();
    }

    /**
     * Wraps the caller's listeners so the flag is cleared before they run, on completion and on
     * error alike.
     */
    private void playFile(Context context, String filePath, final MediaPlayer.OnCompletionListener listener, final MediaPlayer.OnErrorListener errorListener) {
        MediaPlayerHelper.getInstance().playFile(context, filePath, new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                isPlaying = false;

                if (listener != null) {
                    listener.onCompletion(mediaPlayer);
                }
            }
        }, new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                isPlaying = false;

                if (errorListener != null) {
                    return errorListener.onError(mediaPlayer, what, extra);
                }

                return false;
            }
        });
    }

    /**
     * True while a download is pending as well as while the shared player plays.
     */
    public boolean isPlaying() {
        return isPlaying || MediaPlayerHelper.getInstance().isPlaying();
    }

    public synchronized void playOnline(final Context context, final String fileUrl, final MediaPlayer.OnCompletionListener listener, final MediaPlayer.OnErrorListener errorListener) {
        isPlaying = true;

        try {
            String suffix = "mp3";//默认是mp3

            // The first matching extension wins, and a URL with none of them keeps mp3; for
            // example a URL containing .wav but not .mp3 is saved with a wav suffix.
            if (!fileUrl.contains(".mp3")) {
                if (fileUrl.contains(".wav")) {
                    suffix = "wav";
                } else if (fileUrl.contains(".aac")) {
                    suffix = "aac";
                } else if (fileUrl.contains(".m4a")) {
                    suffix = "m4a";
                } else if (fileUrl.contains(".3gp")) {
                    suffix = "3gp";
                } else if (fileUrl.contains(".amr")) {
                    suffix = "amr";
                } else if (fileUrl.contains(".mp4")) {
                    suffix = "mp4";
                }
            }

            // Equal URLs always map to the same cache file, which is how a repeated request finds
            // its cached copy.
            final String fileName = EncriptUtils.md5Encode(fileUrl) + "." + suffix;

            final String cacheDir = FileUtils.createCachePath(context, "audioCache");
            final String filePath = FileUtils.getCachePath(context, "audioCache", fileName);
            if (FileUtils.fileIsExist(filePath)) {
                //已有缓存，直接播放
                playFile(context, filePath, listener, errorListener);
            } else {
                downloadUtil.download(fileUrl, cacheDir, fileName + ".temp", new DownloadUtil.DownloadListener() {


                    @Override
                    public void onDownloading(String fileUrl, int progress) {

                    }

                    @Override
                    public void onDownloadSuccess(String fileUrl, File file) {
                        LogUtil.info(TAG, "onDownloadSuccess() called with: url = [" + fileUrl + "], filePath = [" + filePath + "], size = [" + FileUtils.getFileSize(filePath) + "]");
                        // Moving the temp file only after success means an interrupted download
                        // never leaves a file under the final name.
                        FileUtils.moveFile(filePath + ".temp", filePath);
                        playFile(context, filePath, listener, errorListener);
                    }

                    @Override
                    public void onDownloadFailed(String fileUrl, Exception e) {
                        LogUtil.error(TAG, "onDownloadFailed() called with: url = [" + fileUrl + "], e = [" + e + "]");

                        isPlaying = false;
                        if (errorListener != null) {
                            // Download failures report 10001 with extra 1; exceptions during setup
                            // report 10001 with extra 2.
                            errorListener.onError(getMediaPlayer(), 10001, 1);
                        }
                    }
                });
            }
        } catch (Exception e) {
            LogUtil.exception(TAG, e);
            isPlaying = false;
            if (errorListener != null) {
                errorListener.onError(getMediaPlayer(), 10001, 2);
            }
        }
    }

    /**
     * Cancels any download in progress, then clears the flag and stops the shared player.
     */
    public synchronized void stop() {
        if (downloadUtil.isDownloading()) {
            downloadUtil.cancel();
        }
        isPlaying = false;
        MediaPlayerHelper.getInstance().stop();
    }
}
