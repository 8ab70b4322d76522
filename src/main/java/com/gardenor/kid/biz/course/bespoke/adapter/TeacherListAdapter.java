/*
 * Lists TeaInfo teachers as text rows of name, type and score. addData appends another page to the
 * same list object the page passed in, so the page and the adapter both see the added items.
 */
package com.gardenor.kid.biz.course.bespoke.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gardenor.kid.bean.schedule.ScheduleListBean.TeaInfo;

import java.util.List;

/**
 * 可换的外教：每行名字、类型和好评率；点行由页面处理
 */
public class TeacherListAdapter extends BespokeBaseAdapter {

	private final List<TeaInfo> teachers;

	public TeacherListAdapter(Activity activity, List<TeaInfo> teachers) {
		super(activity);
		this.teachers = teachers;
	}

	/** 加一页老师到列表末尾 */
	public void addData(List<TeaInfo> list) {
		// The list must be non-null and mutable. The new rows appear the next time the ListView
		// redraws.
		teachers.addAll(list);
	}

	@Override
	public int getCount() {
		return teachers == null ? 0 : teachers.size();
	}

	@Override
	public TeaInfo getItem(int position) {
		return teachers.get(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView row = (TextView) (convertView != null ? convertView
				: mActivity.getLayoutInflater().inflate(android.R.layout.simple_list_item_1, parent, false));
		TeaInfo info = getItem(position);
		// Fields are separated by two spaces, and a null field prints as null.
		row.setText(info.teachName + "  " + info.teachType + "  " + info.teachScore);
		return row;
	}
}
