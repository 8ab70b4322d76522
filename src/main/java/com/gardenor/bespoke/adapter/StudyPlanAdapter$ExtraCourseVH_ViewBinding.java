/*
 * Fills the three fields of an ExtraCourseVH (title, content text and button) from the row view,
 * and sets them to null again on unbind; a second unbind throws because target is already null.
 */
package com.gardenor.bespoke.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import res.R;

public class StudyPlanAdapter$ExtraCourseVH_ViewBinding implements Unbinder {
  private StudyPlanAdapter.ExtraCourseVH target;

  @UiThread
  public StudyPlanAdapter$ExtraCourseVH_ViewBinding(StudyPlanAdapter.ExtraCourseVH target,
      View source) {
    this.target = target;

    // A missing id or a view of another class makes this lookup throw, with the quoted field name
    // in the message.
    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemTitle'", TextView.class);
    target.itemContent = Utils.findRequiredViewAsType(source, R.id.item_content, "field 'itemContent'", TextView.class);
    target.itemButton = Utils.findRequiredViewAsType(source, R.id.item_button, "field 'itemButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyPlanAdapter.ExtraCourseVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemTitle = null;
    target.itemContent = null;
    target.itemButton = null;
  }
}
