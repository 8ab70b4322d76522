/*
 * Connects the report card's fields to its child views and clears them on unbind. The two-argument
 * constructor looks up each view by id and throws if one is missing or has the wrong type; unbind
 * nulls the fields and the stored target, so a second unbind throws.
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

public class ExpLevelCreatedViewV2_ViewBinding implements Unbinder {
  private ExpLevelCreatedViewV2 target;

  @UiThread
  public ExpLevelCreatedViewV2_ViewBinding(ExpLevelCreatedViewV2 target) {
    // The card inflated its layout into itself, so it serves as both the target and the search
    // source.
    this(target, target);
  }

  @UiThread
  public ExpLevelCreatedViewV2_ViewBinding(ExpLevelCreatedViewV2 target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R2.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvLevel = Utils.findRequiredViewAsType(source, R2.id.tv_level, "field 'mTvLevel'", TextView.class);
    target.mTvReport = Utils.findRequiredViewAsType(source, R2.id.tv_look_report, "field 'mTvReport'", TextView.class);
    target.mLAVCreated = Utils.findRequiredViewAsType(source, R2.id.lav_created, "field 'mLAVCreated'", LottieAnimationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpLevelCreatedViewV2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvLevel = null;
    target.mTvReport = null;
    target.mLAVCreated = null;
  }
}
