/*
 * Assigns SnackView's three annotated fields by looking up required views by ID under a source
 * view, and clears them again on unbind.
 */
package com.gardenor.ac.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardenor.kid.R;

public class SnackView_ViewBinding implements Unbinder {
  private SnackView target;

  @UiThread
  public SnackView_ViewBinding(SnackView target) {
    // Uses the target itself as the root to search for the views.
    this(target, target);
  }

  @UiThread
  public SnackView_ViewBinding(SnackView target, View source) {
    this.target = target;

    target.mTvMsgTeaFlag = Utils.findRequiredViewAsType(source, R.id.tv_msg_tea_flag, "field 'mTvMsgTeaFlag'", TextView.class);
    target.mTvMsgContent = Utils.findRequiredViewAsType(source, R.id.tv_msg_content, "field 'mTvMsgContent'", TextView.class);
    target.mIvMsgClose = Utils.findRequiredViewAsType(source, R.id.iv_msg_close, "field 'mIvMsgClose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SnackView target = this.target;
    // A second unbind fails here instead of passing silently; target is cleared before the fields
    // so it cannot happen twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMsgTeaFlag = null;
    target.mTvMsgContent = null;
    target.mIvMsgClose = null;
  }
}
