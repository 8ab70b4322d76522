/*
 * Assigns PdfFragmet's four bound views from the fragment's root view and nulls them again on
 * unbind. Each lookup throws an exception naming the field if its id is missing or the view has
 * the wrong type. unbind can run only once.
 */
package com.gardenor.ac.openclass.frag.pdf;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardenor.ac.classroom.view.RedPointView;
import com.gardenor.kid.R;
import com.gardenor.kid.view.CustomViewPager;

public final class PdfFragmet_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a second call throws instead of clearing the fields twice.
     */
    private PdfFragmet target;

    public PdfFragmet_ViewBinding(PdfFragmet target, View source) {
        this.target = target;

        target.mPageNumber = Utils.findRequiredViewAsType(source, R.id.tv_pageNumber, "field 'mPageNumber'", TextView.class);
        target.mPdfPager = Utils.findRequiredViewAsType(source, R.id.pdfPager, "field 'mPdfPager'", CustomViewPager.class);
        target.mPointView = Utils.findRequiredViewAsType(source, R.id.red_point, "field 'mPointView'", RedPointView.class);
        target.mProgressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'mProgressbar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        PdfFragmet target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPageNumber = null;
        target.mPdfPager = null;
        target.mPointView = null;
        target.mProgressbar = null;
    }
}
