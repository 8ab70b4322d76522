/*
 * Links TestCourseIntroductView's name text and entry container to the matching children of its
 * layout, and releases them in unbind. A child that is missing or has the wrong type makes the
 * lookup throw, and the message names the field.
 */
package com.gardenor.kid.biz.testcourse.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardenor.kid.R;

public class TestCourseIntroductView_ViewBinding implements Unbinder {
  private TestCourseIntroductView target;

  @UiThread
  public TestCourseIntroductView_ViewBinding(TestCourseIntroductView target) {
    // Uses the view itself as the search root.
    this(target, target);
  }

  @UiThread
  public TestCourseIntroductView_ViewBinding(TestCourseIntroductView target, View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_introduct_name, "field 'mTvName'", TextView.class);
    target.mLayoutGroup = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mLayoutGroup'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestCourseIntroductView target = this.target;
    // A second unbind call throws here because the target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mLayoutGroup = null;
  }
}
