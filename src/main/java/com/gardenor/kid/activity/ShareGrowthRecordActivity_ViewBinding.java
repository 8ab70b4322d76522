/*
 * Assigns the activity's five bound view fields from a root view, looking each one up by id and
 * type, and clears them again. Lookups through Utils.findRequiredViewAsType are required, so a
 * missing view or a wrong type fails while binding, not later when the field is used. unbind nulls
 * the same fields and can run only once.
 */
package com.gardenor.kid.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardenor.kid.R;
import com.gardenor.kid.view.ShareGrowthView;

public class ShareGrowthRecordActivity_ViewBinding implements Unbinder {
  private ShareGrowthRecordActivity target;

  @UiThread
  public ShareGrowthRecordActivity_ViewBinding(ShareGrowthRecordActivity target) {
    // Uses the window's decor view as the root, so all five ids are searched across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareGrowthRecordActivity_ViewBinding(ShareGrowthRecordActivity target, View source) {
    this.target = target;

    target.mLayoutShareContent = Utils.findRequiredViewAsType(source, R.id.rl_share_content, "field 'mLayoutShareContent'", ShareGrowthView.class);
    target.mIvClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    target.mTvMoments = Utils.findRequiredViewAsType(source, R.id.tv_moments, "field 'mTvMoments'", TextView.class);
    target.mTvWechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'mTvWechat'", TextView.class);
    target.mTvQzone = Utils.findRequiredViewAsType(source, R.id.tv_qzone, "field 'mTvQzone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareGrowthRecordActivity target = this.target;
    // A second unbind throws, because target was already set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutShareContent = null;
    target.mIvClose = null;
    target.mTvMoments = null;
    target.mTvWechat = null;
    target.mTvQzone = null;
  }
}
