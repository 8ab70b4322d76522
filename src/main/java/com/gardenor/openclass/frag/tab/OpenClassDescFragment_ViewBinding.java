/*
 * Connects the fragment's annotated fields to views found by id under the given root, throwing
 * with the field name if a required view is missing or has the wrong type. The share icon also
 * gets a debounced click listener that calls the fragment's onClick. unbind reverses this: it
 * nulls every bound field and removes that listener, and it may be called only once.
 */
package com.gardenor.openclass.frag.tab;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.gardenor.basiclib.widget.image.WebImageView;

import res.R;

import org.sufficientlysecure.htmltextview.HtmlTextView;

/**
 * 模块：公开课tab简介
 * 
 *
 */
public class OpenClassDescFragment_ViewBinding implements Unbinder {

	/**
	 * The fragment being bound; null after unbind, which marks the bindings as cleared.
	 */
	private OpenClassDescFragment target;

	@UiThread
	public OpenClassDescFragment_ViewBinding(OpenClassDescFragment target, View source) {

		this.target = target;

		target.mTvCoureName = Utils.findRequiredViewAsType(source, R.id.course_name_detail, "field 'mTvCoureName'", TextView.class);
		target.mTvCourePerson = Utils.findRequiredViewAsType(source, R.id.course_person_detail, "field 'mTvCourePerson'", TextView.class);
		target.mTeaAvatar = Utils.findRequiredViewAsType(source, R.id.iv_teapic, "field 'mTeaAvatar'", WebImageView.class);
		target.mTeaName = Utils.findRequiredViewAsType(source, R.id.mTvTeaName, "field 'mTeaName'", TextView.class);
		target.mTeaDesc = Utils.findRequiredViewAsType(source, R.id.tv_tea_desc, "field 'mTeaDesc'", TextView.class);
		target.mTeaCrit = Utils.findRequiredViewAsType(source, R.id.mTvTeaCrit, "field 'mTeaCrit'", TextView.class);
		target.mCourseDesc = Utils.findRequiredViewAsType(source, R.id.course_summary_detail, "field 'mCourseDesc'", HtmlTextView.class);
		target.mCoursePlan = Utils.findRequiredViewAsType(source, R.id.course_plan_detail, "field 'mCoursePlan'", TextView.class);
		target.mCoursePrice = Utils.findRequiredViewAsType(source, R.id.tv_course_price, "field 'mCoursePrice'", TextView.class);
		target.mTvTitlePrice = Utils.findRequiredViewAsType(source, R.id.mTvTitle5, "field 'mTvTitlePrice'", TextView.class);
		target.mViewBottomBuy = Utils.findRequiredViewAsType(source, R.id.rl_bottom_buy, "field 'mViewBottomBuy'", ViewStub.class);
		target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'mScrollView'", ScrollView.class);
		// Looked up once and cast separately because the same view both fills mIvShareOpenClass
		// and receives the click listener.
		View view = Utils.findRequiredView(source, R.id.iv_course_share, "field 'mIvShareOpenClass' and method 'onClick'");
		target.mIvShareOpenClass = Utils.castView(view, R.id.iv_course_share, "field 'mIvShareOpenClass'", ImageView.class);
		// Kept so unbind can detach the listener after the fragment's fields are cleared.
		shareView = view;
		// The debouncing listener drops rapid repeat taps before forwarding to target.onClick.
		view.setOnClickListener(new DebouncingOnClickListener() {

			@Override
			public void doClick(View v) {

				target.onClick(v);
			}
		});
		target.mUnAppointCourse = Utils.findRequiredViewAsType(source, R.id.unappoint_course, "field 'mUnAppointCourse'", TextView.class);
		target.mUnAppointHint = Utils.findRequiredViewAsType(source, R.id.unappoint_hint, "field 'mUnAppointHint'", TextView.class);
	}

	private View shareView;

	@Override
	@CallSuper
	public void unbind() {

		OpenClassDescFragment target = this.target;
		// A second unbind finds target null and throws.
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mTvCoureName = null;
		target.mTvCourePerson = null;
		target.mTeaAvatar = null;
		target.mTeaName = null;
		target.mTeaDesc = null;
		target.mTeaCrit = null;
		target.mCourseDesc = null;
		target.mCoursePlan = null;
		target.mCoursePrice = null;
		target.mTvTitlePrice = null;
		target.mViewBottomBuy = null;
		target.mScrollView = null;
		target.mIvShareOpenClass = null;
		target.mUnAppointCourse = null;
		target.mUnAppointHint = null;

		// The listener captures the fragment, so removing it stops the view from holding a
		// reference to the fragment.
		shareView.setOnClickListener(null);
		shareView = null;
	}
}
