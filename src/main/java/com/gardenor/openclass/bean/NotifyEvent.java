/*
 * Event holding a single int type given to the constructor.
 */
package com.gardenor.openclass.bean;

/**
 * 通知公开课列表刷新：type 1 已预约，2 未预约
 */
public class NotifyEvent {
    public int type;

    public NotifyEvent(int type) {
        this.type = type;
    }
}
