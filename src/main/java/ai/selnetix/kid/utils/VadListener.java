package ai.selnetix.kid.utils;

import ai.selnetix.kid.data.RecordListener;

/**
 * 录音监听加上VAD有声检测: onVoiceDetected gets the discard rate when voice starts.
 */
public interface VadListener extends RecordListener {
    void onVoiceDetected(float duration);
}
