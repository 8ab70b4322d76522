/*
 * Binds the six annotated view fields of CourseGuideView by looking each up by id under the source
 * view, and clears all of them on unbind. The one-argument constructor uses the target as its own
 * source, the form used when a view binds itself.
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

public class CourseGuideView_ViewBinding implements Unbinder {
  private CourseGuideView target;

  @UiThread
  public CourseGuideView_ViewBinding(CourseGuideView target) {
    this(target, target);
  }

  @UiThread
  public CourseGuideView_ViewBinding(CourseGuideView target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type, so the inflated layout
    // must contain all six views before binding.
    target.mCourseCover = Utils.findRequiredViewAsType(source, R2.id.iv_course_pic, "field 'mCourseCover'", ImageView.class);
    target.mTvCourseName = Utils.findRequiredViewAsType(source, R2.id.tv_course_name, "field 'mTvCourseName'", TextView.class);
    target.mBtnBespoke = Utils.findRequiredViewAsType(source, R2.id.btn_bespoke, "field 'mBtnBespoke'", Button.class);
    target.mTvYuyueTips = Utils.findRequiredViewAsType(source, R2.id.tv_yuyue_tips, "field 'mTvYuyueTips'", TextView.class);
    target.mTvClassUnit = Utils.findRequiredViewAsType(source, R2.id.tv_course_unit, "field 'mTvClassUnit'", TextView.class);
    target.mTvClassType = Utils.findRequiredViewAsType(source, R2.id.tv_course_type, "field 'mTvClassType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseGuideView target = this.target;
    // Nulling target before the fields are cleared makes a repeated unbind fail at once instead of
    // clearing the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCourseCover = null;
    target.mTvCourseName = null;
    target.mBtnBespoke = null;
    target.mTvYuyueTips = null;
    target.mTvClassUnit = null;
    target.mTvClassType = null;
  }
}
