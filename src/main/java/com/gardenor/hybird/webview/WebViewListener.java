package com.gardenor.hybird.webview;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

/**
 * Page events WebViewHelper's WebViewClient hands on to its screen.
 */
public interface WebViewListener {

    void onPageStarted(WebView view, String url, Bitmap favicon);

    /**
     * @return true when the screen handled the url itself
     */
    boolean shouldOverrideUrlLoading(String url);

    void onPageFinished(WebView view, String url);

    void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error);

    void onReceivedError(WebView view, int errorCode, String description, String failingUrl);
}
