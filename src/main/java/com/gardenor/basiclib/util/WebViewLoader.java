/*
 * Small WebView helpers: tidy a URL before loading, then load it by GET or post form bytes
 * directly through the WebView.
 */
package com.gardenor.basiclib.util;

import android.webkit.WebView;

/***
 * Description: 网页加载（GET / 表单 POST）和图片地址处理
 *
 */
public class WebViewLoader {

    /**
     * 图片地址的 CDN 处理：代码里没有给出 CDN 规则，地址原样使用
     */
    public static String processUrl(String url) {
        return url;
    }

    /**
     * 去掉首尾空白；网页地址里的空格转成 %20（javascript: 脚本原样）
     */
    public static String formatUrl(String url) {
        if (url == null) {
            return "";
        }
        url = url.trim();
        // Example: "  a b.html " becomes "a%20b.html"; a null URL becomes an empty string.
        return url.startsWith("javascript:") ? url : url.replace(" ", "%20");
    }

    public static void loadUrl(WebView webView, String url) {
        webView.loadUrl(url);
    }

    public static void postUrl(WebView webView, String url, byte[] formData) {
        webView.postUrl(url, formData);
    }
}
