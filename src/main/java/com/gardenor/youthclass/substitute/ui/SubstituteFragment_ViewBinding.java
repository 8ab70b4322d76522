/*
 * Binds the view fields of SubstituteFragment to views found under a given root, and sends clicks
 * on the No button, the Yes button and the time text to the fragment's single onClick. The
 * constructor looks up each view by id and fails at once if one is missing or has the wrong type.
 * It also keeps its own references to the three clickable views. unbind may run only once: it
 * clears the fragment's fields and detaches the three listeners.
 */
package com.gardenor.youthclass.substitute.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import res.R;

public class SubstituteFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind, so a null value marks this binding as already
     * cleared.
     */
    private SubstituteFragment target;
    /**
     * These three references exist only so unbind can detach the click listeners; nothing else
     * reads them.
     */
    private View viewTime;
    private View viewButtonNo;
    private View viewButtonYes;

    @UiThread
    public SubstituteFragment_ViewBinding(final SubstituteFragment substituteFragment, View view) {
        this.target = substituteFragment;
        substituteFragment.mLayoutTopBg = Utils.findRequiredView(view, R.id.title_template, "field 'mLayoutTopBg'");
        substituteFragment.mIvOriginTeaAvatar = Utils.findRequiredViewAsType(view, R.id.iv_origin_tea_avatar, "field 'mIvOriginTeaAvatar'", ImageView.class);
        substituteFragment.mIvArraw = Utils.findRequiredViewAsType(view, R.id.iv_substitute_arrow, "field 'mIvArraw'", ImageView.class);
        substituteFragment.mIvNewTeaAvatar = Utils.findRequiredViewAsType(view, R.id.iv_new_tea_avatar, "field 'mIvNewTeaAvatar'", ImageView.class);
        substituteFragment.mIvNewTeaCheck = Utils.findRequiredViewAsType(view, R.id.iv_substitute_check, "field 'mIvNewTeaCheck'", ImageView.class);
        substituteFragment.mTvMessage = Utils.findRequiredViewAsType(view, R.id.message, "field 'mTvMessage'", TextView.class);
        substituteFragment.mLayoutBottomBg = Utils.findRequiredView(view, R.id.bottom_template, "field 'mLayoutBottomBg'");
        // The description names both the field and the method, so a failed lookup says which
        // binding needed this view.
        View buttonNoView = Utils.findRequiredView(view, R.id.button_no, "field 'mBtnNo' and method 'onClick'");
        // castView checks that the view found is a Button and throws, naming mBtnNo, if it is not.
        substituteFragment.mBtnNo = Utils.castView(buttonNoView, R.id.button_no, "field 'mBtnNo'", Button.class);
        this.viewButtonNo = buttonNoView;
        // DebouncingOnClickListener drops a click that comes after another debounced click before
        // the main thread resets it. A fast double tap on No therefore reaches onClick once.
        buttonNoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All three clickable views call the same onClick, so the fragment must tell them
                // apart by the id of v.
                substituteFragment.onClick(v);
            }
        });
        View buttonYesView = Utils.findRequiredView(view, R.id.button_yes, "field 'mBtnYes' and method 'onClick'");
        substituteFragment.mBtnYes = Utils.castView(buttonYesView, R.id.button_yes, "field 'mBtnYes'", Button.class);
        this.viewButtonYes = buttonYesView;
        buttonYesView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                substituteFragment.onClick(v);
            }
        });
        substituteFragment.mTvTipBottom = Utils.findRequiredViewAsType(view, R.id.tv_tips_bottom, "field 'mTvTipBottom'", TextView.class);
        View timeView = Utils.findRequiredView(view, R.id.tv_time, "field 'mTvTime' and method 'onClick'");
        substituteFragment.mTvTime = Utils.castView(timeView, R.id.tv_time, "field 'mTvTime'", TextView.class);
        this.viewTime = timeView;
        timeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                substituteFragment.onClick(v);
            }
        });
        substituteFragment.mAutoSubstitute = Utils.findRequiredView(view, R.id.layout_auto_substitute, "field 'mAutoSubstitute'");
        substituteFragment.mIvAutoSubstitute = Utils.findRequiredViewAsType(view, R.id.cb_auto_substitue, "field 'mIvAutoSubstitute'", ImageView.class);
        substituteFragment.mTvTipsAutoSubstitute = Utils.findRequiredViewAsType(view, R.id.tv_tips_auto_substitule, "field 'mTvTipsAutoSubstitute'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading target into a local first lets the null check reject a second unbind before
        // anything is cleared.
        SubstituteFragment substituteFragment = this.target;
        if (substituteFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        substituteFragment.mLayoutTopBg = null;
        substituteFragment.mIvOriginTeaAvatar = null;
        substituteFragment.mIvArraw = null;
        substituteFragment.mIvNewTeaAvatar = null;
        substituteFragment.mIvNewTeaCheck = null;
        substituteFragment.mTvMessage = null;
        substituteFragment.mLayoutBottomBg = null;
        substituteFragment.mBtnNo = null;
        substituteFragment.mBtnYes = null;
        substituteFragment.mTvTipBottom = null;
        substituteFragment.mTvTime = null;
        substituteFragment.mAutoSubstitute = null;
        substituteFragment.mIvAutoSubstitute = null;
        substituteFragment.mTvTipsAutoSubstitute = null;
        // Each anonymous listener captures the fragment. Detaching it lets the fragment be
        // collected even if these views live on.
        this.viewButtonNo.setOnClickListener(null);
        this.viewButtonNo = null;
        this.viewButtonYes.setOnClickListener(null);
        this.viewButtonYes = null;
        this.viewTime.setOnClickListener(null);
        this.viewTime = null;
    }
}
