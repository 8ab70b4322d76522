/*
 * Binds AgreementUpdateActivity's five TextView fields to views found by id under a root view, and
 * clears them again on unbind. Each lookup uses Utils.findRequiredViewAsType, so a missing id or a
 * view of the wrong type fails during construction.
 */
package com.gardenor.kid.core.app;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardenor.kid.R;

public class AgreementUpdateActivity_ViewBinding implements Unbinder {
    private AgreementUpdateActivity target;

    public AgreementUpdateActivity_ViewBinding(AgreementUpdateActivity target) {
        // Uses the window's decor view as the root, so the content view must already be set when
        // this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public AgreementUpdateActivity_ViewBinding(AgreementUpdateActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvReject = Utils.findRequiredViewAsType(source, R.id.tv_reject, "field 'tvReject'", TextView.class);
        target.tvAgree = Utils.findRequiredViewAsType(source, R.id.tv_agree, "field 'tvAgree'", TextView.class);
    }

    @Override
    public void unbind() {
        AgreementUpdateActivity target = this.target;
        // A second unbind finds target null and throws rather than clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvSubTitle = null;
        target.tvContent = null;
        target.tvReject = null;
        target.tvAgree = null;
    }
}
