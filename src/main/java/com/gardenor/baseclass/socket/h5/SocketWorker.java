/*
 * The outer class only namespaces H5Event, a two-field holder with no logic.
 */
package com.gardenor.baseclass.socket.h5;

/**
 * 课堂通知事件
 */
public class SocketWorker {

    public static class H5Event {
        public int type;
        public String content;
    }
}
