/*
 * Fills the six view fields of a GuideCardView from views looked up by id under a source view, and
 * sets them back to null on unbind.
 */
package com.gardenor.course.guide;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import res.R;

public class GuideCardView_ViewBinding implements Unbinder {
  private GuideCardView target;

  @UiThread
  public GuideCardView_ViewBinding(GuideCardView target) {
    // With one argument, the card itself is the view that is searched.
    this(target, target);
  }

  @UiThread
  public GuideCardView_ViewBinding(GuideCardView target, View source) {
    this.target = target;

    // A missing id makes findRequiredViewAsType throw, naming the field in its message.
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
    // Clearing target first makes a repeated unbind throw rather than clear again; afterwards the
    // card's view fields are null.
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
