/*
 * Java object whose annotated methods page JavaScript can call, forwarding each call to an
 * H5MessageListener. After detach clears the listener, further calls from the page are dropped.
 */
package com.gardenor.baseclass.questionmachine;

import android.webkit.JavascriptInterface;

import app.h5.H5MessageListener;

public class QMachJsBridge {

    private H5MessageListener webListener;

    public QMachJsBridge(H5MessageListener webListener) {
        this.webListener = webListener;
    }

    public void detach() {
        webListener = null;
    }

    /**
     * 供js调用，传递数据
     * @param key js数据key
     * @param data js数据data
     */
    @JavascriptInterface
    public void AcJs_get(String key, String data) {
        if (webListener != null){
            webListener.onMessageFromH5(key, data);
        }
    }

    /**
     * js调用android原生的方法
     * @param data 数据
     */
    @JavascriptInterface
    public void print(String data) {
        if (webListener != null){
            webListener.onConsoleMessage(data);
        }
    }
}
