/*
 * Pairs an int command code with an optional payload; the one-argument constructor leaves data
 * null.
 */
package com.gardenor.appstub.app;

public class TalkEvent {

    public int cmd;
    public Object data;

    public TalkEvent(int cmd) {
        this.cmd = cmd;
    }

    public TalkEvent(int cmd, Object obj) {
        this.cmd = cmd;
        this.data = obj;
    }


}
