/*
 * ButterKnife binder for CourseGuideView. The constructor looks up six child views by id and
 * assigns them to the matching fields, and unbind clears those fields and drops its target.
 */
package com.gardenor.kid.biz.course.schedule.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardenor.kid.R;

public class CourseGuideView_ViewBinding implements Unbinder {
  private CourseGuideView target;

  @UiThread
  public CourseGuideView_ViewBinding(CourseGuideView target) {
    // Uses the item view itself as the root for every lookup.
    this(target, target);
  }

  @UiThread
  public CourseGuideView_ViewBinding(CourseGuideView target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view has another type, naming the field in the
    // message. Here mBtnBespoke must be a Button and mCourseCover an ImageView.
    target.mCourseCover = Utils.findRequiredViewAsType(source, R.id.iv_course_pic, "field 'mCourseCover'", ImageView.class);
    target.mTvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'mTvCourseName'", TextView.class);
    target.mBtnBespoke = Utils.findRequiredViewAsType(source, R.id.btn_bespoke, "field 'mBtnBespoke'", Button.class);
    target.mTvYuyueTips = Utils.findRequiredViewAsType(source, R.id.tv_yuyue_tips, "field 'mTvYuyueTips'", TextView.class);
    target.mTvClassUnit = Utils.findRequiredViewAsType(source, R.id.tv_course_unit, "field 'mTvClassUnit'", TextView.class);
    target.mTvClassType = Utils.findRequiredViewAsType(source, R.id.tv_course_type, "field 'mTvClassType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseGuideView target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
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
