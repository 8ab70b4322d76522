/*
 * Binds six views of a CourseListActivity to its fields by resource id and clears them again. The
 * one-argument constructor searches the activity window's decor view, and the other searches a
 * given root. Each lookup must find a view of the stated type, and unbind may run only once
 * because a second call throws.
 */
package com.gardenor.course.schedule.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.gardenor.basiclib.widget.loadingviewfinal.ListViewFinal;
import com.gardenor.basiclib.widget.loadingviewfinal.PtrClassicFrameLayout;

import res.R;

public class CourseListActivity_ViewBinding implements Unbinder {
    private CourseListActivity target;

    @UiThread
    public CourseListActivity_ViewBinding(CourseListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CourseListActivity_ViewBinding(CourseListActivity target, View source) {
        this.target = target;

        // The order of lookups does not matter, since each fills one field. The quoted field name
        // only labels the error raised when the id is absent or has another type.
        target.mPtrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_rv_layout, "field 'mPtrLayout'", PtrClassicFrameLayout.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.rv_course_list, "field 'mRecycler'", ListViewFinal.class);
        target.mFlError = Utils.findRequiredViewAsType(source, R.id.link_error, "field 'mFlError'", FrameLayout.class);
        target.mIvError = Utils.findRequiredViewAsType(source, R.id.error_hint_img, "field 'mIvError'", ImageView.class);
        target.mTvError = Utils.findRequiredViewAsType(source, R.id.error_hint, "field 'mTvError'", TextView.class);
        target.mRlHead = Utils.findRequiredViewAsType(source, R.id.mRlHead, "field 'mRlHead'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CourseListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the stored target first is what makes a repeated unbind hit the check above.
        this.target = null;

        target.mPtrLayout = null;
        target.mRecycler = null;
        target.mFlError = null;
        target.mIvError = null;
        target.mTvError = null;
        target.mRlHead = null;
    }
}
