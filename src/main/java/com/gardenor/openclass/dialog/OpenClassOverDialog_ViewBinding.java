/*
 * Binds OpenClassOverDialog's button, title and message views by id in the constructor and clears
 * them again in unbind.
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

public class OpenClassOverDialog_ViewBinding implements Unbinder {

    private OpenClassOverDialog target;

    @UiThread
    public OpenClassOverDialog_ViewBinding(OpenClassOverDialog target, View source) {
        this.target = target;

        // Each lookup is required: a missing view or one of the wrong type makes ButterKnife throw
        // instead of leaving the field null.
        target.btnIKnow = Utils.findRequiredViewAsType(source, R.id.btn_i_know, "field 'btnIKnow'", Button.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        OpenClassOverDialog target = this.target;
        // The target is nulled first, so a second unbind fails fast with this exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnIKnow = null;
        target.mTvTitle = null;
        target.mTvContent = null;
    }
}
