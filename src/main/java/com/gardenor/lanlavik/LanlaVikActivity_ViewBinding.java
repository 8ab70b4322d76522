/*
 * Binds ten views from the activity's layout into the activity's fields and clears them again on
 * unbind. The one-argument constructor searches the window's decor view, and the two-argument one
 * searches any given root. Each lookup must find a view of the stated type. unbind() must run at
 * most once per binding, after which the activity's view fields are all null.
 */
package com.gardenor.lanlavik;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;

import com.airbnb.lottie.LottieAnimationView;
import com.gardenor.lanlavik.view.LanlaVikBottomBar;
import com.gardenor.lanlavik.view.LanlaVikMemberView;
import com.gardenor.lanlavik.view.LanlaVikTitleBar;
import com.gardenor.lanlavik.view.LanlaVikVideoView;

public final class LanlaVikActivity_ViewBinding implements Unbinder {

    /**
     * Holds the bound activity until unbind(); a null value here marks the binding as already
     * cleared.
     */
    private LanlaVikActivity target;

    @UiThread
    public LanlaVikActivity_ViewBinding(LanlaVikActivity target) {
        // The decor view is the window's root, so ids anywhere in the activity's content can be
        // found from it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LanlaVikActivity_ViewBinding(LanlaVikActivity target, View source) {
        this.target = target;

        // Butter Knife's required lookup throws if the id is missing from the source or the view
        // cannot be cast to the given class, so a layout without any one of these ids fails here.
        target.mRootView = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRootView'", ViewGroup.class);
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.multi_class_title_bar, "field 'mTitleBar'", LanlaVikTitleBar.class);
        target.mH5Area = Utils.findRequiredViewAsType(source, R.id.h5_area, "field 'mH5Area'", ViewGroup.class);
        target.mVideoArea = Utils.findRequiredViewAsType(source, R.id.video_area, "field 'mVideoArea'", ViewGroup.class);
        target.mVideoTeaArea = Utils.findRequiredViewAsType(source, R.id.tea_video_view, "field 'mVideoTeaArea'", LanlaVikVideoView.class);
        target.mLayoutClassMembers = Utils.findRequiredViewAsType(source, R.id.class_members, "field 'mLayoutClassMembers'", LanlaVikMemberView.class);
        target.mBottomBar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'mBottomBar'", LanlaVikBottomBar.class);
        target.mLottieSelfStarView = Utils.findRequiredViewAsType(source, R.id.mLottieView, "field 'mLottieSelfStarView'", LottieAnimationView.class);
        target.mTvOtherStarMsg = Utils.findRequiredViewAsType(source, R.id.mTvOtherStarMsg, "field 'mTvOtherStarMsg'", TextView.class);
        target.mIvGuide = Utils.findRequiredViewAsType(source, R.id.mIvGuide, "field 'mIvGuide'", ImageView.class);
    }

    @Override
    public void unbind() {
        LanlaVikActivity target = this.target;
        // A second unbind() call finds the field already null and throws instead of nulling the
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the view fields are cleared, so this binding holds no
        // link to the activity afterwards.
        this.target = null;

        target.mRootView = null;
        target.mTitleBar = null;
        target.mH5Area = null;
        target.mVideoArea = null;
        target.mVideoTeaArea = null;
        target.mLayoutClassMembers = null;
        target.mBottomBar = null;
        target.mLottieSelfStarView = null;
        target.mTvOtherStarMsg = null;
        target.mIvGuide = null;
    }
}
