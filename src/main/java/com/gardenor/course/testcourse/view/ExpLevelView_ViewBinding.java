/*
 * Binds the four child views of an ExpLevelView to its fields by id and clears them again on
 * unbind. No listeners are attached here, because the level view registers its own click handling
 * in setData.
 */
package com.gardenor.course.testcourse.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.res2.R2;

public class ExpLevelView_ViewBinding implements Unbinder {
  private ExpLevelView target;

  @UiThread
  public ExpLevelView_ViewBinding(ExpLevelView target) {
    this(target, target);
  }

  @UiThread
  public ExpLevelView_ViewBinding(ExpLevelView target, View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw, and the quoted text names the
    // field in the error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R2.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvGrade = Utils.findRequiredViewAsType(source, R2.id.tv_grade, "field 'mTvGrade'", TextView.class);
    target.tvLookReport = Utils.findRequiredViewAsType(source, R2.id.tv_look_report, "field 'tvLookReport'", TextView.class);
    target.ivBottom = Utils.findRequiredViewAsType(source, R2.id.iv_bottom, "field 'ivBottom'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpLevelView target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvGrade = null;
    target.tvLookReport = null;
    target.ivBottom = null;
  }
}
