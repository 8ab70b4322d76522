/*
 * Shows the category tabs in a RecyclerView and marks one tab as selected. Each title view stores
 * its adapter position as a tag. A single click handler reads that tag back and reports the
 * position and its category to the listener. The adapter only moves the selection when
 * setSelectedPosition is called, so a click changes nothing on its own.
 */
package com.gardenor.openclass.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.gardenor.baseclass.bean.SchoolBean;

import app.buildconfig.R2;

import java.util.List;

/**
 * @desc 大类别Tab列表
 */
public class CategoryTabAdapter extends RecyclerView.Adapter<CategoryTabAdapter.TabViewHolder> implements View.OnClickListener {
	Context context;
	List<SchoolBean.CateBean> cates;
	OnTabClickListener tabListener;
	/**
	 * Starts at 0, so the first tab is marked before any selection is made.
	 */
	int selectedPosition = 0;

	public CategoryTabAdapter(Context context, List<SchoolBean.CateBean> cates, OnTabClickListener tabListener) {
		this.context = context;
		this.cates = cates;
		this.tabListener = tabListener;
	}

	public interface OnTabClickListener {
		void onTabClick(int clickedPosition, SchoolBean.CateBean cate);
	}

	@Override
	public void onBindViewHolder(@NonNull TabViewHolder holder, int position) {
		holder.titleText.setText(cates.get(position).showName);
		// The position is re-tagged on every bind, so recycled holders report their current row
		// when clicked.
		holder.titleText.setTag(position);
		holder.selectIndicator.setVisibility(selectedPosition == position ? View.VISIBLE : View.GONE);
	}

	@NonNull
	@Override
	public TabViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(context).inflate(R2.layout.ground_title_layout, parent, false);
		TabViewHolder holder = new TabViewHolder(view);
		// One listener is attached per holder at creation, not per bind; the tag set in
		// onBindViewHolder tells the rows apart.
		holder.titleText.setOnClickListener(this);
		return holder;
	}

	public void setSelectedPosition(int position) {
		this.selectedPosition = position;
		// The whole list rebinds so that the old tab's indicator is hidden and the new tab's
		// indicator is shown.
		this.notifyDataSetChanged();
	}

	@Override
	public int getItemCount() {
		return cates.size();
	}

	@Override
	public void onClick(View v) {
		// The tag is the position from the last bind, used to index cates directly.
		int clickedPosition = (Integer) v.getTag();
		tabListener.onTabClick(clickedPosition, cates.get(clickedPosition));
	}

	public static class TabViewHolder extends RecyclerView.ViewHolder {
		TextView titleText;
		View selectIndicator;
		
		public TabViewHolder(@NonNull View itemView) {
			super(itemView);
			titleText = (TextView) itemView.findViewById(R2.id.title_text);
			selectIndicator = itemView.findViewById(R2.id.tab_select);
		}
	}
}
