/*
 * Binds the single title view of a MyAssetsAdapter.ViewHolderText from an inflated text row, and
 * clears it on unbind. A missing or mistyped tv_title view makes the constructor throw. A second
 * unbind throws, because the target reference is cleared on the first call.
 */
package com.gardenor.kid.purchase.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardenor.kid.R;

public class MyAssetsAdapter$ViewHolderText_ViewBinding implements Unbinder {
  private MyAssetsAdapter.ViewHolderText target;

  @UiThread
  public MyAssetsAdapter$ViewHolderText_ViewBinding(MyAssetsAdapter.ViewHolderText target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAssetsAdapter.ViewHolderText target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
  }
}
