/*
 * Binds the InputAccountView with id v_setting_password into
 * SettingPasswordActivity.vSettingPassword, and nulls it again on unbind. The one-argument
 * constructor searches from the window's decor view. A missing view, or one of the wrong type,
 * fails at bind time.
 */
package com.gardenor.login;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.Keep;

import com.gardenor.login.widget.InputAccountView;

public class SettingPasswordActivity_ViewBinding implements Unbinder {
    private SettingPasswordActivity activity;

    @Keep
    public SettingPasswordActivity_ViewBinding(SettingPasswordActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @CallSuper
    @Override
    public void unbind() {
        SettingPasswordActivity activity = this.activity;
        // The first unbind nulls the activity reference, so any second unbind throws rather than
        // running twice.
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;

        activity.vSettingPassword = null;
    }

    @Keep
    public SettingPasswordActivity_ViewBinding(SettingPasswordActivity activity, View source) {
        this.activity = activity;

        activity.vSettingPassword = Utils.findRequiredViewAsType(source, R.id.v_setting_password, "field 'vSettingPassword'", InputAccountView.class);
    }
}
