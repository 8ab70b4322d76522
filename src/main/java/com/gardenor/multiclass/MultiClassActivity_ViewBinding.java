/*
 * Binds the views of the multi-class activity layout into the activity's fields and wires both
 * video panes to the activity's onClick. Every lookup runs against the given source view, so the
 * activity's content must already be set before construction. A missing or wrongly typed view
 * makes the ButterKnife lookup throw. unbind may succeed only once: it nulls every bound field and
 * detaches both click listeners, so the views stop referencing the activity.
 */
package com.gardenor.multiclass;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardenor.baseclass.view.MultiClassVideoView;
import com.gardenor.ac.multiclass.view.MultiClassBottomBar;
import com.gardenor.ac.multiclass.view.MultiClassMemberView;
import com.gardenor.ac.multiclass.view.MultiClassTitleBar;

public final class MultiClassActivity_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null afterwards marks the bindings as cleared.
   */
  private MultiClassActivity target;

  /**
   * Kept separately from the activity's fields because unbind still needs them to remove the click
   * listeners after those fields are nulled.
   */
  private View viewTeaVideo, viewStuVideo;

  @UiThread
  public MultiClassActivity_ViewBinding(MultiClassActivity target) {
    // Searches the whole window's decor view, so views anywhere in the window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MultiClassActivity_ViewBinding(final MultiClassActivity target, View source) {
    this.target = target;

    target.mRootView =
        Utils.findRequiredViewAsType(source, R.id.root, "field 'mRootView'",
            ViewGroup.class);
    target.mTitleBar =
        Utils.findRequiredViewAsType(source, R.id.multi_class_title_bar,
            "field 'mTitleBar'", MultiClassTitleBar.class);
    target.mH5Area =
        Utils.findRequiredViewAsType(source, R.id.h5_area,
            "field 'mH5Area'", ViewGroup.class);
    target.mVideoArea =
        Utils.findRequiredViewAsType(source, R.id.video_area, "field 'mVideoArea'",
            ViewGroup.class);
    viewTeaVideo =
        Utils.findRequiredView(source, R.id.tea_video_view,
            "field 'mVideoTeaArea' and method 'onClick'");
    target.mVideoTeaArea =
        Utils.castView(viewTeaVideo, R.id.tea_video_view, "field 'mVideoTeaArea'",
            MultiClassVideoView.class);
    // Both video panes forward to the same target.onClick, so the activity must tell them apart by
    // the view it receives.
    viewTeaVideo.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    viewStuVideo =
        Utils.findRequiredView(source, R.id.stu_video_view,
            "field 'mVideoStuArea' and method 'onClick'");
    target.mVideoStuArea =
        Utils.castView(viewStuVideo, R.id.stu_video_view, "field 'mVideoStuArea'",
            MultiClassVideoView.class);
    viewStuVideo.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLayoutClassMembers =
        Utils.findRequiredViewAsType(source, R.id.class_members,
            "field 'mLayoutClassMembers'", MultiClassMemberView.class);
    target.mBottomBar =
        Utils.findRequiredViewAsType(source, R.id.bottom_bar,
            "field 'mBottomBar'", MultiClassBottomBar.class);
  }

  @Override
  public void unbind() {
    MultiClassActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    this.target = null;

    target.mRootView = null;
    target.mTitleBar = null;
    target.mH5Area = null;
    target.mVideoArea = null;
    target.mVideoTeaArea = null;
    target.mVideoStuArea = null;
    target.mLayoutClassMembers = null;
    target.mBottomBar = null;

    // Removing the listeners drops the anonymous classes' reference to the activity.
    viewTeaVideo.setOnClickListener(null);
    viewTeaVideo = null;
    viewStuVideo.setOnClickListener(null);
    viewStuVideo = null;
  }
}
