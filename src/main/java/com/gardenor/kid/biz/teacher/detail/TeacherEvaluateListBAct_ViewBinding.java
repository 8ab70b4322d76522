/*
 * Binds three required views of TeacherEvaluateListBAct by id into its fields (the back image, the
 * sliding tab strip and the view pager) and sets them back to null on unbind, in the Butter Knife
 * generated-binding pattern.
 */
package com.gardenor.kid.biz.teacher.detail;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.gardenor.kid.R;

public final class TeacherEvaluateListBAct_ViewBinding implements Unbinder {
  private TeacherEvaluateListBAct activity;

  public TeacherEvaluateListBAct_ViewBinding(TeacherEvaluateListBAct target) {
    // Uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  public TeacherEvaluateListBAct_ViewBinding(TeacherEvaluateListBAct target, View source) {
    this.activity = target;

    // A view that is missing or has the wrong type fails with an exception that names the field.
    target.mImBack = Utils.findRequiredViewAsType(source, R.id.iv_left_back, "field 'mImBack'", ImageView.class);
    target.mTabView = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'mTabView'", SlidingTabLayout.class);
    target.mVPager = Utils.findRequiredViewAsType(source, R.id.vp_pager, "field 'mVPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    TeacherEvaluateListBAct target = this.activity;
    // A second unbind throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.mImBack = null;
    target.mTabView = null;
    target.mVPager = null;
  }
}
