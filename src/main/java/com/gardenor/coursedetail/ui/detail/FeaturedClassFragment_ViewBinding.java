/*
 * Connects a FeaturedClassFragment to the views of its layout and sends clicks on five cell views
 * to the fragment's one onClick method. The constructor finds each view by id in the source view
 * and stores it in a field of the fragment. It also keeps its own references to the clickable
 * cells, so unbind can later remove their listeners. unbind clears both sets of references. It may
 * run only once per binding, because a second call throws.
 */
package com.gardenor.coursedetail.ui.detail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.view.CourseDetailCellView;

public class FeaturedClassFragment_ViewBinding implements Unbinder {
  private FeaturedClassFragment target;

  /**
   * These five fields hold the same views as the fragment's cell fields. They exist only so unbind
   * can detach the click listeners after the fragment's fields have been set to null.
   */
  private View viewDownloadPdf;

  private View viewEnterClass;

  private View viewChatHistory;

  private View viewLookEvaluate;

  private View viewCourseRecord;

  @UiThread
  public FeaturedClassFragment_ViewBinding(final FeaturedClassFragment target, View source) {
    // A non-null target marks the binding as live, and unbind tests it to detect a repeated call.
    this.target = target;

    // The view variable is reused for each clickable cell: it is found, cast into the fragment
    // field, kept for unbind, and then given a listener.
    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type, so a layout change shows up when the fragment is bound rather than later as
    // a null field.
    target.mTvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'mTvCourseName'", TextView.class);
    target.mTvLesson = Utils.findRequiredViewAsType(source, R.id.tv_lesson_name, "field 'mTvLesson'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_lesson_date, "field 'mTvDate'", TextView.class);
    target.mIvTeaPic = Utils.findRequiredViewAsType(source, R.id.iv_tea_pic, "field 'mIvTeaPic'", WebImageView.class);
    target.mTvTeaName = Utils.findRequiredViewAsType(source, R.id.tv_tea_name, "field 'mTvTeaName'", TextView.class);
    target.mTvTeaType = Utils.findRequiredViewAsType(source, R.id.tv_tea_type, "field 'mTvTeaType'", TextView.class);
    target.mTvQQGroupNum = Utils.findRequiredViewAsType(source, R.id.tv_qq_group_num, "field 'mTvQQGroupNum'", TextView.class);
    // The cell is first looked up as a plain View and then checked with castView. The uncast view
    // is kept in viewDownloadPdf so unbind can reach it, and the error message names both the
    // field and the click method.
    view = Utils.findRequiredView(source, R.id.cell_download_pdf, "field 'mDownloadPdfCellView' and method 'onClick'");
    target.mDownloadPdfCellView = Utils.castView(view, R.id.cell_download_pdf, "field 'mDownloadPdfCellView'", CourseDetailCellView.class);
    viewDownloadPdf = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled. All five cells call the same target.onClick with the clicked view, so the fragment
    // has to tell them apart by the view or its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cell_enter_class, "field 'mEnterClassCellView' and method 'onClick'");
    target.mEnterClassCellView = Utils.castView(view, R.id.cell_enter_class, "field 'mEnterClassCellView'", CourseDetailCellView.class);
    viewEnterClass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cell_chat_history, "field 'mChatCellView' and method 'onClick'");
    target.mChatCellView = Utils.castView(view, R.id.cell_chat_history, "field 'mChatCellView'", CourseDetailCellView.class);
    viewChatHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cell_look_evaluate, "field 'mLookEvaluateCellView' and method 'onClick'");
    target.mLookEvaluateCellView = Utils.castView(view, R.id.cell_look_evaluate, "field 'mLookEvaluateCellView'", CourseDetailCellView.class);
    viewLookEvaluate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cell_course_record, "field 'mCourseRecordCellView' and method 'onClick'");
    target.mCourseRecordCellView = Utils.castView(view, R.id.cell_course_record, "field 'mCourseRecordCellView'", CourseDetailCellView.class);
    viewCourseRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeaturedClassFragment target = this.target;
    // After the first unbind, target is null, so any later call fails here instead of touching
    // fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    // The fragment's view fields are set to null so the fragment no longer references views from a
    // layout that has been torn down.
    target.mTvCourseName = null;
    target.mTvLesson = null;
    target.mTvDate = null;
    target.mIvTeaPic = null;
    target.mTvTeaName = null;
    target.mTvTeaType = null;
    target.mTvQQGroupNum = null;
    target.mDownloadPdfCellView = null;
    target.mEnterClassCellView = null;
    target.mChatCellView = null;
    target.mLookEvaluateCellView = null;
    target.mCourseRecordCellView = null;
    // Each listener is removed before the reference is dropped, because the anonymous listeners
    // capture target and would otherwise keep the fragment reachable from the views.
    viewDownloadPdf.setOnClickListener(null);
    viewDownloadPdf = null;
    viewEnterClass.setOnClickListener(null);
    viewEnterClass = null;
    viewChatHistory.setOnClickListener(null);
    viewChatHistory = null;
    viewLookEvaluate.setOnClickListener(null);
    viewLookEvaluate = null;
    viewCourseRecord.setOnClickListener(null);
    viewCourseRecord = null;
  }
}
