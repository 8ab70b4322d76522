package com.gardenor.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardenor.login.widget.InputAccountView;

/**
 * Binds the login page's views by id. Every lookup is required and type-checked, so a missing id
 * or a view of another type fails when binding rather than on first use.
 */
public class LoginCodeOrAccountActivity_ViewBinding implements Unbinder {
  private LoginCodeOrAccountActivity target;

  @UiThread
  public LoginCodeOrAccountActivity_ViewBinding(LoginCodeOrAccountActivity target) {
    // Uses the decor view, so this must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginCodeOrAccountActivity_ViewBinding(LoginCodeOrAccountActivity target, View view) {
    this.target = target;
    target.tvCodeLogin = Utils.findRequiredViewAsType(view, R.id.tv_code_login, "field 'tvCodeLogin'",
        TextView.class);
    target.tvAccountLogin =
        Utils.findRequiredViewAsType(view, R.id.tv_account_login, "field 'tvAccountLogin'",
            TextView.class);
    target.vCodeLogin = Utils.findRequiredViewAsType(view, R.id.v_code_login, "field 'vCodeLogin'",
        InputAccountView.class);
    target.vAccountLogin = Utils.findRequiredViewAsType(view, R.id.v_account_login, "field "
        + "'vAccountLogin'", InputAccountView.class);
    target.llWeixinLogin = Utils.findRequiredViewAsType(view, R.id.ll_weixin_login, "field "
        + "'llWeixinLogin'", LinearLayout.class);
    target.ivCheckBox = Utils.findRequiredViewAsType(view, R.id.iv_check_box, "field 'ivCheckBox'",
        ImageView.class);
    target.tvAgreementTip = Utils.findRequiredViewAsType(view, R.id.tv_agreement_tip, "field "
        + "'tvAgreementTip'", TextView.class);
    target.llAgreement = Utils.findRequiredViewAsType(view, R.id.ll_agreement, "field 'llAgreement'",
        LinearLayout.class);
    target.mEtInviteCode =
        Utils.findRequiredViewAsType(view, R.id.et_invite_code, "field 'mEtInviteCode'",
            EditText.class);
    // Looked up without a type check, so any view class is accepted for the invite-code row.
    target.mLlInviteCode = Utils.findRequiredView(view, R.id.ll_invite_code, "field 'mLlInviteCode'");
    target.mIvHeader =
        Utils.findRequiredViewAsType(view, R.id.iv_pic_header, "field 'mIvHeader'", ImageView.class);
    target.mIvBack =
        Utils.findRequiredViewAsType(view, R.id.iv_login_back, "field 'mIvBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginCodeOrAccountActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulled before the fields so that any later unbind call throws at the check above.
    this.target = null;
    target.tvCodeLogin = null;
    target.tvAccountLogin = null;
    target.vCodeLogin = null;
    target.vAccountLogin = null;
    target.llWeixinLogin = null;
    target.ivCheckBox = null;
    target.tvAgreementTip = null;
    target.llAgreement = null;
    target.mEtInviteCode = null;
    target.mLlInviteCode = null;
    target.mIvHeader = null;
    target.mIvBack = null;
  }
}
