/*
 * Links each view field of Course1V1ItemView to its view in the layout, and clears those links
 * again. The constructor looks up every view by id in source, which defaults to the target itself,
 * and assigns it to the matching field. unbind sets every field back to null and may run only
 * once: a second call throws.
 */
package com.gardenor.course.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.gardenor.basiclib.widget.image.WebImageView;

import app.res2.R2;

public class Course1V1ItemView_ViewBinding implements Unbinder {
  private Course1V1ItemView boundView;

  @UiThread
  public Course1V1ItemView_ViewBinding(Course1V1ItemView target) {
    // The item view is itself the root that holds its inflated layout, so it also serves as the
    // lookup source.
    this(target, target);
  }

  @UiThread
  public Course1V1ItemView_ViewBinding(Course1V1ItemView target, View source) {
    this.boundView = target;

    // findRequiredViewAsType fails when a view is missing or has the wrong type, and its message
    // names the field.
    target.mTvCourseDate = Utils.findRequiredViewAsType(source, R2.id.tv_course_date, "field 'mTvCourseDate'", TextView.class);
    target.mIvCoursePic = Utils.findRequiredViewAsType(source, R2.id.iv_course_pic, "field 'mIvCoursePic'", WebImageView.class);
    target.mTvCourseStatus = Utils.findRequiredViewAsType(source, R2.id.tv_course_status, "field 'mTvCourseStatus'", TextView.class);
    // mFlCourseCover is declared only as a View, so no type check is needed for it.
    target.mFlCourseCover = Utils.findRequiredView(source, R2.id.fl_course_cover, "field 'mFlCourseCover'");
    target.mTvCourseName = Utils.findRequiredViewAsType(source, R2.id.tv_course_name, "field 'mTvCourseName'", TextView.class);
    target.mTvClassUnit = Utils.findRequiredViewAsType(source, R2.id.tv_course_unit, "field 'mTvClassUnit'", TextView.class);
    target.mTvClassType = Utils.findRequiredViewAsType(source, R2.id.tv_course_type, "field 'mTvClassType'", TextView.class);
    target.mIvTeaPic = Utils.findRequiredViewAsType(source, R2.id.iv_teacher_avatar, "field 'mIvTeaPic'", WebImageView.class);
    target.mTvTeaName = Utils.findRequiredViewAsType(source, R2.id.tv_tea_name, "field 'mTvTeaName'", TextView.class);
    target.mBtnEnterClass = Utils.findRequiredViewAsType(source, R2.id.btn_enter_class, "field 'mBtnEnterClass'", TextView.class);
    target.mTvH5Tag = Utils.findRequiredViewAsType(source, R2.id.tv_h5_tag, "field 'mTvH5Tag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Course1V1ItemView target = this.boundView;
    // A null boundView means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binder keeps nothing of the
    // view.
    this.boundView = null;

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
    target.mTvH5Tag = null;
  }
}
