// Stand-in for the Tencent Cloud TTS SDK's com.tencent.cloud.libqcloudtts.MediaPlayer.QCloudPlayerCallback
// (not served by the registry here): what a TTS audio player tells about its playing.
package com.tencent.cloud.libqcloudtts.MediaPlayer;

public interface QCloudPlayerCallback {
    void onTTSPlayStart();

    void onTTSPlayPause();

    void onTTSPlayResume();

    void onTTSPlayStop();

    void onTTSPlayError(QPlayerError error);

    void onTTSPlayProgress(String currentString, int index);
}
