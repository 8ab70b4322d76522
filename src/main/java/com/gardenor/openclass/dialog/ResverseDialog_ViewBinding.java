/*
 * Binds ResverseDialog's title, message, cancel and confirm views from the source view and clears
 * them in unbind; button2 feeds mBtnCancle and button1 feeds mBtnSure.
 */
package com.gardenor.openclass.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import openclass.R;

public class ResverseDialog_ViewBinding implements Unbinder {
    private ResverseDialog target;

    @UiThread
    public ResverseDialog_ViewBinding(ResverseDialog target, View source) {
        this.target = target;

        // Each field is required: a missing id or a wrong view type throws during binding rather
        // than leaving a null field.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.alertTitle, "field 'mTvTitle'", TextView.class);
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.message, "field 'mTvContent'", TextView.class);
        target.mBtnCancle = Utils.findRequiredViewAsType(source, R.id.button2, "field 'mBtnCancle'", Button.class);
        target.mBtnSure = Utils.findRequiredViewAsType(source, R.id.button1, "field 'mBtnSure'", Button.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ResverseDialog target = this.target;
        // Clearing target before the fields makes a second unbind throw instead of silently
        // repeating.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mTvContent = null;
        target.mBtnCancle = null;
        target.mBtnSure = null;
    }
}
