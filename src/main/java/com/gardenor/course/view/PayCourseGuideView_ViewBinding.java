/*
 * ButterKnife binding for PayCourseGuideView. The constructor looks up each annotated id in the
 * source view and assigns it to the matching field, and unbind sets those fields back to null.
 * findRequiredViewAsType fails when an id is missing or its view has another type, and it uses the
 * quoted field name in the message. A binding can be unbound once; a second call throws.
 */
package com.gardenor.course.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.res2.R2;

public class PayCourseGuideView_ViewBinding implements Unbinder {
	private PayCourseGuideView target;

	@UiThread
	public PayCourseGuideView_ViewBinding(PayCourseGuideView target) {
		// The one-argument form searches the target view's own children.
		this(target, target);
	}

	@UiThread
	public PayCourseGuideView_ViewBinding(PayCourseGuideView target, View source) {
		this.target = target;

		target.mCourseCover = Utils.findRequiredViewAsType(source, R2.id.iv_course_pic, "field 'mCourseCover'", ImageView.class);
		target.mTvCourseName = Utils.findRequiredViewAsType(source, R2.id.tv_course_name, "field 'mTvCourseName'", TextView.class);
		target.mBtnBespoke = Utils.findRequiredViewAsType(source, R2.id.btn_bespoke, "field 'mBtnBespoke'", Button.class);
		target.mTvYuyueTips = Utils.findRequiredViewAsType(source, R2.id.tv_yuyue_tips, "field 'mTvYuyueTips'", TextView.class);
		target.mTvClassUnit = Utils.findRequiredViewAsType(source, R2.id.tv_course_unit, "field 'mTvClassUnit'", TextView.class);
		target.mTvClassType = Utils.findRequiredViewAsType(source, R2.id.tv_course_type, "field 'mTvClassType'", TextView.class);
		target.mTvClassTypeTag = Utils.findRequiredViewAsType(source, R2.id.tv_course_type_tag, "field 'mTvClassTypeTag'", TextView.class);
		target.tvScheduleTitle = Utils.findRequiredViewAsType(source, R2.id.tv_schedule_title, "field 'tvScheduleTitle'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		PayCourseGuideView target = this.target;
		// target is set to null before the fields are cleared, so a second unbind hits this check
		// and throws instead of clearing twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// After this, the view's fields no longer reference the bound views, so the view's code
		// must not use them after unbind.
		target.mCourseCover = null;
		target.mTvCourseName = null;
		target.mBtnBespoke = null;
		target.mTvYuyueTips = null;
		target.mTvClassUnit = null;
		target.mTvClassType = null;
		target.mTvClassTypeTag = null;
		target.tvScheduleTitle = null;
	}
}
