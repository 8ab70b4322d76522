/*
 * Butterknife unbinder for TorriRaActivity. The constructor finds each view in source, casts it to
 * the field's type and stores it on the target. It wraps the avatar and snack clicks in debouncing
 * listeners that forward to target.onClick. unbind nulls those fields and removes both listeners,
 * and it works only once.
 */
package com.gardenor.ac.classroom.ui;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardenor.ac.classroom.view.ClassVideoView;
import com.gardenor.ac.openclass.frag.view.OpenClassAvatarView;
import com.gardenor.ac.youth.view.SnackView;
import com.gardenor.kid.R;

/**
 * Binds the avatar and snack views with click handlers, and the three video views, onto
 * TorriRaActivity. Each findRequired call throws if its id is missing from the layout.
 */
public final class TorriRaActivity_ViewBinding implements Unbinder {
    private TorriRaActivity target;

    /**
     * Kept only so unbind can detach this view's click listener; snackView is kept for the same
     * reason.
     */
    private View layoutAvatarView;

    private View snackView;

    public TorriRaActivity_ViewBinding(TorriRaActivity target) {
        // Searches the window's decor view, so the activity's layout must be set before binding or
        // the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public TorriRaActivity_ViewBinding(final TorriRaActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.layout_avatar, "field 'mLayoutAvatarView' and method 'onClick'");
        target.mLayoutAvatarView = Utils.castView(view, R.id.layout_avatar, "field 'mLayoutAvatarView'", OpenClassAvatarView.class);
        layoutAvatarView = view;
        // The debouncing wrapper suppresses rapid repeated clicks. Both views share one onClick,
        // which must tell them apart by v.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_class_room_snack, "field 'mSnackView' and method 'onClick'");
        target.mSnackView = Utils.castView(view, R.id.fragment_class_room_snack, "field 'mSnackView'", SnackView.class);
        snackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // These three views get no listeners and are not kept here, so unbind only clears their
        // fields.
        target.mLayoutVideo = Utils.findRequiredViewAsType(source, R.id.yy_tea_video, "field 'mLayoutVideo'", ViewGroup.class);
        target.mTeaVideoView = Utils.findRequiredViewAsType(source, R.id.tea_1v1_video, "field 'mTeaVideoView'", ClassVideoView.class);
        target.mStuVideoView = Utils.findRequiredViewAsType(source, R.id.stu_1v1_video, "field 'mStuVideoView'", ClassVideoView.class);
    }

    @Override
    public void unbind() {
        TorriRaActivity target = this.target;
        // A second unbind throws, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLayoutAvatarView = null;
        target.mSnackView = null;
        target.mLayoutVideo = null;
        target.mTeaVideoView = null;
        target.mStuVideoView = null;

        layoutAvatarView.setOnClickListener(null);
        layoutAvatarView = null;
        snackView.setOnClickListener(null);
        snackView = null;
    }
}
