/*
 * Wheel adapter over a WheelItem list that shows at most length items, each by its content text.
 */
package com.gardenor.kid.view.wheel;

import java.util.List;

/**
 * 以 WheelItem 列表为数据的滚轮适配器，显示前 length 项的 content
 */
public class WheelAdapter implements com.gardenor.basiclib.widget.wheel.WheelAdapter {

	private final List<WheelItem> items;
	private final int length;

	public WheelAdapter(List<WheelItem> items, int length) {
		this.items = items;
		this.length = length;
	}

	@Override
	public int getItemsCount() {
		// A null list counts as empty, and a length beyond the list size is cut to that size.
		return items == null ? 0 : Math.min(length, items.size());
	}

	@Override
	public String getItem(int index) {
		// An index outside the counted items returns null instead of reaching the list.
		if (index < 0 || index >= getItemsCount()) {
			return null;
		}
		return items.get(index).content;
	}
}
