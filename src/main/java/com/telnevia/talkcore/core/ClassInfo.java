/*
 * Base that holds a class's speaking flags and a logger that writes each message under the "class"
 * tag.
 */
package com.telnevia.talkcore.core;

import com.gardenor.basiclib.common.utils.log.LogUtils;
import com.telnevia.talkcore.model.ClassStatus;

/**
 * 课堂的发言状态和课堂日志
 */
public class ClassInfo {
    /**
     * ClassManager.prepare replaces this object, so a reference kept from before then goes stale.
     */
    public ClassStatus status = new ClassStatus();
    public ClassLogger logger = new ClassLogger();

    /**
     * 课堂日志
     */
    public static class ClassLogger {
        public void log(String msg) {
            LogUtils.log("class", msg);
        }
    }
}
