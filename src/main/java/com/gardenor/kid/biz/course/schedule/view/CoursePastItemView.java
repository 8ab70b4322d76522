/*
 * Item for a past course built on FrameLayout. Every constructor chains into the three-argument
 * one, which inflates the layout and binds the five @BindView fields with ButterKnife. refresh,
 * updateTimes and setItemData have empty bodies, so the bound views keep what the layout gives
 * them whatever bean is passed.
 */
package com.gardenor.kid.biz.course.schedule.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.course.bean.ScheduleCourListBean;
import com.gardenor.course.schedule.contract.IScheduleItemView;
import com.gardenor.kid.R;

public class CoursePastItemView extends FrameLayout implements IScheduleItemView {

	@BindView(R.id.tv_time)
	TextView tvTime;
	@BindView(R.id.tv_title)
	TextView tvTitle;
	@BindView(R.id.iv_tea_avatar)
	WebImageView ivTeaAvatar;
	@BindView(R.id.tv_tea_name)
	TextView tvTeaName;
	@BindView(R.id.tv_do)
	TextView tvDo;

	public CoursePastItemView(Context context) {
		// The chain passes null attrs and defStyle 0, so inflation happens exactly once on each
		// construction path.
		this(context, null);
	}

	public CoursePastItemView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CoursePastItemView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		inflateLayout();
	}

	private void inflateLayout() {
		inflate(getContext(), R.layout.item_course_past, this);
		// Binding must follow inflate so the generated binding finds the ids among the new
		// children.
		ButterKnife.bind(this);
	}

	public void refresh() {
	}

	private void updateTimes(int classState, long classStart, long classEnd) {
	}

	/**
	 * The bean is accepted and not read, so setting data changes nothing on screen.
	 */
	@Override
	public void setItemData(ScheduleCourListBean.ScheduleCourBean bean) {
	}
}
