/*
 * Adapts a list of schedule courses to Course1V1ItemView rows; subclasses swap the row view and
 * keep this data handling.
 */
package com.gardenor.course.schedule.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.gardenor.basiclib.bean.ScheduleCourListBean.ScheduleCourBean;
import com.gardenor.course.view.Course1V1ItemView;

import java.util.List;

/**
 * 我的课表列表适配器：每节课一个 Course1V1ItemView
 **/
public class CourseListAdapter extends BaseAdapter {

    /**
     * Protected so subclasses can build their own row views with it.
     */
    protected final Activity activity;
    private List<ScheduleCourBean> items;

    public CourseListAdapter(Activity activity) {
        this.activity = activity;
    }

    public CourseListAdapter(Activity activity, List<ScheduleCourBean> items) {
        this.activity = activity;
        this.items = items;
    }

    /**
     * 保存调用方的列表本身，不做拷贝
     */
    public void setData(List<ScheduleCourBean> data) {
        // Does not notify the list view; callers must call notifyDataSetChanged to redraw.
        items = data;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getView is not reached before data is set.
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
        // Reuses convertView only when it is already a Course1V1ItemView; any other view is
        // replaced with a new one.
        Course1V1ItemView itemView = convertView instanceof Course1V1ItemView
                ? (Course1V1ItemView) convertView : new Course1V1ItemView(activity);
        itemView.setItemData(getItem(position));
        return itemView;
    }
}
