/*
 * Binds the llWhole field of a PermissionsActivity to the ll_whole view and sets that field back
 * to null on unbind.
 */
package com.gardenor.account.setting;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardenor.account.R;

public class PermissionsActivity_ViewBinding implements Unbinder {
    private PermissionsActivity target;

    @UiThread
    public PermissionsActivity_ViewBinding(PermissionsActivity target) {
        // Uses the window's decor view as the search root, so the activity's layout must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PermissionsActivity_ViewBinding(PermissionsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the view is missing or is not a LinearLayout.
        target.llWhole = Utils.findRequiredViewAsType(source, R.id.ll_whole,
                "field 'llWhole'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PermissionsActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llWhole = null;
    }
}
