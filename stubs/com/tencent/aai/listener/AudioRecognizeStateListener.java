// Stand-in for the Tencent Cloud ASR SDK's com.tencent.aai.listener.AudioRecognizeStateListener (not served by
// the registry here): the recording's start and stop, its volume and its audio data.
package com.tencent.aai.listener;

import com.tencent.aai.model.AudioRecognizeRequest;

public interface AudioRecognizeStateListener {
    void onStartRecord(AudioRecognizeRequest request);

    void onStopRecord(AudioRecognizeRequest request);

    void onVoiceVolume(AudioRecognizeRequest request, int volume);

    void onNextAudioData(short[] audioData, int readBufferLength);
}
