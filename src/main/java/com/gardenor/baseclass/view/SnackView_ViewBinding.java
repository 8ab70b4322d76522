/*
 * Butter Knife binding that fills SnackView's three view fields from its layout and clears them
 * again on unbind; a missing id makes the bind fail, and unbind works only once.
 */
package com.gardenor.baseclass.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import baseconfig.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class SnackView_ViewBinding implements Unbinder {
    private SnackView target;

    @UiThread
    public SnackView_ViewBinding(SnackView target) {
        // The SnackView is its own lookup root, matching ButterKnife.bind(this) in SnackView.init
        // after the layout is inflated into it.
        this(target, target);
    }

    @UiThread
    public SnackView_ViewBinding(SnackView target, View source) {
        this.target = target;

        target.mTvMsgTeaFlag = Utils.findRequiredViewAsType(source, R.id.tv_msg_tea_flag, "field 'mTvMsgTeaFlag'", TextView.class);
        target.mTvMsgContent = Utils.findRequiredViewAsType(source, R.id.tv_msg_content, "field 'mTvMsgContent'", TextView.class);
        target.mIvMsgClose = Utils.findRequiredViewAsType(source, R.id.iv_msg_close, "field 'mIvMsgClose'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SnackView target = this.target;
        // A second call throws because the target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // No listeners are removed here, because SnackView sets the close button's listener
        // itself.
        target.mTvMsgTeaFlag = null;
        target.mTvMsgContent = null;
        target.mIvMsgClose = null;
    }
}
