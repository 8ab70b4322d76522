/*
 * Assigns WonderfulShareView's five bound fields (the SurfaceView, two TextViews, the
 * LottieAnimationView and the ActiveVideoView) from views found by id in a source view, and nulls
 * them on unbind. The one-argument constructor treats the view itself as the source.
 */
package com.gardenor.coursedetail.view;

import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.airbnb.lottie.LottieAnimationView;
import com.gardenor.coursedetail.CourseDetailResources;

public class WonderfulShareView_ViewBinding implements Unbinder {
  private WonderfulShareView target;

  @UiThread
  public WonderfulShareView_ViewBinding(WonderfulShareView target) {
    this(target, target);
  }

  @UiThread
  public WonderfulShareView_ViewBinding(WonderfulShareView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, so the layout must
    // contain all five ids with matching classes.
    target.mDisplayView = Utils.findRequiredViewAsType(source, CourseDetailResources.IdRes.videoview, "field 'mDisplayView'", SurfaceView.class);
    target.mTvShare = Utils.findRequiredViewAsType(source, CourseDetailResources.IdRes.tv_share, "field 'mTvShare'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, CourseDetailResources.IdRes.tv_status, "field 'mTvStatus'", TextView.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, CourseDetailResources.IdRes.iv_loading_anim, "field 'mLoadingView'", LottieAnimationView.class);
    // ActiveVideoView is resolved by its own class, so the layout view with this id must be that
    // type.
    target.mActiveView = Utils.findRequiredViewAsType(source, CourseDetailResources.IdRes.active_view, "field 'mActiveView'", ActiveVideoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WonderfulShareView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any second unbind call throw instead of silently
    // repeating.
    this.target = null;

    target.mDisplayView = null;
    target.mTvShare = null;
    target.mTvStatus = null;
    target.mLoadingView = null;
    target.mActiveView = null;
  }
}
