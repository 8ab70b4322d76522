/*
 * Links CourseDividerItemView's mTvText field to the tv_divider_day_text view, and clears that
 * link again on unbind.
 */
package com.gardenor.kid.fragment.course.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardenor.kid.R;

public class CourseDividerItemView_ViewBinding implements Unbinder {
  private CourseDividerItemView target;

  @UiThread
  public CourseDividerItemView_ViewBinding(CourseDividerItemView target) {
    this(target, target);
  }

  @UiThread
  public CourseDividerItemView_ViewBinding(CourseDividerItemView target, View source) {
    this.target = target;

    // The lookup is required and typed, so a layout without this id, or with a non-TextView under
    // it, fails right here.
    target.mTvText = Utils.findRequiredViewAsType(source, R.id.tv_divider_day_text, "field 'mTvText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseDividerItemView target = this.target;
    // The first call nulls target, so a second unbind ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvText = null;
  }
}
