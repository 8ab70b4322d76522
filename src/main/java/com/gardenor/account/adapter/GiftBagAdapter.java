/*
 * Shows each gift bag's title in a ListView row.
 */
package com.gardenor.account.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.gardenor.account.R;
import com.gardenor.account.bean.GiftBagResp;

import java.util.List;

/**
 * Rows of the gift bag list; the list is shared with GiftBagActivity.
 */
public class GiftBagAdapter extends BaseAdapter {

	private Context context;
	private List<GiftBagResp.GiftBagBean> gifts;

	public GiftBagAdapter(Context context, List<GiftBagResp.GiftBagBean> gifts) {
		this.context = context;
		// Keeps the caller's list reference, so changes made through that reference appear after
		// notifyDataSetChanged.
		this.gifts = gifts;
	}

	@Override
	public int getCount() {
		return gifts != null ? gifts.size() : 0;
	}

	@Override
	public GiftBagResp.GiftBagBean getItem(int position) {
		return gifts.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		if (v == null) {
			// Inflated with a null parent, so layout_ attributes on the row layout's root element
			// are not applied.
			v = View.inflate(context, R.layout.item_giftbag, null);
		}
		((TextView) v.findViewById(R.id.giftbag_title)).setText(getItem(position).title);
		return v;
	}
}
