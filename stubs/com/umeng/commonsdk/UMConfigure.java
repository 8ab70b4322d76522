// Stand-in for the Umeng common SDK's com.umeng.commonsdk.UMConfigure (not served by the registry here).
// Nothing is initialised; no OAID can be read, so the listener is answered with an empty one.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {

    public interface OnGetOaidListener {
        void onGetOaid(String oaid);
    }

    public static void preInit(Context context, String appkey, String channel) {
    }

    public static void getOaid(Context context, OnGetOaidListener listener) {
        if (listener != null) {
            listener.onGetOaid("");
        }
    }
}
