/*
 * Reports horizontal scroll changes and the end of each scroll to an optional listener. Each move
 * event marks a touch scroll and cancels any pending check. Lifting the finger starts a polling
 * runnable on the handler. The runnable rereads the scroll position every 50 ms until two reads
 * match, then reports a stop. The end of a view animation also reports a stop, so a listener can
 * receive onScrollStopped from either path.
 */
package com.gardenor.basiclib.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

public class MyHorizontalScrollView extends HorizontalScrollView {
    private ScrollListener scrollListener;
    private Handler handler;
    private ScrollType scrollType = ScrollType.IDLE;
    /**
     * Starts at a value a scroll position is not expected to equal, so the first poll records the
     * position rather than reporting a stop. It is never reset, so it carries over between
     * gestures.
     */
    private int lastScrollX = -9999999;

    public MyHorizontalScrollView(Context context) {
        super(context);
        // The handler binds to the looper of the constructing thread, and scrollChecker runs on
        // that thread.
        handler = new Handler();
    }

    public MyHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        handler = new Handler();
    }

    public MyHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        handler = new Handler();
    }

    @Override

    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        Log.d("tt", "onScrollChanged: l" + l + " t:" + t + " oldl:" + oldl + " oldt:" + oldt);
        super.onScrollChanged(l, t, oldl, oldt);
        // With no listener set, scroll changes are simply not reported.
        if (scrollListener != null) {
            scrollListener.onScrolled(l, t, oldl, oldt);
        }
    }

    public void setmScrollListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public interface ScrollListener {
        void onScrolled(int l, int t, int oldl, int oldt);

        void onScrollStopped();
    }

    @Override
    protected void onAnimationEnd() {
        super.onAnimationEnd();
        if (scrollListener != null) {
            scrollListener.onScrollStopped();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_MOVE:
                scrollType = ScrollType.TOUCH_SCROLL;
                // Cancels a poll left over from an earlier release, so no stop is reported while
                // the user is still dragging.
                handler.removeCallbacks(scrollChecker);
                break;
            case MotionEvent.ACTION_UP:
                // Starts the polling loop once the finger lifts. The first check runs after
                // messages already queued.
                handler.post(scrollChecker);
                break;
        }
        return super.onTouchEvent(ev);
    }

    // Polls the scroll position until it stops changing, then reports the scroll as stopped
    private Runnable scrollChecker = new Runnable() {

        @Override
        public void run() {
            // Example: reads of 300, then 420, then 420, 50 ms apart. The third read matches the
            // stored value, so the stop is reported.
            if (getScrollX() == lastScrollX) {
                scrollType = ScrollType.IDLE;
                // Also drops any duplicate posts of this runnable still queued, so one stop ends
                // every pending check.
                handler.removeCallbacks(this);
                if (scrollListener != null) {
                    scrollListener.onScrollStopped();
                }

            } else {
                scrollType = ScrollType.FLING;
                lastScrollX = getScrollX();
                // The runnable reschedules itself and keeps polling until the position holds still
                // for one interval.
                handler.postDelayed(this, 50);
            }
        }
    };

    enum ScrollType {
        IDLE, TOUCH_SCROLL, FLING
    }
}
