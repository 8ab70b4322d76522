/*
 * Connects the four @BindView fields of CNPreAppointEntryView to views looked up by id under a
 * source view, and clears them again on unbind. The one-argument constructor uses the target
 * itself as the source view.
 */
package com.gardenor.kid.biz.course.schedule.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.kid.R;

public class CNPreAppointEntryView_ViewBinding implements Unbinder {

  private CNPreAppointEntryView target;

  public CNPreAppointEntryView_ViewBinding(CNPreAppointEntryView target) {
    this(target, target);
  }

  public CNPreAppointEntryView_ViewBinding(CNPreAppointEntryView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name goes into that error message.
    target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_cnpre, "field 'mRelativeLayout'", RelativeLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
    target.mIvCoverPic = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvCoverPic'", WebImageView.class);
  }

  @Override
  public void unbind() {
    CNPreAppointEntryView target = this.target;
    // unbind may run only once, because the first call clears target and any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind these fields are null, so any use of them from the view throws a
    // NullPointerException.
    target.mRelativeLayout = null;
    target.mTvTitle = null;
    target.mTvTip = null;
    target.mIvCoverPic = null;
  }
}
