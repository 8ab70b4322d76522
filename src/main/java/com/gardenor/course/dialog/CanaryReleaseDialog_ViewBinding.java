/*
 * Assigns CanaryReleaseDialog's two annotated views by id and clears them again on unbind;
 * ButterKnife finds this class from the dialog's class name.
 */
package com.gardenor.course.dialog;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.res2.R2;

public class CanaryReleaseDialog_ViewBinding implements Unbinder {
  private CanaryReleaseDialog target;

  @UiThread
  public CanaryReleaseDialog_ViewBinding(CanaryReleaseDialog target) {
    // With no source view given, the views are looked up in the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CanaryReleaseDialog_ViewBinding(CanaryReleaseDialog target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has the wrong type, naming the field in the message.
    target.mTvUpdateMsg = Utils.findRequiredViewAsType(source, R2.id.tv_update_msg, "field 'mTvUpdateMsg'", TextView.class);
    target.mSvUpdateMsg = Utils.findRequiredViewAsType(source, R2.id.sv_update_msg, "field 'mSvUpdateMsg'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CanaryReleaseDialog target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvUpdateMsg = null;
    target.mSvUpdateMsg = null;
  }
}
