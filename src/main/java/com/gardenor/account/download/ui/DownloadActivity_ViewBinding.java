/*
 * Connects DownloadActivity's tab layout and pager fields to their views. The one-argument
 * constructor searches the window's decor view. The two-argument constructor looks up each id
 * under the given root and fails if a view is missing or has the wrong type. unbind clears both
 * fields and the target, and a second call throws IllegalStateException.
 */
package com.gardenor.account.download.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.gardenor.account.R;

public class DownloadActivity_ViewBinding implements Unbinder {
  private DownloadActivity target;

  @UiThread
  public DownloadActivity_ViewBinding(DownloadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mVpDownload = null;
  }

  @UiThread
  public DownloadActivity_ViewBinding(DownloadActivity target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.download_tab, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mVpDownload = Utils.findRequiredViewAsType(source, R.id.vp_download, "field 'mVpDownload'", ViewPager.class);
  }
}
