/*
 * Looks up the activity's layout views by id, stores them in the activity's fields, and routes
 * clicks on the snack view to the activity's onClick; unbind clears all of them again. Every
 * lookup is required, so a missing id or a view of the wrong type throws during construction. The
 * target reference is nulled as the first step of unbind, which makes a second unbind fail rather
 * than run twice.
 */
package com.gardenor.youthclass.ui;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;

import com.gardenor.baseclass.view.SnackView;
import com.gardenor.baseclass.view.YouthClassVideoView;
import com.gardenor.baseclass.view.YouthTitleBarView;
import com.gardenor.youthclass.view.YouthBottomBarView;

import res.R;

public final class YouthClassV2Activity_ViewBinding implements Unbinder {
  private YouthClassV2Activity target;

  /**
   * Kept separately so unbind can still detach the click listener after the activity's mSnackView
   * field has been nulled.
   */
  private View snackView;

  @UiThread
  public YouthClassV2Activity_ViewBinding(YouthClassV2Activity target) {
    // Searches the whole window through the decor view, so the content view must already be set or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YouthClassV2Activity_ViewBinding(final YouthClassV2Activity target, View source) {
    this.target = target;

    target.mRootView = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRootView'", ViewGroup.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.youth_class_title_bar, "field 'mTitleBar'", YouthTitleBarView.class);
    target.mH5Area = Utils.findRequiredViewAsType(source, R.id.h5_area, "field 'mH5Area'", ViewGroup.class);
    target.mVideoArea = Utils.findRequiredViewAsType(source, R.id.video_area, "field 'mVideoArea'", ViewGroup.class);
    target.mVideoTeaArea = Utils.findRequiredViewAsType(source, R.id.tea_video_view, "field 'mVideoTeaArea'", YouthClassVideoView.class);
    target.mVideoStuArea = Utils.findRequiredViewAsType(source, R.id.stu_video_view, "field 'mVideoStuArea'", YouthClassVideoView.class);
    target.mBottomBar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'mBottomBar'", YouthBottomBarView.class);
    // A single lookup serves both the field and the click binding, so the error text names both.
    View view = Utils.findRequiredView(source, R.id.view_msg_snack, "field 'mSnackView' and method 'onClick'");
    target.mSnackView = Utils.castView(view, R.id.view_msg_snack, "field 'mSnackView'", SnackView.class);
    snackView = view;
    // The debouncing listener filters rapid repeat clicks before they reach target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    YouthClassV2Activity target = this.target;
    // Bindings can be cleared only once; a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootView = null;
    target.mTitleBar = null;
    target.mH5Area = null;
    target.mVideoArea = null;
    target.mVideoTeaArea = null;
    target.mVideoStuArea = null;
    target.mBottomBar = null;
    target.mSnackView = null;

    // Dropping the listener releases the anonymous class's reference to the activity.
    snackView.setOnClickListener(null);
    snackView = null;
  }
}
