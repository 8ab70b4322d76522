/*
 * Wires BespokeLabelView's filter widgets into its fields by resource id, and routes clicks on the
 * reset text and the OK button to its onClick. The constructor must run before the fields are
 * used. unbind reverses it, nulling every field and removing both listeners, and may be called
 * only once.
 */
package com.gardenor.bespoke.view;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.res.R2;

import androidx.annotation.UiThread;

import com.gardenor.basiclib.widget.SequentialLayout;

public final class BespokeLabelView_ViewBinding implements Unbinder {
  private BespokeLabelView target;

  /**
   * Kept so unbind can detach the click listener.
   */
  private View resetView;

  private View okButtonView;

  @UiThread
  public BespokeLabelView_ViewBinding(BespokeLabelView target) {
    // Uses the view itself as the root to search for children.
    this(target, target);
  }

  @UiThread
  public BespokeLabelView_ViewBinding(BespokeLabelView target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field if the id is missing or the
    // view has the wrong type.
    target.mTvFilterSex = Utils.findRequiredViewAsType(source, R2.id.tv_filter_sex, "field 'mTvFilterSex'", TextView.class);
    target.mSlFilterSex = Utils.findRequiredViewAsType(source, R2.id.sl_filter_sex, "field 'mSlFilterSex'", SequentialLayout.class);
    target.mTvFilterGood = Utils.findRequiredViewAsType(source, R2.id.tv_filter_good, "field 'mTvFilterGood'", TextView.class);
    target.mSlFilterGoods = Utils.findRequiredViewAsType(source, R2.id.sl_filter_goods, "field 'mSlFilterGoods'", SequentialLayout.class);
    target.mTvFilterLabels = Utils.findRequiredViewAsType(source, R2.id.tv_filter_labels, "field 'mTvFilterLabels'", TextView.class);
    target.mSlFilterLabels = Utils.findRequiredViewAsType(source, R2.id.sl_filter_labels, "field 'mSlFilterLabels'", SequentialLayout.class);
    view = Utils.findRequiredView(source, R2.id.tv_reset, "field 'mTvReset' and method 'onClick'");
    target.mTvReset = Utils.castView(view, R2.id.tv_reset, "field 'mTvReset'", TextView.class);
    resetView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so one tap
    // triggers onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R2.id.btn_filter_ok, "field 'mBtnFilterOk' and method 'onClick'");
    target.mBtnFilterOk = Utils.castView(view, R2.id.btn_filter_ok, "field 'mBtnFilterOk'", Button.class);
    okButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BespokeLabelView target = this.target;
    // A second unbind throws instead of passing silently.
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

    // Removing the listeners drops the anonymous classes' references to the target.
    resetView.setOnClickListener(null);
    resetView = null;
    okButtonView.setOnClickListener(null);
    okButtonView = null;
  }
}
