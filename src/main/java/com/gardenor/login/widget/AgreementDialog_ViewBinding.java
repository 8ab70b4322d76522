/*
 * Binder that looks up the agreement dialog's exit, agree and content TextViews by id, assigns
 * them to the dialog's fields, and sets those fields back to null on unbind.
 * findRequiredViewAsType throws when an id is missing or the view has the wrong type.
 */
package com.gardenor.login.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.gardenor.login.LoginRes;

public class AgreementDialog_ViewBinding implements Unbinder {
  private AgreementDialog target;

  @UiThread
  public AgreementDialog_ViewBinding(AgreementDialog target) {
    // Searches the dialog window's decor view, so the dialog must already have a window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgreementDialog_ViewBinding(AgreementDialog target, View source) {
    this.target = target;

    target.tvExit = Utils.findRequiredViewAsType(source, LoginRes.id.tv_exit, "field 'tvExit'", TextView.class);
    target.tvAgree = Utils.findRequiredViewAsType(source, LoginRes.id.tv_agree, "field 'tvAgree'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, LoginRes.id.dialog_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgreementDialog target = this.target;
    // Calling unbind twice throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvExit = null;
    target.tvAgree = null;
    target.tvContent = null;
  }
}
