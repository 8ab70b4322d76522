// Stand-in for lzyzsd JsBridge's com.github.lzyzsd.jsbridge.CallBackFunction (not served by the registry here):
// receives the answer of the other side.
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {
    void onCallBack(String data);
}
