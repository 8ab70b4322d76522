// Stand-in for the Tencent Cloud ASR SDK's com.tencent.aai.log.AAILogger (not served by the registry here):
// the SDK's logger, writing to the Android log.
package com.tencent.aai.log;

import android.util.Log;

public class AAILogger {

    public static void info(String tag, String msg) {
        Log.i(tag == null || tag.isEmpty() ? "AAILogger" : tag, msg);
    }
}
