/*
 * Row view for a schedule with no courses. It meets the ItemDataView contract, but setItemData
 * ignores its bean, so the row looks the same for any data, null included.
 */
package com.gardenor.kid.fragment.course.view;

import android.content.Context;
import android.util.AttributeSet;

import com.gardenor.kid.bean.ScheduleCourListBean;
import com.gardenor.kid.listener.ItemDataView;

/**
 * 课程为空view
 *
 */
public class CourseEmptyView extends BaseItemView implements ItemDataView {

    public CourseEmptyView(Context context) {
        super(context);
    }

    public CourseEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CourseEmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setItemData(ScheduleCourListBean.ScheduleCourBean data) {
        // do nothing
    }
}
