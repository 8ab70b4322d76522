// Stand-in for the ZX device-id SDK's com.zx.sdk.api.ZXIDListener (not served by the registry here).
package com.zx.sdk.api;

public interface ZXIDListener {
    void onSuccess(ZXID zxid);

    void onFailed(int code, String msg);
}
