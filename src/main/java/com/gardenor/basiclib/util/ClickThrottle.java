package com.gardenor.basiclib.util;

import android.os.SystemClock;

/**
 * Description: UI 按钮点击事件节流阀，以减少不必要的按钮多次连续触发的频率
 */
public class ClickThrottle {

    private long lastTimeMs = 0;
    private int intervalMs = 800;

    public void reset() {
        lastTimeMs = 0;
    }

    // True when the tap comes too soon after the last accepted one and must be dropped:
    // the opposite of tryAcquire().
    public boolean isBlocked() {
        return !tryAcquire();
    }

    public ClickThrottle setIntervalMs(int intervalMs) {
        this.intervalMs = intervalMs;
        return this;
    }

    public boolean tryAcquire() {
        long currentTimes = SystemClock.uptimeMillis();
        // A call within intervalMs of the last accepted one is refused. Refused calls do not move
        // lastTimeMs. Example: accepted at 1000, then 1700 is refused and 1801 is accepted. A
        // lastTimeMs of 0 means nothing has been accepted yet.
        if (lastTimeMs != 0 && currentTimes <= lastTimeMs + intervalMs && currentTimes >= lastTimeMs) {
            return false;
        }
        lastTimeMs = currentTimes;
        return true;
    }
}
