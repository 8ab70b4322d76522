/*
 * Binds GradeView's four annotated fields to child views by id and clears them on unbind.
 * Utils.findRequiredViewAsType fails when a view is missing or has another type, naming the field
 * in its message.
 */
package com.gardenor.kid.biz.testcourse.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardenor.kid.R;

public class GradeView_ViewBinding implements Unbinder {
  private GradeView target;

  @UiThread
  public GradeView_ViewBinding(GradeView target) {
    // The view itself is the search root, since GradeView inflates its children into itself.
    this(target, target);
  }

  @UiThread
  public GradeView_ViewBinding(GradeView target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    target.tvLookReport = Utils.findRequiredViewAsType(source, R.id.tv_look_report, "field 'tvLookReport'", TextView.class);
    target.ivBottom = Utils.findRequiredViewAsType(source, R.id.iv_bottom, "field 'ivBottom'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GradeView target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvGrade = null;
    target.tvLookReport = null;
    target.ivBottom = null;
  }
}
