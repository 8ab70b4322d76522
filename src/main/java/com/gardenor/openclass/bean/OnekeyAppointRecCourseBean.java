/*
 * Serializable reply for the one-key booking page. courseList starts as an empty list, not null,
 * and each RecommendCourseBean adds a start time and a selection flag to OpenClassBean.
 */
package com.gardenor.openclass.bean;

import com.gardenor.basiclib.bean.OpenClassBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 一键预约页：报名成功的提示与可一并预约的推荐课程
 */
public class OnekeyAppointRecCourseBean implements Serializable {
    public String appointMsg;
    public String appointDesc;
    /** 推荐课程的总页数 */
    public int totalPage;
    public List<RecommendCourseBean> courseList = new ArrayList<>();

    /** 推荐课程；startTime 为秒 */
    public static class RecommendCourseBean extends OpenClassBean {
        public long startTime;
        public boolean isSelected;
    }
}
