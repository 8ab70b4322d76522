/*
 * Binds CourseRewindActivity's annotated fields: the constructor looks up the ViewStub, tip
 * container, tip text and share icon by id under the given root and loads the in/out animations
 * from its context. unbind clears the four view fields and drops the target.
 */
package com.gardenor.coursedetail.ui.video;

import android.content.Context;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.gardenor.coursedetail.R;

public class CourseRewindActivity_ViewBinding implements Unbinder {
  private CourseRewindActivity target;

  @UiThread
  public CourseRewindActivity_ViewBinding(CourseRewindActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseRewindActivity_ViewBinding(CourseRewindActivity target, View source) {
    this.target = target;

    // Each required lookup fails with the quoted field name if the id is missing or has another
    // type.
    target.mVsRewind = Utils.findRequiredViewAsType(source, R.id.vstub_course_rewind, "field 'mVsRewind'", ViewStub.class);
    target.tipsView = Utils.findRequiredViewAsType(source, R.id.tips_views, "field 'tipsView'", LinearLayout.class);
    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tipsview, "field 'mTvTips'", TextView.class);
    target.mImShare = Utils.findRequiredViewAsType(source, R.id.im_share, "field 'mImShare'", ImageView.class);
    Context context = source.getContext();
    target.inAnim = AnimationUtils.loadAnimation(context, R.anim.in_from_right);
    target.exitAnim = AnimationUtils.loadAnimation(context, R.anim.out_from_right);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseRewindActivity target = this.target;
    // A second unbind call throws because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVsRewind = null;
    target.tipsView = null;
    target.mTvTips = null;
    target.mImShare = null;
  }
}
