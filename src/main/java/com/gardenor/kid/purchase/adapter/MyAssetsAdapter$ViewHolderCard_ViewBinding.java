/*
 * Binds the five views of a MyAssetsAdapter.ViewHolderCard from an inflated card row, and clears
 * them again on unbind. The constructor looks up each view by id with
 * Utils.findRequiredViewAsType, which throws if a view is absent or not of the expected type.
 * unbind nulls every field so the holder no longer points at the row's views.
 */
package com.gardenor.kid.purchase.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardenor.kid.R;

public class MyAssetsAdapter$ViewHolderCard_ViewBinding implements Unbinder {
  private MyAssetsAdapter.ViewHolderCard target;

  @UiThread
  public MyAssetsAdapter$ViewHolderCard_ViewBinding(MyAssetsAdapter.ViewHolderCard target,
      View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.rlWhole = Utils.findRequiredViewAsType(source, R.id.rl_whole, "field 'rlWhole'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAssetsAdapter.ViewHolderCard target = this.target;
    // The target is nulled right after this check, so a second unbind call throws instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvType = null;
    target.tvTime = null;
    target.tvContent = null;
    target.rlWhole = null;
  }
}
