package com.gardenor.course.bean;

/**
 * 我的课表（分页）：与历史课程列表同样的 totalPage 和 list
 */
public class CourseListBean extends CourseHistoryListBean {
}
