/*
 * Event object carrying a command code in cmd; HIDE_SCHOOL_TAB is one such code value.
 */
package com.gardenor.appstub.home.bean;

public class HideBottomTabEvent {
    public static int HIDE_SCHOOL_TAB = 10010;
    public int cmd;

    public HideBottomTabEvent(int cmd) {
        this.cmd = cmd;
    }
}
