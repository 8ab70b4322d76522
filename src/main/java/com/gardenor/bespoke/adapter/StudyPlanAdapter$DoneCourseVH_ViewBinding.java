/*
 * Finds the seven views of a DoneCourseVH row and assigns them to the holder, then sets them to
 * null on unbind. Unlike the appointed row, this row has no button or arrow. The holder's
 * constructor starts this through ButterKnife.bind.
 */
package com.gardenor.bespoke.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import res.R;

public class StudyPlanAdapter$DoneCourseVH_ViewBinding implements Unbinder {
  private StudyPlanAdapter.DoneCourseVH target;

  @UiThread
  public StudyPlanAdapter$DoneCourseVH_ViewBinding(StudyPlanAdapter.DoneCourseVH target,
      View source) {
    this.target = target;

    // Each lookup fails at once with an exception naming the field if the layout lacks the id or
    // the view is of another class.
    target.itemIcon = Utils.findRequiredViewAsType(source, R.id.item_icon, "field 'itemIcon'", ImageView.class);
    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemTitle'", TextView.class);
    target.itemType = Utils.findRequiredViewAsType(source, R.id.item_type, "field 'itemType'", TextView.class);
    target.itemTime = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'itemTime'", TextView.class);
    target.itemContent = Utils.findRequiredViewAsType(source, R.id.item_content, "field 'itemContent'", TextView.class);
    target.itemPreview = Utils.findRequiredViewAsType(source, R.id.item_preview, "field 'itemPreview'", TextView.class);
    target.itemReview = Utils.findRequiredViewAsType(source, R.id.item_review, "field 'itemReview'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyPlanAdapter.DoneCourseVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind hit the null check and throw
    // instead of passing silently.
    this.target = null;

    target.itemIcon = null;
    target.itemTitle = null;
    target.itemType = null;
    target.itemTime = null;
    target.itemContent = null;
    target.itemPreview = null;
    target.itemReview = null;
  }
}
