/*
 * Connects UrCourseDetailFragment's annotated fields to views found in the given root. Clicks on
 * the PDF cell, classroom cell and cancel button are routed to the fragment's onClick. The
 * constructor fills every field, and unbind clears them again along with the click listeners, so
 * unbind must be called once, after binding.
 */
package com.gardenor.kid.biz.coursedetail.frag;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.kid.R;
import com.gardenor.kid.biz.coursedetail.view.CourseDetailCellView;

public class UrCourseDetailFragment_ViewBinding implements Unbinder {
    private UrCourseDetailFragment fragment;

    /**
     * The three clickable views are kept so unbind can remove their listeners; the plain text and
     * image views need no reference here.
     */
    private View cellDownloadPdfView;
    private View cellEnterClassView;
    private View btnCancelView;

    public UrCourseDetailFragment_ViewBinding(final UrCourseDetailFragment fragment, View view) {
        super();
        this.fragment = fragment;
        // findRequiredViewAsType fails when the id is missing from the layout or has another type,
        // so the layout must hold every bound id.
        fragment.mTvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title_ur, "field 'mTvTitle'", TextView.class);
        fragment.mTvDate = Utils.findRequiredViewAsType(view, R.id.tv_date_ur, "field 'mTvDate'", TextView.class);
        fragment.mIvTeaPic = Utils.findRequiredViewAsType(view, R.id.iv_tea_pic_ur, "field 'mIvTeaPic'", WebImageView.class);
        fragment.mTvTeaName = Utils.findRequiredViewAsType(view, R.id.tv_tea_name_ur, "field 'mTvTeaName'", TextView.class);
        fragment.mTvCourseCost = Utils.findRequiredViewAsType(view, R.id.tv_course_cost_ur, "field 'mTvCourseCost'", TextView.class);

        // The lookup message names both the field and onClick, since this view serves as both.
        View cellDownloadPdfView = Utils.findRequiredView(view, R.id.cell_download_pdf, "field 'mCellDownloadPdf' and method 'onClick'");
        fragment.mCellDownloadPdf = Utils.castView(cellDownloadPdfView, R.id.cell_download_pdf, "field 'mCellDownloadPdf'", CourseDetailCellView.class);
        this.cellDownloadPdfView = cellDownloadPdfView;
        // DebouncingOnClickListener drops clicks that arrive right after another one, so a quick
        // double tap reaches onClick once.
        cellDownloadPdfView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onClick(v);
            }
        });

        View cellEnterClassView = Utils.findRequiredView(view, R.id.cell_enter_class, "field 'mCellEnterClass' and method 'onClick'");
        fragment.mCellEnterClass = Utils.castView(cellEnterClassView, R.id.cell_enter_class, "field 'mCellEnterClass'", CourseDetailCellView.class);
        this.cellEnterClassView = cellEnterClassView;
        cellEnterClassView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onClick(v);
            }
        });

        View btnCancelView = Utils.findRequiredView(view, R.id.btn_cancel, "field 'mBtnCancel' and method 'onClick'");
        fragment.mBtnCancel = Utils.castView(btnCancelView, R.id.btn_cancel, "field 'mBtnCancel'", Button.class);
        this.btnCancelView = btnCancelView;
        btnCancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onClick(v);
            }
        });

        fragment.mTvCancelNotice = Utils.findRequiredViewAsType(view, R.id.tv_cancel_notice, "field 'mTvCancelNotice'", TextView.class);
    }

    @Override
    public void unbind() {
        // A second unbind throws, since fragment is set to null on the first.
        if(this.fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        UrCourseDetailFragment fragment = this.fragment;
        // The fragment reference is cleared before its fields, so the guard above trips even if a
        // later step throws.
        this.fragment = null;
        fragment.mTvTitle = null;
        fragment.mTvDate = null;
        fragment.mIvTeaPic = null;
        fragment.mTvTeaName = null;
        fragment.mTvCourseCost = null;

        fragment.mCellDownloadPdf = null;
        fragment.mCellEnterClass = null;

        fragment.mBtnCancel = null;
        fragment.mTvCancelNotice = null;

        // Removing the listeners drops the anonymous classes that hold the fragment; the view
        // references are released afterwards.
        this.cellDownloadPdfView.setOnClickListener(null);
        this.cellDownloadPdfView = null;
        this.cellEnterClassView.setOnClickListener(null);
        this.cellEnterClassView = null;
        this.btnCancelView.setOnClickListener(null);
        this.btnCancelView = null;
    }
}
