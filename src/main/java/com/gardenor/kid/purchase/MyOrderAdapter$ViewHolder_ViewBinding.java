/*
 * Binds the views of one order row to the fields of MyOrderAdapter.ViewHolder and clears them
 * again. ButterKnife.bind in the holder's constructor reaches this class by its name. The
 * constructor looks up each id in the inflated row and stores it in the matching field. unbind
 * drops the holder reference first and then nulls every field, so it can run only once per
 * binding.
 */
package com.gardenor.kid.purchase;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardenor.kid.R;

import skin.support.widget.SkinCompatButton;

public class MyOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyOrderAdapter.ViewHolder target;

  /**
   * Every lookup is required: a missing id, or a view whose class does not match the field, makes
   * it throw. The item_order layout must therefore contain all ten ids.
   */
  @UiThread
  public MyOrderAdapter$ViewHolder_ViewBinding(MyOrderAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.rlTime = Utils.findRequiredViewAsType(source, R.id.rl_time, "field 'rlTime'", RelativeLayout.class);
    target.llOrderItem = Utils.findRequiredViewAsType(source, R.id.ll_order_item, "field 'llOrderItem'", LinearLayout.class);
    target.vOrderLine = Utils.findRequiredView(source, R.id.v_order_line, "field 'vOrderLine'");
    target.llMoneyItem = Utils.findRequiredViewAsType(source, R.id.ll_money_item, "field 'llMoneyItem'", LinearLayout.class);
    target.vBtnLine = Utils.findRequiredView(source, R.id.v_btn_line, "field 'vBtnLine'");
    target.tvFlag = Utils.findRequiredViewAsType(source, R.id.tv_flag, "field 'tvFlag'", TextView.class);
    target.btSubmit = Utils.findRequiredViewAsType(source, R.id.btn_go_pay, "field 'btSubmit'", SkinCompatButton.class);
    target.rlBtn = Utils.findRequiredViewAsType(source, R.id.rl_btn, "field 'rlBtn'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderAdapter.ViewHolder target = this.target;
    // Because this.target is cleared before the fields, a second unbind finds null and throws
    // instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvStatus = null;
    target.rlTime = null;
    target.llOrderItem = null;
    target.vOrderLine = null;
    target.llMoneyItem = null;
    target.vBtnLine = null;
    target.tvFlag = null;
    target.btSubmit = null;
    target.rlBtn = null;
  }
}
