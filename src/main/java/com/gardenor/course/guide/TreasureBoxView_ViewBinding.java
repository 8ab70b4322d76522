/*
 * Binds the views of a TreasureBoxView's layout to its fields. The constructor looks up eleven
 * views by id under source and assigns each to the matching field of target. unbind() nulls those
 * fields and the stored target, so a second unbind is an error.
 */
package com.gardenor.course.guide;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.res2.R2;

public class TreasureBoxView_ViewBinding implements Unbinder {

    /**
     * Stays set until unbind(); null afterwards marks the bindings as cleared.
     */
    private TreasureBoxView target;

    @UiThread
    public TreasureBoxView_ViewBinding(TreasureBoxView target) {
        // With no separate source view, the box itself is the root that is searched for the ids.
        this(target, target);
    }

    @UiThread
    public TreasureBoxView_ViewBinding(TreasureBoxView target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has the wrong type; the
        // quoted field name is used in that error message.
        target.ivBoxBg = Utils
                .findRequiredViewAsType(source, R2.id.iv_box_bg, "field 'ivBoxBg'", ImageView.class);
        target.ivBox = Utils
                .findRequiredViewAsType(source, R2.id.iv_box, "field 'ivBox'", ImageView.class);
        target.flBox = Utils
                .findRequiredViewAsType(source, R2.id.fl_box, "field 'flBox'", FrameLayout.class);
        target.tvGood = Utils
                .findRequiredViewAsType(source, R2.id.tv_good, "field 'tvGood'", TextView.class);
        target.ivBtnOpen = Utils
                .findRequiredViewAsType(source, R2.id.iv_btn_open, "field 'ivBtnOpen'", ImageView.class);
        target.ivGoldenBg = Utils
                .findRequiredViewAsType(source, R2.id.iv_golden_bg, "field 'ivGoldenBg'", ImageView.class);
        target.ivGolden = Utils
                .findRequiredViewAsType(source, R2.id.iv_golden, "field 'ivGolden'", ImageView.class);
        target.flGolden = Utils
                .findRequiredViewAsType(source, R2.id.fl_golden, "field 'flGolden'", FrameLayout.class);
        target.tvGoldenText = Utils
                .findRequiredViewAsType(source, R2.id.tv_golden_text, "field 'tvGoldenText'", TextView.class);
        target.llGolden = Utils
                .findRequiredViewAsType(source, R2.id.ll_golden, "field 'llGolden'", RelativeLayout.class);
        target.rlBox = Utils
                .findRequiredViewAsType(source, R2.id.rl_box, "field 'rlBox'", RelativeLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        TreasureBoxView target = this.target;
        // Calling unbind() a second time throws instead of doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields, and the local copy keeps it reachable while
        // they are nulled.
        this.target = null;

        target.ivBoxBg = null;
        target.ivBox = null;
        target.flBox = null;
        target.tvGood = null;
        target.ivBtnOpen = null;
        target.ivGoldenBg = null;
        target.ivGolden = null;
        target.flGolden = null;
        target.tvGoldenText = null;
        target.llGolden = null;
        target.rlBox = null;
    }
}
