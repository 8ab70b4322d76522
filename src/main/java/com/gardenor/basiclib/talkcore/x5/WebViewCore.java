/*
 * Turns on JavaScript and DOM storage for a WebView and installs clients that forward page start,
 * finish, error, title and full-screen view events to two optional listeners. The listeners are
 * read when each event fires, so they may be set before or after setWebView, and a null listener
 * drops its events. Every forwarded event carries the stored webView field, not the view argument
 * the platform passed in.
 */
package com.gardenor.basiclib.talkcore.x5;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import com.tencent.smtt.sdk.WebView;

/**
 * WebView 的设置和回调：开启 JS 和本地存储；页面加载、出错、标题和全屏视频转给两个监听器
 */
public class WebViewCore {

    public interface WebClientListener {
        void onPageStarted(WebView view, String url, Bitmap favicon);

        void onPageFinished(WebView view, String url);

        void onReceivedError(WebView view, int errorCode, String description, String failingUrl);
    }

    public interface ChromeClientListener {
        void onReceivedTitle(WebView view, String title);

        void onShowCustomView(View view);

        void onHideCustomView();
    }

    /**
     * The view last given to setWebView; all forwarded events report this view.
     */
    private WebView webView;
    private WebClientListener webClientListener;
    private ChromeClientListener chromeClientListener;

    /**
     * No events are forwarded until this runs. A second call sets clients on the new view and
     * moves the webView field, so clients still attached to an earlier view would report the new
     * one.
     */
    public void setWebView(WebView view) {
        webView = view;
        WebSettings settings = view.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        view.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(android.webkit.WebView v, String url, Bitmap favicon) {
                if (webClientListener != null) {
                    // The callback's own view argument v is not used; the listener gets the X5
                    // WebView kept in the field.
                    webClientListener.onPageStarted(webView, url, favicon);
                }
            }

            @Override
            public void onPageFinished(android.webkit.WebView v, String url) {
                if (webClientListener != null) {
                    webClientListener.onPageFinished(webView, url);
                }
            }

            @Override
            public void onReceivedError(android.webkit.WebView v, int errorCode, String description, String failingUrl) {
                if (webClientListener != null) {
                    webClientListener.onReceivedError(webView, errorCode, description, failingUrl);
                }
            }
        });
        view.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(android.webkit.WebView v, String title) {
                if (chromeClientListener != null) {
                    chromeClientListener.onReceivedTitle(webView, title);
                }
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                // The CustomViewCallback argument is not forwarded; the listener receives only the
                // full-screen view.
                if (chromeClientListener != null) {
                    chromeClientListener.onShowCustomView(view);
                }
            }

            @Override
            public void onHideCustomView() {
                if (chromeClientListener != null) {
                    // Called when the page leaves full screen, so the listener can remove the view
                    // it added in onShowCustomView.
                    chromeClientListener.onHideCustomView();
                }
            }
        });
    }

    public void setWebClientListener(WebClientListener listener) {
        webClientListener = listener;
    }

    public void setChromeClientListener(ChromeClientListener listener) {
        chromeClientListener = listener;
    }
}
