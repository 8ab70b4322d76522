// Stand-in for lzyzsd JsBridge's com.github.lzyzsd.jsbridge.BridgeWebViewClient (not served by the registry
// here): routes the bridge's yy:// urls to the BridgeWebView and hands the queued messages over once the page
// has loaded.
package com.github.lzyzsd.jsbridge;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;

public class BridgeWebViewClient extends WebViewClient {

    private final BridgeWebView webView;

    public BridgeWebViewClient(BridgeWebView webView) {
        this.webView = webView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        try {
            url = URLDecoder.decode(url, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            e.printStackTrace();
        }
        if (url.startsWith(BridgeWebView.YY_RETURN_DATA)) {
            webView.handlerReturnData(url);
            return true;
        } else if (url.startsWith(BridgeWebView.YY_OVERRIDE_SCHEMA)) {
            webView.flushMessageQueue();
            return true;
        }
        return onCustomShouldOverrideUrlLoading(url) || super.shouldOverrideUrlLoading(view, url);
    }

    protected boolean onCustomShouldOverrideUrlLoading(String url) {
        return false;
    }

    protected void onCustomPageFinishd(WebView view, String url) {
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        onCustomPageFinishd(view, url);
        // This stub only flushes the startup messages. The JsBridge library's client first loads
        // its WebViewJavascriptBridge.js into the page, so here the page itself must define
        // WebViewJavascriptBridge.
        List<JSONObject> startup = webView.getStartupMessage();
        if (startup != null) {
            webView.setStartupMessage(null);
            for (JSONObject m : startup) {
                webView.dispatchMessage(m);
            }
        }
    }
}
