/*
 * Shows one teacher remark per row. View binding holds the row's views, and the binding is kept in
 * the row's tag so recycled rows skip inflation and id lookups.
 */
package com.gardenor.account.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.gardenor.account.R;
import com.gardenor.kid.bean.RemarkBean;

import java.util.List;

import app.binding2.RemarkItemBinding;

/**
 * 老师评价列表，每行一节课：老师头像和名字、上课时间、课程名、评价内容、已读/未读
 */
public class RemarkListAdapter extends BaseAdapter {

	private Context context;
	private List<RemarkBean> remarks;

	public RemarkListAdapter(Context context, List<RemarkBean> remarks) {
		this.context = context;
		this.remarks = remarks;
	}

	@Override
	public int getCount() {
		// A null list shows as empty; getItem is reached only for positions below this count.
		return remarks != null ? remarks.size() : 0;
	}

	@Override
	public RemarkBean getItem(int position) {
		return remarks.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RemarkItemBinding binding;
		if (convertView == null) {
			binding = RemarkItemBinding.inflate(LayoutInflater.from(context), parent, false);
			// The binding goes into the root's tag so the else branch can take it back when this
			// row is recycled.
			binding.getRoot().setTag(binding);
		} else {
			// This requires every convertView to come from this adapter and carry a
			// RemarkItemBinding tag.
			binding = (RemarkItemBinding) convertView.getTag();
		}
		RemarkBean item = getItem(position);
		binding.userImage.loadImage(item.getTeaPic(), R.drawable.tea);
		binding.teacherNameText.setText(item.getTeaName());
		// Joins date, start and end; for example, date D, start S and end E give "D S-E".
		binding.classTimeText.setText(item.getAppointDate() + " " + item.getAppointStart() + "-" + item.getAppointEnd());
		binding.lessonTitleText.setText(item.getAppointLesson());
		binding.lessonContentText.setText(item.getCourseDesc());
		binding.readTagText.setText(item.getCourseDescState());
		return binding.getRoot();
	}
}
