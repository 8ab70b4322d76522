/*
 * Binds PermissionDetailActivity's llWhole field to the required LinearLayout with id ll_whole,
 * searching the activity's decor view or a given source view. unbind sets the field back to null
 * and drops the target, so a second unbind throws IllegalStateException.
 */
package com.gardenor.account.setting;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardenor.account.R2;

public class PermissionDetailActivity_ViewBinding implements Unbinder {
    private PermissionDetailActivity target;

    @UiThread
    public PermissionDetailActivity_ViewBinding(PermissionDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PermissionDetailActivity_ViewBinding(PermissionDetailActivity target, View source) {
        this.target = target;

        target.llWhole = Utils.findRequiredViewAsType(source, R2.id.ll_whole, "field 'llWhole'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PermissionDetailActivity target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llWhole = null;
    }
}
