/*
 * Binds six views from a BadEvaluateFrag layout into fields of that fragment and clears them again
 * on unbind. The constructor performs all lookups against the given root view; unbind can succeed
 * only once, since it nulls the stored target and a second call finds null and throws
 * IllegalStateException.
 */
package com.gardenor.kid.biz.teacher.detail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardenor.kid.R;

public final class BadEvaluateFrag_ViewBinding implements Unbinder {
  private BadEvaluateFrag target;

  public BadEvaluateFrag_ViewBinding(BadEvaluateFrag target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view cannot be cast to
    // the requested class, so the layout must contain all these ids.
    target.mLeftContainor = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'mLeftContainor'", LinearLayout.class);
    target.mRightContainor = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'mRightContainor'", LinearLayout.class);
    target.mTvBadTitle = Utils.findRequiredViewAsType(source, R.id.tv_bad_title, "field 'mTvBadTitle'", TextView.class);
    // Looked up without a class argument, so the field receives the plain View and no type check
    // is made.
    target.mLLContainor = Utils.findRequiredView(source, R.id.ll_tags_container, "field 'mLLContainor'");
    target.mTvBottom = Utils.findRequiredViewAsType(source, R.id.tv_bottom_text, "field 'mTvBottom'", TextView.class);
    target.mTvNoBad = Utils.findRequiredViewAsType(source, R.id.tv_no_bad_comment, "field 'mTvNoBad'", TextView.class);
  }

  @Override
  public void unbind() {
    BadEvaluateFrag target = this.target;
    // The target is copied to a local before the field is cleared, so the views can still be
    // released after this.target becomes null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLeftContainor = null;
    target.mRightContainor = null;
    target.mTvBadTitle = null;
    target.mLLContainor = null;
    target.mTvBottom = null;
    target.mTvNoBad = null;
  }
}
