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

    public static void loadUrl(WebView webView, String url) {
        webView.loadUrl(url);
    }

    public static void postUrl(WebView webView, String url, byte[] formData) {
        webView.postUrl(url, formData);
    }
}
