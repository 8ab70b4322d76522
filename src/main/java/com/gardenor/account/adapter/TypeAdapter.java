/*
 * Feeds a list view from a list of TypeBean items. Each row shows the item's title, and shows the
 * check mark only for items whose isChecked is set. Selection therefore lives in the beans, and
 * the caller refreshes the list after changing them. A null list is shown as an empty one.
 */
package com.gardenor.account.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.gardenor.account.R;
import com.gardenor.kid.bean.TypeBean;

import java.util.List;

/**
 * 意见反馈分类列表，选中的一项显示对勾
 */
public class TypeAdapter extends BaseAdapter {

	private List<TypeBean> types;

	public TypeAdapter(List<TypeBean> types) {
		this.types = types;
	}

	@Override
	public int getCount() {
		return types != null ? types.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return types != null ? types.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		if (v == null) {
			v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_opinion_type, parent, false);
		}
		TypeBean bean = types.get(position);
		((TextView) v.findViewById(R.id.tv_type_title)).setText(bean.itemTitle);
		// INVISIBLE rather than GONE keeps the mark's space, so the row does not shift when the
		// check moves.
		v.findViewById(R.id.iv_type_checked).setVisibility(bean.isChecked ? View.VISIBLE : View.INVISIBLE);
		return v;
	}
}
