/*
 * Connects CNPreClassDetailFragment to its inflated layout. The constructor fills thirteen view
 * fields by resource id and gives four views debouncing click listeners, each forwarding to the
 * fragment's onClick, which tells them apart by id. The clickable views are kept here so that
 * unbind, allowed only once, can detach their listeners and clear every field.
 */
package com.gardenor.coursedetail.ui.detail;

import android.view.View;
import android.widget.Button;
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

public class CNPreClassDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, after which a second unbind throws.
   */
  private CNPreClassDetailFragment target;

  private View viewDownloadPdf;

  private View viewChangeTime;

  private View viewCancel;

  /**
   * The enter-class view has no fragment field; this reference exists only so unbind can remove
   * its listener.
   */
  private View viewEnterClass;

  @UiThread
  public CNPreClassDetailFragment_ViewBinding(final CNPreClassDetailFragment target, View source) {
    this.target = target;

    View view;
    target.mTvCourseTitle = Utils.findRequiredViewAsType(source, R.id.course_title, "field 'mTvCourseTitle'", TextView.class);
    target.mTvCourseTime = Utils.findRequiredViewAsType(source, R.id.course_time, "field 'mTvCourseTime'", TextView.class);
    target.mIvTeaPic = Utils.findRequiredViewAsType(source, R.id.iv_course_tea_pic, "field 'mIvTeaPic'", WebImageView.class);
    target.mTvTeaName = Utils.findRequiredViewAsType(source, R.id.tv_course_tea_name, "field 'mTvTeaName'", TextView.class);
    target.mTvCourseCost = Utils.findRequiredViewAsType(source, R.id.tv_course_cost, "field 'mTvCourseCost'", TextView.class);
    target.mCourseDetailItemView = Utils.findRequiredViewAsType(source, R.id.course_detail_item_view, "field 'mCourseDetailItemView'", CourseDetailItemView.class);
    // Dividers are bound as plain Views because the fragment only changes their visibility.
    target.mDividerCellview = Utils.findRequiredView(source, R.id.coursedetailcellview_divider, "field 'mDividerCellview'");
    // Views that are both fields and click targets are found once, cast for the field, and reused
    // for the listener.
    view = Utils.findRequiredView(source, R.id.cell_download_pdf, "field 'mDownloadPdfCellView' and method 'onClick'");
    target.mDownloadPdfCellView = Utils.castView(view, R.id.cell_download_pdf, "field 'mDownloadPdfCellView'", CourseDetailCellView.class);
    viewDownloadPdf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mChangeTimeDivider = Utils.findRequiredView(source, R.id.change_time_divider, "field 'mChangeTimeDivider'");
    view = Utils.findRequiredView(source, R.id.btn_change_time, "field 'mBtnChangeTime' and method 'onClick'");
    target.mBtnChangeTime = Utils.castView(view, R.id.btn_change_time, "field 'mBtnChangeTime'", Button.class);
    viewChangeTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mCancelDivider = Utils.findRequiredView(source, R.id.view_top_cancel, "field 'mCancelDivider'");
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'mBtnCancel' and method 'onClick'");
    target.mBtnCancel = Utils.castView(view, R.id.btn_cancel, "field 'mBtnCancel'", Button.class);
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mTvCancelNotice = Utils.findRequiredViewAsType(source, R.id.tv_cancel_notice, "field 'mTvCancelNotice'", TextView.class);
    // Bound for clicks only; dealBeforEnterClass later reads this view's tag from the click
    // argument.
    view = Utils.findRequiredView(source, R.id.rl_enterclass, "method 'onClick'");
    viewEnterClass = view;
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
    CNPreClassDetailFragment target = this.target;
    // Clearing target before anything else makes a repeated unbind fail immediately instead of
    // touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCourseTitle = null;
    target.mTvCourseTime = null;
    target.mIvTeaPic = null;
    target.mTvTeaName = null;
    target.mTvCourseCost = null;
    target.mCourseDetailItemView = null;
    target.mDividerCellview = null;
    target.mDownloadPdfCellView = null;
    target.mChangeTimeDivider = null;
    target.mBtnChangeTime = null;
    target.mCancelDivider = null;
    target.mBtnCancel = null;
    target.mTvCancelNotice = null;

    // Each listener captures the fragment through target, so removing it breaks the view's link
    // back to the fragment.
    viewDownloadPdf.setOnClickListener(null);
    viewDownloadPdf = null;
    viewChangeTime.setOnClickListener(null);
    viewChangeTime = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewEnterClass.setOnClickListener(null);
    viewEnterClass = null;
  }
}
