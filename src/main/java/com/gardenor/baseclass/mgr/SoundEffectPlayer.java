/*
 * Plays three short classroom sound effects from one SoundPool that is created and loaded in the
 * constructor. Each play method checks the pool for null and fires its preloaded sound ID once at
 * full volume; release frees the native pool when the owner is finished with it.
 */
package com.gardenor.baseclass.mgr;

import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;

import baseconfig.R2;

import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.basiclib.util.DeviceCheck;

/**
 * 音效
 */
public class SoundEffectPlayer {

    /**
     * Created once in initSoundPool; the sound IDs below are valid only for this pool instance.
     */
    private SoundPool mSoundPool;

    private int mDingSoundId;
    private int mStarSoundId;
    private int mStarReceiveSoundId;

    public SoundEffectPlayer() {
        initSoundPool();
    }

    private void initSoundPool() {
        // The null check keeps a repeated call from building a second pool and reloading the
        // sounds.
        if (mSoundPool == null) {
            // SoundPool.Builder and AudioAttributes exist from API 21 onward; older devices take
            // the else branch with the legacy constructor.
            if (DeviceCheck.isSdkAtLeast(Build.VERSION_CODES.LOLLIPOP)) {
                AudioAttributes attrs = new AudioAttributes
                        .Builder()
                        .setUsage(AudioAttributes.USAGE_MEDIA)
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .build();

                mSoundPool = new SoundPool.Builder()
                        .setAudioAttributes(attrs)
                        .setMaxStreams(3) // 音频流数量
                        .build();
            } else {
                // Same three-stream limit, on the music stream, with sample-rate quality 0.
                mSoundPool = new SoundPool(3, AudioManager.STREAM_MUSIC, 0);
            }
            // load runs asynchronously, so a play call that comes before loading has finished
            // makes no sound.
            mDingSoundId = mSoundPool.load(AppInfoUtils.getAppContext(), R2.raw.ding, 1);
            mStarSoundId = mSoundPool.load(AppInfoUtils.getAppContext(), R2.raw.star, 1);
            mStarReceiveSoundId = mSoundPool.load(AppInfoUtils.getAppContext(), R2.raw.star_receive, 1);
        }
    }

    /**
     * ding音效
     */
    public void playDing() {
        if (mSoundPool != null) {
            // Arguments: left and right volume 1, priority 0, loop 0 (plays once, no repeat), and
            // rate 1 (normal speed).
            mSoundPool.play(mDingSoundId, 1, 1, 0, 0, 1);
        }
    }

    /**
     * 星星音效
     */
    public void playStar() {
        if (mSoundPool != null) {
            mSoundPool.play(mStarSoundId, 1, 1, 0, 0, 1);
        }
    }

    /**
     * 收到星星
     */
    public void playStarReceive() {
        if (mSoundPool != null) {
            mSoundPool.play(mStarReceiveSoundId, 1, 1, 0, 0, 1);
        }
    }

    public void release() {
        if (mSoundPool != null) {
            mSoundPool.release();
        }
    }
}
