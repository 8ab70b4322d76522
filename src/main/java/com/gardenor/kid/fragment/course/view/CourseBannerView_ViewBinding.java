/*
 * ButterKnife binding for CourseBannerView. The constructor looks up the banner and indicator by
 * id under a root view and assigns them to the target's fields; the lookup throws if a view is
 * missing or has the wrong type. unbind nulls both fields and can be called only once.
 */
package com.gardenor.kid.fragment.course.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rd.PageIndicatorView;
import com.gardenor.kid.R;
import com.gardenor.kid.view.AutoScrollViewBanner;

public class CourseBannerView_ViewBinding implements Unbinder {

    private CourseBannerView target;

    @UiThread
    public CourseBannerView_ViewBinding(CourseBannerView target) {
        // Uses the target itself as the root to search for the ids.
        this(target, target);
    }


    @UiThread
    public CourseBannerView_ViewBinding(CourseBannerView target, View view) {
        this.target = target;
        target.mBannerView = Utils.findRequiredViewAsType(view, R.id.banner_view, "field 'mBannerView'", AutoScrollViewBanner.class);
        target.mBannerIndic = Utils.findRequiredViewAsType(view, R.id.banner_indicator, "field 'mBannerIndic'", PageIndicatorView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CourseBannerView target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mBannerView = null;
        target.mBannerIndic = null;
    }
}
