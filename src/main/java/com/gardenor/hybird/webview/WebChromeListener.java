/*
 * Lets a screen receive the WebChromeClient events of its WebView: showing and hiding a
 * full-screen custom view, page title, loading progress and file picking. As with
 * WebChromeClient's method of the same name, onShowFileChooser returns true when the file callback
 * will be answered.
 */
package com.gardenor.hybird.webview;

import android.net.Uri;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Chrome events WebViewHelper's WebChromeClient hands on to its screen.
 */
public interface WebChromeListener {

    void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback);

    void onHideCustomView();

    void onReceivedTitle(WebView webView, String title);

    void onProgressChanged(WebView view, int newProgress);

    boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams);

    void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture);
}
