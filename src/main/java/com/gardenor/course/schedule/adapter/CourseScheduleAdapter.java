package com.gardenor.course.schedule.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.gardenor.basiclib.bean.ScheduleCourListBean.ScheduleCourBean;
import com.gardenor.course.testcourse.view.v2.ExpCourseUnStart1V1ViewV2;

import java.util.List;

/**
 * 体验课待上课表适配器：每节课一个 ExpCourseUnStart1V1ViewV2
 **/
public class CourseScheduleAdapter extends BaseAdapter {

    private final Activity activity;
    private List<ScheduleCourBean> items;

    public CourseScheduleAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * 保存调用方的列表本身，不做拷贝
     */
    public void setData(List<ScheduleCourBean> data) {
        items = data;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public ScheduleCourBean getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ExpCourseUnStart1V1ViewV2 itemView = convertView instanceof ExpCourseUnStart1V1ViewV2
                ? (ExpCourseUnStart1V1ViewV2) convertView : new ExpCourseUnStart1V1ViewV2(activity);
        itemView.setData(getItem(position));
        return itemView;
    }
}
