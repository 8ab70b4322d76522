/*
 * Binder for InputAccountView that looks up nineteen child views by id, assigns them to the view's
 * fields, and sets every one of them back to null on unbind. A missing id or a view of the wrong
 * type makes the lookup throw, so the layout and this list must stay in step.
 */
package com.gardenor.login.widget;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.gardenor.login.LoginRes;

public class InputAccountView_ViewBinding implements Unbinder {
  private InputAccountView target;

  @UiThread
  public InputAccountView_ViewBinding(InputAccountView target) {
    // The view is passed as both target and source, because InputAccountView is itself a View and
    // its children are searched within its own subtree.
    this(target, target);
  }

  @UiThread
  public InputAccountView_ViewBinding(InputAccountView target, View source) {
    this.target = target;

    target.tvSendCode = Utils.findRequiredViewAsType(source, LoginRes.id.tv_send_code, "field 'tvSendCode'", TextView.class);
    // btnSubmit is bound as a TextView, while btConfig further down is bound as a Button; each
    // field's declared type must accept the type given here.
    target.btnSubmit = Utils.findRequiredViewAsType(source, LoginRes.id.btn_submit, "field 'btnSubmit'", TextView.class);
    target.tvForgot = Utils.findRequiredViewAsType(source, LoginRes.id.tv_forgot, "field 'tvForgot'", TextView.class);
    target.etAccount = Utils.findRequiredViewAsType(source, LoginRes.id.et_account, "field 'etAccount'", EditText.class);
    target.mTvHint = Utils.findRequiredViewAsType(source, LoginRes.id.tv_hint, "field 'mTvHint'", TextView.class);
    target.llCountryCode = Utils.findRequiredViewAsType(source, LoginRes.id.ll_country_code, "field 'llCountryCode'", LinearLayout.class);
    target.tvCountryCode = Utils.findRequiredViewAsType(source, LoginRes.id.tv_country_code, "field 'tvCountryCode'", TextView.class);
    target.etPassword = Utils.findRequiredViewAsType(source, LoginRes.id.et_password, "field 'etPassword'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, LoginRes.id.et_code, "field 'etCode'", EditText.class);
    target.llCode = Utils.findRequiredViewAsType(source, LoginRes.id.ll_code, "field 'llCode'", LinearLayout.class);
    target.ivClear = Utils.findRequiredViewAsType(source, LoginRes.id.iv_clear, "field 'ivClear'", ImageView.class);
    target.llAccount = Utils.findRequiredViewAsType(source, LoginRes.id.ll_account, "field 'llAccount'", LinearLayout.class);
    target.ivPasswordClear = Utils.findRequiredViewAsType(source, LoginRes.id.iv_password_clear, "field 'ivPasswordClear'", ImageView.class);
    target.llPassword = Utils.findRequiredViewAsType(source, LoginRes.id.ll_password, "field 'llPassword'", LinearLayout.class);
    target.mTvHasAccounts = Utils.findRequiredViewAsType(source, LoginRes.id.tv_has_accounts, "field 'mTvHasAccounts'", TextView.class);
    target.btConfig = Utils.findRequiredViewAsType(source, LoginRes.id.btn_config, "field 'btConfig'", Button.class);
    // The field name and the id name differ here (llReferralCode and ll_invite_code, mEtInviteCode
    // and et_invite_code), so renaming either side means keeping this pairing.
    target.llReferralCode = Utils.findRequiredViewAsType(source, LoginRes.id.ll_invite_code, "field 'llReferralCode'", LinearLayout.class);
    target.mEtInviteCode = Utils.findRequiredViewAsType(source, LoginRes.id.et_invite_code, "field 'mEtInviteCode'", EditText.class);
    // findRequiredView applies no type cast and returns a plain View, so ivReferralCodeClear must
    // be declared as View or one of its supertypes.
    target.ivReferralCodeClear = Utils.findRequiredView(source, LoginRes.id.iv_invite_code_clear, "field 'ivReferralCodeClear'");
  }

  @Override
  @CallSuper
  public void unbind() {
    InputAccountView target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is set back to null here, so any binding added above needs a matching line
    // in this block.
    target.tvSendCode = null;
    target.btnSubmit = null;
    target.tvForgot = null;
    target.etAccount = null;
    target.mTvHint = null;
    target.llCountryCode = null;
    target.tvCountryCode = null;
    target.etPassword = null;
    target.etCode = null;
    target.llCode = null;
    target.ivClear = null;
    target.llAccount = null;
    target.ivPasswordClear = null;
    target.llPassword = null;
    target.mTvHasAccounts = null;
    target.btConfig = null;
    target.llReferralCode = null;
    target.mEtInviteCode = null;
    target.ivReferralCodeClear = null;
  }
}
