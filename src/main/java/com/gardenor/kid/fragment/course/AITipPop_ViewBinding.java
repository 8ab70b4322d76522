/*
 * Binds the ai_ok and tv_one text views of AITipPop from a source view into its fields. unbind
 * clears both fields and throws IllegalStateException if called a second time.
 */
package com.gardenor.kid.fragment.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as used before the fields are nulled.
    this.target = null;

    target.aiOk = null;
    target.tvOne = null;
  }
}
