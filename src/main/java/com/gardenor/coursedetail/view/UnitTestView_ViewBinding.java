/*
 * Connects UnitTestView's three TextView fields to views found by id in a source view, and clears
 * them again on unbind. The one-argument constructor uses the view itself as the source.
 */
package com.gardenor.coursedetail.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.gardenor.coursedetail.CourseDetailResources;

public class UnitTestView_ViewBinding implements Unbinder {
  private UnitTestView target;

  @UiThread
  public UnitTestView_ViewBinding(UnitTestView target) {
    this(target, target);
  }

  @UiThread
  public UnitTestView_ViewBinding(UnitTestView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a TextView.
    target.titleTextView = Utils.findRequiredViewAsType(source, CourseDetailResources.IdRes.iur_detail_ut_title_tv, "field 'titleTextView'", TextView.class);
    target.courseNameTextView = Utils.findRequiredViewAsType(source, CourseDetailResources.IdRes.iur_detail_ut_course_name, "field 'courseNameTextView'", TextView.class);
    target.gotoTestTextView = Utils.findRequiredViewAsType(source, CourseDetailResources.IdRes.iur_detail_ut_test_tv, "field 'gotoTestTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnitTestView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind hit the check above and throw.
    this.target = null;

    target.titleTextView = null;
    target.courseNameTextView = null;
    target.gotoTestTextView = null;
  }
}
