/*
 * Binds WonderfulShareView's surface, share text, status text and Lottie loading view from the ids
 * in source, and nulls them in unbind.
 */
package com.gardenor.kid.biz.coursedetail.view;

import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.gardenor.kid.R;

public class WonderfulShareView_ViewBinding implements Unbinder {
  private WonderfulShareView target;

  public WonderfulShareView_ViewBinding(WonderfulShareView target) {
    this(target, target);
  }

  /**
   * Each view must exist with the stated type; otherwise construction throws, naming the field.
   */
  public WonderfulShareView_ViewBinding(WonderfulShareView target, View source) {
    this.target = target;

    target.mDisplayView = Utils.findRequiredViewAsType(source, R.id.videoview, "field 'mDisplayView'", SurfaceView.class);
    target.mTvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'mTvShare'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.iv_loading_anim, "field 'mLoadingView'", LottieAnimationView.class);
  }

  /**
   * Nulling target first makes a second unbind throw IllegalStateException.
   */
  @Override
  public void unbind() {
    WonderfulShareView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDisplayView = null;
    target.mTvShare = null;
    target.mTvStatus = null;
    target.mLoadingView = null;
  }
}
