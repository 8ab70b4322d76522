/*
 * Fills ResverseDialog's title, message and two button fields from the given root view, and unbind
 * sets them back to null.
 */
package com.gardenor.ac.openclass.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardenor.asr.R;

/**
 * The title and message ids come from com.gardenor.asr.R, and the button ids from com.gardenor.kid.R.
 * Binding fails if the bound layout lacks any of them.
 */
public class ResverseDialog_ViewBinding implements Unbinder {
  /**
   * Cleared on the first unbind; null marks the bindings as already released.
   */
  private ResverseDialog target;

  public ResverseDialog_ViewBinding(ResverseDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the requested type, so
    // construction either binds all four fields or stops at the first failure.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.alertTitle, "field 'mTvTitle'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.message, "field 'mTvContent'", TextView.class);
    target.mBtnCancle = Utils.findRequiredViewAsType(source, com.gardenor.kid.R.id.button2, "field 'mBtnCancle'", Button.class);
    target.mBtnSure = Utils.findRequiredViewAsType(source, com.gardenor.kid.R.id.button1, "field 'mBtnSure'", Button.class);
  }

  @Override
  public void unbind() {
    ResverseDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvContent = null;
    target.mBtnCancle = null;
    target.mBtnSure = null;
  }
}
