/*
 * Binds the views of OcDetailActivity's course-time page into its fields, ButterKnife style. The
 * constructor looks up each view by id under a source view and casts it to the field's type, and
 * unbind clears the same nine fields. The one-argument constructor searches the window's decor
 * view, so it can only find the views after the activity's content has been set. A binder serves a
 * single bind/unbind cycle.
 */
package com.gardenor.coursedetail.ui.detail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardenor.appstub.bespoke.MyVerticalScrollView;
import com.gardenor.appstub.bespoke.view.MyHorizontalScrollView;
import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.view.OcDatePickerView;
import com.gardenor.coursedetail.view.OcTimePickerView;

public class OcDetailActivity_ViewBinding implements Unbinder {
  private OcDetailActivity target;

  public OcDetailActivity_ViewBinding(OcDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OcDetailActivity_ViewBinding(OcDetailActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a wrong view type makes ButterKnife throw, with the
    // quoted field description in the message.
    target.mScOcTop = Utils.findRequiredViewAsType(source, R.id.sc_oc_top, "field 'mScOcTop'", MyVerticalScrollView.class);
    // Bound as a plain View with no type check, so any view type under this id is accepted.
    target.mLayoutOcTop = Utils.findRequiredView(source, R.id.activity_detail_oc_top, "field 'mLayoutOcTop'");
    target.mScOcDatePickerView = Utils.findRequiredViewAsType(source, R.id.sc_oc_date_picker_view, "field 'mScOcDatePickerView'", MyHorizontalScrollView.class);
    target.mTvOcContent = Utils.findRequiredViewAsType(source, R.id.tv_oc_conntent, "field 'mTvOcContent'", TextView.class);
    target.mTvOcExpand = Utils.findRequiredViewAsType(source, R.id.tv_oc_expand, "field 'mTvOcExpand'", TextView.class);
    target.mLayoutDatePickerView = Utils.findRequiredViewAsType(source, R.id.oc_date_picker_view, "field 'mLayoutDatePickerView'", OcDatePickerView.class);
    target.mLayoutTimePickerView = Utils.findRequiredViewAsType(source, R.id.oc_time_picker_view, "field 'mLayoutTimePickerView'", OcTimePickerView.class);
    target.mScOcDatePickerBar = Utils.findRequiredViewAsType(source, R.id.sc_oc_date_picker_bar, "field 'mScOcDatePickerBar'", MyHorizontalScrollView.class);
    target.mLayoutDatePickerBar = Utils.findRequiredViewAsType(source, R.id.oc_date_picker_bar, "field 'mLayoutDatePickerBar'", OcDatePickerView.class);
  }

  @Override
  public void unbind() {
    OcDetailActivity target = this.target;
    // target is cleared on the first call, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScOcTop = null;
    target.mLayoutOcTop = null;
    target.mScOcDatePickerView = null;
    target.mTvOcContent = null;
    target.mTvOcExpand = null;
    target.mLayoutDatePickerView = null;
    target.mLayoutTimePickerView = null;
    target.mScOcDatePickerBar = null;
    target.mLayoutDatePickerBar = null;
  }
}
