// Stand-in for the Tencent Cloud TTS SDK's com.tencent.cloud.libqcloudtts.engine.TtsAdapter (not served by the
// registry here): takes synthesis requests in order on one worker thread; without the cloud service each
// request is answered on the listener with TTS_ERROR_CODE_SERVICE_UNAVAILABLE (no audio).
package com.tencent.cloud.libqcloudtts.engine;

import com.tencent.cloud.libqcloudtts.TtsError;
import com.tencent.cloud.libqcloudtts.TtsErrorCode;
import com.tencent.cloud.libqcloudtts.TtsResultListener;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TtsAdapter {
    private final TtsResultListener mListener;
    private ExecutorService mExecutor;

    public TtsAdapter(TtsResultListener listener) {
        mListener = listener;
    }

    public synchronized TtsError synthesize(final String text, final String textId) {
        if (mExecutor == null) {
            mExecutor = Executors.newSingleThreadExecutor();
        }
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onError(new TtsError(TtsErrorCode.TTS_ERROR_CODE_SERVICE_UNAVAILABLE), textId, text);
                }
            }
        });
        return null;
    }

    /** drops the requests not yet answered */
    public synchronized TtsError stopExecutor() {
        if (mExecutor != null) {
            mExecutor.shutdownNow();
            mExecutor = null;
        }
        return null;
    }
}
