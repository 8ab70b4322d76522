/*
 * ButterKnife binder that sets CourseDividerItemView.mTvText from the view with id
 * tv_divider_day_text and clears it again on unbind.
 */
package com.gardenor.kid.biz.course.schedule.view;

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

    // Throws if the view is missing or is not a TextView, naming the field in the message.
    target.mTvText = Utils.findRequiredViewAsType(source, R.id.tv_divider_day_text, "field 'mTvText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseDividerItemView target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvText = null;
  }
}
