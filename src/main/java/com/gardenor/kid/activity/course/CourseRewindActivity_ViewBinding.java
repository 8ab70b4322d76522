/*
 * Wires CourseRewindActivity's annotated fields to their views and animations, looking each view
 * up by id under a root view. unbind reverses the work once: it drops the target and clears the
 * view fields.
 */
package com.gardenor.kid.activity.course;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardenor.kid.R;

public class CourseRewindActivity_ViewBinding implements Unbinder {
  private CourseRewindActivity target;

  @UiThread
  public CourseRewindActivity_ViewBinding(CourseRewindActivity target) {
    // Uses the window's decor view as the root, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseRewindActivity_ViewBinding(CourseRewindActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the expected type, so a bad
    // layout fails at bind time and not at first use.
    target.mVsRewind = Utils.findRequiredViewAsType(source, R.id.vstub_course_rewind, "field 'mVsRewind'", ViewStub.class);
    target.tipsView = Utils.findRequiredViewAsType(source, R.id.tips_views, "field 'tipsView'", LinearLayout.class);
    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tipsview, "field 'mTvTips'", TextView.class);
    target.mImShare = Utils.findRequiredViewAsType(source, R.id.im_share, "field 'mImShare'", ImageView.class);
    // Animations are loaded fresh from the root view's context.
    Context context = source.getContext();
    target.inAnim = AnimationUtils.loadAnimation(context, R.anim.in_from_right);
    target.exitAnim = AnimationUtils.loadAnimation(context, R.anim.out_from_right);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseRewindActivity target = this.target;
    // A second unbind fails because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVsRewind = null;
    target.tipsView = null;
    target.mTvTips = null;
    target.mImShare = null;
  }
}
