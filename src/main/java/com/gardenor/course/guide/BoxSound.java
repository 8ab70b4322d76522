/*
 * Plays a 300 ms acknowledgement tone on the music stream at volume 80 on ToneGenerator's 0 to 100
 * scale.
 */
package com.gardenor.course.guide;

import android.media.AudioManager;
import android.media.ToneGenerator;

/**
 * 开宝箱的提示音
 */
public class BoxSound {

    public static void play() {
        ToneGenerator tone = new ToneGenerator(AudioManager.STREAM_MUSIC, 80);
        tone.startTone(ToneGenerator.TONE_PROP_ACK, 300);
    }
}
