/*
 * Binds MoreLessonsActivity's list and pull-to-refresh container fields to views found by id, and
 * clears them again on unbind.
 */
package com.gardenor.kid.biz.course.schedule.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardenor.basiclib.widget.loadingviewfinal.ListViewFinal;
import com.gardenor.basiclib.widget.loadingviewfinal.PtrClassicFrameLayout;
import com.gardenor.kid.R;

public final class MoreLessonsActivity_ViewBinding implements Unbinder {
  private MoreLessonsActivity target;

  /**
   * Uses the window's decor view as the root to search for the views.
   */
  public MoreLessonsActivity_ViewBinding(MoreLessonsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MoreLessonsActivity_ViewBinding(MoreLessonsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing or the view has
    // another type.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.rv_course_list, "field 'mListView'", ListViewFinal.class);
    target.mPtrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_rv_layout, "field 'mPtrLayout'", PtrClassicFrameLayout.class);
  }

  @Override
  public void unbind() {
    MoreLessonsActivity target = this.target;
    // unbind works once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.mPtrLayout = null;
  }
}
