/*
 * Holds the bookable trial-class times read by fastjson, where @JSONField binds the snake_case
 * keys to the m-prefixed fields. Index i of the date list pairs with column i of the time grid, so
 * a caller that selects the date at index i reads mSlotTimeList.get(i) for that day's times.
 */
package com.gardenor.coursedetail.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * 观摩课可选时间（/OcSlot/lists）：按天的日期栏，和每天一列的上课时间
 */
public class OCOpenTimeResp implements Serializable {
    // 日期栏，一天一格
    @JSONField(name = "slot_list")
    public List<SlotBean> mSlotList;
    // 上课时间，一天一列，与日期栏一一对应
    @JSONField(name = "slot_time_list")
    public List<List<TimeListBean>> mSlotTimeList;

    /**
     * Fields keep their snake_case JSON names, so they bind without annotations.
     */
    public static class SlotBean implements Serializable {
        // 日期，如 12-16
        public String date_str;
        // 星期，如 周三
        public String week_str;
        // 当天有可约时间为 1
        public int status;
    }

    /**
     * course_id identifies the slot to book. Check is_disabled before offering the time for
     * selection.
     */
    public static class TimeListBean implements Serializable {
        // 课程id
        public String course_id;
        // 上课时间，如 19:00
        public String time_str;
        // 不可选（已开课）为 1
        public int is_disabled;
    }
}
