/*
 * Shows a single line of text as a section divider in the course list. The text comes either from
 * a bean's tipText through setItemData, which ignores null beans, or from setTitleTxt directly.
 */
package com.gardenor.course.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardenor.appstub.course.interfaces.ICourseItemInterface;
import com.gardenor.appstub.course.view.BaseItemView;
import com.gardenor.basiclib.bean.ScheduleCourListBean;

import app.res2.R2;

/**
 * <p>
 * 课表内容分类控件
 * </p>
 */

public class CourseDividerItemView extends BaseItemView implements ICourseItemInterface {
    @BindView(4284)
    TextView mTvText;

    public CourseDividerItemView(Context context) {
        super(context);
    }

    public CourseDividerItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CourseDividerItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        inflate(context, R2.layout.itemview_course_divider, this);
        // The layout must be inflated before bind, so that mTvText can be found.
        ButterKnife.bind(this);
    }

    @Override
    public void setItemData(ScheduleCourListBean.ScheduleCourBean bean) {
        // A null bean leaves whatever text was set before.
        if (bean == null)
            return;
        mTvText.setText(bean.tipText);
    }

    /**
     * 设置标题文本
     */
    public void setTitleTxt(String title) {
        // This writes the same view as setItemData, so whichever of the two is called last decides
        // the text.
        mTvText.setText(title);
    }
}
