/*
 * A `LinearLayout` subclass with no behaviour of its own. The one- and two-argument constructors
 * chain to the three-argument one, passing a null attribute set and a zero default style.
 */
package com.gardenor.course.schedule.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public class HomeRecommendModuleTitleBar  extends LinearLayout {
    public HomeRecommendModuleTitleBar(Context context) {
        this(context, null);
    }

    public HomeRecommendModuleTitleBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeRecommendModuleTitleBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
