/*
 * Binds three views of TeacherEvaluateListBAct (the back icon, the tab strip and the pager) by id
 * into its fields, and clears them on unbind. The one-argument constructor searches the activity's
 * decor view. findRequiredViewAsType fails if a view is missing or has the wrong type.
 */
package com.gardenor.bespoke.ui.teacher.detail;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;

import com.flyco.tablayout.SlidingTabLayout;

import app.res.R2;

public final class TeacherEvaluateListBAct_ViewBinding implements Unbinder {
  private TeacherEvaluateListBAct target;

  @UiThread
  public TeacherEvaluateListBAct_ViewBinding(TeacherEvaluateListBAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeacherEvaluateListBAct_ViewBinding(TeacherEvaluateListBAct target, View source) {
    this.target = target;

    target.mImBack = Utils.findRequiredViewAsType(source, R2.id.iv_left_back, "field 'mImBack'", ImageView.class);
    target.mTabView = Utils.findRequiredViewAsType(source, R2.id.ll_tab, "field 'mTabView'", SlidingTabLayout.class);
    target.mVPager = Utils.findRequiredViewAsType(source, R2.id.vp_pager, "field 'mVPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    TeacherEvaluateListBAct target = this.target;
    // A second unbind throws, since target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImBack = null;
    target.mTabView = null;
    target.mVPager = null;
  }
}
