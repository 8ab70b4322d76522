/*
 * One small-class card on home: title, description, button label and jump URL.
 */
package com.gardenor.course.bean;

/**
 * 首页小班课卡片
 */
public class CTSmallClassHomeBean {

    public int scheduleType;
    public String title;
    public String desc;
    public String btnName;
    public String jumpUrl;
}
