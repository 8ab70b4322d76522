/*
 * Shows one leave date per ListView row.
 */
package com.gardenor.account.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.gardenor.account.R;

import java.util.List;

/**
 * 请假记录列表，每行一个请假日期
 */
public class LeaveNoteAdapter extends BaseAdapter {

	private Context context;
	private List<String> dates;

	public LeaveNoteAdapter(Context context, List<String> dates) {
		this.context = context;
		// Keeps the caller's list reference, not a copy.
		this.dates = dates;
	}

	@Override
	public int getCount() {
		// A null list shows as empty.
		return dates != null ? dates.size() : 0;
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
		View v = convertView;
		if (v == null) {
			// Inflated with a null parent, so layout_ attributes on the row's root are not
			// applied.
			v = View.inflate(context, R.layout.item_askforleave, null);
		}
		((TextView) v.findViewById(R.id.tv_askforleave_date)).setText(getItem(position));
		return v;
	}
}
