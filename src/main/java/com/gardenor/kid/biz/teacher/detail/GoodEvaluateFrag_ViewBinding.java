/*
 * Binds the list view with id lv_good_list into a GoodEvaluateFrag and releases it on unbind.
 * Unbinding twice throws, because the first call sets the stored target to null.
 */
package com.gardenor.kid.biz.teacher.detail;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardenor.basiclib.widget.loadingviewfinal.ListViewFinal;
import com.gardenor.kid.R;

public final class GoodEvaluateFrag_ViewBinding implements Unbinder {
  private GoodEvaluateFrag target;

  public GoodEvaluateFrag_ViewBinding(GoodEvaluateFrag target, View source) {
    this.target = target;

    // Throws if the id is missing from source or the view is not a ListViewFinal.
    target.mLvGood = Utils.findRequiredViewAsType(source, R.id.lv_good_list, "field 'mLvGood'", ListViewFinal.class);
  }

  @Override
  public void unbind() {
    GoodEvaluateFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLvGood = null;
  }
}
