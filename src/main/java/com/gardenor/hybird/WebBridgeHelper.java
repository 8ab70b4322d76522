/*
 * Static entry point taking a bridge, a web view, a function name and a message.
 */
package com.gardenor.hybird;

import com.github.lzyzsd.jsbridge.BridgeWebView;

public final class WebBridgeHelper {

    public static void callBridge(WebBridge bridge, BridgeWebView bridgeWebView, String fun, String msg) {
    }

}
