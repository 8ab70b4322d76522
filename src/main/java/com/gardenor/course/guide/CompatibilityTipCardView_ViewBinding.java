/*
 * Binds the nine view fields of a CompatibilityTipCardView to views found by id under a source
 * view, and clears them again on unbind.
 */
package com.gardenor.course.guide;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import res.R;

public class CompatibilityTipCardView_ViewBinding implements Unbinder {
  private CompatibilityTipCardView target;

  @UiThread
  public CompatibilityTipCardView_ViewBinding(CompatibilityTipCardView target) {
    // With one argument, the card itself is the view that is searched.
    this(target, target);
  }

  @UiThread
  public CompatibilityTipCardView_ViewBinding(CompatibilityTipCardView target, View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the field's type;
    // findRequiredViewAsType throws when the view is missing, naming the quoted field in its
    // message.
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
    // target is cleared before the fields, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Afterwards the card's view fields are null, so its methods must not run until it is bound
    // again.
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
