/*
 * Computes each label from its index instead of storing values: index i shows minValue + i.
 */
package com.gardenor.basiclib.widget.wheel;

/**
 * minValue 到 maxValue（含）的整数，按 format 格式化（没有 format 时原样显示）。
 */
public class NumericWheelAdapter implements WheelAdapter {

    private final int minValue;
    private final int maxValue;
    private final String format;

    public NumericWheelAdapter(int minValue, int maxValue) {
        this(minValue, maxValue, null);
    }

    public NumericWheelAdapter(int minValue, int maxValue, String format) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.format = format;
    }

    @Override
    public int getItemsCount() {
        // Inclusive range: 1 to 12 gives 12 items.
        return maxValue - minValue + 1;
    }

    @Override
    public String getItem(int index) {
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        int value = minValue + index;
        // With format "%02d", value 5 shows as "05".
        return format != null ? String.format(format, value) : Integer.toString(value);
    }
}
