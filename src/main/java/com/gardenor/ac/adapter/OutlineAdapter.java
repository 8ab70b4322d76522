/*
 * Adapts an array of outline items to a ListView, showing each title in the platform's one-line
 * list row.
 */
package com.gardenor.ac.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.gardenor.ac.bean.OutlineItem;

/**
 * 大纲列表：每行显示一个条目的标题
 */
public class OutlineAdapter extends BaseAdapter {
	private final OutlineItem[] mItems;
	private final LayoutInflater mInflater;

	public OutlineAdapter(LayoutInflater inflater, OutlineItem[] items) {
		mInflater = inflater;
		// A null array is replaced by an empty one, so getCount, getItem and getView need no null
		// checks.
		mItems = items == null ? new OutlineItem[0] : items;
	}

	@Override
	public int getCount() {
		return mItems.length;
	}

	@Override
	public Object getItem(int position) {
		return mItems[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// simple_list_item_1 holds a single TextView with id android.R.id.text1, which the next
		// line fills.
		View v = convertView != null ? convertView
				: mInflater.inflate(android.R.layout.simple_list_item_1, parent, false);
		((TextView) v.findViewById(android.R.id.text1)).setText(mItems[position].title);
		return v;
	}
}
