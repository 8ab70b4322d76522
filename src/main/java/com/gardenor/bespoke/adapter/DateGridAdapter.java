package com.gardenor.bespoke.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import res.R;

import java.util.List;

/**
 * 体验课选时间页的日期格子；选中的日期高亮
 */
public class DateGridAdapter extends BaseAdapter {

	private Context context;
	private List<String> dates;
	private int selectedPosition;

	public DateGridAdapter(Context context, List<String> dates, int selectedPosition) {
		super();
		this.context = context;
		this.dates = dates;
		this.selectedPosition = selectedPosition;
	}

	public void setSelectedPosition(int position) {
		selectedPosition = position;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return dates.size();
	}

	@Override
	public String getItem(int position) {
		return dates.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_testcourse_date, parent, false);
		}
		TextView dateView = (TextView) convertView.findViewById(R.id.tv_date);
		dateView.setText(dates.get(position));
		boolean selected = position == selectedPosition;
		dateView.setTextColor(selected ? 0xFFFFFFFF : 0xFF333333);
		dateView.setBackgroundColor(selected ? 0xFFFFA800 : 0x00000000);
		return convertView;
	}
}
