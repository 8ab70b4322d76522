/*
 * ButterKnife-style binding for a TreasureBoxView. It looks up eleven child views by resource id
 * and assigns them to the target's fields, checking each view's type. unbind() nulls the same
 * eleven fields and can be called only once.
 */
package com.gardenor.kid.util.guide;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardenor.kid.R;

public class TreasureBoxView_ViewBinding implements Unbinder {
  private TreasureBoxView target;

  @UiThread
  public TreasureBoxView_ViewBinding(TreasureBoxView target) {
    // Uses the target view itself as the root to search for children.
    this(target, target);
  }

  @UiThread
  public TreasureBoxView_ViewBinding(TreasureBoxView target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception that names the field when the id is missing
    // or the view has a different type. Binding therefore stops at the first view that does not
    // match.
    target.ivBoxBg = Utils.findRequiredViewAsType(source, R.id.iv_box_bg, "field 'ivBoxBg'", ImageView.class);
    target.ivBox = Utils.findRequiredViewAsType(source, R.id.iv_box, "field 'ivBox'", ImageView.class);
    target.flBox = Utils.findRequiredViewAsType(source, R.id.fl_box, "field 'flBox'", FrameLayout.class);
    target.tvGood = Utils.findRequiredViewAsType(source, R.id.tv_good, "field 'tvGood'", TextView.class);
    target.ivBtnOpen = Utils.findRequiredViewAsType(source, R.id.iv_btn_open, "field 'ivBtnOpen'", ImageView.class);
    target.ivGoldenBg = Utils.findRequiredViewAsType(source, R.id.iv_golden_bg, "field 'ivGoldenBg'", ImageView.class);
    target.ivGolden = Utils.findRequiredViewAsType(source, R.id.iv_golden, "field 'ivGolden'", ImageView.class);
    target.flGolden = Utils.findRequiredViewAsType(source, R.id.fl_golden, "field 'flGolden'", FrameLayout.class);
    target.tvGoldenText = Utils.findRequiredViewAsType(source, R.id.tv_golden_text, "field 'tvGoldenText'", TextView.class);
    target.llGolden = Utils.findRequiredViewAsType(source, R.id.ll_golden, "field 'llGolden'", RelativeLayout.class);
    target.rlBox = Utils.findRequiredViewAsType(source, R.id.rl_box, "field 'rlBox'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TreasureBoxView target = this.target;
    // A second unbind() call throws, because this.target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBoxBg = null;
    target.ivBox = null;
    target.flBox = null;
    target.tvGood = null;
    target.ivBtnOpen = null;
    target.ivGoldenBg = null;
    target.ivGolden = null;
    target.flGolden = null;
    target.tvGoldenText = null;
    target.llGolden = null;
    target.rlBox = null;
  }
}
