/*
 * Attaches CNPreClassDetailFragment's view fields and click handling to the inflated layout. The
 * constructor looks up each id in source, where ButterKnife fails if a required view is missing or
 * of the wrong type. Clicks on the PDF cell, change-time button, cancel button and enter-class
 * area are routed to the fragment's onClick through debouncing listeners. unbind nulls the
 * fragment's view fields and removes the four listeners, and a second call throws
 * IllegalStateException.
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
import com.gardenor.kid.biz.coursedetail.view.CourseDetailItemView;

/**
 * The four clickable views are kept only so that unbind can remove their listeners.
 */
public class CNPreClassDetailFragment_ViewBinding implements Unbinder {
    private CNPreClassDetailFragment target;
    private View downloadPdfView;
    private View changeTimeView;
    private View cancelView;
    private View enterClassView;

    /**
     * Views are looked up in source by id, and the view fields of target are assigned in place.
     */
    public CNPreClassDetailFragment_ViewBinding(final CNPreClassDetailFragment target, View source) {
        this.target = target;

        target.mTvCourseTitle = Utils.findRequiredViewAsType(source, R.id.course_title, "field 'mTvCourseTitle'",
                TextView.class);
        target.mTvCourseTime = Utils.findRequiredViewAsType(source, R.id.course_time, "field 'mTvCourseTime'",
                TextView.class);
        target.mIvTeaPic = Utils.findRequiredViewAsType(source, R.id.iv_course_tea_pic, "field 'mIvTeaPic'",
                WebImageView.class);
        target.mTvTeaName = Utils.findRequiredViewAsType(source, R.id.tv_course_tea_name, "field 'mTvTeaName'",
                TextView.class);
        target.mTvCourseCost = Utils.findRequiredViewAsType(source, R.id.tv_course_cost, "field 'mTvCourseCost'",
                TextView.class);

        target.mCourseDetailItemView = Utils.findRequiredViewAsType(source, R.id.course_detail_item_view,
                "field 'mCourseDetailItemView'", CourseDetailItemView.class);
        target.mDividerCellview = Utils.findRequiredView(source, R.id.coursedetailcellview_divider,
                "field 'mDividerCellview'");
        View viewDownloadPdf = Utils.findRequiredView(source, R.id.cell_download_pdf,
                "field 'mDownloadPdfCellView' and method 'onClick'");
        // The same view serves as both the field and the click source, so it is looked up once and
        // then cast to the cell type.
        target.mDownloadPdfCellView = Utils.castView(viewDownloadPdf, R.id.cell_download_pdf, "field 'mDownloadPdfCellView'",
                CourseDetailCellView.class);
        downloadPdfView = viewDownloadPdf;
        // ButterKnife's debouncing listener ignores further clicks on any bound view until a reset
        // it posts has run on the main thread, which limits double taps to one onClick call.
        viewDownloadPdf.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        target.mChangeTimeDivider = Utils.findRequiredView(source, R.id.change_time_divider, "field 'mChangeTimeDivider'");
        View viewChangeTime = Utils.findRequiredView(source, R.id.btn_change_time, "field 'mBtnChangeTime' and method 'onClick'");
        target.mBtnChangeTime = Utils.castView(viewChangeTime, R.id.btn_change_time, "field 'mBtnChangeTime'", Button.class);
        changeTimeView = viewChangeTime;
        viewChangeTime.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        target.mCancelDivider = Utils.findRequiredView(source, R.id.view_top_cancel, "field 'mCancelDivider'");
        View viewCancel = Utils.findRequiredView(source, R.id.btn_cancel, "field 'mBtnCancel' and method 'onClick'");
        target.mBtnCancel = Utils.castView(viewCancel, R.id.btn_cancel, "field 'mBtnCancel'", Button.class);
        cancelView = viewCancel;
        viewCancel.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        target.mTvCancelNotice = Utils.findRequiredViewAsType(source, R.id.tv_cancel_notice, "field 'mTvCancelNotice'", TextView.class);

        // The enter-class area has no field in the fragment; only its click is bound, and
        // onEnterClass reads its tag.
        View viewEnterClass = Utils.findRequiredView(source, R.id.rl_enterclass, "method 'onClick'");
        enterClassView = viewEnterClass;
        viewEnterClass.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        // The local copy lets the method clear this.target first, so a repeated call sees null and
        // throws.
        CNPreClassDetailFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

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

        // Removing the listeners stops the views from holding the fragment through the anonymous
        // listeners after unbind.
        downloadPdfView.setOnClickListener(null);
        downloadPdfView = null;
        changeTimeView.setOnClickListener(null);
        changeTimeView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
        enterClassView.setOnClickListener(null);
        enterClassView = null;
    }

}
