/*
 * Looks up the four views TabSchoolFragment uses inside the given root view, stores them on the
 * fragment's fields, and sets those fields back to null on unbind. The constructor must run after
 * the fragment's layout is inflated, because each required lookup throws if its id is missing from
 * that layout.
 */
package com.gardenor.openclass.school;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardenor.basiclib.widget.loadingviewfinal.PtrClassicFrameLayout;
import com.gardenor.basiclib.widget.loadingviewfinal.RecyclerViewFinal;

import app.buildconfig.R2;

/**
 * Fragment binding (the views TabSchoolFragment binds with @BindView)
 */
public class TabSchoolFragment_ViewBinding implements Unbinder {
    private TabSchoolFragment target;

    public TabSchoolFragment_ViewBinding(TabSchoolFragment target, View source) {
        this.target = target;

        // The id is looked up and cast to the stated class, and the quoted field name is used in
        // the error message if the view is absent.
        target.mPtrLayout = Utils.findRequiredViewAsType(source, R2.id.ptr_layout, "field 'mPtrLayout'", PtrClassicFrameLayout.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R2.id.recycler, "field 'mRecycler'", RecyclerViewFinal.class);
        target.mTitleListView = Utils.findRequiredViewAsType(source, R2.id.title_list, "field 'mTitleListView'", RecyclerViewFinal.class);
        // mFakeHeader is taken as a plain View, so no type check is made for it.
        target.mFakeHeader = Utils.findRequiredView(source, R2.id.fake_header, "field 'mFakeHeader'");
    }

    @Override
    public void unbind() {
        TabSchoolFragment target = this.target;
        // The first unbind sets target to null, so a second call throws here instead of quietly
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPtrLayout = null;
        target.mRecycler = null;
        target.mTitleListView = null;
        target.mFakeHeader = null;
    }
}
