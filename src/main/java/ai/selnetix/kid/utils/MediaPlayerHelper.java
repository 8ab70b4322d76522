/*
 * Plays audio from app assets or from a file path through one MediaPlayer held by a lazily created
 * singleton, reusing it with reset between plays. Each play method first asks
 * HeadsetPlugReceiver.checkSpeaker to fix the output route, then prepares synchronously and
 * starts. pause stores the position and resume seeks back to it. stop halts playback but keeps the
 * player for reuse, while release drops it and leaves a still-playing player to release itself
 * from its completion listener. The methods that change the player or its flags are synchronized
 * on the instance.
 */
package ai.selnetix.kid.utils;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;

import com.gardenor.basiclib.common.utils.LogUtil;

public class MediaPlayerHelper {
    private static final String TAG = "MediaPlayerHelper";

    private static volatile MediaPlayerHelper instance;

    /**
     * Double-checked locking; the volatile field makes a fully built instance visible to other
     * threads.
     */
    public static MediaPlayerHelper getInstance() {
        if (instance == null) {
            synchronized (MediaPlayerHelper.class) {
                if (instance == null) {
                    instance = new MediaPlayerHelper();
                }
            }
        }

        return instance;
    }

    private MediaPlayerHelper() {

    }

    private MediaPlayer mediaPlayer = null;
    private boolean isPaused = false;

    /** 当前play到的 毫秒值 */
    private int position = 0;

    private MediaPlayer.OnErrorListener errorListener = new MediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(MediaPlayer player, int what, int extra) {
            LogUtil.info(TAG, "onError() called with: mediaPlayer = [" + player + "], what = [" + what + "], extra = [" + extra + "]");
            return false;
        }
    };

    /**
     * Always STREAM_MUSIC, so the voice-call speakerphone branches in the play methods run only if
     * this return value changes.
     */
    public int getAudioStreamType() {
        return AudioManager.STREAM_MUSIC;
    }

    public synchronized long getCurrentPosition() {
        if (mediaPlayer != null)
            return mediaPlayer.getCurrentPosition();
        return 0;
    }

    public synchronized long getDuration() {
        if (mediaPlayer != null)
            return mediaPlayer.getDuration();
        return 0;
    }

    public MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    public boolean isPaused() {
        return isPaused;
    }

    public boolean isPlaying() {
        // MediaPlayer.isPlaying can throw in some player states; such errors are logged and
        // reported as not playing.
        try {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                return true;
            }
        } catch (Exception e) {
            LogUtil.exception(TAG, e);
        }
        return false;
    }

    public boolean isXiaomi8() {
        return "Xiaomi".equals(Build.MANUFACTURER) && "MI 8".equals(Build.MODEL);
    }

    public synchronized void pause() {
        // Does nothing unless playing, so isPaused becomes true only for a real pause.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            this.position = mediaPlayer.getCurrentPosition();
            this.isPaused = true;
        }
    }

    public synchronized void playAsserts(Context context, String assertsFilePath, MediaPlayer.OnCompletionListener listener) {
        this.playAsserts(context, assertsFilePath, listener, null);
    }

    public synchronized void playFile(Context context, String filePath, MediaPlayer.OnCompletionListener listener) {
        this.playFile(context, filePath, listener, null);
    }

    public synchronized void release() {
        // Clears isPaused even when there is no player. A player that is still playing is not
        // released here, only dropped from the field; its completion listener sees the mismatch
        // and releases it.
        isPaused = false;
        if (mediaPlayer == null) {
            return;
        }

        if (!isPlaying()) {
            try {
                mediaPlayer.release();
            } catch (Exception e) {
                LogUtil.exception(TAG, e);
            }
        }

        mediaPlayer = null;
    }

    public synchronized void resume() {
        if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
            // Restarts only when pause stored a position above zero; a pause at 0 ms just clears
            // isPaused and leaves the player stopped.
            if (this.position > 0) {
                mediaPlayer.seekTo(this.position);
                mediaPlayer.start();
                this.position = 0;
            }
            this.isPaused = false;
        }
    }

    public void setSpeakerphoneOn(Context context) {
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Speakerphone is turned on exactly when no wired headset is plugged in.
        am.setSpeakerphoneOn(!am.isWiredHeadsetOn());
    }

    public synchronized void stop() {
        // Returns early when nothing is playing, leaving the player for the next play call to
        // reset and reuse. If stop throws, the player is released and dropped so the next play
        // builds a new one.
        isPaused = false;
        if (mediaPlayer == null) {
            return;
        }

        if (!mediaPlayer.isPlaying()) {
            return;
        }
        try {
            mediaPlayer.stop();
        } catch (Exception e) {
            LogUtil.exception(TAG, e);
            try {
                mediaPlayer.release();
                mediaPlayer = null;
            } catch (Exception ex) {
                LogUtil.exception(TAG, ex);
            }
        }
    }

    /**
     * The error listener passed in is attached on every call, whether the player is new or
     * reused.
     */
    public synchronized void playAsserts(Context context, String assertsFilePath, final MediaPlayer.OnCompletionListener listener, final MediaPlayer.OnErrorListener errorListener) {
        // A fresh player is created only when none is held; otherwise reset returns the existing
        // one to idle so a new data source can be set.
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        } else {
            try {
                mediaPlayer.reset();
            } catch (Exception e) {
                LogUtil.exception(TAG, e);
            }
        }
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer __, int what, int extra) {
                // Logs the field rather than the callback's player; the two differ once release or
                // a failed stop has dropped it.
                LogUtil.info(TAG, "onError() called with: mediaPlayer = [" + mediaPlayer + "], what = [" + what + "], extra = [" + extra + "]");
                if (errorListener != null) {
                    return errorListener.onError(__, what, extra);
                }

                return false;
            }
        });

        isPaused = false;
        int streamType = getAudioStreamType();

        try {
            // Routing problems are logged and playback continues on the current output.
            HeadsetPlugReceiver.checkSpeaker(context);
        } catch (Exception e) {
            LogUtil.exception(TAG, e);
        }

        try {
            AssetManager manager = context.getAssets();
            AssetFileDescriptor fd = manager.openFd(assertsFilePath);
            try {
                // Assets share one packed file, so the player needs the start offset and length to
                // read only this entry.
                mediaPlayer.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            } finally {
                // Once setDataSource has returned or failed, the player no longer needs this
                // descriptor, so it can be closed.
                fd.close();
            }


            mediaPlayer.setVolume(1f, 1f);
            mediaPlayer.setAudioStreamType(streamType);
            // prepare blocks the calling thread, still holding the instance lock, until the player
            // is ready.
            mediaPlayer.prepare();
            mediaPlayer.start();

            if (streamType == AudioManager.STREAM_VOICE_CALL) {
                setSpeakerphoneOn(context);
            }

            // The completion listener is attached only after start succeeds, so a failed play
            // leaves none set.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                @Override
                public void onCompletion(MediaPlayer __) {
                    if (listener != null) listener.onCompletion(__);

                    // A field that no longer holds this player means release or a failed stop
                    // dropped it while it was still playing, so it is released here when it finishes.
                    if (mediaPlayer != __) __.release();
                }
            });
        } catch (Exception e) {
            // Any failure in loading, preparing or starting releases the player; unlike playFile,
            // no error callback is made here.
            LogUtil.exception(TAG, e);
            release();
        }
    }

    public synchronized void playFile(Context context,
                                      String filePath,
                                      final MediaPlayer.OnCompletionListener listener,
                                      final MediaPlayer.OnErrorListener errorListener) {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        } else {
            try {
                mediaPlayer.reset();
            } catch (Exception e) {
                LogUtil.exception(TAG, e);
            }
        }
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer __, int what, int extra) {
                LogUtil.info(TAG, "onError() called with: mediaPlayer = [" + mediaPlayer + "], what = [" + what + "], extra = [" + extra + "]");
                if (errorListener != null) {
                    return errorListener.onError(__, what, extra);
                }

                return false;
            }
        });

        isPaused = false;
        int streamType = getAudioStreamType();

        try {
            HeadsetPlugReceiver.checkSpeaker(context);
        } catch (Exception e) {
            LogUtil.exception(TAG, e);
        }

        try {
            // The path goes straight to the player, and unlike playAsserts a failure also calls
            // the supplied error listener.
            mediaPlayer.setDataSource(filePath);

            mediaPlayer.setVolume(1f, 1f);
            mediaPlayer.setAudioStreamType(streamType);
            mediaPlayer.prepare();
            mediaPlayer.start();

            if (streamType == AudioManager.STREAM_VOICE_CALL) {
                setSpeakerphoneOn(context);
            }

            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                @Override
                public void onCompletion(MediaPlayer __) {
                    if (listener != null) listener.onCompletion(__);

                    if (mediaPlayer != __) __.release();
                }
            });
        } catch (Exception e) {
            LogUtil.exception(TAG, e);
            release();
            if (errorListener != null) {
                // The player argument is null here, because release() always clears the field;
                // 10000 and 1 are the what and extra values this class reports.
                errorListener.onError(mediaPlayer, 10000, 1);
            }
        }
    }
}
