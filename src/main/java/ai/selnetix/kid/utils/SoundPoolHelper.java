package ai.selnetix.kid.utils;

import android.media.AudioAttributes;
import android.media.SoundPool;

/**
 * 音效播放: one SoundPool for the AI course's short sounds; reset() drops every loaded sound so a
 * new lesson starts empty.
 */
public class SoundPoolHelper {
    private static volatile SoundPoolHelper instance;

    private SoundPool soundPool;

    public static SoundPoolHelper getInstance() {
        if (instance == null) {
            synchronized (SoundPoolHelper.class) {
                if (instance == null) {
                    instance = new SoundPoolHelper();
                }
            }
        }
        return instance;
    }

    private SoundPool create() {
        return new SoundPool.Builder()
                .setMaxStreams(4)
                .setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).build())
                .build();
    }

    public synchronized void reset() {
        if (soundPool != null) {
            soundPool.release();
        }
        soundPool = create();
    }
}
