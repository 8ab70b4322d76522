/*
 * Connects BigCourseDetailFragment's view fields and click handler to a layout root. The
 * constructor looks up each view by id, fails if one is missing or of the wrong type, and attaches
 * a debouncing click listener that forwards to the fragment's onClick. unbind reverses this by
 * clearing the fields and detaching the listener.
 */
package com.gardenor.kid.biz.coursedetail.frag;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.kid.R;
import com.gardenor.kid.biz.coursedetail.view.CourseDetailItemView;

public class BigCourseDetailFragment_ViewBinding implements Unbinder {
  private BigCourseDetailFragment target;

  /**
   * Held so unbind can detach the click listener installed on it.
   */
  private View viewEnterClass;

  public BigCourseDetailFragment_ViewBinding(final BigCourseDetailFragment target, View source) {
    this.target = target;

    View view;
    // The description string is only used in the error raised when the view is missing or of the
    // wrong type.
    target.mTvCourseTitle = Utils.findRequiredViewAsType(source, R.id.course_title, "field 'mTvCourseTitle'", TextView.class);
    target.mTvCourseUnit = Utils.findRequiredViewAsType(source, R.id.course_unit, "field 'mTvCourseUnit'", TextView.class);
    target.mTvCourseTime = Utils.findRequiredViewAsType(source, R.id.course_time, "field 'mTvCourseTime'", TextView.class);
    target.mTvCountDownTime = Utils.findRequiredViewAsType(source, R.id.tv_count_down_time, "field 'mTvCountDownTime'", TextView.class);
    target.mIvTeaPic = Utils.findRequiredViewAsType(source, R.id.iv_course_tea_pic, "field 'mIvTeaPic'", WebImageView.class);
    target.mTvTeaName = Utils.findRequiredViewAsType(source, R.id.tv_course_tea_name, "field 'mTvTeaName'", TextView.class);
    target.mCourseDetailItemView = Utils.findRequiredViewAsType(source, R.id.course_detail_item_view, "field 'mCourseDetailItemView'", CourseDetailItemView.class);
    target.mTvCancelNotice = Utils.findRequiredViewAsType(source, R.id.tv_cancel_notice, "field 'mTvCancelNotice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_enterclass, "method 'onClick'");
    viewEnterClass = view;
    // Ignores clicks that arrive before the previous one has been handled, on top of the
    // fragment's own double-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    BigCourseDetailFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCourseTitle = null;
    target.mTvCourseUnit = null;
    target.mTvCourseTime = null;
    target.mTvCountDownTime = null;
    target.mIvTeaPic = null;
    target.mTvTeaName = null;
    target.mCourseDetailItemView = null;
    target.mTvCancelNotice = null;

    // Removing the listener drops its reference to the fragment.
    viewEnterClass.setOnClickListener(null);
    viewEnterClass = null;
  }
}
