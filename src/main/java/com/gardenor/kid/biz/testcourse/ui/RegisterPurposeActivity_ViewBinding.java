/*
 * Binds RegisterPurposeActivity's description text and option container by id, either from a given
 * root view or from the activity's window decor view. unbind sets both fields to null and forgets
 * the activity, so a second unbind throws IllegalStateException.
 */
package com.gardenor.kid.biz.testcourse.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardenor.kid.R;

public class RegisterPurposeActivity_ViewBinding implements Unbinder {
  private RegisterPurposeActivity target;

  public RegisterPurposeActivity_ViewBinding(RegisterPurposeActivity target) {
    // With no root given, lookups search the whole window starting at the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterPurposeActivity_ViewBinding(RegisterPurposeActivity target, View source) {
    this.target = target;

    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    target.mLayoutContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLayoutContent'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    RegisterPurposeActivity target = this.target;
    // A null target means unbind already ran, so the repeated call fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDesc = null;
    target.mLayoutContent = null;
  }
}
