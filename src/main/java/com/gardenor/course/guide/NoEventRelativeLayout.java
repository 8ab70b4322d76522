/*
 * A RelativeLayout that consumes every touch reaching its own onTouchEvent, so taps on its empty
 * area do not fall through to views behind it.
 */
package com.gardenor.course.guide;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * Description: 不传递事件 <br>
 */

public class NoEventRelativeLayout extends RelativeLayout {
    public NoEventRelativeLayout(Context context) {
        this(context, null);
    }

    public NoEventRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NoEventRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true on ACTION_DOWN also keeps the rest of that gesture here.
        return true;
    }
}
