/*
 * A HorizontalScrollView that forwards each scroll change, after the framework's own handling, to
 * every registered listener in the order added, so another scroll view can follow to the same
 * offset.
 */
package com.gardenor.appstub.bespoke.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * 横向滚动控件：滚动时通知监听者，用来让别的滚动控件跟着滚到同一位置。
 */
public class MyHorizontalScrollView extends HorizontalScrollView {

    /**
     * Listeners are never removed, and the same listener added twice is called twice per change.
     */
    private final List<IScrollListener> scrollListeners = new ArrayList<>();

    public MyHorizontalScrollView(Context context) {
        super(context);
    }

    public MyHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addScrollListener(IScrollListener listener) {
        scrollListeners.add(listener);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        for (IScrollListener listener : scrollListeners) {
            // Passes the new and old offsets unchanged, including the vertical pair, which stays
            // fixed for a horizontal scroller.
            listener.relateOtherScrollView(l, t, oldl, oldt);
        }
    }

    public interface IScrollListener {
        void relateOtherScrollView(int l, int t, int oldl, int oldt);
    }
}
