/*
 * Paged course history response: a code, the total page count and one page of ScheduleCourBean
 * items. CourseListBean extends it.
 */
package com.gardenor.course.bean;

import com.gardenor.basiclib.bean.ScheduleCourListBean;
import com.gardenor.basiclib.network.resp.BizResult;

import java.util.List;

/**
 * 历史课程列表（分页）
 */
public class CourseHistoryListBean implements BizResult {

    public int code;
    public int totalPage;
    public List<ScheduleCourListBean.ScheduleCourBean> list;
}
