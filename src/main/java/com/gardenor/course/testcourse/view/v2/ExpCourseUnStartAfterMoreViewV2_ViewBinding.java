/*
 * Binds the more-card's two text views from a source view and clears them on unbind. A missing
 * view or wrong type stops binding with an error naming the field, and a second unbind throws
 * because target is already null.
 */
package com.gardenor.course.testcourse.view.v2;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.res2.R2;

public class ExpCourseUnStartAfterMoreViewV2_ViewBinding implements Unbinder {
  private ExpCourseUnStartAfterMoreViewV2 target;

  @UiThread
  public ExpCourseUnStartAfterMoreViewV2_ViewBinding(ExpCourseUnStartAfterMoreViewV2 target) {
    // The card serves as its own source view.
    this(target, target);
  }

  @UiThread
  public ExpCourseUnStartAfterMoreViewV2_ViewBinding(ExpCourseUnStartAfterMoreViewV2 target,
      View source) {
    this.target = target;

    target.mTVMoreHint = Utils.findRequiredViewAsType(source, R2.id.tv_course_more_hint, "field 'mTVMoreHint'", TextView.class);
    target.mTVMore = Utils.findRequiredViewAsType(source, R2.id.tv_course_more, "field 'mTVMore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpCourseUnStartAfterMoreViewV2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTVMoreHint = null;
    target.mTVMore = null;
  }
}
