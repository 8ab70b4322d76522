/*
 * NestedScrollView that reports every scroll position together with whether a finger is down, and
 * tracks a three-value scroll state. Touch events set the touching flag; a scroll while touching
 * switches to TOUCH_SCROLL, lifting the finger after scrolling switches to FLING, and a Runnable
 * then samples scrollY every 50 ms until two samples match and the state returns to IDLE.
 * setScrollState calls the listener only on a real change.
 */
package com.gardenor.basiclib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

/**
 * NestedScrollView 的滚动监听：每次滚动回调位置（是否手指拖动），并回调滚动状态：
 * 0 停止，1 手指拖动，2 松手后惯性滚动。
 */
public class ObservableNestedScrollView extends NestedScrollView {

    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_TOUCH_SCROLL = 1;
    public static final int SCROLL_STATE_FLING = 2;

    /** 松手后隔多久看一次是否停下 */
    private static final int CHECK_DELAY_MS = 50;

    private OnScrollListener onScrollListener;
    private boolean touching;
    private int scrollState = SCROLL_STATE_IDLE;
    /**
     * Scroll Y from the previous stopCheck sample.
     */
    private int lastCheckedY;

    private final Runnable stopCheck = new Runnable() {
        @Override
        public void run() {
            // Example: release at 300, then samples 340 and 340 report IDLE about 100 ms after
            // release.
            if (getScrollY() == lastCheckedY) {
                setScrollState(SCROLL_STATE_IDLE);
            } else {
                lastCheckedY = getScrollY();
                postDelayed(this, CHECK_DELAY_MS);
            }
        }
    };

    public ObservableNestedScrollView(Context context) {
        super(context);
    }

    public ObservableNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                touching = true;
                // A new touch cancels a pending stop check, so a fling caught by a finger does not
                // report IDLE mid-gesture.
                removeCallbacks(stopCheck);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                // A tap with no scrolling stays IDLE and starts no check.
                if (scrollState != SCROLL_STATE_IDLE) {
                    setScrollState(SCROLL_STATE_FLING);
                    lastCheckedY = getScrollY();
                    postDelayed(stopCheck, CHECK_DELAY_MS);
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // A scroll with no finger down leaves the state alone; only the finger lift moves it to
        // FLING.
        if (touching) {
            setScrollState(SCROLL_STATE_TOUCH_SCROLL);
        }
        if (onScrollListener != null) {
            // touching lets the listener tell a drag from a fling or a scroll made in code.
            onScrollListener.onScroll(this, touching, l, t, oldl, oldt);
        }
    }

    private void setScrollState(int state) {
        if (scrollState == state) {
            return;
        }
        scrollState = state;
        if (onScrollListener != null) {
            onScrollListener.onScrollStateChanged(this, state);
        }
    }

    public interface OnScrollListener {
        void onScroll(ObservableNestedScrollView view, boolean touchScroll, int scrollX, int scrollY, int oldx, int oldy);

        void onScrollStateChanged(ObservableNestedScrollView view, int scrollState);
    }
}
