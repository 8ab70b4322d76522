package com.gardenor.course.bean;

import com.gardenor.basiclib.bean.ScheduleCourListBean;

/**
 * 付费首页课表卡片中的一项
 */
public class PayCourseBean {

    /** 卡片种类，决定课表项的视图 */
    public int scheduleType;
    public int type;
    public String scheduleName;
    public String scheduleTitle;
    public String scheduleBtn;
    public String scheduleTag;
    public String materialH5Tag;
    public int courseNum;
    public String courseName;
    public String jumpUrl;
    public int bookId;
    public int unitId;
    public ScheduleCourListBean.ScheduleCourBean scheduleCourBean;
}
