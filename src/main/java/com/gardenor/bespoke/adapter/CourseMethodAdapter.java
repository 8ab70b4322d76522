/*
 * Fills each row of a single-choice list of course methods from its CourseMethod item, reusing the
 * inflated row when the list passes one back. Item storage and the selected index come from
 * SingleChoiceAdapter, so callers move the check mark through setSelectedPosition, which redraws
 * the list.
 */
package com.gardenor.bespoke.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gardenor.kid.bean.bean.CourseMethod;

import res.R;

import java.util.List;

/**
 * 上课方式列表：名称、简介、说明，推荐的显示标签，选中的显示勾选
 */
public class CourseMethodAdapter extends SingleChoiceAdapter<CourseMethod> {

	/** 是否显示展开说明的箭头 */
	private boolean showExpand;

	/**
	 * Starts with no row selected (-1, which matches no position), and a null showExpand counts as
	 * false.
	 */
	public CourseMethodAdapter(Context context, List<CourseMethod> methods, Boolean showExpand) {
		super(context, methods, -1);
		this.showExpand = Boolean.TRUE.equals(showExpand);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.ui_course_method, parent, false);
		}
		CourseMethod method = items.get(position);
		((TextView) convertView.findViewById(R.id.tv_title)).setText(method.toolName);
		((TextView) convertView.findViewById(R.id.tv_subtitle)).setText(method.toolDesc);
		((TextView) convertView.findViewById(R.id.tv_content)).setText(method.toolContent);
		convertView.findViewById(R.id.iv_tag).setVisibility(method.isRecommend() ? View.VISIBLE : View.GONE);
		convertView.findViewById(R.id.iv_phone_expandorcontract).setVisibility(showExpand ? View.VISIBLE : View.GONE);
		// INVISIBLE rather than GONE keeps the check mark's space, so the row layout does not
		// shift when the selection moves.
		convertView.findViewById(R.id.iv_select).setVisibility(position == selectedPosition ? View.VISIBLE : View.INVISIBLE);
		return convertView;
	}
}
