/*
 * Connects the dialog's button and text fields to views in its inflated layout, and clears them
 * again. The constructor looks each view up by id and fails when one is missing or has the wrong
 * type. unbind nulls both fields and drops the dialog, so calling unbind a second time throws.
 */
package com.gardenor.course.magic.view;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import res.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class MagicTaskExplainDialog_ViewBinding implements Unbinder {
  private MagicTaskExplainDialog target;

  @UiThread
  public MagicTaskExplainDialog_ViewBinding(MagicTaskExplainDialog target, View source) {
    this.target = target;

    target.btnIKnow = Utils.findRequiredViewAsType(source, R.id.btn_i_know, "field 'btnIKnow'", Button.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MagicTaskExplainDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnIKnow = null;
    target.tvContent = null;
  }
}
