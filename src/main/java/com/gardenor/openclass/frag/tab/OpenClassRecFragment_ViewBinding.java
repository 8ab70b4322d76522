/*
 * Connects the fragment's single view field: the constructor looks up R.id.lv_course_history under
 * source as a ListView and stores it in mRecycler, failing if the view is missing or has another
 * type, and unbind clears it again.
 */
package com.gardenor.openclass.frag.tab;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import res.R;

public class OpenClassRecFragment_ViewBinding implements Unbinder {

    private OpenClassRecFragment target;

    @UiThread
    public OpenClassRecFragment_ViewBinding(OpenClassRecFragment target, View source) {
        this.target = target;

        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.lv_course_history, "field 'mRecycler'",
                ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OpenClassRecFragment target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRecycler = null;
    }
}
