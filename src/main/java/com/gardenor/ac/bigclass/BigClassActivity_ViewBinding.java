/*
 * Connects BigClassActivity's annotated fields to views in its layout and sends snack-view clicks
 * to the activity's onClick. ButterKnife.bind(this) in initView reaches this class by its name,
 * and unbind reverses every assignment.
 */
package com.gardenor.ac.bigclass;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardenor.ac.bigclass.view.BigClassTitleBarView;
import com.gardenor.ac.youth.view.SnackView;
import com.gardenor.ac.youth.view.YouthBottomBarView;
import com.gardenor.ac.youth.view.YouthClassVideoView;
import com.gardenor.kid.R;

public final class BigClassActivity_ViewBinding implements Unbinder {
    private BigClassActivity target;
    private View snackView;

    public BigClassActivity_ViewBinding(BigClassActivity target) {
        // With no source view given, lookups run against the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public BigClassActivity_ViewBinding(final BigClassActivity target, View source) {
        this.target = target;
        // Each required lookup throws if the id is missing from the layout or the view has a
        // different type.
        target.mRootView = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRootView'", ViewGroup.class);
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.big_class_title_bar, "field 'mTitleBar'", BigClassTitleBarView.class);
        target.mH5Area = Utils.findRequiredViewAsType(source, R.id.h5_area, "field 'mH5Area'", ViewGroup.class);
        target.mVideoArea = Utils.findRequiredViewAsType(source, R.id.video_area, "field 'mVideoArea'", ViewGroup.class);
        target.mVideoTeaArea = Utils.findRequiredViewAsType(source, R.id.tea_video_view, "field 'mVideoTeaArea'", YouthClassVideoView.class);
        target.mVideoStuArea = Utils.findRequiredViewAsType(source, R.id.stu_video_view, "field 'mVideoStuArea'", YouthClassVideoView.class);
        target.mBottomBar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'mBottomBar'", YouthBottomBarView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.view_msg_snack, "field 'mSnackView' and method 'onClick'");
        target.mSnackView = Utils.castView(view, R.id.view_msg_snack, "field 'mSnackView'", SnackView.class);
        // The snack view is kept so unbind can detach its click listener.
        snackView = view;
        // The debouncing listener drops rapid repeat clicks, so a quick double tap opens the chat
        // list once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BigClassActivity target = this.target;
        // target is cleared first, so a second unbind call throws instead of clearing the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRootView = null;
        target.mTitleBar = null;
        target.mH5Area = null;
        target.mVideoArea = null;
        target.mVideoTeaArea = null;
        target.mVideoStuArea = null;
        target.mBottomBar = null;
        target.mSnackView = null;

        // The listener is removed so the view no longer holds a reference back to the activity.
        snackView.setOnClickListener(null);
        snackView = null;
    }
}
