/*
 * Binds and releases the one text field of CourseDividerItemView: the constructor looks the view
 * up by id and stores it on the target, and unbind clears it again.
 */
package com.gardenor.course.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.res2.R2;

public class CourseDividerItemView_ViewBinding implements Unbinder {
  private CourseDividerItemView target;

  @UiThread
  public CourseDividerItemView_ViewBinding(CourseDividerItemView target) {
    this(target, target);
  }

  @UiThread
  public CourseDividerItemView_ViewBinding(CourseDividerItemView target, View source) {
    this.target = target;

    // Throws, naming the field, if the source view holds no child with this id or that child is
    // not a TextView.
    target.mTvText = Utils.findRequiredViewAsType(source, R2.id.tv_divider_day_text, "field 'mTvText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseDividerItemView target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvText = null;
  }
}
