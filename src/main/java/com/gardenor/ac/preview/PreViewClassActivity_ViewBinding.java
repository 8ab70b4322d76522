/*
 * Binds the views of PreViewClassActivity's layout to its fields and clears them again. Each field
 * is looked up by resource id under a root view and cast to the field's declared type. The binding
 * keeps a reference to the activity until unbind() is called once, and unbind() then nulls every
 * field it set.
 */
package com.gardenor.ac.preview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardenor.ac.preview.view.PreViewClassMemberView;
import com.gardenor.ac.preview.view.PreviewClassTimer;
import com.gardenor.ac.preview.view.PreviewVideoView;
import com.gardenor.ac.youth.view.YouthClassVideoView;
import com.gardenor.ac.youth.view.YouthTitleBarView;
import com.gardenor.kid.R;

public final class PreViewClassActivity_ViewBinding implements Unbinder {
  private PreViewClassActivity target;

  /**
   * Uses the window's decor view as the root, so the views are found in the whole inflated window
   * content.
   */
  public PreViewClassActivity_ViewBinding(PreViewClassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: Butterknife's Utils throws IllegalStateException if the id is missing
   * or the view has another type, so the layout must contain all nine ids.
   */
  public PreViewClassActivity_ViewBinding(PreViewClassActivity target, View source) {
    this.target = target;

    target.mRootView = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRootView'", ViewGroup.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.youth_class_title_bar, "field 'mTitleBar'", YouthTitleBarView.class);
    target.mH5Area = Utils.findRequiredViewAsType(source, R.id.h5_area, "field 'mH5Area'", ViewGroup.class);
    target.mVideoArea = Utils.findRequiredViewAsType(source, R.id.video_area, "field 'mVideoArea'", ViewGroup.class);
    target.mVideoTeaArea = Utils.findRequiredViewAsType(source, R.id.tea_video_view, "field 'mVideoTeaArea'", YouthClassVideoView.class);
    target.mTvStudentNum = Utils.findRequiredViewAsType(source, R.id.tv_student_num, "field 'mTvStudentNum'", TextView.class);
    target.mVideoStuArea = Utils.findRequiredViewAsType(source, R.id.stu_video_view, "field 'mVideoStuArea'", PreviewVideoView.class);
    target.mLayoutClassMembers = Utils.findRequiredViewAsType(source, R.id.class_members, "field 'mLayoutClassMembers'", PreViewClassMemberView.class);
    target.mProgressTimer = Utils.findRequiredViewAsType(source, R.id.preview_class_timer, "field 'mProgressTimer'", PreviewClassTimer.class);
  }

  @Override
  public void unbind() {
    PreViewClassActivity target = this.target;
    // A second unbind() fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Drops the activity reference before clearing the fields, so this binding no longer holds the
    // activity.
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
}
