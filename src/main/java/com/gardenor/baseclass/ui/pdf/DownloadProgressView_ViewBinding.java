/*
 * Fills the four bound view fields of a DownloadProgressView by looking them up by id, and sets
 * them back to null on unbind. Each lookup fails at once if a view is missing or has the wrong
 * type, and the message names the field.
 */
package com.gardenor.baseclass.ui.pdf;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import baseconfig.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DownloadProgressView_ViewBinding implements Unbinder {
  private DownloadProgressView target;

  @UiThread
  public DownloadProgressView_ViewBinding(DownloadProgressView target) {
    // The one-argument form searches the views inside the target itself.
    this(target, target);
  }

  @UiThread
  public DownloadProgressView_ViewBinding(DownloadProgressView target, View source) {
    this.target = target;

    target.mTvLoadingTxt = Utils.findRequiredViewAsType(source, R.id.tv_loading_txt, "field 'mTvLoadingTxt'", TextView.class);
    target.mSeekbar = Utils.findRequiredViewAsType(source, R.id.sb_downacpdf_custom, "field 'mSeekbar'", ProgressBar.class);
    target.mProgressText = Utils.findRequiredViewAsType(source, R.id.tv_downacpdf_Pop, "field 'mProgressText'", TextView.class);
    target.mProgressLayout = Utils.findRequiredView(source, R.id.ll_downacpdf_pop, "field 'mProgressLayout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadProgressView target = this.target;
    // A second unbind throws. target is cleared before the fields are nulled, so this binding
    // cannot be used again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvLoadingTxt = null;
    target.mSeekbar = null;
    target.mProgressText = null;
    target.mProgressLayout = null;
  }
}
