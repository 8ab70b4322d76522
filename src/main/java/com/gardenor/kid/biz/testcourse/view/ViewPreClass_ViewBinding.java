/*
 * Binds ViewPreClass's llContainer to the ll_container view found in a source view and clears the
 * field again on unbind.
 */
package com.gardenor.kid.biz.testcourse.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardenor.kid.R;

public class ViewPreClass_ViewBinding implements Unbinder {
    private ViewPreClass target;

    @UiThread
    public ViewPreClass_ViewBinding(ViewPreClass target) {
        // The target view is used as its own source, so ll_container is looked up among its own
        // children.
        this(target, target);
    }

    @UiThread
    public ViewPreClass_ViewBinding(ViewPreClass target, View source) {
        this.target = target;

        // Fails if ll_container is missing or is not a LinearLayout.
        target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ViewPreClass target = this.target;
        // A second unbind throws, because target is cleared after the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llContainer = null;
    }
}
