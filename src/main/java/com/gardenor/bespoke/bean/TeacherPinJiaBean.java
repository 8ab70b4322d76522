/*
 * One rating of a teacher, or, when mItemType is 1, a tip row in the rating list.
 */
package com.gardenor.bespoke.bean;

/**
 * 学生对老师的一条评价
 */
public class TeacherPinJiaBean {

    public String name;
    /** 星级 */
    public String point;
    public String time;
    /** 评价内容 */
    public String info;
    public String avatar;
    /** 0 评价，1 提示行（点击加载其他评价） */
    public int mItemType;
    /** 提示行的文字 */
    public String mTipsDesc;

    /**
     * Leaves mItemType at 0 and every string null.
     */
    public TeacherPinJiaBean() {
    }

    /**
     * Builds a normal rating row: mItemType stays 0, and avatar and mTipsDesc stay null.
     */
    public TeacherPinJiaBean(String name, String point, String time, String info) {
        this.name = name;
        this.point = point;
        this.time = time;
        this.info = info;
    }
}
