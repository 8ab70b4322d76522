/*
 * Wires a TeacherRecItemView to its layout. The constructor fills eight view fields, attaches
 * debounced listeners to four click targets that all call the target's single onClick, and loads
 * the like drawable. unbind nulls the view fields and detaches those four listeners using the
 * saved views. A binding can be cleared only once; a second unbind throws IllegalStateException.
 */
package com.gardenor.kid.fragment.course.view;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardenor.afast.widget.image.TalkImageView;
import com.gardenor.kid.R;
import com.gardenor.kid.view.StarView;

public class TeacherRecItemView_ViewBinding implements Unbinder {
	private TeacherRecItemView target;

	/**
	 * Kept so unbind can remove listeners from click targets that have no field on the target.
	 */
	private View tvShowAiView;
	private View tvMoreView;
	private View rootTeacherRecView;
	private View tvBespokeView;

	@UiThread
	public TeacherRecItemView_ViewBinding(TeacherRecItemView target) {
		// With no separate source, lookups search the target's own hierarchy.
		this(target, target);
	}

	@UiThread
	public TeacherRecItemView_ViewBinding(final TeacherRecItemView target, View source) {
		this.target = target;

		View view;
		// Each lookup throws if the id is missing or the view has the wrong type, naming the field
		// in the message.
		target.mImAvatar = Utils.findRequiredViewAsType(source, R.id.iv_teacher_photo, "field 'mImAvatar'", TalkImageView.class);
		target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_teadetail_name, "field 'mTvName'", TextView.class);
		target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_teadtail_score, "field 'mTvScore'", TextView.class);
		target.mStarView = Utils.findRequiredViewAsType(source, R.id.iv_bookClass_star, "field 'mStarView'", StarView.class);
		target.mTvUsCika = Utils.findRequiredViewAsType(source, R.id.tv_us_cika, "field 'mTvUsCika'", TextView.class);
		target.mTvTags = Utils.findRequiredViewAsType(source, R.id.tv_tags, "field 'mTvTags'", TextView.class);
		target.mTvAITips = Utils.findRequiredViewAsType(source, R.id.tv_teacher_tips1, "field 'mTvAITips'", TextView.class);
		target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
		// The four click targets are found without casting, since only their listeners are needed.
		// onClick tells them apart by view id.
		view = Utils.findRequiredView(source, R.id.tv_show_ai, "method 'onClick'");
		tvShowAiView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_more, "method 'onClick'");
		tvMoreView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_bespoke, "method 'onClick'");
		tvBespokeView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.root_teacher_rec, "method 'onClick'");
		rootTeacherRecView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});

		Context context = source.getContext();
		// The drawable is resolved from the source view's context, filling the field declared with
		// @BindDrawable.
		target.mDrLikeYellow = ContextCompat.getDrawable(context, R.drawable.icon_like_yellow);
	}

	@Override
	@CallSuper
	public void unbind() {
		TeacherRecItemView target = this.target;
		// Reading and then clearing target makes any later unbind fail on this check.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mImAvatar = null;
		target.mTvName = null;
		target.mTvScore = null;
		target.mStarView = null;
		target.mTvUsCika = null;
		target.mTvTags = null;
		target.mTvAITips = null;
		target.mTvTime = null;

		// Detaching the listeners drops their captured reference to the target.
		tvShowAiView.setOnClickListener(null);
		tvShowAiView = null;
		tvMoreView.setOnClickListener(null);
		tvMoreView = null;
		tvBespokeView.setOnClickListener(null);
		tvBespokeView = null;
		rootTeacherRecView.setOnClickListener(null);
		rootTeacherRecView = null;
	}
}
