/*
 * Binds a YouthClassToolsView's two TextViews and one ImageView into its fields with Butter
 * Knife's required-view lookup, and sets those fields back to null when unbind is called.
 */
package com.gardenor.ac.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardenor.kid.R;

public class YouthClassToolsView_ViewBinding implements Unbinder {
    private YouthClassToolsView target;

    @UiThread
    public YouthClassToolsView_ViewBinding(YouthClassToolsView target) {
        // The target is itself the View that is searched, so the ids must sit in its own subtree.
        this(target, target);
    }

    @UiThread
    public YouthClassToolsView_ViewBinding(YouthClassToolsView target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing under source or the view has another class, and
        // the quoted field name appears in that error.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvTitleEn = Utils.findRequiredViewAsType(source, R.id.tv_title_en, "field 'mTvTitleEn'", TextView.class);
        target.mImIcon = Utils.findRequiredViewAsType(source, R.id.im_tools_icon, "field 'mImIcon'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        YouthClassToolsView target = this.target;
        // Because this.target is cleared before the fields, a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mTvTitleEn = null;
        target.mImIcon = null;
    }
}
