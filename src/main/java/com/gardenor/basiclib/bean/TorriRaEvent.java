/*
 * Event payload carrying an int command, an optional user id and an arbitrary data object. The
 * three constructors differ only in which of these they set, and any field they skip stays null.
 */
package com.gardenor.basiclib.bean;

public class TorriRaEvent {
    public int    cmd;
    public String userId;
    public Object data;

    public TorriRaEvent(int cmd) {
        this.cmd = cmd;
    }

    @Override
    public String toString() {
        return "TorriRaEvent{" +
                "cmd=" + cmd +
                ", userId='" + userId + '\'' +
                ", data=" + data +
                '}';
    }

    public TorriRaEvent(int cmd, Object data) {
        this.cmd = cmd;
        this.data = data;
    }

    public TorriRaEvent(int cmd, String userId, Object data) {
        this.cmd = cmd;
        this.userId = userId;
        this.data = data;
    }
}
