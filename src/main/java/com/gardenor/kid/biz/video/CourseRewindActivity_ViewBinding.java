/*
 * Fills the annotated fields of CourseRewindActivity: each of the four views is looked up by id
 * under the source view and checked for type, and both animations are loaded with the source's
 * context. The one-argument constructor uses the window's decor view as the source. unbind clears
 * only the view fields and may run once.
 */
package com.gardenor.kid.biz.video;

import android.content.Context;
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

  public CourseRewindActivity_ViewBinding(CourseRewindActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CourseRewindActivity_ViewBinding(CourseRewindActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails, naming the quoted field, when the id is absent or the view has
    // another type.
    target.mVsRewind = Utils.findRequiredViewAsType(source, R.id.vstub_course_rewind, "field 'mVsRewind'", ViewStub.class);
    target.tipsView = Utils.findRequiredViewAsType(source, R.id.tips_views, "field 'tipsView'", LinearLayout.class);
    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tipsview, "field 'mTvTips'", TextView.class);
    target.mImShare = Utils.findRequiredViewAsType(source, R.id.im_share, "field 'mImShare'", ImageView.class);
    Context context = source.getContext();
    target.inAnim = AnimationUtils.loadAnimation(context, R.anim.in_from_right);
    target.exitAnim = AnimationUtils.loadAnimation(context, R.anim.out_from_right);
  }

  @Override
  public void unbind() {
    CourseRewindActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVsRewind = null;
    target.tipsView = null;
    target.mTvTips = null;
    target.mImShare = null;
  }
}
