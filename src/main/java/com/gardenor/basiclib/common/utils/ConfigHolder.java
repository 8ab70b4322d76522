/*
 * Holds one shared HttpClientUtil, created when the class first loads.
 */
package com.gardenor.basiclib.common.utils;

import app.http.HttpClientUtil;

public class ConfigHolder {
    public static HttpClientUtil config = new HttpClientUtil();
}
