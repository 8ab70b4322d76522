/*
 * Binds eight views of OcAppointSuccessActivity in this package into its fields. The constructor
 * finds each view by id under a source view and casts it to the field's type, and unbind sets the
 * same fields back to null. The one-argument constructor searches the window's decor view, so the
 * activity's content view must already be in place.
 */
package com.gardenor.kid.biz.oc.ui;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.kid.R;

public class OcAppointSuccessActivity_ViewBinding implements Unbinder {
  private OcAppointSuccessActivity target;

  public OcAppointSuccessActivity_ViewBinding(OcAppointSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OcAppointSuccessActivity_ViewBinding(OcAppointSuccessActivity target, View source) {
    this.target = target;

    // A missing id or a wrong view type makes ButterKnife throw, naming the quoted field.
    target.mScOcAppointSuc = Utils.findRequiredViewAsType(source, R.id.sc_oc_appoint_suc, "field 'mScOcAppointSuc'", NestedScrollView.class);
    // The tv_oc_suc_tea_avatar id must point to a WebImageView, or the required cast fails.
    target.mIvOcTeaAvatar = Utils.findRequiredViewAsType(source, R.id.tv_oc_suc_tea_avatar, "field 'mIvOcTeaAvatar'", WebImageView.class);
    target.mTvOcTeaName = Utils.findRequiredViewAsType(source, R.id.tv_oc_suc_tea_name, "field 'mTvOcTeaName'", TextView.class);
    target.mTvCourseTime = Utils.findRequiredViewAsType(source, R.id.tv_oc_suc_course_time, "field 'mTvCourseTime'", TextView.class);
    target.mTvCourseTitle = Utils.findRequiredViewAsType(source, R.id.tv_oc_suc_course_title, "field 'mTvCourseTitle'", TextView.class);
    target.mTvCourseUnit = Utils.findRequiredViewAsType(source, R.id.tv_oc_suc_course_unit, "field 'mTvCourseUnit'", TextView.class);
    target.mTvOcHint = Utils.findRequiredViewAsType(source, R.id.tv_oc_suc_hint, "field 'mTvOcHint'", TextView.class);
    target.mTvCourseType = Utils.findRequiredViewAsType(source, R.id.tv_oc_suc_course_type, "field 'mTvCourseType'", TextView.class);
  }

  @Override
  public void unbind() {
    OcAppointSuccessActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScOcAppointSuc = null;
    target.mIvOcTeaAvatar = null;
    target.mTvOcTeaName = null;
    target.mTvCourseTime = null;
    target.mTvCourseTitle = null;
    target.mTvCourseUnit = null;
    target.mTvOcHint = null;
    target.mTvCourseType = null;
  }
}
