/*
 * Binds eleven widgets of an EvaluateFragment by id to the fragment's fields and nulls all of them
 * again in unbind. Each lookup throws if its id is absent from the root view or the view has the
 * wrong type, and the message names the field. unbind throws IllegalStateException if called a
 * second time. No click listeners are attached here, so unbind only clears fields.
 */
package com.gardenor.kid.biz.course.evaluate.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.kid.R;

public final class EvaluateFragment_ViewBinding implements Unbinder {
  private EvaluateFragment target;

  public EvaluateFragment_ViewBinding(EvaluateFragment target, View source) {
    // source is the root that must contain all eleven ids. The binding only stores references to
    // views found in it.
    this.target = target;

    target.mIvEvaTitle = Utils.findRequiredViewAsType(source, R.id.result_evaluate_title, "field 'mIvEvaTitle'", TextView.class);
    target.mIvEvaClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'mIvEvaClose'", ImageView.class);
    target.mIvTeaPic = Utils.findRequiredViewAsType(source, R.id.iv_tea_avatar, "field 'mIvTeaPic'", WebImageView.class);
    target.mTvCollectTitle = Utils.findRequiredViewAsType(source, R.id.tv_collect_title, "field 'mTvCollectTitle'", TextView.class);
    target.mTvCollectContent = Utils.findRequiredViewAsType(source, R.id.tv_collect_content, "field 'mTvCollectContent'", TextView.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    target.mBtnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
    // This lookup has no type argument, so mLayoutShare receives the view as a plain View.
    target.mLayoutShare = Utils.findRequiredView(source, R.id.share_layout, "field 'mLayoutShare'");
    target.mTvWechat = Utils.findRequiredViewAsType(source, R.id.share_wechat, "field 'mTvWechat'", TextView.class);
    target.mTvMoment = Utils.findRequiredViewAsType(source, R.id.share_moment, "field 'mTvMoment'", TextView.class);
    target.mTvQZone = Utils.findRequiredViewAsType(source, R.id.share_qzone, "field 'mTvQZone'", TextView.class);
  }

  @Override
  public void unbind() {
    EvaluateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind fails at the check above. After the lines below, the
    // fragment's fields no longer hold any of these views.
    this.target = null;

    target.mIvEvaTitle = null;
    target.mIvEvaClose = null;
    target.mIvTeaPic = null;
    target.mTvCollectTitle = null;
    target.mTvCollectContent = null;
    target.mEtContent = null;
    target.mBtnSubmit = null;
    target.mLayoutShare = null;
    target.mTvWechat = null;
    target.mTvMoment = null;
    target.mTvQZone = null;
  }
}
