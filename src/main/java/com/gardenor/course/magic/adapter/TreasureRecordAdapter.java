/*
 * Binds TreasureRecordItemBean entries to list rows that show a name, a date and a credit. A fresh
 * row is inflated and a RecordViewHolder is put in its tag, while a recycled row has its holder
 * read back. Either way the three text views are filled from the item at that position.
 */
package com.gardenor.course.magic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import res.R;

import com.gardenor.course.magic.activity.TreasureRecordActivity;
import com.gardenor.course.magic.bean.TreasureRecordBean;

import java.util.List;

public class TreasureRecordAdapter extends BaseAdapter {

	public LayoutInflater inflater;
	public List<TreasureRecordBean.TreasureRecordItemBean> items;

	public TreasureRecordAdapter(Context context, List<TreasureRecordBean.TreasureRecordItemBean> data) {
		this.items = data;
		this.inflater = LayoutInflater.from(context);
	}

	/**
	 * This constructor leaves items null, so getCount reports zero rows until items is assigned
	 * from outside. After that, the adapter must be told its data changed before the list re-reads
	 * the count.
	 */
	public TreasureRecordAdapter(TreasureRecordActivity context) {
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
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
	public View getView(int position, View convertView, final ViewGroup parent) {
		RecordViewHolder mHolder;
		if (convertView == null) {
			mHolder = new RecordViewHolder();
			// The row is inflated without a parent, so layout parameters on the layout's root
			// element are not applied.
			convertView = inflater.inflate(R.layout.item_treasure_record, null);
			mHolder.titleView = (TextView) convertView.findViewById(R.id.title);
			mHolder.timeView = (TextView) convertView.findViewById(R.id.time);
			mHolder.creditView = (TextView) convertView.findViewById(R.id.credit);

			convertView.setTag(mHolder);
		} else {
			mHolder = (RecordViewHolder) convertView.getTag();
		}

		TreasureRecordBean.TreasureRecordItemBean item = items.get(position);
		mHolder.titleView.setText(item.name);
		mHolder.timeView.setText(item.date);
		mHolder.creditView.setText(item.credit);

		return convertView;
	}

	class RecordViewHolder {
		public TextView titleView;
		public TextView timeView;
		public TextView creditView;
	}

}
