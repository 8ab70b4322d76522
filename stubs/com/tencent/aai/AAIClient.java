// Stand-in for the Tencent Cloud ASR SDK's com.tencent.aai.AAIClient (not served by the registry here): the
// real-time recognition client without its cloud service. A started request "records" until it is stopped
// (no microphone engine: no audio data, volume 0); a stopped request is then answered with a failure, as the
// recognition service can't be reached; a cancelled one is answered with nothing.
package com.tencent.aai;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.aai.exception.ClientException;
import com.tencent.aai.listener.AudioRecognizeResultListener;
import com.tencent.aai.listener.AudioRecognizeStateListener;
import com.tencent.aai.model.AudioRecognizeRequest;

public class AAIClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AudioRecognizeRequest running;
    private AudioRecognizeResultListener resultListener;
    private AudioRecognizeStateListener stateListener;

    public AAIClient(Context context) {
    }

    public void startAudioRecognize(AudioRecognizeRequest request, AudioRecognizeResultListener resultListener,
                                    AudioRecognizeStateListener stateListener) {
        running = request;
        this.resultListener = resultListener;
        this.stateListener = stateListener;
        handler.post(() -> {
            if (stateListener != null && running == request) {
                stateListener.onStartRecord(request);
            }
        });
    }

    /** Ends the recording; the recognition result is then reported (a failure: no service). */
    public boolean stopAudioRecognize(int requestId) {
        AudioRecognizeRequest request = take(requestId);
        if (request == null) {
            return false;
        }
        AudioRecognizeResultListener results = resultListener;
        AudioRecognizeStateListener states = stateListener;
        handler.post(() -> {
            if (states != null) {
                states.onStopRecord(request);
            }
            if (results != null) {
                results.onFailure(request, new ClientException(ClientException.SERVICE_UNAVAILABLE,
                        "recognition service unavailable"), null, null);
            }
        });
        return true;
    }

    /** Ends the recording without a result. */
    public boolean cancelAudioRecognize(int requestId) {
        AudioRecognizeRequest request = take(requestId);
        if (request != null && stateListener != null) {
            AudioRecognizeStateListener states = stateListener;
            handler.post(() -> states.onStopRecord(request));
        }
        return request != null;
    }

    public void release() {
        running = null;
        resultListener = null;
        stateListener = null;
    }

    private AudioRecognizeRequest take(int requestId) {
        AudioRecognizeRequest request = running;
        if (request == null || request.getRequestId() != requestId) {
            return null;
        }
        running = null;
        return request;
    }
}
