/*
 * Holds the switch for try-course booking; getBypass reports true only when bypass equals 1.
 */
package com.gardenor.course.testcourse.bean;

/**
 * 体验课预约开关：bypass 时预约按钮打开网页(btnUrl)，否则打开定制体验课页面
 */
public class UserTryCourseSwitchBean {

    /** 1: 走网页预约 */
    public int bypass;
    /** 预约按钮的网页地址（由页面传入） */
    public String btnUrl;

    public boolean getBypass() {
        return bypass == 1;
    }
}
