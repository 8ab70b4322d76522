// Stand-in for the Shuzilm device-id SDK's cn.shuzilm.core.Main (not served by the registry here). The id
// comes from the SDK's own service, which is not here: a query answers with no id (null).
package cn.shuzilm.core;

import android.content.Context;

public class Main {

    public static void init(Context context, String apiKey) {
    }

    public static void setConfig(String key, String value) {
    }

    public static void getQueryID(Context context, String channel, String message, int flag, Listener listener) {
        if (listener != null) {
            listener.handler(null);
        }
    }
}
