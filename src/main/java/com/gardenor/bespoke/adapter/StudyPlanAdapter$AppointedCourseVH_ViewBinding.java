/*
 * Looks up each of the nine views an AppointedCourseVH needs inside the row view and stores them
 * in the holder's fields, then clears those fields again on unbind. The constructor runs when the
 * holder calls ButterKnife.bind, so the fields are filled before the adapter's bind code touches
 * them.
 */
package com.gardenor.bespoke.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import res.R;

public class StudyPlanAdapter$AppointedCourseVH_ViewBinding implements Unbinder {
  private StudyPlanAdapter.AppointedCourseVH target;

  @UiThread
  public StudyPlanAdapter$AppointedCourseVH_ViewBinding(StudyPlanAdapter.AppointedCourseVH target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the row layout has no view with this id or the view is of
    // another type, and the quoted field name appears in that error.
    target.itemIcon = Utils.findRequiredViewAsType(source, R.id.item_icon, "field 'itemIcon'", ImageView.class);
    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemTitle'", TextView.class);
    target.itemType = Utils.findRequiredViewAsType(source, R.id.item_type, "field 'itemType'", TextView.class);
    target.itemTime = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'itemTime'", TextView.class);
    target.itemContent = Utils.findRequiredViewAsType(source, R.id.item_content, "field 'itemContent'", TextView.class);
    target.itemButton = Utils.findRequiredViewAsType(source, R.id.item_button, "field 'itemButton'", Button.class);
    target.itemArrow = Utils.findRequiredViewAsType(source, R.id.item_arrow, "field 'itemArrow'", ImageView.class);
    target.itemPreview = Utils.findRequiredViewAsType(source, R.id.item_preview, "field 'itemPreview'", TextView.class);
    target.itemReview = Utils.findRequiredViewAsType(source, R.id.item_review, "field 'itemReview'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyPlanAdapter.AppointedCourseVH target = this.target;
    // A second unbind is rejected: target is set to null on the first call, so a later call finds
    // null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemIcon = null;
    target.itemTitle = null;
    target.itemType = null;
    target.itemTime = null;
    target.itemContent = null;
    target.itemButton = null;
    target.itemArrow = null;
    target.itemPreview = null;
    target.itemReview = null;
  }
}
