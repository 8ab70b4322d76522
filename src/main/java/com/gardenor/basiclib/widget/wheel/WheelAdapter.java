/*
 * WheelView skips any index for which getItem returns null.
 */
package com.gardenor.basiclib.widget.wheel;

/**
 * 滚轮的数据：条目个数和每一条的文字。
 */
public interface WheelAdapter {

    int getItemsCount();

    String getItem(int index);
}
