/*
 * Adds nothing to LinearLayout: all three constructors pass straight to the parent, so
 * orientation, children and styling all come from the layout XML that inflates it.
 */
package com.gardenor.bespoke.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 学生评价页（activity_teachergrade_new）的根布局：标签、好评/差评切换和评价列表自上而下排列
 */
public class MyEvaluateLayout extends LinearLayout {

    public MyEvaluateLayout(Context context) {
        super(context);
    }

    public MyEvaluateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyEvaluateLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
