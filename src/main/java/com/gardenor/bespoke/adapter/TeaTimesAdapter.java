/*
 * Lists one teacher's time entries, each row showing a date and a count of open slots. getView
 * reuses rows through a TimeViewHolder and, for a count other than "0" of one or two characters,
 * adds a red colour span to the count text.
 */
package com.gardenor.bespoke.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.gardenor.bespoke.bean.ColTeaInfoBean;

import res.R;

import java.util.List;

public class TeaTimesAdapter extends BaseAdapter {

	private Context context;
	private List<ColTeaInfoBean.TimeInfoBean> timeList;

	public TeaTimesAdapter(Context context, List<ColTeaInfoBean.TimeInfoBean> timeList) {
		super();
		this.context = context;
		this.timeList = timeList;
	}

	@Override
	public int getCount() {
		// The list must be non-null; a null list throws here.
		return timeList.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		// The id is the position, so ids are not stable if the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TimeViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_tea_times, null);
			holder = new TimeViewHolder();

			holder.dateView = (TextView) convertView.findViewById(R.id.tv_teatime_date);
			holder.openNumView = (TextView) convertView.findViewById(R.id.tv_teatime_opennum);
			convertView.setTag(holder);
		}
		else {
			holder = (TimeViewHolder) convertView.getTag();
		}

		ColTeaInfoBean.TimeInfoBean item = timeList.get(position);
		// A null entry leaves the row's views unchanged.
		if (item != null) {
			holder.dateView.setText(item.date);

			String num = item.num;
			SpannableStringBuilder style = new SpannableStringBuilder("\ufffd\ufffd" + num + "\ufffd\ufffd");
			// The span starts at index 1 and ends at 2 for a one-character count or at 3 for a
			// two-character count; "0" and counts of three or more characters get no colour.
			if(!"0".equals(num)){
				if(1 == num.length()){
					style.setSpan(new ForegroundColorSpan(Color.RED), 1, 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
				}else if(2 == num.length()){
					style.setSpan(new ForegroundColorSpan(Color.RED), 1, 3,Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
				}
			}
			holder.openNumView.setText(style);
		}
		return convertView;
	}

	/**
	 * Caches the two text views so recycled rows skip findViewById.
	 */
	private static class TimeViewHolder {
		TextView dateView;
		TextView openNumView;
	}
}
