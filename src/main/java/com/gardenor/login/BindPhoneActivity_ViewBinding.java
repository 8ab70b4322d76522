/*
 * Looks up six views of the bind-phone screen inside a root view and stores them in the matching
 * fields of BindPhoneActivity. unbind later sets those fields back to null. Each lookup goes
 * through ButterKnife's Utils.findRequiredViewAsType, which throws when the id is missing or the
 * view has another class, and puts the quoted field name in the message. The views must already
 * exist under the root, so the constructor can only run after the activity's content view is set.
 */
package com.gardenor.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardenor.login.widget.InputAccountView;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  @UiThread
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    // The one-argument form searches the window's decor view, so every view in the activity's
    // layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target, View view) {
    this.target = target;
    target.vBindPhone =
        Utils.findRequiredViewAsType(view, R.id.v_bind_phone, "field 'vBindPhone'", InputAccountView.class);
    target.llPhoneLogin = Utils.findRequiredViewAsType(view, R.id.ll_phone_login, "field 'llPhoneLogin'", LinearLayout.class);
    target.ivPhoneLogin = Utils.findRequiredViewAsType(view, R.id.iv_phone_login, "field 'ivPhoneLogin'", ImageView.class);
    target.ivCheckBox = Utils.findRequiredViewAsType(view, R.id.iv_check_box, "field 'ivCheckBox'", ImageView.class);
    target.tvAgreementTip = Utils.findRequiredViewAsType(view, R.id.tv_agreement_tip, "field 'tvAgreementTip'",
        TextView.class);
    target.llAgreement = Utils.findRequiredViewAsType(view, R.id.ll_agreement, "field 'llAgreement'",
        LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindPhoneActivity target = this.target;
    // A second unbind finds target already null and fails loudly instead of quietly doing nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the reference before the fields is what makes any later unbind reach the check
    // above.
    this.target = null;
    target.vBindPhone = null;
    target.llPhoneLogin = null;
    target.ivPhoneLogin = null;
    target.ivCheckBox = null;
    target.tvAgreementTip = null;
    target.llAgreement = null;
  }
}
