/*
 * Appends platform and version query parameters to H5 links.
 */
package com.gardenor.basiclib.common.utils;

import android.net.Uri;
import android.text.TextUtils;

/**
 * 链接处理
 */
public class UrlUtils {

    /**
     * 给 H5 链接加上平台码和版本号（phoneType、version），链接为空时原样返回
     */
    public static String buildUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        // appendQueryParameter encodes each value and keeps any existing query, so with
        // platformCode P and version V, "a?x=1" becomes "a?x=1&phoneType=P&version=V".
        return Uri.parse(url).buildUpon()
                .appendQueryParameter("phoneType", AppInfoUtils.platformCode)
                .appendQueryParameter("version", AppInfoUtils.appVersionName)
                .build().toString();
    }
}
