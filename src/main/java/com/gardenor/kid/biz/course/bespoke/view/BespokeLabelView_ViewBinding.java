/*
 * Looks up the filter widgets of a BespokeLabelView, stores them in its fields, and sends clicks
 * on the reset text and the confirm button to the view's onClick. The constructor does every
 * lookup at once and throws if a required id is missing or has the wrong type, naming the field in
 * the message. unbind undoes each assignment and detaches both listeners, and it may run only once
 * per instance.
 */
package com.gardenor.kid.biz.course.bespoke.view;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardenor.basiclib.widget.SequentialLayout;
import com.gardenor.kid.R;

public final class BespokeLabelView_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a second unbind is detected.
   */
  private BespokeLabelView target;

  /**
   * These two keep the clickable views so unbind can still remove their listeners after the
   * target's fields have been nulled.
   */
  private View viewBtnFilterOk;

  private View viewTvReset;

  public BespokeLabelView_ViewBinding(BespokeLabelView target) {
    // The view is its own root, so its child ids are searched inside it.
    this(target, target);
  }

  public BespokeLabelView_ViewBinding(final BespokeLabelView target, View source) {
    this.target = target;

    View view;
    target.mTvFilterSex = Utils.findRequiredViewAsType(source, R.id.tv_filter_sex, "field 'mTvFilterSex'", TextView.class);
    target.mSlFilterSex = Utils.findRequiredViewAsType(source, R.id.sl_filter_sex, "field 'mSlFilterSex'", SequentialLayout.class);
    target.mTvFilterGood = Utils.findRequiredViewAsType(source, R.id.tv_filter_good, "field 'mTvFilterGood'", TextView.class);
    target.mSlFilterGoods = Utils.findRequiredViewAsType(source, R.id.sl_filter_goods, "field 'mSlFilterGoods'", SequentialLayout.class);
    target.mTvFilterLabels = Utils.findRequiredViewAsType(source, R.id.tv_filter_labels, "field 'mTvFilterLabels'", TextView.class);
    target.mSlFilterLabels = Utils.findRequiredViewAsType(source, R.id.sl_filter_labels, "field 'mSlFilterLabels'", SequentialLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_reset, "field 'mTvReset' and method 'onClick'");
    target.mTvReset = Utils.castView(view, R.id.tv_reset, "field 'mTvReset'", TextView.class);
    viewTvReset = view;
    // The debouncing listener drops a click that arrives before it re-enables itself. Both
    // listeners call the same onClick, so onClick has to tell the views apart by the view passed
    // in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_filter_ok, "field 'mBtnFilterOk' and method 'onClick'");
    target.mBtnFilterOk = Utils.castView(view, R.id.btn_filter_ok, "field 'mBtnFilterOk'", Button.class);
    viewBtnFilterOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    BespokeLabelView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call fails at the check above and never touches the
    // view again.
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
