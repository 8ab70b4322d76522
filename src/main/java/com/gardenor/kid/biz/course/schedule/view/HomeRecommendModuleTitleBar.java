/*
 * A LinearLayout that adds nothing to its superclass; the shorter constructors chain down to the
 * three-argument one, which only calls super, so its children and attributes come only from where
 * it is declared or built.
 */
package com.gardenor.kid.biz.course.schedule.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * <p>Description: 首页推荐模块公用标题</p>
 */

public class HomeRecommendModuleTitleBar extends LinearLayout {

    public HomeRecommendModuleTitleBar(Context context) {
        this(context, null);
    }

    public HomeRecommendModuleTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeRecommendModuleTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
