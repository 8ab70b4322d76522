/*
 * Generated view binding: its constructor assigns the fragment's four view fields by id, and
 * unbind sets them back to null.
 */
package com.gardenor.baseclass.ui.pdf;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import baseconfig.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;

import com.gardenor.baseclass.view.CustomViewPager;
import com.gardenor.baseclass.view.RedPointView;

public final class PdfFragmet_ViewBinding implements Unbinder {
    private PdfFragmet fragment;

    @UiThread
    public PdfFragmet_ViewBinding(PdfFragmet target, View source) {
        this.fragment = target;
        target.mPageNumber = Utils.findRequiredViewAsType(source, R.id.tv_pageNumber, "field 'mPageNumber'", TextView.class);
        target.mPdfPager = Utils.findRequiredViewAsType(source, R.id.pdfPager, "field 'mPdfPager'", CustomViewPager.class);
        target.mPointView = Utils.findRequiredViewAsType(source, R.id.red_point, "field 'mPointView'", RedPointView.class);
        target.mProgressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'mProgressbar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        PdfFragmet target = this.fragment;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.fragment = null;
            target.mPageNumber = null;
            target.mPdfPager = null;
            target.mPointView = null;
            target.mProgressbar = null;
        }
    }
}
