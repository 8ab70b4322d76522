/*
 * Response of the paid home module list: a teacher recommendation, a course recommendation and a
 * list of operation modules.
 */
package com.gardenor.course.bean;

import com.gardenor.basiclib.network.resp.BizResult;
import com.gardenor.course.teacher.TeacherInfoRecommendedBean;

import java.util.List;

/**
 * 付费首页模块列表 (/PayHomepage/getModuleList)
 */
public class PayCourseModulesRes implements BizResult {

    public TeacherInfoRecommendedBean teacherBean;
    public CourseRecommendedBean courseBean;
    public List<PayCourseModuleBean> list;
}
