/*
 * Writes one info log line under a fixed tag when asr is released; nothing more.
 */
package asrlog;

import android.util.Log;

/**
 * asr 日志：评测引擎释放时调用（AsrController 已把本次日志打包到 asrlog_zip）
 */
public class AsrLogHelper {
    private static final String TAG = "AsrLogHelper";

    public static void onRelease() {
        Log.i(TAG, "asr released, logs zipped");
    }
}
