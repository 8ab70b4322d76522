/*
 * Binds the two child views of ProgressWithBeansView by id into its fields and clears them again
 * on unbind. The one-argument constructor searches the view itself. A lookup fails if a view is
 * missing or has another type, and a second unbind throws IllegalStateException.
 */
package com.gardenor.course.magic.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import res.R;

public class ProgressWithBeansView_ViewBinding implements Unbinder {
    private ProgressWithBeansView target;

    @UiThread
    public ProgressWithBeansView_ViewBinding(ProgressWithBeansView target) {
        this(target, target);
    }

    @UiThread
    public ProgressWithBeansView_ViewBinding(ProgressWithBeansView target, View source) {
        this.target = target;

        target.progressView = Utils.findRequiredViewAsType(source, R.id.progress_view, "field 'progressView'", ProgressView.class);
        target.rlBeansContainer = Utils.findRequiredViewAsType(source, R.id.ll_beans_container, "field 'rlBeansContainer'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProgressWithBeansView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so a repeated unbind fails at the check above.
        this.target = null;

        target.progressView = null;
        target.rlBeansContainer = null;
    }
}
