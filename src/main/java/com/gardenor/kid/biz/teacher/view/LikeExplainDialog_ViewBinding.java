/*
 * Binds LikeExplainDialog's button and two text fields: the constructor looks up each view by id
 * in the given root and assigns it, failing if a view is missing or of the wrong type. unbind sets
 * those fields to null and forgets the dialog, so bindings can be cleared only once.
 */
package com.gardenor.kid.biz.teacher.view;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardenor.kid.R;

public class LikeExplainDialog_ViewBinding implements Unbinder {
  private LikeExplainDialog target;

  public LikeExplainDialog_ViewBinding(LikeExplainDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType names the field in its error message so a missing or mistyped view
    // can be traced to the field.
    target.btnIKnow = Utils.findRequiredViewAsType(source, R.id.btn_i_know, "field 'btnIKnow'", Button.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.dialog_like_explain_title, "field 'mTvTitle'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.dialog_like_explain_content, "field 'mTvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    LikeExplainDialog target = this.target;
    // A null target means unbind already ran, so a second call fails instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnIKnow = null;
    target.mTvTitle = null;
    target.mTvContent = null;
  }
}
