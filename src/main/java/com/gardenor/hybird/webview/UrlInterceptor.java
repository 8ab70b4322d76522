package com.gardenor.hybird.webview;

/**
 * Told of every url WebViewHelper loads (with the posted form data, or null).
 */
public interface UrlInterceptor {

    boolean shouldInterceptUrl(String url, byte[] formData);
}
