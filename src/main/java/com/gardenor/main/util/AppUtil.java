/*
 * Caches Logger.DEBUG once in init, and isDebugMode returns false until init has run.
 */
package com.gardenor.main.util;

import com.gardenor.basiclib.common.utils.Logger;

public class AppUtil {
    private static boolean debugMode;

    /**
     * 在 Logger.init 之后调用
     */
    public static void init() {
        debugMode = Logger.DEBUG;
    }

    public static boolean isDebugMode() {
        return debugMode;
    }
}
