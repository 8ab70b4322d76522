/*
 * Binds UrCourseDetailFragment's annotated fields and click handler to the views under a given
 * root. The constructor looks up each required id, casts it to the field's type and stores it on
 * the target. The three clickable views also get debounced listeners that all forward to
 * target.onClick, which tells them apart by view id. unbind reverses this and may succeed only
 * once.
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

public class UrCourseDetailFragment_ViewBinding implements Unbinder {
  private UrCourseDetailFragment target;

  /**
   * These three views are kept only so unbind can detach their listeners.
   */
  private View viewDownloadPdf;

  private View viewEnterClass;

  private View viewCancel;

  @UiThread
  public UrCourseDetailFragment_ViewBinding(final UrCourseDetailFragment target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the exception raised when the id is missing or has
    // the wrong type.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_ur, "field 'mTvTitle'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date_ur, "field 'mTvDate'", TextView.class);
    target.mIvTeaPic = Utils.findRequiredViewAsType(source, R.id.iv_tea_pic_ur, "field 'mIvTeaPic'", WebImageView.class);
    target.mTvTeaName = Utils.findRequiredViewAsType(source, R.id.tv_tea_name_ur, "field 'mTvTeaName'", TextView.class);
    target.mTvCourseCost = Utils.findRequiredViewAsType(source, R.id.tv_course_cost_ur, "field 'mTvCourseCost'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cell_download_pdf, "field 'mCellDownloadPdf' and method 'onClick'");
    target.mCellDownloadPdf = Utils.castView(view, R.id.cell_download_pdf, "field 'mCellDownloadPdf'", CourseDetailCellView.class);
    viewDownloadPdf = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a double tap cannot open the
    // dialog or enter the class twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cell_enter_class, "field 'mCellEnterClass' and method 'onClick'");
    target.mCellEnterClass = Utils.castView(view, R.id.cell_enter_class, "field 'mCellEnterClass'", CourseDetailCellView.class);
    viewEnterClass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'mBtnCancel' and method 'onClick'");
    target.mBtnCancel = Utils.castView(view, R.id.btn_cancel, "field 'mBtnCancel'", Button.class);
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvCancelNotice = Utils.findRequiredViewAsType(source, R.id.tv_cancel_notice, "field 'mTvCancelNotice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UrCourseDetailFragment target = this.target;
    // The target is cleared before fields are reset, so a second unbind call fails here instead of
    // touching the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the released view tree.
    target.mTvTitle = null;
    target.mTvDate = null;
    target.mIvTeaPic = null;
    target.mTvTeaName = null;
    target.mTvCourseCost = null;
    target.mCellDownloadPdf = null;
    target.mCellEnterClass = null;
    target.mBtnCancel = null;
    target.mTvCancelNotice = null;

    // Listeners are removed because each one captures the target fragment.
    viewDownloadPdf.setOnClickListener(null);
    viewDownloadPdf = null;
    viewEnterClass.setOnClickListener(null);
    viewEnterClass = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
