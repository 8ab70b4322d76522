/*
 * Binds the avatar layout, snack view and three video views of TorriRaActivity, and sends clicks
 * on the avatar and snack views to the activity's onClick. The one-argument constructor searches
 * the activity's decor view, while the two-argument one accepts any root. unbind clears the five
 * fields, detaches both listeners and may run only once.
 */
package com.gardenor.youthclass.ui;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;

import com.gardenor.baseclass.view.ClassVideoView;
import com.gardenor.baseclass.view.OpenClassAvatarView;
import com.gardenor.baseclass.view.SnackView;

import res.R;

public final class TorriRaActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; the null check in unbind uses it to reject a second call.
     */
    private TorriRaActivity target;
    private View viewSnack;
    private View viewAvatar;

    @Override
    public void unbind() {
        // Copying target to a local before the check means a second call throws before touching
        // any field.
        TorriRaActivity torriRaActivity = this.target;
        if (torriRaActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        torriRaActivity.mLayoutAvatarView = null;
        torriRaActivity.mSnackView = null;
        torriRaActivity.mLayoutVideo = null;
        torriRaActivity.mTeaVideoView = null;
        torriRaActivity.mStuVideoView = null;
        // The listeners capture the activity, so detaching them drops those references from views
        // that may outlive it.
        this.viewAvatar.setOnClickListener(null);
        this.viewAvatar = null;
        this.viewSnack.setOnClickListener(null);
        this.viewSnack = null;
    }

    @UiThread
    public TorriRaActivity_ViewBinding(TorriRaActivity torriRaActivity) {
        // The decor view holds the whole window, so binding must come after setContentView or the
        // first lookup throws.
        this(torriRaActivity, torriRaActivity.getWindow().getDecorView());
    }

    @UiThread
    public TorriRaActivity_ViewBinding(final TorriRaActivity torriRaActivity, View view) {
        this.target = torriRaActivity;
        // The id is kept in a local because both the lookup and the type check in castView use it.
        int avatarId = R.id.layout_avatar;
        View avatarView = Utils.findRequiredView(view, avatarId, "field 'mLayoutAvatarView' and method 'onClick'");
        // castView throws, naming mLayoutAvatarView, if the view is not an OpenClassAvatarView.
        torriRaActivity.mLayoutAvatarView = Utils.castView(avatarView, avatarId, "field 'mLayoutAvatarView'", OpenClassAvatarView.class);
        this.viewAvatar = avatarView;
        // The debounce drops a second click that follows the first before the main thread resets
        // it, so repeated taps reach onClick once.
        avatarView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The avatar and snack views share onClick, so the activity must tell them apart
                // by the id of v.
                torriRaActivity.onClick(v);
            }
        });
        int snackId = R.id.fragment_class_room_snack;
        View snackView = Utils.findRequiredView(view, snackId, "field 'mSnackView' and method 'onClick'");
        torriRaActivity.mSnackView = Utils.castView(snackView, snackId, "field 'mSnackView'", SnackView.class);
        this.viewSnack = snackView;
        snackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                torriRaActivity.onClick(v);
            }
        });
        // The video fields are bound with no click handling, so unbind only has to null them.
        torriRaActivity.mLayoutVideo = Utils.findRequiredViewAsType(view, R.id.yy_tea_video, "field 'mLayoutVideo'", ViewGroup.class);
        torriRaActivity.mTeaVideoView = Utils.findRequiredViewAsType(view, R.id.tea_1v1_video, "field 'mTeaVideoView'", ClassVideoView.class);
        torriRaActivity.mStuVideoView = Utils.findRequiredViewAsType(view, R.id.stu_1v1_video, "field 'mStuVideoView'", ClassVideoView.class);
    }
}
