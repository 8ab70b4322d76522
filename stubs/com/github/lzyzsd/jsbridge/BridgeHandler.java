// Stand-in for lzyzsd JsBridge's com.github.lzyzsd.jsbridge.BridgeHandler (not served by the registry here):
// a native handler the page calls by name.
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
