/*
 * Binds the views of an ExpCourseItemView layout to the item's fields and wires two clickable
 * views to its onClick, then undoes all of it on unbind. The constructor looks up each view by
 * resource id under the source view and stores it in a field of target. unbind nulls those fields
 * and detaches both listeners. The two-argument form lets the views come from a root other than
 * the item itself, and unbind may run only once per binding.
 */
package com.gardenor.course.testcourse.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.gardenor.basiclib.widget.image.WebImageView;

import app.res2.R2;

public class ExpCourseItemView_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value here is how a second unbind is detected.
   */
  private ExpCourseItemView target;

  /**
   * Kept apart from target.mIvTeaPic so unbind can still remove the listener after the target's
   * fields are cleared.
   */
  private View teacherAvatarView;

  private View continueAppointView;

  /**
   * Uses the item itself as the root to search for its child views.
   */
  @UiThread
  public ExpCourseItemView_ViewBinding(ExpCourseItemView target) {
    this(target, target);
  }

  @UiThread
  public ExpCourseItemView_ViewBinding(final ExpCourseItemView target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has the wrong type, and the
    // quoted text names the field in that error.
    target.mTvCourseDate = Utils.findRequiredViewAsType(source, R2.id.tv_course_date, "field 'mTvCourseDate'", TextView.class);
    target.mTvCourseStatus = Utils.findRequiredViewAsType(source, R2.id.tv_course_status, "field 'mTvCourseStatus'", TextView.class);
    target.mIvCoursePic = Utils.findRequiredViewAsType(source, R2.id.iv_course_pic, "field 'mIvCoursePic'", ImageView.class);
    target.mFlCourseCover = Utils.findRequiredView(source, R2.id.fl_course_cover, "field 'mFlCourseCover'");
    target.mTvCourseName = Utils.findRequiredViewAsType(source, R2.id.tv_course_name, "field 'mTvCourseName'", TextView.class);
    // Found once as a plain View, then cast for the field and reused for the listener, so one
    // lookup serves both.
    teacherAvatarView = Utils.findRequiredView(source, R2.id.iv_teacher_avatar, "field 'mIvTeaPic' and method 'onClick'");
    target.mIvTeaPic = Utils.castView(teacherAvatarView, R2.id.iv_teacher_avatar, "field 'mIvTeaPic'", WebImageView.class);
    // The debouncing listener drops clicks that follow too quickly on one another; both listeners
    // pass the clicked view to the same onClick, which has to tell them apart by that view.
    teacherAvatarView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTeaName = Utils.findRequiredViewAsType(source, R2.id.tv_tea_name, "field 'mTvTeaName'", TextView.class);
    target.mBtnEnterClass = Utils.findRequiredViewAsType(source, R2.id.btn_enter_class, "field 'mBtnEnterClass'", TextView.class);
    target.mTvCourseType = Utils.findRequiredViewAsType(source, R2.id.tv_course_type, "field 'mTvCourseType'", TextView.class);
    target.mTvCourseUnit = Utils.findRequiredViewAsType(source, R2.id.tv_course_unit, "field 'mTvCourseUnit'", TextView.class);
    continueAppointView = Utils.findRequiredView(source, R2.id.fl_continue_appoint, "field 'mLayoutContinueAppoint' and method 'onClick'");
    target.mLayoutContinueAppoint = Utils.castView(continueAppointView, R2.id.fl_continue_appoint, "field 'mLayoutContinueAppoint'", FrameLayout.class);
    continueAppointView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvContinueAppoint = Utils.findRequiredViewAsType(source, R2.id.tv_continue_appoint, "field 'mTvContinueAppoint'", TextView.class);
    target.mLlBaddeviceTip = Utils.findRequiredViewAsType(source, R2.id.ll_baddevice_tip, "field 'mLlBaddeviceTip'", LinearLayout.class);
    target.mTvBaddeviceTips = Utils.findRequiredViewAsType(source, R2.id.tv_baddevice_tips, "field 'mTvBaddeviceTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local before clearing the field, so the nulling below still reaches the
    // item.
    ExpCourseItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCourseDate = null;
    target.mTvCourseStatus = null;
    target.mIvCoursePic = null;
    target.mFlCourseCover = null;
    target.mTvCourseName = null;
    target.mIvTeaPic = null;
    target.mTvTeaName = null;
    target.mBtnEnterClass = null;
    target.mTvCourseType = null;
    target.mTvCourseUnit = null;
    target.mLayoutContinueAppoint = null;
    target.mTvContinueAppoint = null;
    target.mLlBaddeviceTip = null;
    target.mTvBaddeviceTips = null;

    // The anonymous listeners hold target, so removing them stops these views from keeping the
    // item reachable after unbind.
    teacherAvatarView.setOnClickListener(null);
    teacherAvatarView = null;
    continueAppointView.setOnClickListener(null);
    continueAppointView = null;
  }
}
