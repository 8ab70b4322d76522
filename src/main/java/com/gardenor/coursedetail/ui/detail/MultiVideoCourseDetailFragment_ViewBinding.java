/*
 * Connects a MultiVideoCourseDetailFragment to its layout using ButterKnife. The constructor looks
 * up each view by id under the source root and stores it in a field of the fragment. For twelve of
 * those views it installs a debouncing click listener that forwards to the fragment's single
 * onClick(View). References to the twelve clickable views stay in this object so that unbind() can
 * detach their listeners later. unbind() clears the fragment's view fields and these listeners,
 * and a second call throws.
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

public class MultiVideoCourseDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first in unbind(); a null value is how unbind() detects that
   * the bindings were already cleared.
   */
  private MultiVideoCourseDetailFragment target;

  /**
   * Kept only so unbind() can remove the click listener; the same view is also stored in the
   * fragment's mIvTeaPic field.
   */
  private View viewIvTeaPic;

  private View viewDownloadPdf;

  private View viewDownloadWorkbook;

  private View viewCourseRecord;

  private View viewBtnCancel;

  private View viewFeedback;

  /**
   * This and the five view fields below belong to views with no matching field in the fragment, so
   * this object holds the only reference used to detach their listeners.
   */
  private View viewEnterClass;

  private View viewPreVideoImg;

  private View viewCoursePre;

  private View viewHomework;

  private View viewAiReading;

  private View viewAiKnowledgeImport;

  /**
   * Must run on the main thread. Every lookup is required, so an id missing from the layout, or a
   * view of the wrong class, makes construction throw with the quoted field description in the
   * message.
   */
  @UiThread
  public MultiVideoCourseDetailFragment_ViewBinding(final MultiVideoCourseDetailFragment target, View source) {
    this.target = target;

    // Reused temporary for each view that needs both a field and a listener, so the same found
    // instance is cast, stored and wired.
    View view;
    // Plain View lookups like this one skip the class check because the fragment field is typed as
    // View.
    target.mLayoutPreVideo = Utils.findRequiredView(source, R.id.layout_pre_video, "field 'mLayoutPreVideo'");
    target.mTvCourseTitle = Utils.findRequiredViewAsType(source, R.id.course_title, "field 'mTvCourseTitle'", TextView.class);
    target.mTvCourseUnit = Utils.findRequiredViewAsType(source, R.id.course_unit, "field 'mTvCourseUnit'", TextView.class);
    target.mTvCourseTime = Utils.findRequiredViewAsType(source, R.id.course_time, "field 'mTvCourseTime'", TextView.class);
    target.mTvCountDownTime = Utils.findRequiredViewAsType(source, R.id.tv_count_down_time, "field 'mTvCountDownTime'", TextView.class);
    // The description names both the field and the onClick method, so a missing id reports both
    // bindings that depend on it.
    view = Utils.findRequiredView(source, R.id.iv_course_tea_pic, "field 'mIvTeaPic' and method 'onClick'");
    // castView checks the view already found against WebImageView instead of searching again.
    target.mIvTeaPic = Utils.castView(view, R.id.iv_course_tea_pic, "field 'mIvTeaPic'", WebImageView.class);
    viewIvTeaPic = view;
    // Every listener in this constructor forwards to the same target.onClick, so the fragment must
    // tell the sources apart by the view it receives; the debouncing base class drops clicks that
    // arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Captures the constructor parameter, not this.target, so clicks still reach the fragment
        // after unbind() nulls the field unless the listener itself is removed.
        target.onClick(clicked);
      }
    });
    target.mTvTeaName = Utils.findRequiredViewAsType(source, R.id.tv_course_tea_name, "field 'mTvTeaName'", TextView.class);
    target.mCostText = Utils.findRequiredViewAsType(source, R.id.tv_course_cost, "field 'mCostText'", TextView.class);
    target.mCourseDetailItemView = Utils.findRequiredViewAsType(source, R.id.course_detail_item_view, "field 'mCourseDetailItemView'", CourseDetailItemView.class);
    target.mTopCellView = Utils.findRequiredView(source, R.id.coursedetailcellview_divider, "field 'mTopCellView'");
    view = Utils.findRequiredView(source, R.id.cell_download_pdf, "field 'mDownloadPdfCellView' and method 'onClick'");
    target.mDownloadPdfCellView = Utils.castView(view, R.id.cell_download_pdf, "field 'mDownloadPdfCellView'", CourseDetailCellView.class);
    viewDownloadPdf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cell_download_workbook, "field 'mDownloadWorkbookCellView' and method 'onClick'");
    target.mDownloadWorkbookCellView = Utils.castView(view, R.id.cell_download_workbook, "field 'mDownloadWorkbookCellView'", CourseDetailCellView.class);
    viewDownloadWorkbook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cell_course_record, "field 'mCourseRecordCellView' and method 'onClick'");
    target.mCourseRecordCellView = Utils.castView(view, R.id.cell_course_record, "field 'mCourseRecordCellView'", CourseDetailCellView.class);
    viewCourseRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mViewTopCancel = Utils.findRequiredView(source, R.id.view_top_cancel, "field 'mViewTopCancel'");
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'mBtnCancel' and method 'onClick'");
    target.mBtnCancel = Utils.castView(view, R.id.btn_cancel, "field 'mBtnCancel'", Button.class);
    viewBtnCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mTvCancelNotice = Utils.findRequiredViewAsType(source, R.id.tv_cancel_notice, "field 'mTvCancelNotice'", TextView.class);
    target.mViewTopCancelNotice = Utils.findRequiredView(source, R.id.view_top_cancel_notice, "field 'mViewTopCancelNotice'");
    view = Utils.findRequiredView(source, R.id.cell_feedback, "field 'mFeedbackView' and method 'onClick'");
    target.mFeedbackView = Utils.castView(view, R.id.cell_feedback, "field 'mFeedbackView'", CourseDetailCellView.class);
    viewFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // From here on only a click handler is bound, with no fragment field, so the view is held only
    // by this object's own field.
    view = Utils.findRequiredView(source, R.id.rl_enterclass, "method 'onClick'");
    viewEnterClass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pre_video_img, "method 'onClick'");
    viewPreVideoImg = view;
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
    view = Utils.findRequiredView(source, R.id.rl_aireading, "method 'onClick'");
    viewAiReading = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ai_knowledge_import, "method 'onClick'");
    viewAiKnowledgeImport = view;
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
    MultiVideoCourseDetailFragment target = this.target;
    // Because target is nulled right after this check, a second call always throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's references to the bound views so the fragment no longer holds them once
    // the layout is gone.
    target.mLayoutPreVideo = null;
    target.mTvCourseTitle = null;
    target.mTvCourseUnit = null;
    target.mTvCourseTime = null;
    target.mTvCountDownTime = null;
    target.mIvTeaPic = null;
    target.mTvTeaName = null;
    target.mCostText = null;
    target.mCourseDetailItemView = null;
    target.mTopCellView = null;
    target.mDownloadPdfCellView = null;
    target.mDownloadWorkbookCellView = null;
    target.mCourseRecordCellView = null;
    target.mViewTopCancel = null;
    target.mBtnCancel = null;
    target.mTvCancelNotice = null;
    target.mViewTopCancelNotice = null;
    target.mFeedbackView = null;

    // Removing each listener breaks the path from the view back to the fragment through the
    // anonymous listener; nulling the field afterwards releases the view from this object.
    viewIvTeaPic.setOnClickListener(null);
    viewIvTeaPic = null;
    viewDownloadPdf.setOnClickListener(null);
    viewDownloadPdf = null;
    viewDownloadWorkbook.setOnClickListener(null);
    viewDownloadWorkbook = null;
    viewCourseRecord.setOnClickListener(null);
    viewCourseRecord = null;
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
    viewFeedback.setOnClickListener(null);
    viewFeedback = null;
    viewEnterClass.setOnClickListener(null);
    viewEnterClass = null;
    viewPreVideoImg.setOnClickListener(null);
    viewPreVideoImg = null;
    viewCoursePre.setOnClickListener(null);
    viewCoursePre = null;
    viewHomework.setOnClickListener(null);
    viewHomework = null;
    viewAiReading.setOnClickListener(null);
    viewAiReading = null;
    viewAiKnowledgeImport.setOnClickListener(null);
    viewAiKnowledgeImport = null;
  }
}
