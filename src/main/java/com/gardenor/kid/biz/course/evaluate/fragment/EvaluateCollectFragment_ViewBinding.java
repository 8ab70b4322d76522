/*
 * Looks up the eight widgets of an EvaluateCollectFragment under the given root view and assigns
 * them to its fields, and unbind nulls the same eight fields. No listeners are attached here. Each
 * lookup throws if its id is missing or the view is not of the named type, and the message names
 * the field concerned.
 */
package com.gardenor.kid.biz.course.evaluate.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.kid.R;

public final class EvaluateCollectFragment_ViewBinding implements Unbinder {
  private EvaluateCollectFragment target;

  public EvaluateCollectFragment_ViewBinding(EvaluateCollectFragment target, View source) {
    // Lookups run in order, so a failure part-way leaves the earlier fields already assigned.
    this.target = target;

    target.mIvEvaTitle = Utils.findRequiredViewAsType(source, R.id.result_evaluate_title, "field 'mIvEvaTitle'", TextView.class);
    target.mIvEvaClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'mIvEvaClose'", ImageView.class);
    target.mIvTeaPic = Utils.findRequiredViewAsType(source, R.id.iv_tea_avatar, "field 'mIvTeaPic'", WebImageView.class);
    target.mTvCollectTitle = Utils.findRequiredViewAsType(source, R.id.tv_collect_title, "field 'mTvCollectTitle'", TextView.class);
    target.mTvCollectContent = Utils.findRequiredViewAsType(source, R.id.tv_collect_content, "field 'mTvCollectContent'", TextView.class);
    target.mLayoutRvaItemmRoot = Utils.findRequiredViewAsType(source, R.id.ll_eva_item_root, "field 'mLayoutRvaItemmRoot'", ViewGroup.class);
    target.mTvEvaPrivilege = Utils.findRequiredViewAsType(source, R.id.tv_eva_privilege, "field 'mTvEvaPrivilege'", TextView.class);
    target.mBtnCollect = Utils.findRequiredViewAsType(source, R.id.btn_collect, "field 'mBtnCollect'", Button.class);
  }

  @Override
  public void unbind() {
    EvaluateCollectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so a second call fails at the check above
    // instead of touching the fragment again.
    this.target = null;

    target.mIvEvaTitle = null;
    target.mIvEvaClose = null;
    target.mIvTeaPic = null;
    target.mTvCollectTitle = null;
    target.mTvCollectContent = null;
    target.mLayoutRvaItemmRoot = null;
    target.mTvEvaPrivilege = null;
    target.mBtnCollect = null;
  }
}
