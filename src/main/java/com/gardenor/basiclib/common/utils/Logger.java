package com.gardenor.basiclib.common.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/**
 * 全局调试开关：debug 包（android:debuggable）为 true
 */
public class Logger {
    public static boolean DEBUG = false;

    public static void init(Context context) {
        DEBUG = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
