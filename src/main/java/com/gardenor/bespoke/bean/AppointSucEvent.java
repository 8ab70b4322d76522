/*
 * Event carrying one command code, posted for a successful appointment.
 */
package com.gardenor.bespoke.bean;

/**
 * 约课成功事件；cmd 为 10001 时首页切到约课页
 */
public class AppointSucEvent {

    public int cmd;

    public AppointSucEvent() {
    }

    public AppointSucEvent(int cmd) {
        this.cmd = cmd;
    }
}
