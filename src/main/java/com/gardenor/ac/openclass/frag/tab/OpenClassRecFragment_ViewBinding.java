/*
 * Binds the recommendation fragment's list by id when constructed, failing if the view is missing
 * or has another type, and clears it on unbind.
 */
package com.gardenor.ac.openclass.frag.tab;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardenor.kid.R;

public class OpenClassRecFragment_ViewBinding implements Unbinder {
    private OpenClassRecFragment target;

    public OpenClassRecFragment_ViewBinding(OpenClassRecFragment target, View source) {
        this.target = target;

        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.lv_course_history, "field 'mRecycler'", ListView.class);
    }

    @Override
    public void unbind() {
        OpenClassRecFragment target = this.target;
        // A second unbind throws, since the target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mRecycler = null;
    }
}
