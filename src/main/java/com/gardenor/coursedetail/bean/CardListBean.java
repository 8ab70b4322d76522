/*
 * Serializable check-in status holder; the counts are kept as strings, and only countDown is
 * numeric.
 */
package com.gardenor.coursedetail.bean;

import java.io.Serializable;

/**
 * 签到状态
 */
public class CardListBean implements Serializable {

    /** "1" 为已签到 */
    public String status;
    /** 累计上课节数 */
    public String totalCourse;
    public String courseName;
    /** 本节课学的单词数、开口次数 */
    public String totalWord;
    public String totalChat;
    /** 打卡剩余秒数 */
    public long countDown;
    /** 课程所在月份（yyyy-MM） */
    public String month;
}
