/*
 * Connects BigCourseDetailFragment to its inflated layout. The constructor looks up eight views by
 * resource id and stores them in the fragment's fields. It then gives four views a debouncing
 * click listener, each forwarding to the fragment's onClick. The four clickable views are also
 * kept here so that unbind, which may run only once, can detach their listeners and drop every
 * reference.
 */
package com.gardenor.coursedetail.ui.detail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.view.CourseDetailCellView;
import com.gardenor.kid.biz.coursedetail.view.CourseDetailItemView;

public class BigCourseDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value marks the bindings as already released.
   */
  private BigCourseDetailFragment target;

  /**
   * Held only so unbind can remove the listener; of these four views, only the course record cell
   * also gets a field on the fragment.
   */
  private View viewCourseRecord;

  private View viewCoursePre;

  private View viewEnterClass;

  private View viewHomework;

  @UiThread
  public BigCourseDetailFragment_ViewBinding(final BigCourseDetailFragment target, View source) {
    this.target = target;

    View view;
    target.mTvCourseTitle = Utils.findRequiredViewAsType(source, R.id.course_title, "field 'mTvCourseTitle'", TextView.class);
    target.mTvCourseUnit = Utils.findRequiredViewAsType(source, R.id.course_unit, "field 'mTvCourseUnit'", TextView.class);
    target.mTvCourseTime = Utils.findRequiredViewAsType(source, R.id.course_time, "field 'mTvCourseTime'", TextView.class);
    target.mTvCountDownTime = Utils.findRequiredViewAsType(source, R.id.tv_count_down_time, "field 'mTvCountDownTime'", TextView.class);
    target.mIvTeaPic = Utils.findRequiredViewAsType(source, R.id.iv_course_tea_pic, "field 'mIvTeaPic'", WebImageView.class);
    target.mTvTeaName = Utils.findRequiredViewAsType(source, R.id.tv_course_tea_name, "field 'mTvTeaName'", TextView.class);
    target.mCourseDetailItemView = Utils.findRequiredViewAsType(source, R.id.course_detail_item_view, "field 'mCourseDetailItemView'", CourseDetailItemView.class);
    // The course record cell is both a field and a click target, so it is found once as a plain
    // View, cast for the field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.cell_course_record, "field 'mCourseRecordCellView' and method 'onClick'");
    target.mCourseRecordCellView = Utils.castView(view, R.id.cell_course_record, "field 'mCourseRecordCellView'", CourseDetailCellView.class);
    viewCourseRecord = view;
    // The fragment's single onClick tells these click targets apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Bound for clicks only, so the fragment never holds a field for this view.
    view = Utils.findRequiredView(source, R.id.rl_enterclass, "method 'onClick'");
    viewEnterClass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_course_pre, "method 'onClick'");
    viewCoursePre = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_homework, "method 'onClick'");
    viewHomework = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BigCourseDetailFragment target = this.target;
    // Clearing target before anything else makes a repeated unbind throw instead of touching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCourseTitle = null;
    target.mTvCourseUnit = null;
    target.mTvCourseTime = null;
    target.mTvCountDownTime = null;
    target.mIvTeaPic = null;
    target.mTvTeaName = null;
    target.mCourseDetailItemView = null;
    target.mCourseRecordCellView = null;

    // Each listener captures the fragment through target, so removing it breaks the view's link
    // back to the fragment.
    viewCourseRecord.setOnClickListener(null);
    viewCourseRecord = null;
    viewEnterClass.setOnClickListener(null);
    viewEnterClass = null;
    viewCoursePre.setOnClickListener(null);
    viewCoursePre = null;
    viewHomework.setOnClickListener(null);
    viewHomework = null;
  }
}
