/*
 * Looks up the three TextViews of a QQSkypeView by resource id, assigns them to its fields, and
 * clears those fields again on unbind.
 */
package com.gardenor.coursedetail.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;

import com.gardenor.coursedetail.CourseDetailResources;

public final class QQSkypeView_ViewBinding implements Unbinder {
  private QQSkypeView target;

  /**
   * Searches the target view itself for the child views.
   */
  @UiThread
  public QQSkypeView_ViewBinding(QQSkypeView target) {
    this(target, target);
  }

  @UiThread
  public QQSkypeView_ViewBinding(QQSkypeView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or the view is not a TextView, naming
    // the field in the message.
    target.mTvQQ = Utils.findRequiredViewAsType(source, CourseDetailResources.IdRes.tv_course_type_qq, "field 'mTvQQ'", TextView.class);
    target.mTvSkype = Utils.findRequiredViewAsType(source, CourseDetailResources.IdRes.tv_course_type_skape, "field 'mTvSkype'", TextView.class);
    target.mTvExpand = Utils.findRequiredViewAsType(source, CourseDetailResources.IdRes.tv_expand, "field 'mTvExpand'", TextView.class);
  }

  @Override
  public void unbind() {
    QQSkypeView target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvQQ = null;
    target.mTvSkype = null;
    target.mTvExpand = null;
  }
}
