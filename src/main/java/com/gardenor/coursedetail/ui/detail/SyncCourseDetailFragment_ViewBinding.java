/*
 * Connects SyncCourseDetailFragment to its inflated layout and detaches it again. The constructor
 * looks up each view by id in the source view, casts it to the field's type and stores it on the
 * fragment, and gives the four clickable views listeners that forward to the fragment's onClick.
 * Those four views are also kept here so unbind can remove their listeners after clearing the
 * fragment's fields. Binding has to run before the fragment touches any of its view fields.
 */
package com.gardenor.coursedetail.ui.detail;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.view.CourseDetailCellView;
import com.gardenor.kid.biz.coursedetail.view.CourseDetailItemView;

public class SyncCourseDetailFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks a binding that is already released.
   */
  private SyncCourseDetailFragment target;

  /**
   * Kept only so unbind can remove the click listener; the same view also sits in a fragment
   * field.
   */
  private View downloadPdfView;

  private View courseRecordView;

  private View cancelView;

  /**
   * The enter-class view has no fragment field, so this reference is the only one kept for it.
   */
  private View enterClassView;

  @UiThread
  public SyncCourseDetailFragment_ViewBinding(final SyncCourseDetailFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, when the id is absent or the view has
    // another type, so layout and fields must match.
    target.mTvCourseTitle = Utils.findRequiredViewAsType(source, R.id.course_title, "field 'mTvCourseTitle'", TextView.class);
    target.mTvCourseUnit = Utils.findRequiredViewAsType(source, R.id.course_unit, "field 'mTvCourseUnit'", TextView.class);
    target.mTvCourseTime = Utils.findRequiredViewAsType(source, R.id.course_time, "field 'mTvCourseTime'", TextView.class);
    target.mTvCountDownTime = Utils.findRequiredViewAsType(source, R.id.tv_count_down_time, "field 'mTvCountDownTime'", TextView.class);
    target.mIvTeaPic = Utils.findRequiredViewAsType(source, R.id.iv_course_tea_pic, "field 'mIvTeaPic'", WebImageView.class);
    target.mTvTeaName = Utils.findRequiredViewAsType(source, R.id.tv_course_tea_name, "field 'mTvTeaName'", TextView.class);
    target.mCourseDetailItemView = Utils.findRequiredViewAsType(source, R.id.course_detail_item_view, "field 'mCourseDetailItemView'", CourseDetailItemView.class);
    // The divider is taken as a plain View, so no cast is needed.
    target.mTopCellView = Utils.findRequiredView(source, R.id.coursedetailcellview_divider, "field 'mTopCellView'");
    // Views that are both fields and click targets are found once, then cast, stored and wired, so
    // field and listener always refer to the same view.
    view = Utils.findRequiredView(source, R.id.cell_download_pdf, "field 'mDownloadPdfCellView' and method 'onClick'");
      target.mDownloadPdfCellView = Utils.castView(view, R.id.cell_download_pdf, "field 'mDownloadPdfCellView'", CourseDetailCellView.class);
      downloadPdfView = view;
      // The debouncing listener ignores rapid repeat clicks, then doClick forwards to onClick,
      // which tells the views apart by id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = Utils.findRequiredView(source, R.id.cell_course_record, "field 'mCourseRecordCellView' and method 'onClick'");
      target.mCourseRecordCellView = Utils.castView(view, R.id.cell_course_record, "field 'mCourseRecordCellView'", CourseDetailCellView.class);
      courseRecordView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    target.mViewTopCancel = Utils.findRequiredView(source, R.id.view_top_cancel, "field 'mViewTopCancel'");
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'mBtnCancel' and method 'onClick'");
      target.mBtnCancel = Utils.castView(view, R.id.btn_cancel, "field 'mBtnCancel'", Button.class);
      cancelView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    target.mTvCancelNotice = Utils.findRequiredViewAsType(source, R.id.tv_cancel_notice, "field 'mTvCancelNotice'", TextView.class);
    target.mViewTopCancelNotice = Utils.findRequiredView(source, R.id.view_top_cancel_notice, "field 'mViewTopCancelNotice'");
    // rl_enterclass is bound only for its click; the fragment sees it through the view passed to
    // onClick.
    view = Utils.findRequiredView(source, R.id.rl_enterclass, "method 'onClick'");
      enterClassView = view;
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
    SyncCourseDetailFragment target = this.target;
    // A second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the fragment holds no views after its view is gone.
    target.mTvCourseTitle = null;
    target.mTvCourseUnit = null;
    target.mTvCourseTime = null;
    target.mTvCountDownTime = null;
    target.mIvTeaPic = null;
    target.mTvTeaName = null;
    target.mCourseDetailItemView = null;
    target.mTopCellView = null;
    target.mDownloadPdfCellView = null;
    target.mCourseRecordCellView = null;
    target.mViewTopCancel = null;
    target.mBtnCancel = null;
    target.mTvCancelNotice = null;
    target.mViewTopCancelNotice = null;

    // Listeners are removed so the views no longer reach the fragment through the forwarding
    // callbacks.
    downloadPdfView.setOnClickListener(null);
    downloadPdfView = null;
    courseRecordView.setOnClickListener(null);
    courseRecordView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    enterClassView.setOnClickListener(null);
    enterClassView = null;
  }
}
