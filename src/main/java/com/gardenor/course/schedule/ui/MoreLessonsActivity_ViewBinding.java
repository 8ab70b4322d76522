/*
 * Fills a MoreLessonsActivity's list and pull-to-refresh fields from the window's decor view or
 * from a given root, and nulls them on unbind. A second unbind throws.
 */
package com.gardenor.course.schedule.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;

import com.gardenor.basiclib.widget.loadingviewfinal.ListViewFinal;
import com.gardenor.basiclib.widget.loadingviewfinal.PtrClassicFrameLayout;

import res.R;

public final class MoreLessonsActivity_ViewBinding implements Unbinder {
    private MoreLessonsActivity target;

    @UiThread
    public MoreLessonsActivity_ViewBinding(MoreLessonsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MoreLessonsActivity_ViewBinding(MoreLessonsActivity target, View source) {
        this.target = target;

        // The ids rv_course_list and ptr_rv_layout must both be present in the bound layout with
        // these types.
        target.mListView = Utils.findRequiredViewAsType(source, R.id.rv_course_list, "field 'mListView'", ListViewFinal.class);
        target.mPtrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_rv_layout, "field 'mPtrLayout'", PtrClassicFrameLayout.class);
    }

    @Override
    public void unbind() {
        MoreLessonsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields means the check above rejects repeated calls.
        this.target = null;

        target.mListView = null;
        target.mPtrLayout = null;
    }
}
