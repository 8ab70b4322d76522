package com.gardenor.afast.log;

import android.util.Log;

/**
 * Writes each line to logcat.
 */
public class PrintToLogCatLogger implements ILogger {

    @Override
    public void log(int priority, String tag, String msg) {
        // A null message becomes empty text, because Log.println rejects null.
        Log.println(priority, tag, msg == null ? "" : msg);
    }
}
