/*
 * Shows each SmallClassBean as one text row: the title on the first line, then teacher, start time
 * and cost on the second line, separated by two spaces.
 */
package com.gardenor.kid.biz.course.bespoke.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gardenor.kid.bean.SmallClassBean;

import java.util.List;

/**
 * 小班课列表：每行课程名、老师、上课时间和费用
 */
public class SmallClassAdapter extends BespokeBaseAdapter {

	private final List<SmallClassBean> classes;

	public SmallClassAdapter(Activity activity, List<SmallClassBean> classes) {
		super(activity);
		this.classes = classes;
	}

	@Override
	public int getCount() {
		return classes == null ? 0 : classes.size();
	}

	@Override
	public SmallClassBean getItem(int position) {
		return classes.get(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Reuses convertView only when it is already a TextView. Otherwise it inflates the
		// platform's single-line item layout, whose root is a TextView.
		TextView row = convertView instanceof TextView ? (TextView) convertView
				: (TextView) mActivity.getLayoutInflater().inflate(android.R.layout.simple_list_item_1, parent, false);
		SmallClassBean item = getItem(position);
		// Java string joining turns a null field into the text null, so a missing costText ends
		// the row with "null".
		row.setText(item.title + "\n" + item.teaName + "  " + item.startTime + "  " + item.costText);
		return row;
	}
}
