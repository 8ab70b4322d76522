/*
 * Schedule item with no content of its own: it adds only constructors to BaseItemView and ignores
 * the entry given to setItemData.
 */
package com.gardenor.kid.biz.course.schedule.view;

import android.content.Context;
import android.util.AttributeSet;

import com.gardenor.kid.bean.ScheduleCourListBean;
import com.gardenor.kid.item.ItemDataBindable;

/**
 * 课表界面空条目
 */

public class CourseEmptyView extends BaseItemView implements ItemDataBindable {

    public CourseEmptyView(Context context) {
        super(context);
    }

    public CourseEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CourseEmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Does nothing, so binding any entry, null included, changes nothing.
     */
    @Override
    public void setItemData(ScheduleCourListBean.ScheduleCourBean data) {
    }
}
