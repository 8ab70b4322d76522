/*
 * Two callbacks with no arguments, one for each vertical swipe direction.
 */
package com.gardenor.kid.listener;

/**
 * 上下滑动手势的回调
 */
public interface SlideListener {

    void onSwipeDown();

    void onSwipeUp();
}
