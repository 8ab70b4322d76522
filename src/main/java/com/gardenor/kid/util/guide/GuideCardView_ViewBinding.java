/*
 * Butter Knife binding for the guide card. It finds each required view by id and assigns it to the
 * card's fields, and unbind nulls those fields so the card's views are no longer held here.
 */
package com.gardenor.kid.util.guide;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardenor.kid.R;

public class GuideCardView_ViewBinding implements Unbinder {
  private GuideCardView target;

  @UiThread
  public GuideCardView_ViewBinding(GuideCardView target) {
    // The card is used as its own source, since its layout is inflated into itself.
    this(target, target);
  }

  @UiThread
  public GuideCardView_ViewBinding(GuideCardView target, View source) {
    this.target = target;

    // A missing id or a wrong view type makes the lookup throw, so layout and fields must stay in
    // step.
    target.ivMonkey = Utils.findRequiredViewAsType(source, R.id.iv_monkey, "field 'ivMonkey'", ImageView.class);
    target.tvSkip = Utils.findRequiredViewAsType(source, R.id.tv_skip, "field 'tvSkip'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.orderProgressView = Utils.findRequiredViewAsType(source, R.id.order_progress_view, "field 'orderProgressView'", OrderProgressView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideCardView target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMonkey = null;
    target.tvSkip = null;
    target.tvTitle = null;
    target.tvSubTitle = null;
    target.rlContent = null;
    target.orderProgressView = null;
  }
}
