/*
 * Connects SubstituteFragment's view fields to the views with matching ids inside source, and
 * routes taps on button_no, button_yes and tv_time to its onClick. The constructor must run on the
 * inflated root before the fragment reads any field. unbind reverses the binding by nulling the
 * fields and removing the three listeners.
 */
package com.gardenor.ac.youth.substitute.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardenor.asr.R;

public class SubstituteFragment_ViewBinding implements Unbinder {
  private SubstituteFragment target;

  /**
   * The three clickable views are kept so unbind can detach their listeners after the fragment's
   * fields are cleared.
   */
  private View buttonNoView;
  private View buttonYesView;
  private View timeView;

  public SubstituteFragment_ViewBinding(final SubstituteFragment target, View source) {
    this.target = target;

    View view;
    // title_template and message come from this file's R; the other ids come from
    // com.gardenor.kid.R.
    target.mLayoutTopBg = Utils.findRequiredView(source, R.id.title_template, "field 'mLayoutTopBg'");
    // findRequiredViewAsType throws with the quoted field description if the id is absent from
    // source or the view is not the given type.
    target.mIvOriginTeaAvatar = Utils.findRequiredViewAsType(source, com.gardenor.kid.R.id.iv_origin_tea_avatar, "field 'mIvOriginTeaAvatar'", ImageView.class);
    target.mIvArraw = Utils.findRequiredViewAsType(source, com.gardenor.kid.R.id.iv_substitute_arrow, "field 'mIvArraw'", ImageView.class);
    target.mIvNewTeaAvatar = Utils.findRequiredViewAsType(source, com.gardenor.kid.R.id.iv_new_tea_avatar, "field 'mIvNewTeaAvatar'", ImageView.class);
    target.mIvNewTeaCheck = Utils.findRequiredViewAsType(source, com.gardenor.kid.R.id.iv_substitute_check, "field 'mIvNewTeaCheck'", ImageView.class);
    target.mTvMessage = Utils.findRequiredViewAsType(source, R.id.message, "field 'mTvMessage'", TextView.class);
    target.mLayoutBottomBg = Utils.findRequiredView(source, com.gardenor.kid.R.id.bottom_template, "field 'mLayoutBottomBg'");
    // Each clickable view is looked up once, cast to its field type, and remembered for unbind.
    // Its DebouncingOnClickListener filters rapid repeat taps before they reach onClick.
    view = Utils.findRequiredView(source, com.gardenor.kid.R.id.button_no, "field 'mBtnNo' and method 'onClick'");
    target.mBtnNo = Utils.castView(view, com.gardenor.kid.R.id.button_no, "field 'mBtnNo'", Button.class);
    buttonNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.gardenor.kid.R.id.button_yes, "field 'mBtnYes' and method 'onClick'");
    target.mBtnYes = Utils.castView(view, com.gardenor.kid.R.id.button_yes, "field 'mBtnYes'", Button.class);
    buttonYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvTipBottom = Utils.findRequiredViewAsType(source, com.gardenor.kid.R.id.tv_tips_bottom, "field 'mTvTipBottom'", TextView.class);
    view = Utils.findRequiredView(source, com.gardenor.kid.R.id.tv_time, "field 'mTvTime' and method 'onClick'");
    target.mTvTime = Utils.castView(view, com.gardenor.kid.R.id.tv_time, "field 'mTvTime'", TextView.class);
    timeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SubstituteFragment target = this.target;
    // target is nulled first, so a second unbind throws here instead of calling methods on the
    // already cleared view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutTopBg = null;
    target.mIvOriginTeaAvatar = null;
    target.mIvArraw = null;
    target.mIvNewTeaAvatar = null;
    target.mIvNewTeaCheck = null;
    target.mTvMessage = null;
    target.mLayoutBottomBg = null;
    target.mBtnNo = null;
    target.mBtnYes = null;
    target.mTvTipBottom = null;
    target.mTvTime = null;

    // Removing the listeners drops the anonymous classes' captured reference to target, so the
    // views no longer hold the fragment.
    buttonNoView.setOnClickListener(null);
    buttonNoView = null;
    buttonYesView.setOnClickListener(null);
    buttonYesView = null;
    timeView.setOnClickListener(null);
    timeView = null;
  }
}
