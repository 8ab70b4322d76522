/*
 * Immutable pair of an open flag and a time string, both stored as given with no parsing or
 * checking.
 */
package com.gardenor.bespoke.bean;

/**
 * 体验课可选的一个上课时间
 */
public class TestCourseTime {

    /** 是否可约 */
    private String isOpen;
    /** 时间，如 "10:00" */
    private String timeStr;

    public TestCourseTime(String isOpen, String timeStr) {
        this.isOpen = isOpen;
        this.timeStr = timeStr;
    }

    public String getIsOpen() {
        return isOpen;
    }

    public String getTimeStr() {
        return timeStr;
    }
}
