/*
 * Binds BigClassActivity's view fields by id, routes the chat snack's click to its onClick, and
 * unbind clears them all. The one-argument constructor searches the window's decor view; the
 * two-argument one searches any root it is given. Each lookup throws if the id is missing or the
 * view has the wrong type, and the message names the field.
 */
package com.gardenor.bigclass;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardenor.baseclass.view.SnackView;
import com.gardenor.baseclass.view.YouthClassVideoView;
import com.gardenor.bigclass.view.BigClassBottomBarView;
import com.gardenor.bigclass.view.BigClassTitleBarView;

/**
 * ButterKnife's binding of BigClassActivity (what its compiler generates for the @BindView fields and the
 * @OnClick method): views by id, the chat snack's click to onClick.
 */
public final class BigClassActivity_ViewBinding implements Unbinder {
    private BigClassActivity target;
    /**
     * Kept so that unbind can remove the click listener.
     */
    private View snackView;

    public BigClassActivity_ViewBinding(BigClassActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BigClassActivity_ViewBinding(final BigClassActivity target, View source) {
        this.target = target;
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'mTitleBar'", BigClassTitleBarView.class);
        target.mBottomBar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'mBottomBar'", BigClassBottomBarView.class);
        target.mMaterialH5Area = Utils.findRequiredViewAsType(source, R.id.material_h5_area, "field 'mMaterialH5Area'", ViewGroup.class);
        target.mVideoTeaArea = Utils.findRequiredViewAsType(source, R.id.tea_video_view, "field 'mVideoTeaArea'", YouthClassVideoView.class);
        target.mVideoArea = Utils.findRequiredViewAsType(source, R.id.video_area, "field 'mVideoArea'", ViewGroup.class);
        target.mViewContainer = Utils.findRequiredViewAsType(source, R.id.view_container, "field 'mViewContainer'", FrameLayout.class);
        // Found as a plain View first, because the same view also gets the click listener.
        View view = Utils.findRequiredView(source, R.id.view_msg_snack, "field 'mSnackView' and method 'onClick'");
        target.mSnackView = Utils.castView(view, R.id.view_msg_snack, "field 'mSnackView'", SnackView.class);
        snackView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has run again,
        // then forwards to onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mRootView = Utils.findRequiredViewAsType(source, R.id.activity_class_big_root, "field 'mRootView'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        BigClassActivity target = this.target;
        // A second unbind throws, since the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.mBottomBar = null;
        target.mMaterialH5Area = null;
        target.mVideoTeaArea = null;
        target.mVideoArea = null;
        target.mViewContainer = null;
        target.mSnackView = null;
        target.mRootView = null;

        // Removing the listener drops the reference to target held by its anonymous class.
        snackView.setOnClickListener(null);
        snackView = null;
    }
}
