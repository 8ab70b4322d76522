/*
 * Connects the in-progress card's title, hint and animation fields to its child views by id,
 * failing if any view is missing or has the wrong type. unbind nulls those fields and forgets the
 * target, so a second unbind throws.
 */
package com.gardenor.course.testcourse.view.v2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;

import app.res2.R2;

public class ExpLevelCreatingViewV2_ViewBinding implements Unbinder {
  private ExpLevelCreatingViewV2 target;

  @UiThread
  public ExpLevelCreatingViewV2_ViewBinding(ExpLevelCreatingViewV2 target) {
    // Uses the card as its own search root, because the card inflated its layout into itself.
    this(target, target);
  }

  @UiThread
  public ExpLevelCreatingViewV2_ViewBinding(ExpLevelCreatingViewV2 target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R2.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvHint = Utils.findRequiredViewAsType(source, R2.id.tv_hint, "field 'mTvHint'", TextView.class);
    target.mLAVCreating = Utils.findRequiredViewAsType(source, R2.id.lav_creating, "field 'mLAVCreating'", LottieAnimationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpLevelCreatingViewV2 target = this.target;
    // Guards against unbinding twice; the target is cleared before its fields, so the guard trips
    // on any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvHint = null;
    target.mLAVCreating = null;
  }
}
