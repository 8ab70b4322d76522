// Stand-in for the Tencent Cloud TTS SDK's com.tencent.cloud.libqcloudtts.MediaPlayer.QPlayerError (not
// served by the registry here): a playing error, its code and the exception behind it, if any.
package com.tencent.cloud.libqcloudtts.MediaPlayer;

public class QPlayerError {
    private final Exception mException;
    private final QplayerErrorCode mCode;

    public QPlayerError(Exception exception, QplayerErrorCode code) {
        mException = exception;
        mCode = code;
    }

    public QplayerErrorCode getCode() {
        return mCode;
    }

    public Exception getException() {
        return mException;
    }
}
