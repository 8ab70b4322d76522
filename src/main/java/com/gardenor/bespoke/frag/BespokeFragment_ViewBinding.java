/*
 * Binds the seven views of a BespokeFragment layout into the fragment's fields when constructed
 * and clears them on unbind. No listeners are attached, so unbind only has to null the fields. A
 * second unbind throws because target is already null.
 */
package com.gardenor.bespoke.frag;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardenor.appstub.openclass.view.CourseBannerView;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.basiclib.widget.loadingviewfinal.ListViewFinal;
import com.gardenor.basiclib.widget.loadingviewfinal.PtrClassicFrameLayout;
import com.gardenor.bespoke.view.BespokeCheckView;
import com.gardenor.bespoke.view.BespokeEmptyView;
import com.gardenor.bespoke.view.H5BespokeBar;

import app.res.R2;

/**
 * 约课页控件绑定类
 */
public final class BespokeFragment_ViewBinding implements Unbinder {
    /**
     * Held only so unbind knows which fragment to clear; it is null after unbinding.
     */
    private BespokeFragment target;

    @UiThread
    public BespokeFragment_ViewBinding(BespokeFragment target, View source) {
        this.target = target;

        // All seven views are required. A missing id or a view of the wrong type in the layout
        // throws here, naming the field.
        target.mBespokeCheckView = Utils.findRequiredViewAsType(source, R2.id.bespoke_check_view, "field 'mBespokeCheckView'", BespokeCheckView.class);
        target.mPtrLayout = Utils.findRequiredViewAsType(source, R2.id.ptr_rv_layout, "field 'mPtrLayout'", PtrClassicFrameLayout.class);
        target.mListView = Utils.findRequiredViewAsType(source, R2.id.rv_course_list, "field 'mListView'", ListViewFinal.class);
        target.mEmptyView = Utils.findRequiredViewAsType(source, R2.id.bespoke_empty_view, "field 'mEmptyView'", BespokeEmptyView.class);
        target.mH5BespokeBar = Utils.findRequiredViewAsType(source, R2.id.bespoke_h5_bar, "field 'mH5BespokeBar'", H5BespokeBar.class);
        target.mBannerView = Utils.findRequiredViewAsType(source, R2.id.banner, "field 'mBannerView'", CourseBannerView.class);
        target.mAdFab = Utils.findRequiredViewAsType(source, R2.id.fab_ad, "field 'mAdFab'", WebImageView.class);
    }

    @Override
    public void unbind() {
        BespokeFragment target = this.target;
        // A repeated unbind call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields means the fragment no longer keeps these views reachable after its
        // view hierarchy is gone.
        target.mBespokeCheckView = null;
        target.mPtrLayout = null;
        target.mListView = null;
        target.mEmptyView = null;
        target.mH5BespokeBar = null;
        target.mBannerView = null;
        target.mAdFab = null;
    }
}
