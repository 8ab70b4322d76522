/*
 * Connects SmallCourseFragment's view fields to views under a root view and sends clicks on the
 * PDF cell, the enter-class cell and the cancel button to the fragment's onClick. The constructor
 * looks up each id as a required view and casts it to the field's declared type. For each of the
 * three clickable views it also keeps a private reference so that unbind can remove the listener
 * later. unbind nulls the fragment's fields and these references and can succeed only once.
 */
package com.gardenor.coursedetail.ui.detail;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.view.CourseDetailCellView;

public class SmallCourseFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a second unbind call is detected.
   */
  private SmallCourseFragment target;

  /**
   * These references exist only so that unbind can detach the click listeners it set up.
   */
  private View downloadPdfView;
  private View enterClassView;
  private View cancelView;

  /**
   * Every lookup uses the required-view helpers, which fail on a missing id or a wrong view type
   * rather than leaving a field null.
   */
  @UiThread
  public SmallCourseFragment_ViewBinding(SmallCourseFragment target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.sm_title,
            "field 'mTvTitle'", TextView.class);
    target.mTvNewSkill = Utils.findRequiredViewAsType(source, R.id.sm_new_skill, "field 'mTvNewSkill'", TextView.class);
    target.mTvCourseTime = Utils.findRequiredViewAsType(source, R.id.sm_course_time, "field 'mTvCourseTime'", TextView.class);
    target.mIvClassImg = Utils.findRequiredViewAsType(source, R.id.sm_class_img, "field 'mIvClassImg'", ImageView.class);
    target.mTvCourseDesc = Utils.findRequiredViewAsType(source, R.id.sm_detail_desc, "field 'mTvCourseDesc'", TextView.class);
    target.mIvTeaPic = Utils.findRequiredViewAsType(source, R.id.sm_iv_tea_pic, "field 'mIvTeaPic'", WebImageView.class);
    target.mTvTeaName = Utils.findRequiredViewAsType(source, R.id.sm_tv_tea_name, "field 'mTvTeaName'", TextView.class);
    target.mTvClassTools = Utils.findRequiredViewAsType(source, R.id.sm_tv_tools, "field 'mTvClassTools'", TextView.class);
    View view;
    // The lookup runs first as a plain View so that one view serves both the typed field and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.cell_download_pdf, "field 'mDownloadPdfCellView' and method 'onClick'");
    target.mDownloadPdfCellView = Utils.castView(view, R.id.cell_download_pdf, "field 'mDownloadPdfCellView'", CourseDetailCellView.class);
    downloadPdfView = view;
    // A debouncing listener wraps the fragment's onClick, and the fragment then branches on the
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cell_enter_class, "field 'mEnterClassCellView' and method 'onClick'");
    target.mEnterClassCellView = Utils.castView(view, R.id.cell_enter_class, "field 'mEnterClassCellView'", CourseDetailCellView.class);
    enterClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
  }

  @Override
  @CallSuper
  public void unbind() {
    SmallCourseFragment target = this.target;
    // A second unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvNewSkill = null;
    target.mTvCourseTime = null;
    target.mIvClassImg = null;
    target.mTvCourseDesc = null;
    target.mIvTeaPic = null;
    target.mTvTeaName = null;
    target.mTvClassTools = null;
    target.mDownloadPdfCellView = null;
    target.mEnterClassCellView = null;
    target.mBtnCancel = null;
    target.mTvCancelNotice = null;

    // Listeners are removed before the references are dropped, so these views stop calling into
    // the fragment after unbind.
    downloadPdfView.setOnClickListener(null);
    downloadPdfView = null;
    enterClassView.setOnClickListener(null);
    enterClassView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
