/*
 * Binds the child views of a PastCourseMainView, found under a source view, into the target's
 * fields, and routes clicks on three of them to the target's handler methods. The constructor does
 * all lookups and listener wiring. unbind then nulls those fields and detaches the listeners,
 * using the three saved click views. unbind may run once per binding; a second call throws. Every
 * click first goes through ButterKnife's DebouncingOnClickListener, which drops repeat clicks
 * until it re-enables itself on the main thread.
 */
package com.gardenor.kid.fragment.course.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardenor.afast.widget.image.TalkImageView;
import com.gardenor.kid.R;

public class PastCourseMainView_ViewBinding implements Unbinder {
	private PastCourseMainView target;

	/**
	 * The raw click views are kept here so unbind can detach their listeners after the target's
	 * fields have been nulled.
	 */
	private View llTeaView;
	private View tvButtonView;
	private View llWholeView;

	@UiThread
	public PastCourseMainView_ViewBinding(PastCourseMainView target) {
		// The target serves as its own source, so lookups search the target's own view hierarchy.
		this(target, target);
	}

	@UiThread
	public PastCourseMainView_ViewBinding(final PastCourseMainView target, View source) {
		this.target = target;

		View view;
		// findRequiredViewAsType throws if the id is absent or the view has another type; the
		// quoted text names the field in that error.
		target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
		target.tvCourseDesc = Utils.findRequiredViewAsType(source, R.id.tv_course_desc, "field 'tvCourseDesc'", TextView.class);
		target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", TalkImageView.class);
		target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
		// For click targets, lookup and cast are split so the uncast view can be stored for
		// listener removal in unbind.
		view = Utils.findRequiredView(source, R.id.tv_button, "field 'tvButton' and method 'onViewClicked'");
		target.tvButton = Utils.castView(view, R.id.tv_button, "field 'tvButton'", TextView.class);
		tvButtonView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.tvCourseRightState = Utils.findRequiredViewAsType(source, R.id.tv_course_rightState, "field 'tvCourseRightState'", TextView.class);
		view = Utils.findRequiredView(source, R.id.ll_tea, "field 'llTea' and method 'onTeaClick'");
		target.llTea = Utils.castView(view, R.id.ll_tea, "field 'llTea'", LinearLayout.class);
		llTeaView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onTeaClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_whole, "field 'llWhole' and method 'onItemClick'");
		target.llWhole = Utils.castView(view, R.id.ll_whole, "field 'llWhole'", LinearLayout.class);
		llWholeView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onItemClick(v);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		PastCourseMainView target = this.target;
		// A binding clears only once, so a repeated unbind fails loudly rather than touching a
		// target it no longer holds.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvDate = null;
		target.tvCourseDesc = null;
		target.ivAvatar = null;
		target.tvName = null;
		target.tvButton = null;
		target.tvCourseRightState = null;
		target.llTea = null;
		target.llWhole = null;

		// The anonymous listeners capture target, so removing them releases the target from these
		// views.
		tvButtonView.setOnClickListener(null);
		tvButtonView = null;
		llTeaView.setOnClickListener(null);
		llTeaView = null;
		llWholeView.setOnClickListener(null);
		llWholeView = null;
	}
}
