/*
 * Queues speech audio onto one ExoPlayer playlist, taking it either from existing files or from
 * byte arrays written to new files. Lifecycle events and per-character progress are reported
 * through a speech-player callback. Each accepted enqueue appends a media item, and prepare is
 * called only when the player is not playing, not paused and not already prepared, so later items
 * follow the first in sequence. A 16 ms timer posts ticks to a handler on the player's looper,
 * where playback position is mapped onto the current text to emit one character at a time. Pause,
 * resume, stop and destroy coordinate through the isPaused, pendingCompletion and isPrepared flags
 * and the atomic state value. destroy releases the player, and the next enqueue rebuilds it.
 */
package com.gardenor.chatgpt.player;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.gardenor.chatgpt.util.AiLogUtil;
import com.gardenor.chatgpt.util.AudioFileCreator;
import com.tencent.cloud.libqcloudtts.MediaPlayer.QCloudPlayerCallback;
import com.tencent.cloud.libqcloudtts.MediaPlayer.QPlayerError;
import com.tencent.cloud.libqcloudtts.MediaPlayer.QplayerErrorCode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class TtsAudioPlayer {
    // 当前状态,闲置中
    public static int STATE_IDLE = 0;
    // 当前状态,播放中
    public static int STATE_PLAYING = 1;
    // 当前状态,暂停
    public static int STATE_PAUSED = 2;
    // 当前状态,播放失败
    public static int STATE_ERROR = 3;
    private String TAG = "TTSExoPlayer";
    private Context context;
    private ExoPlayer exoPlayer;
    private QCloudPlayerCallback callback;
    /**
     * Appended on each accepted enqueue and cleared only by stop or destroy, so it also holds
     * entries that have already played.
     */
    private List<String> playTexts; // 现在播放队列
    /**
     * Overwritten by every playFile, so it holds the most recently queued text, which the progress
     * ticks index into.
     */
    private String currentText; // 当前正在播放的字符串

    //播放进度 ${currentText}
    private int currentProgressIndex;

    private List<String> playIds; ///现在播放ids队列
    /**
     * Every file handed to the player, whether passed in or written by enqueueBytes; stop deletes
     * them all from disk.
     */
    private List<File> tempFiles = new ArrayList<>();
    /**
     * Parallel to tempFiles: true for files written from byte arrays, false for files passed in;
     * cleared together with tempFiles.
     */
    private List<Boolean> isDataSourceList;
    /**
     * True from a READY event until completion, error, stop or destroy; progress ticks do nothing
     * while it is false.
     */
    private AtomicBoolean isPlaying = new AtomicBoolean(false);
    /**
     * Set by pause and releasePlayer; it blocks progress ticks and new prepare calls, and defers a
     * completion.
     */
    private volatile boolean isPaused = false;
    /**
     * Records a playlist end that arrived while paused, so resume finishes it instead of
     * restarting playback.
     */
    private volatile boolean pendingCompletion = false;
    /**
     * Holds one of the STATE_ values. pause leaves it unchanged, while stopPlayback sets
     * STATE_PAUSED, which changes the callbacks sent on the next READY event.
     */
    private AtomicInteger playerState = new AtomicInteger(STATE_IDLE);
    private Player.Listener playerListener;
    private Handler mHandler;
    private Timer progressTimer;
    /**
     * Marks that prepare() was issued for the current run; completion, stop and destroy reset it
     * so the next enqueue prepares again.
     */
    Boolean    isPrepared = false;

    public TtsAudioPlayer(QCloudPlayerCallback callback, Context context) {
        this.callback = callback;
        this.context = context;
        exoPlayer = new ExoPlayer.Builder(context).build();
        playTexts = new ArrayList<>();
        playIds = new ArrayList<>();
        isDataSourceList = new ArrayList<>();
        currentText = "";
        currentProgressIndex = 0;
        playerListener = new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                // 4 and 3 are ExoPlayer's ENDED and READY states; ENDED fires once the whole
                // playlist has finished, not after each item.
                if (state == 4) { // 播放结束
                    onPlaybackCompleted(exoPlayer);
                } else if (state == 3) { // 准备就绪
                    onPlayerPrepared(exoPlayer);
                }
            }

            @Override
            public void onPlayerError(PlaybackException error) {
                // The PlaybackException itself is only logged; the callback gets a generic
                // exception-code error.
                TtsAudioPlayer.this.onPlayerError();
                AiLogUtil.INSTANCE.logError(TAG, "onPlayerError = " + error.getMessage());
            }
        };
        exoPlayer.addListener(playerListener);
        // Tick handling runs on the player's application looper, where ExoPlayer expects its
        // methods to be called.
        mHandler = new Handler(exoPlayer.getApplicationLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                if (!isPlaying.get()) return;
                if (exoPlayer == null || isPaused) return;
                try {
                    if (exoPlayer.isPlaying()) {
                        long exoPlayerDuration = exoPlayer.getDuration();
                        // Guards the division below against a zero duration.
                        if (exoPlayerDuration == 0) return;
                        long playPosition = exoPlayer.getCurrentPosition();
                        // Maps elapsed time proportionally onto characters: for "Hello" (5 chars),
                        // a duration of 1000 ms and a position of 450 ms, 5*450/1000 = 2.
                        long playIndex = currentText.length() * playPosition / exoPlayerDuration;
                        // A character is reported only when the computed index equals the counter,
                        // which then advances by one, so each index is sent at most once and in
                        // order. With the example above and counter 2, "l" is sent with index 2
                        // and the counter becomes 3.
                        if (currentProgressIndex == playIndex && playIndex < currentText.length()) {
                            currentProgressIndex += 1;
                            String text = currentText.substring((int) playIndex, (int) (playIndex + 1));
                            if (callback
                                    != null) {
                                callback.onTTSPlayProgress(text, (int) playIndex);
                            }
                        }
                    }
                } catch (Exception e) {
                    AiLogUtil.INSTANCE.logError(TAG, "MediaPlayerTimer Exception:" + e);
                }
            }
        };
        startProgressTimer();
        isPaused = false;
    }

    private void startProgressTimer() {
        progressTimer = new Timer();
        // Fires every 16 ms with no initial delay on the Timer's own thread, which only posts an
        // empty message and never touches the player.
        progressTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                mHandler.sendEmptyMessage(0);
            }
        }, 0, 16);
    }

    /**
     * Deletes the temp files now and clears tempFiles.
     */
    private void deleteTempFiles() {
        // Results of delete are ignored, so a file that cannot be deleted is still dropped from
        // the list.
        for (int i = 0; i < tempFiles.size(); i++) {
            tempFiles.get(i).delete();
        }
        tempFiles.clear();
        isDataSourceList.clear();
    }

    /**
     * Called after the queue lists are appended. It rebuilds the player and timer if destroy
     * released them, adds the file as a new playlist item, and resets the progress counter for the
     * new text.
     */
    private void playFile(File audioFile, String text) {
        if (exoPlayer == null) {
            exoPlayer = new ExoPlayer.Builder(context).build();
            exoPlayer.addListener(playerListener);
            if (progressTimer == null) {
                startProgressTimer();
            }
        }
        try {
            tempFiles.add(audioFile);
            AiLogUtil.INSTANCE.logDebug(TAG, "play file = " + text + " path = " + audioFile.getName());
            MediaItem mediaItem = MediaItem.fromUri(Uri.fromFile(audioFile));
            exoPlayer.addMediaItem(mediaItem);
            // Playback then starts as soon as the prepared player reaches READY, and later
            // appended items keep playing.
            exoPlayer.setPlayWhenReady(true);
            currentProgressIndex = 0;
            currentText = text;
            // prepare() is called only when nothing is playing, not paused, and no earlier prepare
            // is still in effect.
            if (!exoPlayer.isPlaying()
                    && !isPrepared && !isPaused) {
                exoPlayer.prepare();
                isPrepared = true;
            }
        } catch (Exception e) {
            // Failures are reported through the callback and logged but not returned; the enqueue
            // methods still return null and the entry stays in the queue lists.
            if (callback != null) {
                callback.onTTSPlayError(new QPlayerError(e, QplayerErrorCode.QPLAYER_ERROR_CODE_EXCEPTION));
            }
            AiLogUtil.INSTANCE.logError(TAG, "playAudio Exception:" + e + " , " + playerState.get());
        }
    }

    /**
     * Deferred while paused so resume can finish it; otherwise prepare state is cleared and
     * stopPlayback reports the stop.
     */
    public void onPlaybackCompleted(ExoPlayer mediaPlayer) {
        AiLogUtil.INSTANCE.logDebug(TAG, "onCompletion " + currentText + " getCurrentPosition = " + mediaPlayer.getCurrentPosition() + " , getDuration = " + mediaPlayer.getDuration());
        if (isPaused) {
            pendingCompletion = true;
            return;
        }
        isPrepared = false;
        stopPlayback();
    }

    /**
     * Reports stop, then error, marks STATE_ERROR and always returns false; the listener discards
     * that value.
     */
    public boolean onPlayerError() {
        if (callback != null) {
            callback.onTTSPlayStop();
        }
        isPlaying.set(false);
        playerState.set(STATE_ERROR);
        if (callback != null) {
            callback.onTTSPlayError(new QPlayerError(null, QplayerErrorCode.QPLAYER_ERROR_CODE_EXCEPTION));
        }
        return false;
    }

    public void onPlayerPrepared(ExoPlayer player) {
        // The state before this event picks the callbacks. IDLE sends onTTSPlayStart once, PAUSED
        // sends onTTSPlayStart then onTTSPlayResume, and PLAYING or ERROR send onTTSPlayStart
        // only. In every case the state becomes PLAYING and ticks are enabled.
        int state = playerState.get();
        isPlaying.set(true);
        playerState.set(STATE_PLAYING); // 自动开始播放
        if (callback != null && state != STATE_IDLE) {
            callback.onTTSPlayStart();
        }
        AiLogUtil.INSTANCE.logDebug(TAG, "onPrepared " + currentText + " getCurrentPosition = " + player.getCurrentPosition() + " , getDuration = " + player.getDuration());
        if (callback != null) {
            if (state == STATE_IDLE) {
                callback.onTTSPlayStart();
            } else if (state == STATE_PAUSED) {
                callback.onTTSPlayResume();
            }
        }
    }

    /**
     * Used when the playlist ends, directly or through resume. It sets STATE_PAUSED rather than
     * IDLE, so the next READY reports both start and resume.
     */
    private void stopPlayback() {
        isPlaying.set(false);
        playerState.set(STATE_PAUSED);
        exoPlayer.stop();
        if (callback != null) {
            callback.onTTSPlayStop();
        }
    }

    /**
     * Always returns null, and exceptions from stop or release are swallowed. Setting isPaused
     * blocks ticks and prepare until the caller clears it.
     */
    private QPlayerError releasePlayer(boolean release) {
        try {
            AiLogUtil.INSTANCE.logDebug(TAG, "stopAudio");
            isPaused = true;
            if (exoPlayer != null) {
                exoPlayer.stop();
                // Only destroy passes true; the null reference makes playFile build a new player.
                if (release) {
                    exoPlayer.release();
                    exoPlayer = null;
                }
            }
        } catch (Exception e) {
            // 忽略停止时的异常
        }
        return null;
    }

    public QPlayerError destroy() {
        AiLogUtil.INSTANCE.logDebug(TAG, "DestroyPlay");
        QPlayerError error = releasePlayer(true);
        // The timer is cancelled and nulled so playFile starts a fresh one alongside the rebuilt
        // player; the flags below are reset so the next enqueue prepares normally.
        if (progressTimer != null) {
            progressTimer.cancel();
            progressTimer = null;
        }
        playTexts.clear();
        playIds.clear();
        isPlaying.set(false);
        isPaused = false;
        isPrepared = false;
        if (callback != null) {
            callback.onTTSPlayStop();
        }
        return error;
    }

    /**
     * Acts only in STATE_PLAYING. The player is stopped rather than paused, and resume() relies on
     * previous() and prepare().
     */
    public QPlayerError pause() {
        if (exoPlayer == null) return null;
        if (playerState.get() == STATE_PLAYING) {
            isPaused = true;
            // playerState stays STATE_PLAYING, so after resume the next READY sends onTTSPlayStart
            // in addition to resume's own onTTSPlayResume.
            exoPlayer.stop();
            if (callback != null) {
                callback.onTTSPlayPause();
            }
        }
        return null;
    }

    public QPlayerError resume() {
        // Does nothing unless isPaused is set.
        if (!isPaused) return null;
        isPaused = false;
        // A completion that arrived while paused is finished now: the stop is reported, and
        // onTTSPlayResume is still sent below.
        if (pendingCompletion) {
            stopPlayback();
            pendingCompletion = false;
        } else {
            if (exoPlayer == null) return null;
            // Steps back before re-preparing; playWhenReady, still true from playFile, restarts
            // output once the player is READY.
            exoPlayer.previous();
            exoPlayer.prepare();
        }
        if (callback != null) {
            callback.onTTSPlayResume();
        }
        return null;
    }

    public QPlayerError stop(boolean clearQueue) {
        AiLogUtil.INSTANCE.logDebug(TAG, "StopPlay");
        // Keeps the player instance but empties its playlist and deletes every queued file;
        // playerState is left unchanged.
        QPlayerError error = releasePlayer(false);
        deleteTempFiles();
        if (exoPlayer != null) exoPlayer.clearMediaItems();
        playTexts.clear();
        playIds.clear();
        isPlaying.set(false);
        isPaused = false;
        isPrepared = false;
        if (callback != null) {
            callback.onTTSPlayStop();
        }
        return error;
    }

    /**
     * Null, missing or inaccessible files return a read error without queuing. While paused, the
     * entry is queued and plays after resume.
     */
    public synchronized QPlayerError enqueueFile(File pcmFile, String text, String ttsTaskId) {
        if (null == pcmFile) {
            return new QPlayerError(null, QplayerErrorCode.QPLAYER_ERROR_CODE_AUDIO_READ_FAILEDL);
        }

        try {
            if (!pcmFile.exists()) {
                return new QPlayerError(null, QplayerErrorCode.QPLAYER_ERROR_CODE_AUDIO_READ_FAILEDL);
            }
        } catch (SecurityException e) {
            return new QPlayerError(null, QplayerErrorCode.QPLAYER_ERROR_CODE_AUDIO_READ_FAILEDL);
        }

        // The queue lists are appended before playFile, so the entry counts in getQueueSize even
        // if playFile then fails.
        playTexts.add(text);
        playIds.add(ttsTaskId);
        isDataSourceList.add(false);
        playFile(pcmFile, text);
        return null;
    }

    public synchronized QPlayerError enqueueBytes(byte[] audioData, String text, String ttsTaskId) {
        File pcmFile = null;
        // Null data is rejected; an empty array is still written to a file and queued.
        if (audioData == null) {
            return new QPlayerError(null, QplayerErrorCode.QPLAYER_ERROR_CODE_AUDIO_READ_FAILEDL);
        }
        try {
            // AudioFileCreator supplies the destination, and try-with-resources closes the stream
            // before the file reaches the player.
            pcmFile = AudioFileCreator.INSTANCE.createAudioFile();
            try (OutputStream outputStream = new FileOutputStream(pcmFile)) {
                outputStream.write(audioData);
                outputStream.flush();
            }
            // The entry is recorded only after the write succeeds; an IOException while creating
            // or writing returns an UNKNOW-code error with nothing queued.
            playTexts.add(text);
            playIds.add(ttsTaskId);
            isDataSourceList.add(true);

            playFile(pcmFile, text);
        } catch (IOException e) {
            return new QPlayerError(e, QplayerErrorCode.QPLAYER_ERROR_CODE_UNKNOW);
        }
        return null;
    }

    /**
     * Counts entries recorded since the last stop or destroy, including ones already played.
     */
    public int getQueueSize() {
        return playTexts.size();
    }
}
