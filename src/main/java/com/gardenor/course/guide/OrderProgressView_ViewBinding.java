/*
 * Binds the nine view fields of OrderProgressView by resource id from a source view. Each lookup
 * requires the view to exist with the stated type and fails with an error naming the field
 * otherwise. unbind nulls every bound field and clears the target, so a second call throws.
 */
package com.gardenor.course.guide;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardenor.kid.R;

public class OrderProgressView_ViewBinding implements Unbinder {
    private OrderProgressView target;

    @UiThread
    public OrderProgressView_ViewBinding(OrderProgressView target) {
        // Uses the target as its own root, because the layout is inflated directly into the view.
        this(target, target);
    }

    @UiThread
    public OrderProgressView_ViewBinding(OrderProgressView target, View source) {
        this.target = target;

        target.ivChooseTime = Utils.findRequiredViewAsType(source, R.id.iv_choose_time, "field 'ivChooseTime'", ImageView.class);
        target.tvChooseTime = Utils.findRequiredViewAsType(source, R.id.tv_choose_time, "field 'tvChooseTime'", TextView.class);
        target.ivChooseTea = Utils.findRequiredViewAsType(source, R.id.iv_choose_tea, "field 'ivChooseTea'", ImageView.class);
        target.tvChooseTea = Utils.findRequiredViewAsType(source, R.id.tv_choose_tea, "field 'tvChooseTea'", TextView.class);
        target.ivOrderSuc = Utils.findRequiredViewAsType(source, R.id.iv_order_suc, "field 'ivOrderSuc'", ImageView.class);
        target.tvOrderSuc = Utils.findRequiredViewAsType(source, R.id.tv_order_suc, "field 'tvOrderSuc'", TextView.class);
        target.rlChooseTime = Utils.findRequiredViewAsType(source, R.id.rl_choose_time, "field 'rlChooseTime'", LinearLayout.class);
        target.rlChooseTea = Utils.findRequiredViewAsType(source, R.id.rl_choose_tea, "field 'rlChooseTea'", LinearLayout.class);
        target.llOrderSuc = Utils.findRequiredViewAsType(source, R.id.ll_order_suc, "field 'llOrderSuc'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderProgressView target = this.target;
        // Guards against unbinding twice; the target is cleared before the fields are nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivChooseTime = null;
        target.tvChooseTime = null;
        target.ivChooseTea = null;
        target.tvChooseTea = null;
        target.ivOrderSuc = null;
        target.tvOrderSuc = null;
        target.rlChooseTime = null;
        target.rlChooseTea = null;
        target.llOrderSuc = null;
    }
}
