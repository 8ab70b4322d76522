/*
 * Wires a BespokeFilterFragment to its inflated layout. The constructor looks up ten required
 * labels and SequentialLayout containers, plus a reset text view and a confirm button, and stores
 * each one in a field of the fragment. Clicks on the reset and confirm views go through debouncing
 * listeners to the fragment's single onClick. unbind reverses all of this: it nulls the fragment's
 * fields and detaches both listeners. It works once per binding, because a second call finds
 * target already null and throws.
 */
package com.gardenor.bespoke.frag;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardenor.basiclib.widget.SequentialLayout;

import app.res.R2;

/**
 * 约课页筛选
 */
public final class BespokeFilterFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound. It is set in the constructor and cleared by unbind, which uses null
     * here to detect a repeated call.
     */
    private BespokeFilterFragment target;

    /**
     * The reset and confirm views are also kept here, not only in the fragment, so unbind can
     * remove their click listeners after the fragment's fields are nulled.
     */
    private View resetView;
    private View okView;

    @UiThread
    public BespokeFilterFragment_ViewBinding(final BespokeFilterFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from source or the view is not of the given
        // class, and the quoted string names the field in that error.
        target.mTvPersonalization = Utils.findRequiredViewAsType(source, R2.id.tv_personalization, "field 'mTvPersonalization'", TextView.class);
        target.mSlPersonalization = Utils.findRequiredViewAsType(source, R2.id.sl_personalization, "field 'mSlPersonalization'", SequentialLayout.class);
        target.mTvFilterMaterial = Utils.findRequiredViewAsType(source, R2.id.tv_filter_material, "field 'mTvFilterMaterial'", TextView.class);
        target.mSlFilterMaterial = Utils.findRequiredViewAsType(source, R2.id.sl_filter_material, "field 'mSlFilterMaterial'", SequentialLayout.class);
        target.mTvFilterSex = Utils.findRequiredViewAsType(source, R2.id.tv_filter_sex, "field 'mTvFilterSex'", TextView.class);
        target.mSlFilterSex = Utils.findRequiredViewAsType(source, R2.id.sl_filter_sex, "field 'mSlFilterSex'", SequentialLayout.class);
        target.mTvFilterGood = Utils.findRequiredViewAsType(source, R2.id.tv_filter_good, "field 'mTvFilterGood'", TextView.class);
        target.mSlFilterGoods = Utils.findRequiredViewAsType(source, R2.id.sl_filter_goods, "field 'mSlFilterGoods'", SequentialLayout.class);
        target.mTvFilterLabels = Utils.findRequiredViewAsType(source, R2.id.tv_filter_labels, "field 'mTvFilterLabels'", TextView.class);
        target.mSlFilterLabels = Utils.findRequiredViewAsType(source, R2.id.sl_filter_labels, "field 'mSlFilterLabels'", SequentialLayout.class);
        View view;
        // The clickable views are found untyped first, so the same view can be cast into the field
        // and also given a listener; the description names both the field and the onClick method
        // it feeds.
        view = Utils.findRequiredView(source, R2.id.tv_reset, "field 'mTvReset' and method 'onClick'");
        target.mTvReset = Utils.castView(view, R2.id.tv_reset, "field 'mTvReset'", TextView.class);
        resetView = view;
        // The debouncing listener suppresses repeated clicks that arrive in quick succession, so a
        // rapid double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Both views share this handler, so the fragment has to tell them apart by the
                // clicked view.
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R2.id.btn_filter_ok, "field 'mBtnFilterOk' and method 'onClick'");
        target.mBtnFilterOk = Utils.castView(view, R2.id.btn_filter_ok, "field 'mBtnFilterOk'", Button.class);
        okView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        BespokeFilterFragment target = this.target;
        // Guards against unbinding twice: target is cleared before the fields, so any later call
        // fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvPersonalization = null;
        target.mSlPersonalization = null;
        target.mTvFilterMaterial = null;
        target.mSlFilterMaterial = null;
        target.mTvFilterSex = null;
        target.mSlFilterSex = null;
        target.mTvFilterGood = null;
        target.mSlFilterGoods = null;
        target.mTvFilterLabels = null;
        target.mSlFilterLabels = null;
        target.mTvReset = null;
        target.mBtnFilterOk = null;

    // Removing the listeners drops the anonymous classes that capture target, so after unbinding
    // the views no longer hold the fragment.
    resetView.setOnClickListener(null);
    resetView = null;

    okView.setOnClickListener(null);
    okView = null;

    }
}
