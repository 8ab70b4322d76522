/*
 * WheelView fires each callback once per movement, from start to settle.
 */
package com.gardenor.basiclib.widget.wheel;

/**
 * 开始滚动和滚动停下（已对齐到一个条目）时回调。
 */
public interface OnWheelScrollListener {

    void onScrollingStarted(WheelView wheel);

    void onScrollingFinished(WheelView wheel);
}
