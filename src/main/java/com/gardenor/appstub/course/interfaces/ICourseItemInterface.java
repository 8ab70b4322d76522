/*
 * Implemented by a schedule item view, which is filled from one ScheduleCourBean.
 */
package com.gardenor.appstub.course.interfaces;

import com.gardenor.basiclib.bean.ScheduleCourListBean;

/**
 * 课表中一节课的条目视图
 */
public interface ICourseItemInterface {

    void setItemData(ScheduleCourListBean.ScheduleCourBean data);
}
