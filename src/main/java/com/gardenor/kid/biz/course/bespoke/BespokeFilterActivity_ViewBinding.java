/*
 * Binds BespokeFilterActivity's title and content views with ButterKnife. The constructor looks
 * both up in source and assigns them to the activity's fields, and unbind drops the target
 * reference.
 */
package com.gardenor.kid.biz.course.bespoke;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardenor.bespoke.view.BespokeFilterEditView;

import app.res.R2;

public class BespokeFilterActivity_ViewBinding implements Unbinder {
    private BespokeFilterActivity target;

    @UiThread
    public BespokeFilterActivity_ViewBinding(BespokeFilterActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException, naming the field, when the view is
        // missing or of the wrong type.
        target.mBespokeTitle = Utils.findRequiredViewAsType(source, R2.id.bespoke_filter_title, "field 'mBespokeTitle'", BespokeFilterEditView.class);
        target.mBespokeContent = Utils.findRequiredViewAsType(source, R2.id.bespoke_filter_content, "field 'mBespokeContent'", ViewGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws, since target is already null.
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
    }
}
