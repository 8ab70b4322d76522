/*
 * Static entry point for the app's own log events. init keeps the application context and seeds
 * LogConfig's package name, and report and upload each turn a non-empty event map into fastjson
 * text and write it to the Android info log, each under its own tag.
 */
package com.gardenor.basiclib.logsdk.self;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;

import com.gardenor.basiclib.logsdk.self.logs.LogConfig;

import java.util.Map;

/**
 * 自有日志上报入口
 */
public class LogReporter {
    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
        // The package is only filled when unset, so a value already set through LogConfig or
        // LogStore is kept.
        if (LogConfig.getAppPackage() == null) {
            LogConfig.setAppPackage(appContext.getPackageName());
        }
    }

    /**
     * 上报一条日志：交给 Android 日志
     */
    public static void report(Map<String, String> event) {
        if (event == null || event.isEmpty()) {
            return;
        }
        Log.i("LogReporter", JSON.toJSONString(event));
    }

    /**
     * 上传一条日志到日志服务；这里没有日志服务，交给 Android 日志
     */
    public static void upload(Map<String, String> event) {
        if (event == null || event.isEmpty()) {
            return;
        }
        Log.i("LogUpload", JSON.toJSONString(event));
    }
}
