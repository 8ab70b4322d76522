/*
 * Forwards voice detection to the registered listeners that are VadListeners.
 */
package ai.selnetix.kid.utils;

import ai.selnetix.kid.data.RecordListener;
import ai.selnetix.kid.data.RecordListenerManager;

/**
 * VAD录音监听列表: onVoiceDetected reaches the listeners that are VadListeners.
 */
public class VadListenerManager extends RecordListenerManager {
    public void onVoiceDetected(float duration) {
        for (RecordListener l : listeners) {
            // Other record listeners in the list are skipped.
            if (l instanceof VadListener) {
                ((VadListener) l).onVoiceDetected(duration);
            }
        }
    }
}
