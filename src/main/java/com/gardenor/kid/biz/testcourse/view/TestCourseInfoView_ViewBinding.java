/*
 * Connects TestCourseInfoView's view fields to the children of its inflated layout, and later
 * disconnects them. The constructor looks up each child by resource id, casts it to the field's
 * type and stores it on the target. ButterKnife's lookup helpers throw when a required id is
 * absent or has the wrong type, and the message names the field. The teacher avatar and the
 * continue-appointment frame also get click listeners that forward to the target's onClick.
 * References to both views are kept so that unbind can detach those listeners.
 */
package com.gardenor.kid.biz.testcourse.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardenor.afast.widget.image.TalkImageView;
import com.gardenor.kid.R;

public class TestCourseInfoView_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings were already released.
   */
  private TestCourseInfoView target;

  /**
   * Kept only so that unbind can remove the avatar's click listener.
   */
  private View viewTeaPic;

  private View viewContinueAppoint;

  @UiThread
  public TestCourseInfoView_ViewBinding(TestCourseInfoView target) {
    // Searches the target itself for the child views, for the case where the target is also the
    // root of the inflated layout.
    this(target, target);
  }

  @UiThread
  public TestCourseInfoView_ViewBinding(final TestCourseInfoView target, View source) {
    this.target = target;

    View view;
    target.mTvCourseDate = Utils.findRequiredViewAsType(source, R.id.tv_course_date, "field 'mTvCourseDate'", TextView.class);
    target.mTvCourseStatus = Utils.findRequiredViewAsType(source, R.id.tv_course_status, "field 'mTvCourseStatus'", TextView.class);
    target.mIvCoursePic = Utils.findRequiredViewAsType(source, R.id.iv_course_pic, "field 'mIvCoursePic'", ImageView.class);
    target.mLayoutClassingCover = Utils.findRequiredView(source, R.id.rl_classing_cover, "field 'mLayoutClassingCover'");
    target.mTvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'mTvCourseName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_teacher_avatar, "field 'mIvTeaPic' and method 'onClick'");
    target.mIvTeaPic = Utils.castView(view, R.id.iv_teacher_avatar, "field 'mIvTeaPic'", TalkImageView.class);
    viewTeaPic = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvTeaName = Utils.findRequiredViewAsType(source, R.id.tv_tea_name, "field 'mTvTeaName'", TextView.class);
    target.mBtnEnterClass = Utils.findRequiredViewAsType(source, R.id.btn_enter_class, "field 'mBtnEnterClass'", TextView.class);
    target.mTvCourseType = Utils.findRequiredViewAsType(source, R.id.tv_course_type, "field 'mTvCourseType'", TextView.class);
    target.mTvCourseUnit = Utils.findRequiredViewAsType(source, R.id.tv_course_unit, "field 'mTvCourseUnit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_continue_appoint, "field 'mLayoutContinueAppoint' and method 'onClick'");
    target.mLayoutContinueAppoint = Utils.castView(view, R.id.fl_continue_appoint, "field 'mLayoutContinueAppoint'", FrameLayout.class);
    viewContinueAppoint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvContinueAppoint = Utils.findRequiredViewAsType(source, R.id.tv_continue_appoint, "field 'mTvContinueAppoint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestCourseInfoView target = this.target;
    // Calling unbind a second time fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCourseDate = null;
    target.mTvCourseStatus = null;
    target.mIvCoursePic = null;
    target.mLayoutClassingCover = null;
    target.mTvCourseName = null;
    target.mIvTeaPic = null;
    target.mTvTeaName = null;
    target.mBtnEnterClass = null;
    target.mTvCourseType = null;
    target.mTvCourseUnit = null;
    target.mLayoutContinueAppoint = null;
    target.mTvContinueAppoint = null;

    // Detaching the listeners also drops the reference to the target that each anonymous listener
    // captured.
    viewTeaPic.setOnClickListener(null);
    viewTeaPic = null;
    viewContinueAppoint.setOnClickListener(null);
    viewContinueAppoint = null;
  }
}
