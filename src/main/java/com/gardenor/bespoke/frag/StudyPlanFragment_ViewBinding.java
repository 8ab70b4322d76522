/*
 * Wires StudyPlanFragment's three view fields to views found in the given root, and unbind() nulls
 * them again. The constructor fills them in one pass, and unbind() can run only once.
 */
package com.gardenor.bespoke.frag;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardenor.basiclib.widget.loadingviewfinal.PtrClassicFrameLayout;
import com.gardenor.basiclib.widget.loadingviewfinal.RecyclerViewFinal;

import app.res.R2;

public class StudyPlanFragment_ViewBinding implements Unbinder {
    private StudyPlanFragment target;

    @UiThread
    public StudyPlanFragment_ViewBinding(StudyPlanFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view has another type, so the
        // layout must hold all three ids.
        target.mPtrLayout = Utils.findRequiredViewAsType(source, R2.id.pfl_content, "field 'mPtrLayout'", PtrClassicFrameLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R2.id.rlv_course, "field 'mRecyclerView'", RecyclerViewFinal.class);
        target.mBannerBottomBonus = Utils.findRequiredViewAsType(source, R2.id.vs_bonus_banner, "field 'mBannerBottomBonus'", ViewStub.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StudyPlanFragment target = this.target;
        // A second unbind() throws instead of nulling the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, which is how a repeated call is detected.
        this.target = null;

        target.mPtrLayout = null;
        target.mRecyclerView = null;
        target.mBannerBottomBonus = null;
    }
}
