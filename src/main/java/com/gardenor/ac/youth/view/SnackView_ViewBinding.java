/*
 * Connects SnackView's three @BindView fields to the views with matching ids under a source view,
 * and clears them again on unbind.
 */
package com.gardenor.ac.youth.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardenor.kid.R;

public class SnackView_ViewBinding implements Unbinder {
    private SnackView target;

    public SnackView_ViewBinding(SnackView target) {
        // Searches the SnackView's own children for the ids.
        this(target, target);
    }

    public SnackView_ViewBinding(SnackView target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is missing or if its view is of another type.
        target.mTvMsgTeaFlag = Utils.findRequiredViewAsType(source, R.id.tv_msg_tea_flag, "field 'mTvMsgTeaFlag'", TextView.class);
        target.mTvMsgContent = Utils.findRequiredViewAsType(source, R.id.tv_msg_content, "field 'mTvMsgContent'", TextView.class);
        target.mIvMsgClose = Utils.findRequiredViewAsType(source, R.id.iv_msg_close, "field 'mIvMsgClose'", ImageView.class);
    }

    @Override
    public void unbind() {
        SnackView target = this.target;
        // A second unbind fails here, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvMsgTeaFlag = null;
        target.mTvMsgContent = null;
        target.mIvMsgClose = null;
    }
}
