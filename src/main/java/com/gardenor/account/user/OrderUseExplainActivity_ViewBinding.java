/*
 * Fills the four @BindView fields of OrderUseExplainActivity by looking each view id up under a
 * root view, and clears them again in unbind. The one-argument constructor uses the window's decor
 * view as that root.
 */
package com.gardenor.account.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.gardenor.account.R;
import com.gardenor.basiclib.widget.loadingviewfinal.PtrClassicFrameLayout;
import com.gardenor.basiclib.widget.loadingviewfinal.RecyclerViewFinal;

public class OrderUseExplainActivity_ViewBinding implements Unbinder {
  private OrderUseExplainActivity activity;

  @UiThread
  public OrderUseExplainActivity_ViewBinding(OrderUseExplainActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public OrderUseExplainActivity_ViewBinding(OrderUseExplainActivity activity, View source) {
    this.activity = activity;
    // ButterKnife's findRequiredViewAsType fails if the view is missing or has the wrong type, and
    // the quoted field name appears in that error.
    activity.lvUseDetail = Utils.findRequiredViewAsType(source, R.id.lv_use_detail, "field 'lvUseDetail'", RecyclerViewFinal.class);
    activity.ptrRvLayout = Utils.findRequiredViewAsType(source, R.id.ptr_rv_layout, "field 'ptrRvLayout'", PtrClassicFrameLayout.class);
    activity.mTvAssetCompliance = Utils.findRequiredViewAsType(source, R.id.tv_asset_compliance, "field 'mTvAssetCompliance'", TextView.class);
    activity.mTvClassTimes = Utils.findRequiredViewAsType(source, R.id.tv_class_times, "field 'mTvClassTimes'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderUseExplainActivity activity = this.activity;
    // unbind works once; the activity reference is cleared below, so a second call throws.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    // Nulling the fields stops the activity from holding on to its views after unbinding.
    activity.lvUseDetail = null;
    activity.ptrRvLayout = null;
    activity.mTvAssetCompliance = null;
    activity.mTvClassTimes = null;
  }
}
