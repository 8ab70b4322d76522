/*
 * Wires the card's view fields to children of an inflated view and clears them again. The
 * constructor looks each id up under source and stores the result in the matching field of the
 * target. A missing id or wrong type stops binding with an error that names the field. unbind
 * drops the target first, then nulls every field, so the card no longer holds those views.
 */
package com.gardenor.course.testcourse.view.v2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.gardenor.basiclib.widget.image.WebImageView;

import app.res2.R2;

public class ExpCourseUnStart1V1ViewV2_ViewBinding implements Unbinder {
  private ExpCourseUnStart1V1ViewV2 target;

  @UiThread
  public ExpCourseUnStart1V1ViewV2_ViewBinding(ExpCourseUnStart1V1ViewV2 target) {
    // The card is its own view root, so the target also serves as the source.
    this(target, target);
  }

  @UiThread
  public ExpCourseUnStart1V1ViewV2_ViewBinding(ExpCourseUnStart1V1ViewV2 target, View source) {
    this.target = target;

    // The divider line is kept as a plain View, so no type check is made for it.
    target.mVLine = Utils.findRequiredView(source, R2.id.v_line, "field 'mVLine'");
    target.mLLCourseTime = Utils.findRequiredViewAsType(source, R2.id.ll_time_hint, "field 'mLLCourseTime'", LinearLayout.class);
    target.mTVTimeHint = Utils.findRequiredViewAsType(source, R2.id.tv_course_time_hint, "field 'mTVTimeHint'", TextView.class);
    target.mTVTime = Utils.findRequiredViewAsType(source, R2.id.tv_course_time, "field 'mTVTime'", TextView.class);
    target.mTVLabel = Utils.findRequiredViewAsType(source, R2.id.tv_course_label, "field 'mTVLabel'", TextView.class);
    target.mTVLabelH5 = Utils.findRequiredViewAsType(source, R2.id.tv_course_label_h5, "field 'mTVLabelH5'", TextView.class);
    target.mTVGrade = Utils.findRequiredViewAsType(source, R2.id.tv_course_grade, "field 'mTVGrade'", TextView.class);
    target.mTVNameCH = Utils.findRequiredViewAsType(source, R2.id.tv_course_name_ch, "field 'mTVNameCH'", TextView.class);
    target.mTVNameEN = Utils.findRequiredViewAsType(source, R2.id.tv_course_name_en, "field 'mTVNameEN'", TextView.class);
    target.mIVTeacherIcon = Utils.findRequiredViewAsType(source, R2.id.wiv_course_teacher_icon, "field 'mIVTeacherIcon'", WebImageView.class);
    target.mTVTeacherName = Utils.findRequiredViewAsType(source, R2.id.tv_course_teacher_name, "field 'mTVTeacherName'", TextView.class);
    target.mTVEnter = Utils.findRequiredViewAsType(source, R2.id.tv_course_enter, "field 'mTVEnter'", TextView.class);
    target.mLlBadDeviceTip = Utils.findRequiredViewAsType(source, R2.id.ll_baddevice_tip, "field 'mLlBadDeviceTip'", LinearLayout.class);
    target.mTvBadDeviceTips = Utils.findRequiredViewAsType(source, R2.id.tv_baddevice_tips, "field 'mTvBadDeviceTips'", TextView.class);
    target.mIVBadDeviceMask = Utils.findRequiredViewAsType(source, R2.id.baddevice_qustion_mask, "field 'mIVBadDeviceMask'", ImageView.class);
    target.mLLCourseContent = Utils.findRequiredViewAsType(source, R2.id.ll_course_content, "field 'mLLCourseContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpCourseUnStart1V1ViewV2 target = this.target;
    // A second unbind fails here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is nulled here, one for one.
    target.mVLine = null;
    target.mLLCourseTime = null;
    target.mTVTimeHint = null;
    target.mTVTime = null;
    target.mTVLabel = null;
    target.mTVLabelH5 = null;
    target.mTVGrade = null;
    target.mTVNameCH = null;
    target.mTVNameEN = null;
    target.mIVTeacherIcon = null;
    target.mTVTeacherName = null;
    target.mTVEnter = null;
    target.mLlBadDeviceTip = null;
    target.mTvBadDeviceTips = null;
    target.mIVBadDeviceMask = null;
    target.mLLCourseContent = null;
  }
}
