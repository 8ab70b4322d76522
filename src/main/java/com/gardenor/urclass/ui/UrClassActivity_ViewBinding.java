/*
 * Wires the activity's views for ButterKnife. It looks up the avatar, snack, video and call-button
 * views in a source view, stores three of them in the activity's fields, and routes clicks on the
 * avatar, snack and call button to the activity's onClick through debouncing listeners. unbind
 * reverses this and may run only once.
 */
package com.gardenor.urclass.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardenor.baseclass.view.ClassVideoView;
import com.gardenor.baseclass.view.OpenClassAvatarView;
import com.gardenor.baseclass.view.SnackView;
import com.gardenor.kid.R;

public final class UrClassActivity_ViewBinding implements Unbinder {

    private UrClassActivity activity;

    private View layoutAvatarView;
    private View snackView;
    private View callButton;

    public UrClassActivity_ViewBinding(UrClassActivity activity) {
        // The window's decor view is the source, so every id is looked up in the whole window.
        this(activity, activity.getWindow().getDecorView());
    }

    public UrClassActivity_ViewBinding(final UrClassActivity activity, View source) {
        this.activity = activity;
        // Layout Avatar View
        View avatarView = Utils.findRequiredView(source, R.id.layout_avatar, "field 'mLayoutAvatarView' and method 'onClick'");
        activity.mLayoutAvatarView = Utils.castView(avatarView, R.id.layout_avatar, "field 'mLayoutAvatarView'", OpenClassAvatarView.class);
        // The view is kept so unbind can remove its listener after the activity field has been
        // nulled.
        layoutAvatarView = avatarView;
        // The debouncing listener drops repeat taps that arrive before ButterKnife re-enables
        // clicks on the main thread.
        avatarView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                activity.onClick(clicked);
            }
        });
        // Snack View
        View snackBarView = Utils.findRequiredView(source, R.id.fragment_class_room_snack, "field 'mSnackView' and method 'onClick'");
        activity.mSnackView = Utils.castView(snackBarView, R.id.fragment_class_room_snack, "field 'mSnackView'", SnackView.class);
        snackView = snackBarView;
        snackBarView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                activity.onClick(clicked);
            }
        });
        // Teacher Video View
        activity.mTeaVideoView = Utils.findRequiredViewAsType(source, R.id.yy_tea_video, "field 'mTeaVideoView'", ClassVideoView.class);
        // Call Button
        callButton = Utils.findRequiredView(source, R.id.btn_ac_call, "method 'onClick'");
        // The call button has no field in the activity; only its click handler is wired, and it is
        // kept here for unbind.
        callButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                activity.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        UrClassActivity activity = this.activity;
        // A null activity means unbind already ran, so a second call throws.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;

        activity.mLayoutAvatarView = null;
        activity.mSnackView = null;
        activity.mTeaVideoView = null;
        // Listeners are removed before the references are dropped, so the views stop calling into
        // the activity.
        layoutAvatarView.setOnClickListener(null);
        layoutAvatarView = null;
        snackView.setOnClickListener(null);
        snackView = null;
        callButton.setOnClickListener(null);
        callButton = null;
    }
}
