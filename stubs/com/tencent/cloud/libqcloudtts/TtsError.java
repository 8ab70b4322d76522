// Stand-in for the Tencent Cloud TTS SDK's com.tencent.cloud.libqcloudtts.TtsError (not served by the registry
// here): a synthesis error and its code.
package com.tencent.cloud.libqcloudtts;

public class TtsError {
    private final TtsErrorCode mCode;

    public TtsError(TtsErrorCode code) {
        mCode = code;
    }

    public TtsErrorCode getCode() {
        return mCode;
    }
}
