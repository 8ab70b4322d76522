/*
 * A ViewPager whose swipe paging can be switched off. When it is disabled, both touch hooks return
 * false without calling ViewPager, so the pager never drags and touches go to its children. Code
 * can still change pages with setCurrentItem.
 */
package com.gardenor.baseclass.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 可以关闭滑动手势的 ViewPager（翻页只能由代码控制）。
 */
public class CustomViewPager extends ViewPager {

    /**
     * Defaults to true, so the pager acts as a plain ViewPager until told otherwise.
     */
    private boolean pagingEnabled = true;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPagingEnabled(boolean pagingEnabled) {
        this.pagingEnabled = pagingEnabled;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Short-circuiting means ViewPager never sees the event while paging is disabled, so no
        // drag can begin.
        return pagingEnabled && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return pagingEnabled && super.onInterceptTouchEvent(ev);
    }
}
