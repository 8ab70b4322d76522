/*
 * Lists one day's trial-course times, one per row. A row is enabled only when its item's isOpen is
 * "1"; disabled rows show a fully booked label in grey text. The selected row shows a tag view,
 * and getSelectedPosition lets the page read which time was chosen.
 */
package com.gardenor.bespoke.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gardenor.bespoke.bean.TestCourseTime;

import res.R;

import java.util.List;

/**
 * 体验课某一天可选的上课时间，一行一个时间；选中行显示标记，已约满的行不可选
 */
public class TimeListAdapter extends SingleChoiceAdapter<TestCourseTime> {

	public TimeListAdapter(Context context, List<TestCourseTime> times) {
		super(context, times, -1);
	}

	public int getSelectedPosition() {
		return selectedPosition;
	}

	@Override
	public boolean isEnabled(int position) {
		// Only the exact string "1" counts as open; null, "0" or any other value disables the row,
		// so the list does not deliver item clicks for it.
		return "1".equals(items.get(position).getIsOpen());
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_testcourse_list, parent, false);
			holder = new ViewHolder();
			holder.startView = (TextView) convertView.findViewById(R.id.tv_start_time);
			holder.flagView = (TextView) convertView.findViewById(R.id.tv_flag);
			holder.tagView = convertView.findViewById(R.id.v_tag);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		TestCourseTime time = items.get(position);
		holder.startView.setText(time.getTimeStr());
		boolean open = isEnabled(position);
		// Open rows get an empty string so a recycled row does not keep an earlier fully booked
		// label.
		holder.flagView.setText(open ? "" : "已约满");
		holder.startView.setTextColor(open ? 0xFF333333 : 0xFFBBBBBB);
		holder.tagView.setVisibility(position == selectedPosition ? View.VISIBLE : View.INVISIBLE);
		return convertView;
	}

	private static class ViewHolder {
		TextView startView;
		TextView flagView;
		View tagView;
	}
}
