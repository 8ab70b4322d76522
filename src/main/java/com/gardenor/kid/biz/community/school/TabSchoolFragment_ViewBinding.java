/*
 * Binds TabSchoolFragment's three annotated view fields from the content view, and clears them
 * again on unbind.
 */
package com.gardenor.kid.biz.community.school;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardenor.basiclib.widget.loadingviewfinal.PtrClassicFrameLayout;
import com.gardenor.basiclib.widget.loadingviewfinal.RecyclerViewFinal;
import com.gardenor.kid.R;

/**
 * Fragment binding
 *
 */
public class TabSchoolFragment_ViewBinding implements Unbinder {
    private TabSchoolFragment target;

    public TabSchoolFragment_ViewBinding(TabSchoolFragment target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is missing, and the first two
        // also throw if the view has another type.
        target.mPtrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_rv_layout, "field 'mPtrLayout'", PtrClassicFrameLayout.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.rv_openclass, "field 'mRecycler'", RecyclerViewFinal.class);
        target.mFakeHeader = Utils.findRequiredView(source, R.id.stick_header, "field 'mFakeHeader'");
    }

    @Override
    public void unbind() {
        TabSchoolFragment target = this.target;
        // target is cleared on the first unbind, so a second call throws instead of clearing
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPtrLayout = null;
        target.mRecycler = null;
        target.mFakeHeader = null;
    }
}
