package com.gardenor.basiclib.util;

import android.text.TextUtils;

/**
 * 有关scheme的工具类
 */
public class SchemeUtil {

    public static String stripScheme(String routeStr) {
        if (!TextUtils.isEmpty(routeStr)) {
            // Removes every occurrence, not only a leading one. Null or empty input returns "".
            return routeStr.replace("exampleapp://", "");
        }
        return "";
    }
}
