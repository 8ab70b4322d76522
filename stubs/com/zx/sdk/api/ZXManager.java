// Stand-in for the ZX device-id SDK's com.zx.sdk.api.ZXManager (not served by the registry here). The id
// comes from the SDK's own service, which is not here: every query fails.
package com.zx.sdk.api;

import android.content.Context;

public class ZXManager {

    /** getZXID's failure code: no id service. */
    public static final int ERROR_NO_SERVICE = -1;

    public static void init(Context context) {
    }

    public static void allowPermissionDialog(boolean allow) {
    }

    public static void getZXID(ZXIDListener listener) {
        if (listener != null) {
            listener.onFailed(ERROR_NO_SERVICE, "no ZX id service");
        }
    }
}
