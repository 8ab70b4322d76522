/*
 * Binds the four view fields of TeaAttendActAdapter.ViewHolder to children of a row view by
 * resource id, and unbind clears them again.
 */
package com.gardenor.bespoke.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.res.R2;

public class TeaAttendActAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TeaAttendActAdapter.ViewHolder target;

  @UiThread
  public TeaAttendActAdapter$ViewHolder_ViewBinding(TeaAttendActAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name goes into that error message.
    target.mTVActShortName = Utils.findRequiredViewAsType(source, R2.id.tv_activity_tag, "field 'mTVActShortName'", TextView.class);
    target.mTVActName = Utils.findRequiredViewAsType(source, R2.id.tv_activity_name, "field 'mTVActName'", TextView.class);
    target.mTVActDec = Utils.findRequiredViewAsType(source, R2.id.tv_activity_dec, "field 'mTVActDec'", TextView.class);
    target.mTVActH5DecHelp = Utils.findRequiredViewAsType(source, R2.id.iv_activity_dec_h5, "field 'mTVActH5DecHelp'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeaAttendActAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, since the first call drops the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTVActShortName = null;
    target.mTVActName = null;
    target.mTVActDec = null;
    target.mTVActH5DecHelp = null;
  }
}
