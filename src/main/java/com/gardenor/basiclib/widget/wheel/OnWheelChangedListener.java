/*
 * The values are item indexes, old then new.
 */
package com.gardenor.basiclib.widget.wheel;

/**
 * 当前条目改变时回调。
 */
public interface OnWheelChangedListener {

    void onChanged(WheelView wheel, int oldValue, int newValue);
}
