/*
 * Assigns the four guide views of ClassGuideView from their ids and nulls them again on unbind; a
 * missing id throws at construction, and a second unbind throws.
 */
package com.gardenor.youthclass.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import res.R;

public class ClassGuideView_ViewBinding implements Unbinder {
  private ClassGuideView target;

  @UiThread
  public ClassGuideView_ViewBinding(ClassGuideView target) {
    // Uses the view itself as the search root when no separate source is given.
    this(target, target);
  }

  @UiThread
  public ClassGuideView_ViewBinding(ClassGuideView target, View source) {
    this.target = target;

    target.mLayoutVideoGuide = Utils.findRequiredView(source, R.id.ll_video_guide, "field 'mLayoutVideoGuide'");
    target.mIvTeaVideoGuide = Utils.findRequiredViewAsType(source, R.id.iv_video_guide_tea, "field 'mIvTeaVideoGuide'", ImageView.class);
    target.mIvStuVideoGuide = Utils.findRequiredViewAsType(source, R.id.iv_video_guide_stu, "field 'mIvStuVideoGuide'", ImageView.class);
    target.mLayoutGuideCloseMyVideo = Utils.findRequiredView(source, R.id.guide_close_my_video, "field 'mLayoutGuideCloseMyVideo'");
  }

  /**
   * Subclasses overriding unbind must call this so the fields here are cleared too.
   */
  @Override
  @CallSuper
  public void unbind() {
    ClassGuideView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutVideoGuide = null;
    target.mIvTeaVideoGuide = null;
    target.mIvStuVideoGuide = null;
    target.mLayoutGuideCloseMyVideo = null;
  }
}
