/*
 * A single method that takes a MotionEvent handed over from elsewhere; it returns no flag saying
 * whether the event was consumed.
 */
package com.gardenor.kid.listener;

import android.view.MotionEvent;

/**
 * 接收转交过来的触摸事件
 */
public interface TouchHandler {

    void handleTouchEvent(MotionEvent event);
}
