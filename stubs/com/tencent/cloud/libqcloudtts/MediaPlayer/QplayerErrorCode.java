// Stand-in for the Tencent Cloud TTS SDK's com.tencent.cloud.libqcloudtts.MediaPlayer.QplayerErrorCode (not
// served by the registry here): why playing failed.
package com.tencent.cloud.libqcloudtts.MediaPlayer;

public enum QplayerErrorCode {
    QPLAYER_ERROR_CODE_UNKNOW,
    QPLAYER_ERROR_CODE_AUDIO_READ_FAILEDL,
    QPLAYER_ERROR_CODE_EXCEPTION
}
