/*
 * Wires TabBespokeFragmentOld's tab strip and ViewPager to views found in the given root, and
 * unbind() nulls them. Both ids must exist with the expected types, or binding throws.
 */
package com.gardenor.bespoke.frag;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;

import app.res.R2;

public class TabBespokeFragmentOld_ViewBinding implements Unbinder {
    private TabBespokeFragmentOld target;

    @UiThread
    public TabBespokeFragmentOld_ViewBinding(TabBespokeFragmentOld target, View source) {
        this.target = target;

        // The ViewPager is looked up after the tab strip, but binding order does not matter
        // because fillData only uses them after the tab data arrives.
        target.mSlideTab = Utils.findRequiredViewAsType(source, R2.id.ll_tab, "field 'mSlideTab'", SlidingTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R2.id.view_pager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TabBespokeFragmentOld target = this.target;
        // A second unbind() throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSlideTab = null;
        target.mViewPager = null;
    }
}
