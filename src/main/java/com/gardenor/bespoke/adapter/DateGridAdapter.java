/*
 * Draws each date string of a single-choice grid as one cell. The cell gets white text on an
 * orange fill when its position is the selected one, and dark text on a transparent fill
 * otherwise.
 */
package com.gardenor.bespoke.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import res.R;

import java.util.List;

/**
 * 体验课选时间页的日期格子；选中的日期高亮
 */
public class DateGridAdapter extends SingleChoiceAdapter<String> {

	public DateGridAdapter(Context context, List<String> dates, int selectedPosition) {
		super(context, dates, selectedPosition);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_testcourse_date, parent, false);
		}
		TextView dateView = (TextView) convertView.findViewById(R.id.tv_date);
		dateView.setText(items.get(position));
		boolean selected = position == selectedPosition;
		// Both colors are set on every call because a recycled cell may still carry the highlight
		// of the date it showed before.
		dateView.setTextColor(selected ? 0xFFFFFFFF : 0xFF333333);
		dateView.setBackgroundColor(selected ? 0xFFFFA800 : 0x00000000);
		return convertView;
	}
}
