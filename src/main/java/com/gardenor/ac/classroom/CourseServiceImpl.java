/*
 * Implements the course service by forwarding calls unchanged. Each course-detail opener passes
 * its arguments in the same order to the CourseDetailNavigator method of the same name.
 * startOpenClass goes to ClassLauncher instead. init does nothing, and the class keeps no state
 * between calls.
 */
package com.gardenor.ac.classroom;

import android.content.Context;

import com.gardenor.ac.classroom.launcher.ClassLauncher;
import com.gardenor.appstub.course.ICourseService;
import com.gardenor.kid.biz.coursedetail.navigator.CourseDetailNavigator;

public class CourseServiceImpl implements ICourseService {

    @Override
    public void init(Context context) {

    }

    @Override
    public void openUrCourseDetail(Context context, String s, int i, String s1, int i1) {
        // Arguments are passed in the order received; the navigator alone decides what they mean.
        CourseDetailNavigator.openUrCourseDetail(context, s, i, s1, i1);
    }

    @Override
    public void openSmallCourseDetail(Context context, String s, int i, String s1, int i1) {
        CourseDetailNavigator.openSmallCourseDetail(context, s, i, s1, i1);
    }

    @Override
    public void openFeatureCourseDetail(Context context, String s, String s1) {
        CourseDetailNavigator.openFeatureCourseDetail(context, s, s1);
    }

    @Override
    public void startOpenClass(Context context, String s) {
        // This is the only method here that starts a class rather than opening a detail page.
        ClassLauncher.startOpenClass(context, s);
    }

    @Override
    public void openMultiCourseDetail(Context context, String s, int i) {
        CourseDetailNavigator.openMultiCourseDetail(context, s, i);
    }

    @Override
    public void openBigCourseDetail(Context context, String s, int i, int i1) {
        CourseDetailNavigator.openBigCourseDetail(context, s, i, i1);
    }

}
