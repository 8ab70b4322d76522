/*
 * Binds the preview-class activity's view fields to views found by resource id, and clears those
 * fields again on unbind, in the ButterKnife Unbinder style. The one-argument constructor uses the
 * window's decor view as the search root and hands off to the two-argument constructor. Each
 * lookup is required, so a missing id or a view of the wrong type fails at bind time with an error
 * naming the field. unbind may run only once.
 */
package com.gardenor.previewclass;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;

import com.gardenor.baseclass.view.YouthClassVideoView;
import com.gardenor.baseclass.view.YouthTitleBarView;
import com.gardenor.previewclass.view.PreViewClassMemberView;
import com.gardenor.previewclass.view.PreviewClassTimer;
import com.gardenor.previewclass.view.PreviewVideoView;

public final class PreViewClassActivity_ViewBinding implements Unbinder {
	/**
	 * Activity whose fields are filled; set to null by unbind, which is how a repeated unbind is
	 * detected.
	 */
	private PreViewClassActivity target;

	@UiThread
	public PreViewClassActivity_ViewBinding(PreViewClassActivity target) {
		// Searching from the decor view covers the whole window, so the activity's content view
		// must already be set when this runs.
		this(target, target.getWindow().getDecorView());
	}

	@Override
	public void unbind() {
		PreViewClassActivity target = this.target;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		// Clearing target before the fields means a second unbind call reaches the exception above
		// instead of clearing twice.
		this.target = null;

		target.mRootView = null;
		target.mTitleBar = null;
		target.mH5Area = null;
		target.mVideoArea = null;
		target.mVideoTeaArea = null;
		target.mTvStudentNum = null;
		target.mVideoStuArea = null;
		target.mLayoutClassMembers = null;

		target.mProgressTimer = null;
	}

	@UiThread
	public PreViewClassActivity_ViewBinding(PreViewClassActivity target, View view) {
		this.target = target;

		// Each call fails with an exception naming the quoted field if the id is absent or the
		// view is not of the given class, so a layout change is caught here and not later.
		target.mRootView = Utils.findRequiredViewAsType(view, ResourceIds.ViewIds.root, "field 'mRootView'", ViewGroup.class);
		target.mTitleBar = Utils.findRequiredViewAsType(view, ResourceIds.ViewIds.youth_class_title_bar, "field 'mTitleBar'", YouthTitleBarView.class);
		target.mH5Area = Utils.findRequiredViewAsType(view, ResourceIds.ViewIds.h5_area, "field 'mH5Area'", ViewGroup.class);
		target.mVideoArea = Utils.findRequiredViewAsType(view, ResourceIds.ViewIds.video_area, "field 'mVideoArea'", ViewGroup.class);
		target.mVideoTeaArea = Utils.findRequiredViewAsType(view, ResourceIds.ViewIds.tea_video_view, "field 'mVideoTeaArea'", YouthClassVideoView.class);
		target.mTvStudentNum = Utils.findRequiredViewAsType(view, ResourceIds.ViewIds.tv_student_num, "field 'mTvStudentNum'", TextView.class);
		target.mVideoStuArea = Utils.findRequiredViewAsType(view, ResourceIds.ViewIds.stu_video_view, "field 'mVideoStuArea'", PreviewVideoView.class);
		target.mLayoutClassMembers = Utils.findRequiredViewAsType(view, ResourceIds.ViewIds.class_members, "field 'mLayoutClassMembers'", PreViewClassMemberView.class);

		target.mProgressTimer = Utils.findRequiredViewAsType(view, ResourceIds.ViewIds.preview_class_timer, "field 'mProgressTimer'", PreviewClassTimer.class);
	}
}
