/*
 * Fills the two list widgets of a CollectTeacherFragment from its root view and clears them again
 * on unbind; ButterKnife.bind in the fragment's initView relies on it. A missing or mistyped id
 * throws during construction, and a second unbind throws IllegalStateException.
 */
package com.gardenor.kid.biz.course.collect.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardenor.basiclib.widget.loadingviewfinal.ListViewFinal;
import com.gardenor.basiclib.widget.loadingviewfinal.PtrClassicFrameLayout;
import com.gardenor.kid.R;

public class CollectTeacherFragment_ViewBinding implements Unbinder {
  private CollectTeacherFragment target;

  public CollectTeacherFragment_ViewBinding(CollectTeacherFragment target, View source) {
    this.target = target;

    target.mPtrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_rv_layout, "field 'mPtrLayout'", PtrClassicFrameLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.rv_course_list, "field 'mRecycler'", ListViewFinal.class);
  }

  @Override
  public void unbind() {
    CollectTeacherFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPtrLayout = null;
    target.mRecycler = null;
  }
}
