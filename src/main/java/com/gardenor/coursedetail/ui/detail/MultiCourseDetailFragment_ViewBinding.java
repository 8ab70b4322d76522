/*
 * Looks up nine views in a MultiCourseDetailFragment layout by id and stores them in the
 * fragment's fields, then clears those fields again on unbind. The constructor needs a view tree
 * that contains every listed id. unbind may run only once after that. No listeners are attached,
 * so unbinding only drops references.
 */
package com.gardenor.coursedetail.ui.detail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.kid.R;
import com.gardenor.coursedetail.view.CourseDetailCellView;

public class MultiCourseDetailFragment_ViewBinding implements Unbinder {
  private MultiCourseDetailFragment target;

  public MultiCourseDetailFragment_ViewBinding(MultiCourseDetailFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is absent or the view is not of the given
    // type, and the message names the quoted field. A layout change that removes or retypes one of
    // these ids therefore fails here, at bind time, rather than later at first use.
    target.mTvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level_course_detail, "field 'mTvLevel'", TextView.class);
    target.mTvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit_course_detail, "field 'mTvUnit'", TextView.class);
    target.mTvLesson = Utils.findRequiredViewAsType(source, R.id.tv_lesson_course_detail, "field 'mTvLesson'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date_course_detail, "field 'mTvDate'", TextView.class);
    target.mIvTeaPic = Utils.findRequiredViewAsType(source, R.id.iv_tea_pic_course_detail, "field 'mIvTeaPic'", WebImageView.class);
    target.mTvTeaName = Utils.findRequiredViewAsType(source, R.id.tv_tea_name_course_detail, "field 'mTvTeaName'", TextView.class);
    target.mTvCancelNotice = Utils.findRequiredViewAsType(source, R.id.tv_cancel_notice, "field 'mTvCancelNotice'", TextView.class);
    target.mCourseRecordCellView = Utils.findRequiredViewAsType(source, R.id.cell_course_record, "field 'mCourseRecordCellView'", CourseDetailCellView.class);
    target.mCourseWonderfulCellView = Utils.findRequiredViewAsType(source, R.id.cell_course_wonderful, "field 'mCourseWonderfulCellView'", CourseDetailCellView.class);
  }

  @Override
  public void unbind() {
    MultiCourseDetailFragment target = this.target;
    // A second unbind fails fast because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvLevel = null;
    target.mTvUnit = null;
    target.mTvLesson = null;
    target.mTvDate = null;
    target.mIvTeaPic = null;
    target.mTvTeaName = null;
    target.mTvCancelNotice = null;
    target.mCourseRecordCellView = null;
    target.mCourseWonderfulCellView = null;
  }
}
