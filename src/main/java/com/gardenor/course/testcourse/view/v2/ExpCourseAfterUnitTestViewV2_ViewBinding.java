/*
 * Connects the five text-view fields of ExpCourseAfterUnitTestViewV2 to the views with matching
 * ids under a source view, and clears them on unbind. Every lookup is required and typed, so a
 * missing id, or a view that is not a TextView, fails the bind.
 */
package com.gardenor.course.testcourse.view.v2;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.Keep;

import app.res2.R2;

public class ExpCourseAfterUnitTestViewV2_ViewBinding implements Unbinder {
  private ExpCourseAfterUnitTestViewV2 target;

  @Keep
  public ExpCourseAfterUnitTestViewV2_ViewBinding(ExpCourseAfterUnitTestViewV2 target) {
    // The one-argument form searches the card's own inflated layout.
    this(target, target);
  }

  @Keep
  public ExpCourseAfterUnitTestViewV2_ViewBinding(ExpCourseAfterUnitTestViewV2 target,
      View source) {
    this.target = target;

    target.mTVCourseStateLabel = Utils.findRequiredViewAsType(source, R2.id.tv_course_state_label, "field 'mTVCourseStateLabel'", TextView.class);
    target.mTVCourseType = Utils.findRequiredViewAsType(source, R2.id.tv_course_type, "field 'mTVCourseType'", TextView.class);
    target.mTVCourseLevelNameCH = Utils.findRequiredViewAsType(source, R2.id.tv_course_level_name_ch, "field 'mTVCourseLevelNameCH'", TextView.class);
    target.mTVCourseLevelNameEN = Utils.findRequiredViewAsType(source, R2.id.tv_course_level_name_en, "field 'mTVCourseLevelNameEN'", TextView.class);
    target.mTVCourseLevelTest = Utils.findRequiredViewAsType(source, R2.id.tv_course_test, "field 'mTVCourseLevelTest'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpCourseAfterUnitTestViewV2 target = this.target;
    // A cleared target marks the binding as spent, so calling unbind twice throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the card's fields are null, and the card must not touch them until it is bound
    // again.
    target.mTVCourseStateLabel = null;
    target.mTVCourseType = null;
    target.mTVCourseLevelNameCH = null;
    target.mTVCourseLevelNameEN = null;
    target.mTVCourseLevelTest = null;
  }
}
