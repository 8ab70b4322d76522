/*
 * Wraps an array given at construction or by setItems. The array is held by reference, not copied.
 */
package com.gardenor.basiclib.widget.wheel;

/**
 * 数组里的条目，显示 toString()。
 */
public class ArrayWheelAdapter<T> implements WheelAdapter {

    private T[] items;

    public ArrayWheelAdapter(T[] items) {
        this.items = items;
    }

    public void setItems(T[] items) {
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items.length;
    }

    @Override
    public String getItem(int index) {
        // Out-of-range indexes and null elements both give null, which WheelView skips when
        // measuring and drawing.
        if (index < 0 || index >= items.length || items[index] == null) {
            return null;
        }
        return items[index].toString();
    }
}
