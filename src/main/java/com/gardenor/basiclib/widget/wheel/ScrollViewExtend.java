/*
 * A ScrollView whose scrolling can be switched off. While scrollEnabled is false, both touch
 * handling and touch interception return false, so this view neither scrolls nor takes touches
 * away from its children.
 */
package com.gardenor.basiclib.widget.wheel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class ScrollViewExtend extends ScrollView {
    /**
     * Starts true, so the view behaves like a plain ScrollView until setScrollEnabled(false) is
     * called.
     */
    private boolean scrollEnabled = true;

    public ScrollViewExtend(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (scrollEnabled) {
            return  super.onTouchEvent(ev);
        }

        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false here leaves the gesture with the child views instead of claiming it as a
        // scroll.
        if (scrollEnabled) {
            return super.onInterceptTouchEvent(ev);
        }

        return false;
    }

    public void setScrollEnabled(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }
}
