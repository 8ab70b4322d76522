/*
 * Finds UnitTestView's title, course name and button TextViews by id in source, stores them in the
 * target's fields, and clears them in unbind.
 */
package com.gardenor.kid.biz.coursedetail.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardenor.kid.R;

public class UnitTestView_ViewBinding implements Unbinder {
  private UnitTestView target;

  public UnitTestView_ViewBinding(UnitTestView target) {
    this(target, target);
  }

  /**
   * A missing id or a non-TextView at any of the three ids throws here, inside ButterKnife.bind,
   * before the view's constructor attaches the button listener.
   */
  public UnitTestView_ViewBinding(UnitTestView target, View source) {
    this.target = target;

    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.iur_detail_ut_title_tv, "field 'titleTextView'", TextView.class);
    target.courseNameTextView = Utils.findRequiredViewAsType(source, R.id.iur_detail_ut_course_name, "field 'courseNameTextView'", TextView.class);
    target.gotoTestTextView = Utils.findRequiredViewAsType(source, R.id.iur_detail_ut_test_tv, "field 'gotoTestTextView'", TextView.class);
  }

  /**
   * A second call throws because target is already null.
   */
  @Override
  public void unbind() {
    UnitTestView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.courseNameTextView = null;
    target.gotoTestTextView = null;
  }
}
