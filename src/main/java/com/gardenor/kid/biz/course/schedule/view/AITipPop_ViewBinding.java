/*
 * Binds the two TextView fields of an AITipPop, aiOk and tvOne, to the views with ids ai_ok and
 * tv_one inside a source view, and clears them again on unbind.
 */
package com.gardenor.kid.biz.course.schedule.view;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardenor.kid.R;

public class AITipPop_ViewBinding implements Unbinder {
  private AITipPop target;

  @UiThread
  public AITipPop_ViewBinding(AITipPop target, View source) {
    this.target = target;

    target.aiOk = Utils.findRequiredViewAsType(source, R.id.ai_ok, "field 'aiOk'", TextView.class);
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AITipPop target = this.target;
    // Nulling the target on the first unbind makes a second unbind fail here, so each binding can
    // be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aiOk = null;
    target.tvOne = null;
  }
}
