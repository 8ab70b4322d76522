// Stand-in for the Tencent Cloud ASR SDK's com.tencent.aai.model.AudioRecognizeRequest (not served by the
// registry here): one recognition request, told apart by its id.
package com.tencent.aai.model;

import java.util.concurrent.atomic.AtomicInteger;

public class AudioRecognizeRequest {
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);
    private final int requestId = NEXT_ID.getAndIncrement();

    public int getRequestId() {
        return requestId;
    }
}
