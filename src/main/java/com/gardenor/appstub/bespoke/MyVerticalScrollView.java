/*
 * A NestedScrollView that, once given a head view and a listener, reports whether the vertical
 * scroll offset has reached the head view's bottom edge. It compares each new offset with
 * headLayout.getBottom() and calls the listener only when that answer changes, so a title bar can
 * be shown while the head is scrolled away.
 */
package com.gardenor.appstub.bespoke;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.widget.NestedScrollView;

/**
 * 纵向滚动控件：头部布局滚出屏幕时通知显示标题栏，滚回来时通知隐藏。
 */
public class MyVerticalScrollView extends NestedScrollView {

    private View headLayout;
    private ILayoutListener layoutListener;
    /**
     * Last state reported; it starts false, so nothing is sent until the head is first scrolled
     * past.
     */
    private boolean titleLayoutVisible;

    public MyVerticalScrollView(Context context) {
        super(context);
    }

    public MyVerticalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyVerticalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setHeadLayout(View headLayout) {
        this.headLayout = headLayout;
    }

    public void setLayoutListener(ILayoutListener layoutListener) {
        this.layoutListener = layoutListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (headLayout == null || layoutListener == null) {
            return;
        }
        // Example: with the head's bottom at 300 px, t = 299 gives false and t = 300 gives true.
        boolean visible = t >= headLayout.getBottom();
        // 只在状态改变时通知
        if (visible != titleLayoutVisible) {
            titleLayoutVisible = visible;
            layoutListener.changeLayoutState(visible);
        }
    }

    public interface ILayoutListener {
        void changeLayoutState(boolean titleLayoutVisible);
    }
}
