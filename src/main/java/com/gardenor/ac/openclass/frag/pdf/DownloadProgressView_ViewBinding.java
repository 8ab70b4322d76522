/*
 * Fills DownloadProgressView's four bound views from a source view and nulls them again on unbind.
 * The one-argument constructor uses the view itself as the source, which is the case for
 * ButterKnife.bind(this) inside the view. Each lookup throws with the field name if the id is
 * missing or has the wrong type. unbind may run only once.
 */
package com.gardenor.ac.openclass.frag.pdf;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardenor.kid.R;

public class DownloadProgressView_ViewBinding implements Unbinder {

    private DownloadProgressView target;

    public DownloadProgressView_ViewBinding(DownloadProgressView target) {
        this(target, target);
    }

    public DownloadProgressView_ViewBinding(DownloadProgressView target, View source) {
        this.target = target;
        target.mTvLoadingTxt = Utils.findRequiredViewAsType(source, R.id.tv_loading_txt, "field 'mTvLoadingTxt'", TextView.class);
        target.mSeekbar = Utils.findRequiredViewAsType(source, R.id.sb_downacpdf_custom, "field 'mSeekbar'", ProgressBar.class);
        target.mProgressText = Utils.findRequiredViewAsType(source, R.id.tv_downacpdf_Pop, "field 'mProgressText'", TextView.class);
        target.mProgressLayout = Utils.findRequiredView(source, R.id.ll_downacpdf_pop, "field 'mProgressLayout'");
    }

    @Override
    public void unbind() {
        DownloadProgressView target = this.target;
        // target is cleared right after this check, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvLoadingTxt = null;
        target.mSeekbar = null;
        target.mProgressText = null;
        target.mProgressLayout = null;
    }
}
