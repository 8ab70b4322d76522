/*
 * Small string helpers: blank checks, URL validation through the platform URLUtil, and UTF-8
 * decoding of byte arrays.
 */
package com.gardenor.basiclib.common.utils;

public class StringUtils {

    /**
     * null、空串或只有空白时为 true
     */
    public static boolean isEmpty(String s) {
        // trim strips only characters up to U+0020, so a full-width space U+3000 still counts as
        // non-empty.
        return s == null || s.trim().length() == 0;
    }

    public static boolean isNotEmpty(String s) {
        return !isEmpty(s);
    }

    /**
     * 是否是合法的网址（http、https、file 等）
     */
    public static boolean isValidUrl(String url) {
        return android.webkit.URLUtil.isValidUrl(url);
    }

    /**
     * 字节按 UTF-8 转成字符串，null 时为空串
     */
    public static String fromBytes(byte[] bytes) {
        return bytes == null ? "" : new String(bytes, java.nio.charset.StandardCharsets.UTF_8);
    }
}
