/*
 * Binds YouthClassV2Activity's view fields to their layout views and routes snack taps to its
 * onClick; unbind clears those fields and removes the listener.
 */
package com.gardenor.ac.youth.ui;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardenor.ac.youth.view.SnackView;
import com.gardenor.ac.youth.view.YouthBottomBarView;
import com.gardenor.ac.youth.view.YouthClassVideoView;
import com.gardenor.ac.youth.view.YouthTitleBarView;
import com.gardenor.kid.R;

public final class YouthClassV2Activity_ViewBinding implements Unbinder {
  private YouthClassV2Activity target;

  private View viewMsgSnack;

  /**
   * Looks views up from the window decor view, so the activity's content view must already be set.
   */
  public YouthClassV2Activity_ViewBinding(YouthClassV2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is missing or the view has the wrong type, and the
   * message names the field involved.
   */
  public YouthClassV2Activity_ViewBinding(final YouthClassV2Activity target, View source) {
    this.target = target;

    View view;
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRootView'", ViewGroup.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.youth_class_title_bar, "field 'mTitleBar'", YouthTitleBarView.class);
    target.mH5Area = Utils.findRequiredViewAsType(source, R.id.h5_area, "field 'mH5Area'", ViewGroup.class);
    target.mVideoArea = Utils.findRequiredViewAsType(source, R.id.video_area, "field 'mVideoArea'", ViewGroup.class);
    target.mVideoTeaArea = Utils.findRequiredViewAsType(source, R.id.tea_video_view, "field 'mVideoTeaArea'", YouthClassVideoView.class);
    target.mVideoStuArea = Utils.findRequiredViewAsType(source, R.id.stu_video_view, "field 'mVideoStuArea'", YouthClassVideoView.class);
    target.mBottomBar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'mBottomBar'", YouthBottomBarView.class);
    // The snack view is kept in viewMsgSnack so unbind can detach its listener; the debouncing
    // listener drops rapid repeat taps before calling onClick.
    view = Utils.findRequiredView(source, R.id.view_msg_snack, "field 'mSnackView' and method 'onClick'");
    target.mSnackView = Utils.castView(view, R.id.view_msg_snack, "field 'mSnackView'", SnackView.class);
    viewMsgSnack = view;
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
    // A second unbind throws instead of repeating the cleanup.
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

    viewMsgSnack.setOnClickListener(null);
    viewMsgSnack = null;
  }
}
