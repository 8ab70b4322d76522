/*
 * Binds the fragment's container and elf-icon fields to views in its inflated layout, and routes
 * icon clicks to the fragment's onClick through a debouncing listener; unbind clears all of it.
 */
package com.gardenor.coursedetail.ui.detail;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardenor.coursedetail.R;

public class Course1v1DetailFragment_ViewBinding implements Unbinder {
  private Course1v1DetailFragment target;

  private View elfSystemView;

  @UiThread
  public Course1v1DetailFragment_ViewBinding(final Course1v1DetailFragment target, View source) {
    this.target = target;

    // findRequiredView fails with the given field description when the layout lacks the id.
    target.mLayoutContainer = Utils.findRequiredView(source, R.id.fl_course_detail_container, "field 'mLayoutContainer'");
    View view;
    view = Utils.findRequiredView(source, R.id.iv_elf_system, "field 'mIvElfSystem' and method 'onClick'");
    target.mIvElfSystem = Utils.castView(view, R.id.iv_elf_system, "field 'mIvElfSystem'", ImageView.class);
    // Kept so unbind can detach the click listener.
    elfSystemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    final Course1v1DetailFragment target = this.target;
    // A second unbind throws, since the target is cleared on the first.
    if(target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.target = null;
      target.mLayoutContainer = null;
      target.mIvElfSystem = null;

      elfSystemView.setOnClickListener(null);
      elfSystemView = null;
    }
  }
}
