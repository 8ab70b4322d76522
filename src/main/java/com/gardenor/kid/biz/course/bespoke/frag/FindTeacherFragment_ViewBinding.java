/*
 * Binds FindTeacherFragment's list, history container and tag layout, and routes taps on the clean
 * view to the fragment's onClick through a debounced listener. The fragment has no field for that
 * view, so only this class holds it. unbind clears the three fields, detaches that listener and
 * throws if called twice.
 */
package com.gardenor.kid.biz.course.bespoke.frag;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardenor.basiclib.widget.SequentialLayout;
import com.gardenor.basiclib.widget.loadingviewfinal.ListViewFinal;
import com.gardenor.kid.R;

public final class FindTeacherFragment_ViewBinding implements Unbinder {
  private FindTeacherFragment target;

  private View viewTvClean;

  public FindTeacherFragment_ViewBinding(final FindTeacherFragment target, View source) {
    this.target = target;

    View view;
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.rv_course_list, "field 'mRecycler'", ListViewFinal.class);
    target.mLayoutTags = Utils.findRequiredViewAsType(source, R.id.layout_find_teacher_history, "field 'mLayoutTags'", ViewGroup.class);
    target.mFlexBoxLayout = Utils.findRequiredViewAsType(source, R.id.sl_tags, "field 'mFlexBoxLayout'", SequentialLayout.class);
    // The clean view is looked up only for its click handler, so its reference is kept in
    // viewTvClean rather than on the fragment.
    view = Utils.findRequiredView(source, R.id.tv_clean, "method 'onClick'");
    viewTvClean = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FindTeacherFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.mLayoutTags = null;
    target.mFlexBoxLayout = null;

    viewTvClean.setOnClickListener(null);
    viewTvClean = null;
  }
}
