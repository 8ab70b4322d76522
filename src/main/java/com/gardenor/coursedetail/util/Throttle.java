/*
 * Lets a call through only when at least interval milliseconds have passed since the last call
 * that was let through.
 */
package com.gardenor.coursedetail.util;

import android.os.SystemClock;

/**
 * 节流：两次放行之间至少间隔 interval 毫秒
 */
public class Throttle {
    private long interval;
    /**
     * A value of -1 means nothing has passed yet, so the first call always passes.
     */
    private long lastPass = -1;

    public void setInterval(long interval) {
        this.interval = interval;
    }

    /**
     * 距上次放行不足 interval 时返回 true（本次丢弃），否则记下本次并返回 false
     */
    public boolean isThrottled() {
        // uptimeMillis does not follow wall-clock changes, so adjusting the device clock does not
        // affect the spacing.
        long now = SystemClock.uptimeMillis();
        // Dropped calls do not move lastPass. With interval 500 and a pass at 1000, a call at 1400
        // is dropped and one at 1500 passes. An interval of 0 never throttles.
        if (lastPass >= 0 && now - lastPass < interval) {
            return true;
        }
        lastPass = now;
        return false;
    }
}
