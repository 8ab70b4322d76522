package com.gardenor.afast.log;

/**
 * A place the app's log lines go to, added with Logger.addLogger.
 */
public interface ILogger {

    void log(int priority, String tag, String msg);
}
