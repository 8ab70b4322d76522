/*
 * Binds CollectTeacherFragment's pull layout, list and floating ad image from its layout, and
 * clears them on unbind. The class is not final and unbind carries @CallSuper, so a subclass that
 * overrides unbind must call this version to null these three fields. Calling unbind twice throws.
 */
package com.gardenor.bespoke.frag;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.basiclib.widget.loadingviewfinal.ListViewFinal;
import com.gardenor.basiclib.widget.loadingviewfinal.PtrClassicFrameLayout;

import app.res.R2;

public class CollectTeacherFragment_ViewBinding implements Unbinder {
    private CollectTeacherFragment target;

    @UiThread
    public CollectTeacherFragment_ViewBinding(CollectTeacherFragment target, View source) {
        this.target = target;

        target.mPtrLayout = Utils.findRequiredViewAsType(source, R2.id.ptr_rv_layout, "field 'mPtrLayout'", PtrClassicFrameLayout.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R2.id.rv_course_list, "field 'mRecycler'", ListViewFinal.class);
        target.mAdFab = Utils.findRequiredViewAsType(source, R2.id.fab_ad, "field 'mAdFab'", WebImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CollectTeacherFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so a repeated call fails at the check above.
        this.target = null;

        target.mPtrLayout = null;
        target.mRecycler = null;
        target.mAdFab = null;
    }
}
