package com.gardenor.basiclib.logsdk.self;

import android.content.Context;

import com.gardenor.basiclib.logsdk.self.logs.LogConfig;

/**
 * 自有日志上报入口
 */
public class LogReporter {
    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
        if (LogConfig.getAppPackage() == null) {
            LogConfig.setAppPackage(appContext.getPackageName());
        }
    }
}
