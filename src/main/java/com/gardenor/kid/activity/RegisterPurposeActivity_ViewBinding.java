/*
 * Finds the description text view and the options container of RegisterPurposeActivity by resource
 * id and assigns them to its fields; unbind clears both fields again.
 */
package com.gardenor.kid.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardenor.kid.R;

public class RegisterPurposeActivity_ViewBinding implements Unbinder {
    private RegisterPurposeActivity target;

    @UiThread
    public RegisterPurposeActivity_ViewBinding(RegisterPurposeActivity target) {
        // Uses the activity window's decor view as the root for the view lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegisterPurposeActivity_ViewBinding(RegisterPurposeActivity target, View source) {
        this.target = target;
        target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
        target.mLayoutContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLayoutContent'", ViewGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RegisterPurposeActivity target = this.target;
        // Because target is set to null by the first unbind, a second call throws instead of
        // clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mTvDesc = null;
        target.mLayoutContent = null;
    }
}
