/*
 * Connects the activity's two view fields to views found by id, and clears them again on unbind.
 */
package com.gardenor.kid.biz.purchase;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardenor.basiclib.widget.loadingviewfinal.PtrClassicFrameLayout;
import com.gardenor.basiclib.widget.loadingviewfinal.RecyclerViewFinal;
import com.gardenor.kid.R;

public class OrderUseExplainActivity_ViewBinding implements Unbinder {
  private OrderUseExplainActivity target;

  @UiThread
  public OrderUseExplainActivity_ViewBinding(OrderUseExplainActivity target) {
    // Uses the window's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderUseExplainActivity_ViewBinding(OrderUseExplainActivity target, View source) {
    this.target = target;

    // A required lookup: the named field appears in the error raised if the view is absent or of
    // another type.
    target.lvUseDetail = Utils.findRequiredViewAsType(source, R.id.lv_use_detail, "field 'lvUseDetail'", RecyclerViewFinal.class);
    target.ptrRvLayout = Utils.findRequiredViewAsType(source, R.id.ptr_rv_layout, "field 'ptrRvLayout'", PtrClassicFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderUseExplainActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvUseDetail = null;
    target.ptrRvLayout = null;
  }
}
