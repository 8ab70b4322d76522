/*
 * Plain data holder for a teacher's rating summary; the constructor fills only code, point, good
 * and bad, leaving complaint and tags null and abTest 0 until they are set.
 */
package com.gardenor.bespoke.bean;

import java.util.List;

/**
 * 老师的评价概况：得分、好评数、差评数和评价标签
 */
public class TeacherScoreBean {

    public int code;
    public String point;
    public String good;
    public String bad;
    /** 差评页的投诉提示 */
    public String complaint;
    /** 标签，格式为 tag(num) */
    public List<String> tags;
    public int abTest;

    public TeacherScoreBean(int code, String point, String good, String bad) {
        this.code = code;
        this.point = point;
        this.good = good;
        this.bad = bad;
    }
}
