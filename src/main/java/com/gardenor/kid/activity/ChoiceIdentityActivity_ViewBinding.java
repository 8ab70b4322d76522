/*
 * Binds ChoiceIdentityActivity's four view fields. The constructor looks up each id under the
 * given root, or the window's decor view by default, and assigns it, failing if a view is missing
 * or has the wrong type; unbind clears them.
 */
package com.gardenor.kid.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardenor.kid.R;

public class ChoiceIdentityActivity_ViewBinding implements Unbinder {
    private ChoiceIdentityActivity target;

    @UiThread
    public ChoiceIdentityActivity_ViewBinding(ChoiceIdentityActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChoiceIdentityActivity_ViewBinding(ChoiceIdentityActivity target, View source) {
        this.target = target;

        target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
        target.mLayoutContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLayoutContent'", ViewGroup.class);
        target.mBtnSaveOccup = Utils.findRequiredViewAsType(source, R.id.btn_save_occup, "field 'mBtnSaveOccup'", Button.class);
        target.mLayoutSaveOccup = Utils.findRequiredView(source, R.id.fl_save_occup, "field 'mLayoutSaveOccup'");
    }

    @Override
    @CallSuper
    public void unbind() {
        ChoiceIdentityActivity target = this.target;
        // A second unbind throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvDesc = null;
        target.mLayoutContent = null;
        target.mBtnSaveOccup = null;
        target.mLayoutSaveOccup = null;
    }
}
