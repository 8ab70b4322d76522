/*
 * Wires a BespokeFilterFragment to its layout through ButterKnife. The constructor finds each
 * required view in the source view, assigns it to the fragment's field, and attaches debounced
 * click listeners that send reset and confirm taps to the fragment's single onClick. unbind is
 * meant to run once afterwards to drop those references and listeners, and a second call throws.
 */
package com.gardenor.kid.biz.course.bespoke.frag;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardenor.basiclib.widget.SequentialLayout;
import com.gardenor.kid.R;

public final class BespokeFilterFragment_ViewBinding implements Unbinder {
  private BespokeFilterFragment target;

  /**
   * Kept so unbind can still detach the reset view's click listener after the fragment's own field
   * has been nulled.
   */
  private View viewTvReset;

  private View viewBtnFilterOk;

  public BespokeFilterFragment_ViewBinding(final BespokeFilterFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with a message naming the field when the id is missing or the
    // view has another type, so a layout lacking any of these ids cannot be bound.
    target.mTvFilterSex = Utils.findRequiredViewAsType(source, R.id.tv_filter_sex, "field 'mTvFilterSex'", TextView.class);
    target.mSlFilterSex = Utils.findRequiredViewAsType(source, R.id.sl_filter_sex, "field 'mSlFilterSex'", SequentialLayout.class);
    target.mTvFilterGood = Utils.findRequiredViewAsType(source, R.id.tv_filter_good, "field 'mTvFilterGood'", TextView.class);
    target.mSlFilterGoods = Utils.findRequiredViewAsType(source, R.id.sl_filter_goods, "field 'mSlFilterGoods'", SequentialLayout.class);
    target.mTvFilterLabels = Utils.findRequiredViewAsType(source, R.id.tv_filter_labels, "field 'mTvFilterLabels'", TextView.class);
    target.mSlFilterLabels = Utils.findRequiredViewAsType(source, R.id.sl_filter_labels, "field 'mSlFilterLabels'", SequentialLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_reset, "field 'mTvReset' and method 'onClick'");
    target.mTvReset = Utils.castView(view, R.id.tv_reset, "field 'mTvReset'", TextView.class);
    viewTvReset = view;
    // Both clickable views forward to the same onClick, so the fragment tells them apart by the
    // view passed in. The debouncing listener drops taps that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_filter_ok, "field 'mBtnFilterOk' and method 'onClick'");
    target.mBtnFilterOk = Utils.castView(view, R.id.btn_filter_ok, "field 'mBtnFilterOk'", Button.class);
    viewBtnFilterOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BespokeFilterFragment target = this.target;
    // Nulling target before anything else makes a repeated unbind fail here instead of working on
    // released state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvFilterSex = null;
    target.mSlFilterSex = null;
    target.mTvFilterGood = null;
    target.mSlFilterGoods = null;
    target.mTvFilterLabels = null;
    target.mSlFilterLabels = null;
    target.mTvReset = null;
    target.mBtnFilterOk = null;

    viewTvReset.setOnClickListener(null);
    viewTvReset = null;
    viewBtnFilterOk.setOnClickListener(null);
    viewBtnFilterOk = null;
  }
}
