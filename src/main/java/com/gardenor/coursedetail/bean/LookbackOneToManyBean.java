/*
 * Holds the replay data for a one-to-many lesson: course and teacher identity, lesson name, times,
 * an optional tip and the list of replay menu entries.
 */
package com.gardenor.coursedetail.bean;

import com.gardenor.kid.biz.coursedetail.bean.RecordItem;

import java.io.Serializable;
import java.util.List;

/**
 * 一对多课程的回看信息
 */
public class LookbackOneToManyBean implements Serializable {

    public String courseID;
    public String teacherID;
    public String courseLevel;
    public String lessonName;
    public String teacherPic;
    public String teacherName;
    /**
     * Start and end times are kept as raw strings, and no format is enforced here.
     */
    public String startTime;
    public String endTime;
    /** 取消提示，为空时不显示 */
    public String showTip;
    /** 回看菜单 */
    public List<RecordItem> menus;
}
