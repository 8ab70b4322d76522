package com.gardenor.basiclib.logsdk.self.logs;

/**
 * 自有日志：写入即交给 Android 日志，没有缓冲，flush 无需写出
 */
public class SelfLogs {

    public static void flush() {
    }
}
