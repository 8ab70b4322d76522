/*
 * Connects a YouthClassToolsView to its two text views and one image view with ButterKnife: the
 * constructor looks each one up under source and writes it into the target's fields, and unbind
 * clears those fields again.
 */
package com.gardenor.ac.youth.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardenor.kid.R;

public class YouthClassToolsView_ViewBinding implements Unbinder
{
    private YouthClassToolsView mTarget;

    public YouthClassToolsView_ViewBinding(YouthClassToolsView target) {
        this(target, target);
    }

    public YouthClassToolsView_ViewBinding(YouthClassToolsView target, View source) {
        mTarget = target;

        // findRequiredViewAsType throws if the id is missing or has another type, quoting the
        // field name in the message.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvTitleEn = Utils.findRequiredViewAsType(source, R.id.tv_title_en, "field 'mTvTitleEn'", TextView.class);
        target.mImIcon = Utils.findRequiredViewAsType(source, R.id.im_tools_icon, "field 'mImIcon'", ImageView.class);
    }

    @Override
    public void unbind() {
        YouthClassToolsView target = mTarget;
        // A second unbind throws, because the first one has already nulled mTarget.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        mTarget = null;

        target.mTvTitle = null;
        target.mTvTitleEn = null;
        target.mImIcon = null;
    }
}
