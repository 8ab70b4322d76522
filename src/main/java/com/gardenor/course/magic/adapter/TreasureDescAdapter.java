/*
 * Feeds a list view with one row per TreasureDescItemBean, showing its name and its credit text.
 * getView reuses a recycled row when the list passes one in, reading the cached text views back
 * from the row's tag. Otherwise it inflates a new row and stores a DescViewHolder on it. Either
 * way the row is then filled from the item at that position.
 */
package com.gardenor.course.magic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import res.R;

import com.gardenor.course.magic.bean.TreasureRecordBean;

import java.util.List;

public class TreasureDescAdapter extends BaseAdapter {

	public LayoutInflater inflater;
	public List<TreasureRecordBean.TreasureDescItemBean> items;

	public TreasureDescAdapter(Context context, List<TreasureRecordBean.TreasureDescItemBean> data) {
		this.items = data;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the list asks for no rows and getView is never reached.
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DescViewHolder mHolder;
		if (convertView == null) {
			mHolder = new DescViewHolder();
			// The row is inflated without a parent, so layout parameters on the layout's root
			// element are not applied.
			convertView = inflater.inflate(R.layout.iteam_credit_explain, null);
			mHolder.titleView = (TextView) convertView.findViewById(R.id.title);
			mHolder.creditView = (TextView) convertView.findViewById(R.id.credit);

			convertView.setTag(mHolder);
		} else {
			mHolder = (DescViewHolder) convertView.getTag();
		}

		TreasureRecordBean.TreasureDescItemBean item = items.get(position);
		mHolder.titleView.setText(item.name);
		mHolder.creditView.setText(item.credit);
		return convertView;
	}

	/**
	 * Caches the two text views of one row so they are looked up only once.
	 */
	class DescViewHolder {
		public TextView titleView;
		public TextView creditView;
	}

}
