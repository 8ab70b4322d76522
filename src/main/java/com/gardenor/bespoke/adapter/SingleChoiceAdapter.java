/*
 * Base for single-choice list adapters that keeps the context, the item list and one selected
 * index, and answers count, item and id straight from the list; subclasses only build row views.
 */
package com.gardenor.bespoke.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 单选列表的适配器：持有条目和选中的位置，子类只负责条目视图
 */
public abstract class SingleChoiceAdapter<T> extends BaseAdapter {

	protected Context context;
	protected List<T> items;
	/**
	 * Index into items of the selected row; -1 means none, since no position can equal it.
	 */
	protected int selectedPosition;

	protected SingleChoiceAdapter(Context context, List<T> items, int selectedPosition) {
		super();
		this.context = context;
		this.items = items;
		this.selectedPosition = selectedPosition;
	}

	/**
	 * Any int is stored as is, and a value outside the list marks no row. Every visible row is
	 * then redrawn so both the old and new selection marks update.
	 */
	public void setSelectedPosition(int position) {
		selectedPosition = position;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public T getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
}
