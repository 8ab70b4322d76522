package com.gardenor.afast.log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The loggers the application added: each line logged goes to every one of them.
 */
public class Logger {
    private static final List<ILogger> sLoggers = new CopyOnWriteArrayList<ILogger>();

    public static void addLogger(ILogger logger) {
        if (logger != null) {
            sLoggers.add(logger);
        }
    }

    public static void removeLogger(ILogger logger) {
        sLoggers.remove(logger);
    }

    public static void log(int priority, String tag, String msg) {
        for (ILogger logger : sLoggers) {
            logger.log(priority, tag, msg);
        }
    }
}
