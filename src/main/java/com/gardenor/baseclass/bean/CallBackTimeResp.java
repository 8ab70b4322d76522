/*
 * Serializable response that lists the callback days, each with its hour slots, plus a reminder
 * message.
 */
package com.gardenor.baseclass.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 客服回电可选的日期和时段（/ReportQuestion/getDateAndTime）
 */
public class CallBackTimeResp implements Serializable {
    public List<CallBackBean> mDate; // 可选日期
    public String mRemindMsg; // 提示文案

    /** 一天：今天、明天…，value 为提交时的日期值 */
    public static class CallBackBean implements Serializable {
        public int value;
        public String dayName;
        public List<HourBean> hours;
    }

    /** 一个时段：type 为 immediately（立即回电）或 appointment（预约）；enable 为 1 时可选 */
    public static class HourBean implements Serializable {
        public String value;
        public String type;
        /**
         * An int flag, unlike the string value and type fields, so compare it with 1 directly.
         */
        public int enable;
        public String text; // 不可选时点击的提示
    }
}
