// Stand-in for the speech-recognition engine SDK (com.gardenor.asr, not served by any registry). There is no engine on this
// device: initialize answers with a failed ASREngineInitializeEvent, a merge cannot start (non-zero code),
// and start/stop/cancel evaluate nothing, so no result is ever reported.
package com.gardenor.asr;

import android.content.Context;

import java.util.List;

public final class ASREngine {
    /** Code of the failed initialize event: the engine is not on this device. */
    public static final int ERROR_NO_ENGINE = -1;

    private ASREngine() {
    }

    public static void initialize(ASREngineConfig config, ASREngineEventListener listener, Context context) {
        if (listener != null) {
            listener.OnASREngineEvent(new ASREngineInitializeEvent(ERROR_NO_ENGINE));
        }
    }

    public static void start(ASRRecordConfig config) {
    }

    public static void stop() {
    }

    public static void cancel() {
    }

    public static void unInit() {
    }

    /** Nothing is merging, so stopping succeeds. */
    public static int StopMergeAVToMp4() {
        return 0;
    }

    public static int StartMergeAVToMp4(String output, List<String> mp3, List<Integer> times, List<String> mp4) {
        return ERROR_NO_ENGINE;
    }
}
