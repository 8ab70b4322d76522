/*
 * Fills and clears the view fields of AgreementUpdateActivity by resource id. The one-argument
 * constructor looks views up in the window's decor view. unbind nulls every field it set and can
 * run once per binding.
 */
package com.gardenor.login;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class AgreementUpdateActivity_ViewBinding implements Unbinder {
  private AgreementUpdateActivity target;
  @UiThread
  public AgreementUpdateActivity_ViewBinding(AgreementUpdateActivity target) {
    this(target, target.getWindow().getDecorView());
  }
  @UiThread
  public AgreementUpdateActivity_ViewBinding(AgreementUpdateActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view is not a TextView; the
    // quoted field name goes into that error message.
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
    target.tvReject = Utils.findRequiredViewAsType(source, R.id.tv_reject, "field 'tvReject'", TextView.class);
    target.tvAgree = Utils.findRequiredViewAsType(source, R.id.tv_agree, "field 'tvAgree'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mTvFullAgreement = Utils.findRequiredViewAsType(source, R.id.tv_full_agreement, "field 'mTvFullAgreement'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgreementUpdateActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubTitle = null;
    target.tvReject = null;
    target.tvAgree = null;
    target.tvTitle = null;
    target.mTvFullAgreement = null;
  }
}
