/*
 * Response bean holding a server timestamp and a list of scheduled appointments, each with an id,
 * a title and start and end times in seconds.
 */
package com.gardenor.basiclib.bean.calendar;

import java.util.List;

/**
 * 已约课程的日程（/Index/calendarSchedule），写入系统日历用
 */
public class CalendarScheduleListBean {

    /** 服务器时间（秒），判断日程是否变化前置为 0 */
    public long serviceTime;

    public List<ScheduleBean> list;

    public static class ScheduleBean {
        public String appointId;
        public String title;
        /** 开始、结束时间（秒） */
        public long startTime;
        public long endTime;
    }
}
