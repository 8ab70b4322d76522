/*
 * Binds the container and share card views of Course1v1DetailFragment from the inflated root,
 * failing if either id is missing, and clears both fields on unbind.
 */
package com.gardenor.kid.biz.coursedetail.frag;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardenor.kid.R;
import com.gardenor.kid.biz.coursedetail.view.BabyShareCardView;

public class Course1v1DetailFragment_ViewBinding implements Unbinder {
  private Course1v1DetailFragment target;

  public Course1v1DetailFragment_ViewBinding(Course1v1DetailFragment target, View source) {
    this.target = target;

    target.mLayoutContainer = Utils.findRequiredView(source, R.id.fl_course_detail_container, "field 'mLayoutContainer'");
    target.mLayoutShareCard = Utils.findRequiredViewAsType(source, R.id.layout_share_card, "field 'mLayoutShareCard'", BabyShareCardView.class);
  }

  @Override
  public void unbind() {
    Course1v1DetailFragment target = this.target;
    // Clearing target on the first unbind makes any second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutContainer = null;
    target.mLayoutShareCard = null;
  }
}
