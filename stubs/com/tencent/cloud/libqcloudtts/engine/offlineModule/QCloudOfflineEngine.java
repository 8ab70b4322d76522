// Stand-in for the Tencent Cloud TTS SDK's offline engine
// com.tencent.cloud.libqcloudtts.engine.offlineModule.QCloudOfflineEngine (native, not served by the registry
// here): there is no offline engine, so initialising it reports that offline synthesis is not supported.
package com.tencent.cloud.libqcloudtts.engine.offlineModule;

import com.tencent.cloud.libqcloudtts.TtsError;
import com.tencent.cloud.libqcloudtts.TtsErrorCode;
import com.tencent.cloud.libqcloudtts.TtsResultListener;

public class QCloudOfflineEngine {
    private static QCloudOfflineEngine instance;

    public static synchronized QCloudOfflineEngine getInstance() {
        if (instance == null) {
            instance = new QCloudOfflineEngine();
        }
        return instance;
    }

    public static synchronized void release() {
        instance = null;
    }

    public void doInit(TtsResultListener listener) {
        if (listener != null) {
            listener.onError(new TtsError(TtsErrorCode.TTS_ERROR_CODE_OFFLINE_NOSUPPORT), "", "");
        }
    }
}
