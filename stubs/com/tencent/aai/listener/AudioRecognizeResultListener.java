// Stand-in for the Tencent Cloud ASR SDK's com.tencent.aai.listener.AudioRecognizeResultListener (not served by
// the registry here): the whole recognised text of a request, or why there is none.
package com.tencent.aai.listener;

import com.tencent.aai.exception.ClientException;
import com.tencent.aai.exception.ServerException;
import com.tencent.aai.model.AudioRecognizeRequest;

public interface AudioRecognizeResultListener {
    void onSuccess(AudioRecognizeRequest request, String result);

    void onFailure(AudioRecognizeRequest request, ClientException clientException, ServerException serverException,
                   String response);
}
