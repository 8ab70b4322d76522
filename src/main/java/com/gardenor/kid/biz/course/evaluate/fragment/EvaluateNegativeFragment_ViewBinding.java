/*
 * Binds the six widgets of an EvaluateNegativeFragment from a supplied root view: one ImageView,
 * three TextViews, an EditText and a Button. unbind nulls those same six fields. A missing or
 * mistyped id throws during construction, naming the field, and unbind can run only once.
 */
package com.gardenor.kid.biz.course.evaluate.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardenor.kid.R;

public final class EvaluateNegativeFragment_ViewBinding implements Unbinder {
  private EvaluateNegativeFragment target;

  public EvaluateNegativeFragment_ViewBinding(EvaluateNegativeFragment target, View source) {
    // Kept only so unbind can reach the fragment, and set to null there to mark the binding as
    // cleared.
    this.target = target;

    target.mIvClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    target.mIvEvaTitle = Utils.findRequiredViewAsType(source, R.id.result_evaluate_title, "field 'mIvEvaTitle'", TextView.class);
    target.mTvCollectTitle = Utils.findRequiredViewAsType(source, R.id.tv_collect_title, "field 'mTvCollectTitle'", TextView.class);
    target.mTvCollectContent = Utils.findRequiredViewAsType(source, R.id.tv_collect_content, "field 'mTvCollectContent'", TextView.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    target.mBtnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
  }

  @Override
  public void unbind() {
    EvaluateNegativeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvClose = null;
    target.mIvEvaTitle = null;
    target.mTvCollectTitle = null;
    target.mTvCollectContent = null;
    target.mEtContent = null;
    target.mBtnSubmit = null;
  }
}
