/*
 * Throttles clicks across the whole app with one shared static timestamp.
 */
package com.gardenor.basiclib.common.utils;

import android.os.SystemClock;

/**
 * 防止快速重复点击
 */
public class ClickGuard {
    private static final long MIN_INTERVAL_MS = 500;
    private static long lastClickTime;

    /**
     * 距上一次点击不到 500ms 时返回 true（本次点击应忽略）；否则记下本次点击时间并返回 false
     */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        // Ignored clicks do not move lastClickTime; e.g. clicks at 1000, 1300 and 1600 ms return
        // false, true, false.
        if (lastClickTime != 0 && now - lastClickTime < MIN_INTERVAL_MS) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
