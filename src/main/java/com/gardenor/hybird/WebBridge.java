/*
 * Contract for a native handler attached to a BridgeWebView: set up with a context, invoked by
 * method name and parameter string, then torn down.
 */
package com.gardenor.hybird;

import android.content.Context;

import com.github.lzyzsd.jsbridge.BridgeWebView;

public interface WebBridge {
    void init(Context context, BridgeWebView bridgeWebView);

    void callHandler(BridgeWebView webView, String method, String param);

    void destroy(BridgeWebView webView);
}
