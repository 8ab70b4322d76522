/*
 * Binds the icon, title, content and button views of a WaitingCourseVH row into the holder when
 * ButterKnife.bind runs in its constructor, and sets them to null on unbind.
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

public class StudyPlanAdapter$WaitingCourseVH_ViewBinding implements Unbinder {
  private StudyPlanAdapter.WaitingCourseVH target;

  @UiThread
  public StudyPlanAdapter$WaitingCourseVH_ViewBinding(StudyPlanAdapter.WaitingCourseVH target,
      View source) {
    this.target = target;

    // Each required lookup throws if the row layout has no view with that id or the view is not of
    // the requested class.
    target.itemIcon = Utils.findRequiredViewAsType(source, R.id.item_icon, "field 'itemIcon'", ImageView.class);
    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemTitle'", TextView.class);
    target.itemContent = Utils.findRequiredViewAsType(source, R.id.item_content, "field 'itemContent'", TextView.class);
    target.itemButton = Utils.findRequiredViewAsType(source, R.id.item_button, "field 'itemButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyPlanAdapter.WaitingCourseVH target = this.target;
    // Only the first unbind succeeds, because target is set to null right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemIcon = null;
    target.itemTitle = null;
    target.itemContent = null;
    target.itemButton = null;
  }
}
