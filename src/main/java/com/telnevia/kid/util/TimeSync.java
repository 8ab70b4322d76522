/*
 * Returns the device clock in whole seconds; the integer division drops milliseconds, so 1999 ms
 * gives 1.
 */
package com.telnevia.kid.util;

/**
 * 服务器时间（秒）：本版没有与服务器对时，取本机时钟
 */
public class TimeSync {

    public static long getServerTime() {
        return System.currentTimeMillis() / 1000;
    }
}
