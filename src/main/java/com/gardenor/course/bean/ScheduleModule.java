/*
 * Home module for types 2 and 3 that lists schedule items under a name, a "more" label and a
 * count.
 */
package com.gardenor.course.bean;

import com.gardenor.basiclib.bean.AiExtraBean;

import java.util.List;

/**
 * 首页课前 (type 2) / 课后 (type 3) 课表模块
 */
public class ScheduleModule extends ModuleBase {

    /** AI模式引导信息，首页课表各处共用 */
    public static AiExtraBean aiExtraBean;

    public String scheduleName;
    public String scheduleMore;
    public int scheduleNum;
    public List<PayCourseBean> scheduleList;
}
