/*
 * Butter Knife binding for the tip card. The constructor looks up each view by id under the source
 * view and assigns it to the card's fields. unbind clears those fields and releases the card.
 */
package com.gardenor.kid.util.guide;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardenor.kid.R;

public class CompatibilityTipCardView_ViewBinding implements Unbinder {
  private CompatibilityTipCardView target;

  @UiThread
  public CompatibilityTipCardView_ViewBinding(CompatibilityTipCardView target) {
    // The card itself is the search root, since it inflates its layout into itself.
    this(target, target);
  }

  @UiThread
  public CompatibilityTipCardView_ViewBinding(CompatibilityTipCardView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the layout and the
    // fields must match.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.rlWhole = Utils.findRequiredViewAsType(source, R.id.rl_whole, "field 'rlWhole'", RelativeLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.ivTip = Utils.findRequiredViewAsType(source, R.id.iv_tip, "field 'ivTip'", ImageView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvSecondContent = Utils.findRequiredViewAsType(source, R.id.tv_second_content, "field 'tvSecondContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompatibilityTipCardView target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitle = null;
    target.rlWhole = null;
    target.llContent = null;
    target.ivTip = null;
    target.ivBg = null;
    target.tvTitle = null;
    target.ivArrow = null;
    target.tvContent = null;
    target.tvSecondContent = null;
  }
}
