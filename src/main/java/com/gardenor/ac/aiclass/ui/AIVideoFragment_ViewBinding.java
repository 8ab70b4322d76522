/*
 * Binds AIVideoFragment's view fields to its inflated layout for ButterKnife. The constructor
 * looks up each of the twelve views by id under source and assigns it to the matching field, and
 * unbind clears them again. Every lookup is required, so a missing id or a view of the wrong class
 * fails binding with an error that names the field. The binder holds the fragment until unbind,
 * which can succeed only once.
 */
package com.gardenor.ac.aiclass.ui;

import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardenor.kid.R;

public class AIVideoFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. A null value marks the bindings as cleared.
     */
    private AIVideoFragment target;

    public AIVideoFragment_ViewBinding(AIVideoFragment target, View source) {
        this.target = target;

        target.mActvVideoRoot = Utils.findRequiredViewAsType(source, R.id.fl_actv_video, "field 'mActvVideoRoot'", FrameLayout.class);
        target.mCameraVideoRoot = Utils.findRequiredViewAsType(source, R.id.fl_camera_video, "field 'mCameraVideoRoot'", FrameLayout.class);
        // Walls and containers are typed as ViewGroup, so any ViewGroup subclass in the layout
        // binds to them.
        target.mStuWallView = Utils.findRequiredViewAsType(source, R.id.rl_stu_video_view, "field 'mStuWallView'", ViewGroup.class);
        target.mTeaWallView = Utils.findRequiredViewAsType(source, R.id.rl_tea_video_view, "field 'mTeaWallView'", ViewGroup.class);
        // The two "on" labels use findRequiredView with no type check, because their fields are
        // plain View.
        target.mTvStuWallOn = Utils.findRequiredView(source, R.id.tv_stu_wall_on, "field 'mTvStuWallOn'");
        target.mTvTeaWallOn = Utils.findRequiredView(source, R.id.tv_tea_wall_on, "field 'mTvTeaWallOn'");
        target.mTeaVideoContainer = Utils.findRequiredViewAsType(source, R.id.video_tea_container, "field 'mTeaVideoContainer'", ViewGroup.class);
        target.mStuVideoContainer = Utils.findRequiredViewAsType(source, R.id.video_stu_container, "field 'mStuVideoContainer'", ViewGroup.class);
        target.mTvTeaName = Utils.findRequiredViewAsType(source, R.id.tv_tea_name, "field 'mTvTeaName'", TextView.class);
        target.mTVstuName = Utils.findRequiredViewAsType(source, R.id.tv_stu_name, "field 'mTVstuName'", TextView.class);
        target.mTvStarView = Utils.findRequiredViewAsType(source, R.id.tv_star, "field 'mTvStarView'", TextView.class);
        target.mWaitView = Utils.findRequiredViewAsType(source, R.id.sv_wait_video, "field 'mWaitView'", SurfaceView.class);
    }

    @Override
    public void unbind() {
        AIVideoFragment target = this.target;
        // A second call throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the fragment's references to the views.
        target.mActvVideoRoot = null;
        target.mCameraVideoRoot = null;
        target.mStuWallView = null;
        target.mTeaWallView = null;
        target.mTvStuWallOn = null;
        target.mTvTeaWallOn = null;
        target.mTeaVideoContainer = null;
        target.mStuVideoContainer = null;
        target.mTvTeaName = null;
        target.mTVstuName = null;
        target.mTvStarView = null;
        target.mWaitView = null;
    }
}
