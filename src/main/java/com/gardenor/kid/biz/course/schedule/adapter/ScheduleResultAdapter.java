/*
 * Shows each CourseState as one text row of date, time, teacher and result. The result reads 预约成功
 * when state is 1 and the server's failMsg otherwise. Rows with itemType 0 are drawn empty.
 */
package com.gardenor.kid.biz.course.schedule.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.gardenor.bespoke.bean.CourseStateBean.CourseState;

import java.util.List;

/**
 * 定制课表的结果：每节课的日期、时间段、外教和约上没有（没约上时带原因）；itemType 0 的行是末尾的空行
 */
public class ScheduleResultAdapter extends BaseAdapter {

	private final Activity activity;
	private final List<CourseState> states;

	public ScheduleResultAdapter(Activity activity, List<CourseState> states) {
		this.activity = activity;
		this.states = states;
	}

	@Override
	public int getCount() {
		return states == null ? 0 : states.size();
	}

	@Override
	public CourseState getItem(int position) {
		return states.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView row = (TextView) (convertView != null ? convertView
				: activity.getLayoutInflater().inflate(android.R.layout.simple_list_item_1, parent, false));
		CourseState state = getItem(position);
		if (state.itemType == 0) {
			// Cleared on purpose, because a recycled row would otherwise keep an earlier row's
			// text.
			row.setText("");
		} else {
			// Any state other than 1 counts as failed. A state of 2 with failMsg "full" shows
			// "full".
			String result = state.state == 1 ? "预约成功" : state.failMsg;
			row.setText(state.date + " " + state.time + "  " + state.teaName + "  " + result);
		}
		return row;
	}
}
