/*
 * Fills BookingCourseMainView's booking field from a source view and clears it again in unbind.
 */
package com.gardenor.kid.fragment.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardenor.kid.R;

public class BookingCourseMainView_ViewBinding implements Unbinder {
  private BookingCourseMainView target;

  /**
   * Used when a view binds itself: the view is both the object receiving fields and the tree
   * searched, since the layout was inflated into it.
   */
  @UiThread
  public BookingCourseMainView_ViewBinding(BookingCourseMainView target) {
    this(target, target);
  }

  @UiThread
  public BookingCourseMainView_ViewBinding(BookingCourseMainView target, View source) {
    this.target = target;

    target.booking = Utils.findRequiredViewAsType(source, R.id.booking, "field 'booking'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookingCourseMainView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.booking = null;
  }
}
