/*
 * Binds the ten annotated view fields of a Course1V1ItemView to views with the matching ids inside
 * a source view, and nulls them all on unbind. The single argument constructor uses the item view
 * itself as the source, which is how ButterKnife.bind(this) in init reaches it. Each lookup is
 * required, so a layout missing one of these ids or holding a view of another type makes binding
 * fail. The course cover is bound as a plain View, while the others are bound as TextView or
 * TalkImageView.
 */
package com.gardenor.kid.biz.course.schedule.view;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardenor.afast.widget.image.TalkImageView;
import com.gardenor.kid.R;

public class Course1V1ItemView_ViewBinding implements Unbinder {
  private Course1V1ItemView target;

  @UiThread
  public Course1V1ItemView_ViewBinding(Course1V1ItemView target) {
    // The view is both target and source, so lookups search inside the item view's own inflated
    // layout.
    this(target, target);
  }

  @UiThread
  public Course1V1ItemView_ViewBinding(Course1V1ItemView target, View source) {
    this.target = target;

    target.mTvCourseDate = Utils.findRequiredViewAsType(source, R.id.tv_course_date, "field 'mTvCourseDate'", TextView.class);
    target.mIvCoursePic = Utils.findRequiredViewAsType(source, R.id.iv_course_pic, "field 'mIvCoursePic'", TalkImageView.class);
    target.mTvCourseStatus = Utils.findRequiredViewAsType(source, R.id.tv_course_status, "field 'mTvCourseStatus'", TextView.class);
    // The cover is bound as a plain View because the item view only toggles its visibility.
    target.mFlCourseCover = Utils.findRequiredView(source, R.id.fl_course_cover, "field 'mFlCourseCover'");
    target.mTvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'mTvCourseName'", TextView.class);
    target.mTvClassUnit = Utils.findRequiredViewAsType(source, R.id.tv_course_unit, "field 'mTvClassUnit'", TextView.class);
    target.mTvClassType = Utils.findRequiredViewAsType(source, R.id.tv_course_type, "field 'mTvClassType'", TextView.class);
    target.mIvTeaPic = Utils.findRequiredViewAsType(source, R.id.iv_teacher_avatar, "field 'mIvTeaPic'", TalkImageView.class);
    target.mTvTeaName = Utils.findRequiredViewAsType(source, R.id.tv_tea_name, "field 'mTvTeaName'", TextView.class);
    target.mBtnEnterClass = Utils.findRequiredViewAsType(source, R.id.btn_enter_class, "field 'mBtnEnterClass'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Course1V1ItemView target = this.target;
    // Nulling the target on the first unbind makes a second call fail here, so each binding is
    // released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCourseDate = null;
    target.mIvCoursePic = null;
    target.mTvCourseStatus = null;
    target.mFlCourseCover = null;
    target.mTvCourseName = null;
    target.mTvClassUnit = null;
    target.mTvClassType = null;
    target.mIvTeaPic = null;
    target.mTvTeaName = null;
    target.mBtnEnterClass = null;
  }
}
