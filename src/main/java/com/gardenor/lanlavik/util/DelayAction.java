/*
 * Debounce gate: isDelayed lets an action through and records its time only when at least 500 ms
 * have passed since the last one let through.
 */
package com.gardenor.lanlavik.util;

import android.os.SystemClock;

/**
 * 操作防抖：一次操作之后的一小段时间内，再来的操作被视为"延迟中"而丢弃
 */
public class DelayAction {
    private static final long DELAY_MS = 500;
    /**
     * Starting at -DELAY_MS lets the first call through even when elapsedRealtime is near zero;
     * rejected calls never move this time.
     */
    private long lastActionAt = -DELAY_MS;

    /**
     * @return true 表示距上一次放行的操作不到 DELAY_MS，本次应丢弃；false 时记下本次的时间
     */
    public boolean isDelayed() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastActionAt < DELAY_MS) {
            return true;
        }
        lastActionAt = now;
        return false;
    }
}
