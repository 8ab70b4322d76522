/*
 * Binds a MultiClassActivity's view fields by looking each id up under a source view, and sends
 * clicks on the teacher and student video views to the activity's onClick. The one-argument
 * constructor uses the activity window's decor view as that source. unbind nulls the fields,
 * detaches both click listeners and can succeed only once; a second call throws
 * IllegalStateException.
 */
package com.gardenor.ac.multiclass;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardenor.ac.multiclass.view.MultiClassBottomBar;
import com.gardenor.ac.multiclass.view.MultiClassMemberView;
import com.gardenor.ac.multiclass.view.MultiClassTitleBar;
import com.gardenor.baseclass.view.MultiClassVideoView;
import com.gardenor.kid.R;

public final class MultiClassActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private MultiClassActivity target;

  /**
   * Kept only so unbind can remove the click listener that was installed on this view.
   */
  private View teaVideoView;

  private View stuVideoView;

  public MultiClassActivity_ViewBinding(MultiClassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MultiClassActivity_ViewBinding(final MultiClassActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails if the id is absent under source or the view has another type,
    // and the quoted text names the field in that failure.
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRootView'", ViewGroup.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.multi_class_title_bar, "field 'mTitleBar'", MultiClassTitleBar.class);
    target.mH5Area = Utils.findRequiredViewAsType(source, R.id.h5_area, "field 'mH5Area'", ViewGroup.class);
    target.mVideoArea = Utils.findRequiredViewAsType(source, R.id.video_area, "field 'mVideoArea'", ViewGroup.class);
    // The view is both a field and a click target, so it is found once, then cast for the field
    // and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tea_video_view, "field 'mVideoTeaArea' and method 'onClick'");
    target.mVideoTeaArea = Utils.castView(view, R.id.tea_video_view, "field 'mVideoTeaArea'", MultiClassVideoView.class);
    teaVideoView = view;
    // The listener captures target and forwards the clicked view to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.stu_video_view, "field 'mVideoStuArea' and method 'onClick'");
    target.mVideoStuArea = Utils.castView(view, R.id.stu_video_view, "field 'mVideoStuArea'", MultiClassVideoView.class);
    stuVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLayoutClassMembers = Utils.findRequiredViewAsType(source, R.id.class_members, "field 'mLayoutClassMembers'", MultiClassMemberView.class);
    target.mBottomBar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'mBottomBar'", MultiClassBottomBar.class);
  }

  @Override
  public void unbind() {
    MultiClassActivity target = this.target;
    // Reading the field into a local first lets the null check and the clearing happen on the same
    // object.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootView = null;
    target.mTitleBar = null;
    target.mH5Area = null;
    target.mVideoArea = null;
    target.mVideoTeaArea = null;
    target.mVideoStuArea = null;
    target.mLayoutClassMembers = null;
    target.mBottomBar = null;

    // Removing the listeners drops the anonymous listeners, which still hold the activity after
    // its fields are cleared.
    teaVideoView.setOnClickListener(null);
    teaVideoView = null;
    stuVideoView.setOnClickListener(null);
    stuVideoView = null;
  }
}
