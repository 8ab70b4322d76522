/*
 * Binds the password screen's input view, tip text and title into LookforPasswordActivity's
 * fields, and nulls them again on unbind. A view that is missing or has the wrong class makes the
 * constructor throw, with the field name in the message.
 */
package com.gardenor.login;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardenor.login.widget.InputAccountView;

public class LookforPasswordActivity_ViewBinding implements Unbinder {
  private LookforPasswordActivity target;

  @UiThread
  public LookforPasswordActivity_ViewBinding(LookforPasswordActivity target) {
    // Searches the window's whole decor view, so all three views can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LookforPasswordActivity_ViewBinding(LookforPasswordActivity target, View view) {
    this.target = target;
    target.vLookforPassword =
        Utils.findRequiredViewAsType(view, R.id.v_lookfor_password, "field 'vLookforPassword'",
            InputAccountView.class);
    target.tvTip = Utils.findRequiredViewAsType(view, R.id.tv_tip, "field 'tvTip'",
        TextView.class);
    target.mTvTitle =
        Utils.findRequiredViewAsType(view, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LookforPasswordActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first means any repeated unbind throws at the check above.
    this.target = null;
    target.vLookforPassword = null;
    target.tvTip = null;
    target.mTvTitle = null;
  }
}
