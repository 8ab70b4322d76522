/*
 * Wraps AudioManager so one listener can request and abandon music-stream audio focus. Both calls
 * return false when the audio service is unavailable or the request is not granted.
 */
package com.gardenor.appstub.coursedetail.ui;

import android.content.Context;
import android.media.AudioManager;

/**
 * 音频焦点：播放前申请，永久失去焦点时放弃。
 */
public class AudioFocusHelper {

    private final AudioManager mAudioManager;
    private final AudioManager.OnAudioFocusChangeListener mListener;

    public AudioFocusHelper(Context context, AudioManager.OnAudioFocusChangeListener listener) {
        // Using the application context keeps the helper from holding on to an Activity.
        mAudioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        mListener = listener;
    }

    /** 申请音乐流的焦点，拿到返回 true */
    public boolean requestFocus() {
        return mAudioManager != null && AudioManager.AUDIOFOCUS_REQUEST_GRANTED
                == mAudioManager.requestAudioFocus(mListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
    }

    public boolean abandonFocus() {
        return mAudioManager != null && AudioManager.AUDIOFOCUS_REQUEST_GRANTED
                == mAudioManager.abandonAudioFocus(mListener);
    }
}
