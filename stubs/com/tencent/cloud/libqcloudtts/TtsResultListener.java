// Stand-in for the Tencent Cloud TTS SDK's com.tencent.cloud.libqcloudtts.TtsResultListener (not served by the
// registry here): the synthesis callback; only its error report is used.
package com.tencent.cloud.libqcloudtts;

public interface TtsResultListener {
    void onError(TtsError error, String utteranceId, String text);
}
