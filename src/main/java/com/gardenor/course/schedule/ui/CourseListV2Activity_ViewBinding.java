/*
 * Binds the pull-to-refresh layout and list of a CourseListV2Activity to its two fields, using
 * either the window's decor view or a given root, and clears both on unbind, which throws if
 * called twice.
 */
package com.gardenor.course.schedule.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.gardenor.basiclib.widget.loadingviewfinal.ListViewFinal;
import com.gardenor.basiclib.widget.loadingviewfinal.PtrClassicFrameLayout;

import res.R;

public class CourseListV2Activity_ViewBinding implements Unbinder {
    private CourseListV2Activity target;

    @UiThread
    public CourseListV2Activity_ViewBinding(CourseListV2Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CourseListV2Activity_ViewBinding(CourseListV2Activity target, View source) {
        this.target = target;

        // Both ids must resolve to views of the named types, or binding fails at this line.
        target.mPtrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_rv_layout, "field 'mPtrLayout'", PtrClassicFrameLayout.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.rv_course_list, "field 'mRecycler'", ListViewFinal.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CourseListV2Activity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropping the target first makes a second unbind throw.
        this.target = null;

        target.mPtrLayout = null;
        target.mRecycler = null;
    }
}
