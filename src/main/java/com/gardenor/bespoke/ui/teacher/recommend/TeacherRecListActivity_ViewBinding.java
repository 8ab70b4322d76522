/*
 * Connects TeacherRecListActivity's four view fields to the screen's layout. It also sends the
 * back button's clicks to onClick through a debouncing listener. Unbind clears the fields and that
 * listener, and throws if called a second time.
 */
package com.gardenor.bespoke.ui.teacher.recommend;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.rd.PageIndicatorView;

import app.res.R2;

public class TeacherRecListActivity_ViewBinding implements Unbinder {
  private TeacherRecListActivity target;

  private View view1;

  @UiThread
  public TeacherRecListActivity_ViewBinding(TeacherRecListActivity target) {
    // The single-argument form searches the activity window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeacherRecListActivity_ViewBinding(final TeacherRecListActivity target, View source) {
    this.target = target;

    View view;
    // The empty view is bound as a plain View, so any view type with this id works.
    target.mEmptyView = Utils.findRequiredView(source, R2.id.im_empty_view, "field 'mEmptyView'");
    target.mPager = Utils.findRequiredViewAsType(source, R2.id.vp, "field 'mPager'", ViewPager.class);
    target.mDotContainor = Utils.findRequiredViewAsType(source, R2.id.vp_indicator, "field 'mDotContainor'", PageIndicatorView.class);
    target.mTvRecommendTips = Utils.findRequiredViewAsType(source, R2.id.tv_tips, "field 'mTvRecommendTips'", TextView.class);
    // The back button has no field and is kept in view1 only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R2.id.im_back, "method 'onClick'");
    view1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherRecListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmptyView = null;
    target.mPager = null;
    target.mDotContainor = null;
    target.mTvRecommendTips = null;

    view1.setOnClickListener(null);
    view1 = null;
  }
}
