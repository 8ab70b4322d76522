/*
 * Binds CourseModuleView's six annotated fields, including the pager and the indicator, by looking
 * each up by id under the source view. unbind clears all six.
 */
package com.gardenor.course.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.res2.R2;

public class CourseModuleView_ViewBinding implements Unbinder {
  private CourseModuleView target;

  @UiThread
  public CourseModuleView_ViewBinding(CourseModuleView target) {
    this(target, target);
  }

  @UiThread
  public CourseModuleView_ViewBinding(CourseModuleView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the inflated layout
    // must hold all six views before ButterKnife.bind runs.
    target.tvModuleName = Utils.findRequiredViewAsType(source, R2.id.tv_module_name, "field 'tvModuleName'", TextView.class);
    target.tvModuleMore = Utils.findRequiredViewAsType(source, R2.id.tv_module_more, "field 'tvModuleMore'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R2.id.view_pager, "field 'viewPager'", AutoHeightViewPager.class);
    target.viewpagerIndicator = Utils.findRequiredViewAsType(source, R2.id.viewpager_indicator, "field 'viewpagerIndicator'", ViewPagerIndicator.class);
    target.tvScheduleNum = Utils.findRequiredViewAsType(source, R2.id.tv_schedule_num, "field 'tvScheduleNum'", TextView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R2.id.icon_more, "field 'ivMore'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseModuleView target = this.target;
    // Unbinding twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvModuleName = null;
    target.tvModuleMore = null;
    target.viewPager = null;
    target.viewpagerIndicator = null;
    target.tvScheduleNum = null;
    target.ivMore = null;
  }
}
