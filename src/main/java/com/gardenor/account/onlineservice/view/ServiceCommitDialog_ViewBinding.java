/*
 * Binding for ServiceCommitDialog. The constructor finds both views in the inflated layout and
 * writes them into the dialog's fields, and unbind clears those fields. findRequiredViewAsType
 * fails when a view is missing or has another type, so the layout must contain both ids with these
 * classes.
 */
package com.gardenor.account.onlineservice.view;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.gardenor.account.R;

public class ServiceCommitDialog_ViewBinding implements Unbinder {
  private ServiceCommitDialog target;

  @UiThread
  public ServiceCommitDialog_ViewBinding(ServiceCommitDialog target, View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.btnIKnow = Utils.findRequiredViewAsType(source, R.id.btn_i_know, "field 'btnIKnow'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceCommitDialog target = this.target;
    // Nulling target before clearing the fields makes a second unbind throw instead of silently
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.btnIKnow = null;
  }
}
