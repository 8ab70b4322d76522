/*
 * Applies a fixed WebView setup for hybrid pages: JavaScript, DOM storage and database storage on,
 * wide viewport with overview mode, fixed 100% text zoom and compatibility mixed-content mode,
 * plus optional gesture-gated media and a custom user-agent suffix. It also recognises auto-login
 * URLs by their path.
 */
package com.gardenor.basiclib.util;

import android.net.Uri;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.basiclib.common.utils.LogUtil;

/**
 * WebView 配置工具
 * **/
public class WebViewConfigurer {

    public static boolean isAutoLoginUri(Uri uri) {
        // Substring match on the path only, so any host counts and longer paths match too, e.g.
        // /api/User/userAutoLogin/step.
        return uri.getPath() != null && uri.getPath().contains("/User/userAutoLogin");
    }

    // 配置 WebSettings
    public static WebSettings configureSettings(WebView mWebView, boolean isRequire, boolean isUA) {
        if (mWebView == null) {
            // A null WebView yields null, so callers must handle a missing settings object.
            return null;
        }
        // Sets cookie acceptance on the process-wide CookieManager, which affects every WebView,
        // not only this one.
        CookieManager.getInstance().setAcceptCookie(true);
        // 开启 JS 功能
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        // 自动加载图片
        settings.setLoadsImagesAutomatically(true);
        //是否需要缩放适应屏幕
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // 保存表单数据
        settings.setSaveFormData(true);
        // 启用或禁止 WebView 保存表单的密码
        settings.setSavePassword(false);
        // 默认缩放
        settings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        // 设置支持缩放
        settings.setSupportZoom(true);
        // Pins text at 100%, so the system font size setting does not scale page text.
        settings.setTextZoom(100);
        settings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        // 不允许 WebView 打开多个窗口
        settings.setSupportMultipleWindows(false);
        // 设置 Web 视图中不安全内容的模式
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // 启用 DOM 存储
        settings.setDomStorageEnabled(true);
        // 控制是否要求用户手势才能播放媒体
        if (isRequire) {
            // Only true is applied; passing false leaves the WebView's existing setting for
            // gesture-gated playback.
            settings.setMediaPlaybackRequiresUserGesture(isRequire);
        }
        if (isUA) {
            // Built from the current agent string, giving e.g. <default UA>
            // AcmeHybridWebView-Kid-android-<versionName>-<platformCode>; calling this again with
            // isUA true on the same WebView appends the suffix a second time.
            String ua = String.format("%s AcmeHybridWebView-Kid-android-%s-%s",
                    settings.getUserAgentString(),
                    AppInfoUtils.appVersionName,
                    AppInfoUtils.platformCode);
            LogUtil.log("webview", "ua = " + ua);
            settings.setUserAgentString(ua);
        }
        // 默认缓存模式
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setDatabaseEnabled(true);
        return settings;
    }

}
