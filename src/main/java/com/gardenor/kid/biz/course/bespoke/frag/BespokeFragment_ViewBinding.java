/*
 * Binds a BespokeFragment's five required views with ButterKnife. The constructor looks each one
 * up by id in the source view, casts it to the field's widget type and assigns it, throwing if an
 * id is missing. No listeners are attached, so unbind only has to null the fields, and it can run
 * only once per binding.
 */
package com.gardenor.kid.biz.course.bespoke.frag;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardenor.basiclib.widget.loadingviewfinal.ListViewFinal;
import com.gardenor.basiclib.widget.loadingviewfinal.PtrClassicFrameLayout;
import com.gardenor.kid.R;
import com.gardenor.kid.biz.course.bespoke.view.BespokeCheckView;
import com.gardenor.kid.biz.course.bespoke.view.BespokeEmptyView;
import com.gardenor.kid.biz.course.bespoke.view.H5BespokeBar;

public final class BespokeFragment_ViewBinding implements Unbinder {
  private BespokeFragment target;

  public BespokeFragment_ViewBinding(BespokeFragment target, View source) {
    this.target = target;

    target.mBespokeCheckView = Utils.findRequiredViewAsType(source, R.id.bespoke_check_view, "field 'mBespokeCheckView'", BespokeCheckView.class);
    target.mH5BespokeBar = Utils.findRequiredViewAsType(source, R.id.bespoke_h5_bar, "field 'mH5BespokeBar'", H5BespokeBar.class);
    target.mPtrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_rv_layout, "field 'mPtrLayout'", PtrClassicFrameLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.rv_course_list, "field 'mListView'", ListViewFinal.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.bespoke_empty_view, "field 'mEmptyView'", BespokeEmptyView.class);
  }

  @Override
  public void unbind() {
    BespokeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that a second unbind throws instead of clearing
    // twice.
    this.target = null;

    target.mBespokeCheckView = null;
    target.mH5BespokeBar = null;
    target.mPtrLayout = null;
    target.mListView = null;
    target.mEmptyView = null;
  }
}
