/*
 * Connects TeacherRecListActivity's annotated fields and back-button click to views found under a
 * source view, and undoes this in unbind. The constructor looks up each view by id as a required
 * view. It wraps im_back's click in a debouncing listener that calls the activity's onClick.
 * unbind nulls the fields and the listener and throws if called a second time.
 */
package com.gardenor.kid.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rd.PageIndicatorView;
import com.gardenor.kid.R;

public class TeacherRecListActivity_ViewBinding implements Unbinder {
    private TeacherRecListActivity target;
    private View backView;

    @UiThread
    public TeacherRecListActivity_ViewBinding(TeacherRecListActivity target) {
        // The one-argument form searches the whole window through its decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TeacherRecListActivity_ViewBinding(final TeacherRecListActivity target, View source) {
        this.target = target;

        target.mPager = Utils.findRequiredViewAsType(source, R.id.vp,
            "field 'mPager'", ViewPager.class);
        target.mDotContainor = Utils.findRequiredViewAsType(source,
            R.id.vp_indicator, "field 'mDotContainor'", PageIndicatorView.class);
        target.mRecTime = Utils.findRequiredViewAsType(source,
            R.id.tv_recommend_time, "field 'mRecTime'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.im_back, "method 'onClick'");
        // Kept so unbind can remove the listener later.
        backView = view;
        // DebouncingOnClickListener ignores clicks that arrive right after one it has handled, so
        // a double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TeacherRecListActivity target = this.target;
        // Clearing target marks the binding as used up, so a second unbind fails with an
        // exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPager = null;
        target.mDotContainor = null;
        target.mRecTime = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
