/*
 * Connects each view field of ExpCourseAfterExcept1V1ViewV2 to the view with the matching id under
 * a source view, and clears the fields on unbind. ButterKnife.bind in the card's init leads here.
 * The constructor looks up all twelve fields at once, so a layout lacking any of these ids, or
 * holding a view of another type, fails the whole bind.
 */
package com.gardenor.course.testcourse.view.v2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.Keep;

import com.gardenor.basiclib.widget.SequentialLayout;
import com.gardenor.basiclib.widget.image.WebImageView;

import app.res2.R2;

public class ExpCourseAfterExcept1V1ViewV2_ViewBinding implements Unbinder {
  private ExpCourseAfterExcept1V1ViewV2 target;

  @Keep
  public ExpCourseAfterExcept1V1ViewV2_ViewBinding(ExpCourseAfterExcept1V1ViewV2 target) {
    // With one argument the card itself is the source, so lookups search the layout inflated into
    // it.
    this(target, target);
  }

  @Keep
  public ExpCourseAfterExcept1V1ViewV2_ViewBinding(ExpCourseAfterExcept1V1ViewV2 target,
      View source) {
    this.target = target;

    target.mLLTimeHint = Utils.findRequiredViewAsType(source, R2.id.ll_time_hint, "field 'mLLTimeHint'", LinearLayout.class);
    // mVLine is typed as a plain View, so no type check is made for it.
    target.mVLine = Utils.findRequiredView(source, R2.id.v_line, "field 'mVLine'");
    target.mLLTeacherInfo = Utils.findRequiredViewAsType(source, R2.id.ll_teacher_info, "field 'mLLTeacherInfo'", LinearLayout.class);
    target.mLLCourseContent = Utils.findRequiredViewAsType(source, R2.id.ll_course_content, "field 'mLLCourseContent'", LinearLayout.class);
    target.mTVTime = Utils.findRequiredViewAsType(source, R2.id.tv_course_time, "field 'mTVTime'", TextView.class);
    target.mSLCourseLabel = Utils.findRequiredViewAsType(source, R2.id.sl_class_label, "field 'mSLCourseLabel'", SequentialLayout.class);
    target.mTVCourseType = Utils.findRequiredViewAsType(source, R2.id.tv_course_type, "field 'mTVCourseType'", TextView.class);
    target.mTVCourseNameCH = Utils.findRequiredViewAsType(source, R2.id.tv_course_name_ch, "field 'mTVCourseNameCH'", TextView.class);
    target.mIVCourseIcon = Utils.findRequiredViewAsType(source, R2.id.wiv_course_icon, "field 'mIVCourseIcon'", WebImageView.class);
    target.mIVTeacherIcon = Utils.findRequiredViewAsType(source, R2.id.wiv_course_teacher_icon, "field 'mIVTeacherIcon'", WebImageView.class);
    target.mTVTeacherName = Utils.findRequiredViewAsType(source, R2.id.tv_course_teacher_name, "field 'mTVTeacherName'", TextView.class);
    target.mTVEnter = Utils.findRequiredViewAsType(source, R2.id.tv_course_enter, "field 'mTVEnter'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpCourseAfterExcept1V1ViewV2 target = this.target;
    // target doubles as the bound flag: a second unbind finds it null and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the card's references to its views; any later use of them on the
    // card finds null.
    target.mLLTimeHint = null;
    target.mVLine = null;
    target.mLLTeacherInfo = null;
    target.mLLCourseContent = null;
    target.mTVTime = null;
    target.mSLCourseLabel = null;
    target.mTVCourseType = null;
    target.mTVCourseNameCH = null;
    target.mIVCourseIcon = null;
    target.mIVTeacherIcon = null;
    target.mTVTeacherName = null;
    target.mTVEnter = null;
  }
}
