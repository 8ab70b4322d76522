/*
 * Wraps one child, the sliding content, and turns touch gestures on it into swipe and remove
 * events. dispatchTouchEvent sees every event first. It feeds the shared VelocityTracker, calls
 * onTouchEvent directly, records the down point, starts dragging once a move is fast or far
 * enough, and on release reports a vertical swipe to slideListener. While dragging, onTouchEvent
 * scrolls the child left with the finger, and on release either snaps it back or starts a Scroller
 * animation off screen. computeScroll drives that animation and, when it ends, resets the child
 * and reports the removal to removeListener.
 */
package com.gardenor.kid.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Scroller;

import com.gardenor.basiclib.common.utils.Logger;
import com.gardenor.kid.listener.SlideListener;
import com.gardenor.kid.listener.TouchHandler;

/**
 * 自定义ViewGroup, 能够左右上下滑动. 还有左右移动删除的手势
 */
public class SlideCutListView extends LinearLayout implements TouchHandler {

    private int touchSlop;// 最小滑动间距
    private OnRemoveListener removeListener;
    private VelocityTracker velocityTracker;
    /**
     * Fling speed limit in pixels per second, matching the 1000 ms units used when velocity is
     * computed.
     */
    private static final int VELOCITY_THRESHOLD = 600;

    private TouchHandler externalListener;
    private View slideView;// 被滑动的View
    private int downX, downY;
    private Scroller scroller;
    private int screenWidth;
    private RemoveDirection direction;
    private SlideListener slideListener;
    private boolean isDragging = false; // 标记是否拖动
    private int touchStartX = 0; // 对应ACTION_DOWN操作动作状态
    private int touchStartY;
    private int position;
    private Context context;

    public SlideCutListView(Context context) {
        super(context);
        this.context = context;
        screenWidth = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    public SlideCutListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        screenWidth = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    @SuppressLint("NewApi")
    public SlideCutListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        screenWidth = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    public static enum RemoveDirection {
        RIGHT, LEFT
    }

    public interface OnRemoveListener {
        public void onRemove(RemoveDirection direction, int position);
    }

    /**
     * 设置移除监听器
     *
     * @param removeListener
     */
    public void setRemoveListener(OnRemoveListener removeListener) {
        this.removeListener = removeListener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        trackVelocity(ev);// 跟踪每一个滑动动作
        // onTouchEvent runs before the switch below, so on the release of a drag it has already
        // recycled the tracker, and the vertical-swipe check then finds it null and is skipped.
        onTouchEvent(ev);// 自身处理

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A touch that lands while the remove animation is running records no new start
                // point and picks no slide view.
                if (!scroller.isFinished()) {
                    return super.dispatchTouchEvent(ev);
                }
                downX = (int) ev.getX();
                downY = (int) ev.getY();
                touchStartX = (int) ev.getX();
                touchStartY = (int) ev.getY();

                if (position == AdapterView.INVALID_POSITION) {
                    return super.dispatchTouchEvent(ev);
                } else {
                    slideView = getChildAt(0);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Dragging starts on a horizontal speed above the limit in either direction, or on
                // a rightward move beyond touchSlop.
                if (velocityTracker != null && Math.abs(getScroll_X_Velocity()) > VELOCITY_THRESHOLD || ev.getX() - downX > touchSlop) {
                    isDragging = true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (velocityTracker == null) {
                    break;
                }
                // A vertical swipe needs more vertical than horizontal travel, less than two touch
                // slops sideways, more than one slop vertically and a slow horizontal speed;
                // slideListener must be set by then.
                if (Math.abs(ev.getX() - downX) < Math.abs(ev.getY() - downY) && Math.abs(ev.getX() - downX) < touchSlop * 2
                        && Math.abs(ev.getY() - downY) > touchSlop && Math.abs(getScroll_X_Velocity()) < VELOCITY_THRESHOLD) {
                    if (ev.getY() > downY) {
                        Logger.i("dg", "下滑手势执行一次");
                        slideListener.onSwipeDown();
                    } else {
                        Logger.i("dg", "上滑手势执行一次");
                        slideListener.onSwipeUp();
                    }
                }
                recycleVelocityTracker();// 触发释放velocity
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 向右边滚动，移除
     */

    private void scrollToRight() {
        direction = RemoveDirection.RIGHT;
        // Animates scrollX to minus the screen width at one millisecond per pixel: from scrollX
        // -400 on a 1080-pixel screen it moves 680 pixels in 680 ms.
        final int deltaTime = screenWidth + slideView.getScrollX();
        scroller.startScroll(slideView.getScrollX(), 0, -deltaTime, 0, Math.abs(deltaTime));
        postInvalidate();
    }

    /**
     * 向左边滚动，移除
     */

    private void scrollToLeft() {
        direction = RemoveDirection.LEFT;
        // Animates scrollX up to the screen width so the content leaves to the left; from 400 on a
        // 1080-pixel screen it moves 680 pixels in 680 ms.
        final int deltaTime = screenWidth - slideView.getScrollX();
        scroller.startScroll(slideView.getScrollX(), 0, deltaTime, 0, Math.abs(deltaTime));
        postInvalidate();
    }

    /**
     * 根据滑动距离移除或还原位置
     */
    private void settleScroll() {
        {
            // A third of the screen width decides the outcome: on a 1080-pixel screen a scroll of
            // 360 or more either way is animated off screen, and anything less snaps back at once.
            if (slideView.getScrollX() >= screenWidth / 3) {
                scrollToLeft();
            } else if (slideView.getScrollX() <= -screenWidth / 3) {
                scrollToRight();
            } else {
                slideView.scrollTo(0, 0);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (isDragging) {
            int action = ev.getAction();
            trackVelocity(ev);// 跟踪每一个触摸事件
            int x = (int) ev.getX();
            int deltaX = 0;
            switch (action) {
                case MotionEvent.ACTION_MOVE:
                    // deltaX is the step since the previous move, and downX is advanced so that
                    // the next step is measured from here.
                    deltaX = downX - x;
                    downX = x;
                    getScroll_X_Velocity();
                    float distance = ev.getX() - touchStartX;
                    // The content only follows leftward movement; once the finger is right of
                    // where it went down, the content snaps back to its rest position.
                    if (distance > 0) {
                        slideView.scrollTo(0, 0);
                    } else {
                        Logger.i("onTouchEvent  向左滑动...");
                        slideView.scrollBy(deltaX, 0);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    if (velocityTracker == null) {
                        break;
                    }
                    int xVelocity = getScroll_X_Velocity();
                    // A fast rightward fling resets the view. A fast leftward fling removes the
                    // item only if the finger ends more than 100px left of its start.
                    if (xVelocity > VELOCITY_THRESHOLD) {
                        slideView.scrollTo(0, 0);
                    } else if (xVelocity < -VELOCITY_THRESHOLD && touchStartX - ev.getX() > 100.0F) {
                        scrollToLeft();
                    } else {
                        settleScroll();
                    }
                    recycleVelocityTracker();
                    isDragging = false;
                    break;
                default:
                    break;
            }
        }
        // Returns true for every event, so this view consumes any touch that reaches it.
        return true;
    }


    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            // Runs during each draw while the Scroller is active; postInvalidate schedules the
            // next frame until the animation finishes.
            slideView.scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidate();
            if (scroller.isFinished()) {
                // removeListener is required once an animation ends; the child is then scrolled
                // back to 0, and the direction and position are reported.
                if (removeListener == null) {
                    throw new NullPointerException("RemoveListener is null, we should called setRemoveListener()");
                }
                slideView.scrollTo(0, 0);// 屏幕中显示新的Item.
                removeListener.onRemove(direction, position);
            }
        }
    }

    @Override
    public void handleTouchEvent(MotionEvent event) {
    }

    private void trackVelocity(MotionEvent event) {
        if (velocityTracker == null) {
            // A recycled tracker is replaced on the next event, so a null tracker marks a gesture
            // that has not started or has already been released.
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
    }

    private void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    private int getScroll_X_Velocity() {
        // Units of 1000 give pixels per second; positive values mean rightward movement.
        velocityTracker.computeCurrentVelocity(1000);
        return (int) velocityTracker.getXVelocity();
    }

    private int getScroll_Y_Velocity() {
        velocityTracker.computeCurrentVelocity(1000);
        return (int) velocityTracker.getYVelocity();
    }

    public void setSlideListener(SlideListener slideListener) {
        this.slideListener = slideListener;
    }
}
