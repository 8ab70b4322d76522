// Stand-in for the Tencent Cloud TTS SDK's com.tencent.cloud.libqcloudtts.TtsErrorCode (not served by the
// registry here): the error codes the controller and this stand-in's engine report.
package com.tencent.cloud.libqcloudtts;

public enum TtsErrorCode {
    TTS_ERROR_CODE_UNINITIALIZED,
    TTS_ERROR_CODE_OFFLINE_NOSUPPORT,
    /** the stand-in has no synthesis service to reach */
    TTS_ERROR_CODE_SERVICE_UNAVAILABLE
}
