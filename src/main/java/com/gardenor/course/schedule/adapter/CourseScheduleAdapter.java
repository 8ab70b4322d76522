/*
 * Keeps CourseListAdapter's data and counts but draws each course with ExpCourseUnStart1V1ViewV2.
 * Data arrives through setData, because the only constructor takes just the activity.
 */
package com.gardenor.course.schedule.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.gardenor.course.testcourse.view.v2.ExpCourseUnStart1V1ViewV2;

/**
 * 体验课待上课表适配器：每节课一个 ExpCourseUnStart1V1ViewV2
 **/
public class CourseScheduleAdapter extends CourseListAdapter {

    public CourseScheduleAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses convertView only when it is the matching view type.
        ExpCourseUnStart1V1ViewV2 itemView = convertView instanceof ExpCourseUnStart1V1ViewV2
                ? (ExpCourseUnStart1V1ViewV2) convertView : new ExpCourseUnStart1V1ViewV2(activity);
        itemView.setData(getItem(position));
        return itemView;
    }
}
