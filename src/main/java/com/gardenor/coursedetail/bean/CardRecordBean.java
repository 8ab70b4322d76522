/*
 * Serializable holder for one month's check-in records, where each Card gives an appointment id, a
 * course name and a day.
 */
package com.gardenor.coursedetail.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 某月的打卡记录（/Attend/myRecord）
 */
public class CardRecordBean implements Serializable {

    /** yyyy-MM */
    public String month;
    public List<Card> list;

    public static class Card implements Serializable {
        public String appointId;
        public String courseName;
        /** yyyy-MM-dd */
        public String day;
    }
}
