/*
 * Binds the view_bezier_ani layout to typed public fields; its RelativeLayout root holds three
 * ImageViews, two nested RelativeLayouts and a TextView. The inflate overloads build the tree and
 * pass its root to bind. bind searches for six children by id in a fixed order and throws on the
 * first one missing. The flCover field is not searched for, because it is the root itself.
 */
package app.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.R2;

public final class BezierAniBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Refers to the same object as rootView, because bind fills it from the cast root rather than
     * from an id lookup.
     */
    @NonNull
    public final RelativeLayout flCover;

    @NonNull
    public final ImageView ivBeans;

    @NonNull
    public final ImageView ivBoxAni;

    @NonNull
    public final ImageView ivBoxBgLight;

    @NonNull
    public final RelativeLayout rlAniBg;

    @NonNull
    public final RelativeLayout rlBeansBg;

    @NonNull
    public final TextView tvBeansNum;

    private BezierAniBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout flCover,
        @NonNull ImageView ivBeans, @NonNull ImageView ivBoxAni, @NonNull ImageView ivBoxBgLight,
        @NonNull RelativeLayout rlAniBg, @NonNull RelativeLayout rlBeansBg,
        @NonNull TextView tvBeansNum) {
        this.rootView = rootView;
        this.flCover = flCover;
        this.ivBeans = ivBeans;
        this.ivBoxAni = ivBoxAni;
        this.ivBoxBgLight = ivBoxBgLight;
        this.rlAniBg = rlAniBg;
        this.rlBeansBg = rlBeansBg;
        this.tvBeansNum = tvBeansNum;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BezierAniBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // No null check is needed because rootView is non-null. The cast throws
            // ClassCastException at once if the root is not a RelativeLayout, before any child
            // lookup runs.
            RelativeLayout flCover = (RelativeLayout) rootView;

            // Each of the six lookups sets id first, so a break leaves id at the view that failed.
            // For example, if rl_ani_bg is missing, the three image views are found and the
            // message names rl_ani_bg.
            id = R2.id.iv_beans;
            ImageView ivBeans = ViewBindings.findChildViewById(rootView, id);
            if (ivBeans == null) {
                break missingId;
            }

            id = R2.id.iv_box_ani;
            ImageView ivBoxAni = ViewBindings.findChildViewById(rootView, id);
            if (ivBoxAni == null) {
                break missingId;
            }

            id = R2.id.iv_box_bg_light;
            ImageView ivBoxBgLight = ViewBindings.findChildViewById(rootView, id);
            if (ivBoxBgLight == null) {
                break missingId;
            }

            id = R2.id.rl_ani_bg;
            RelativeLayout rlAniBg = ViewBindings.findChildViewById(rootView, id);
            if (rlAniBg == null) {
                break missingId;
            }

            id = R2.id.rl_beans_bg;
            RelativeLayout rlBeansBg = ViewBindings.findChildViewById(rootView, id);
            if (rlBeansBg == null) {
                break missingId;
            }

            id = R2.id.tv_beans_num;
            TextView tvBeansNum = ViewBindings.findChildViewById(rootView, id);
            if (tvBeansNum == null) {
                break missingId;
            }

            // The root goes in twice, once as rootView and once as flCover.
            return new BezierAniBinding((RelativeLayout) rootView, flCover, ivBeans, ivBoxAni,
                ivBoxBgLight, rlAniBg, rlBeansBg, tvBeansNum);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static BezierAniBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no parent layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BezierAniBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R2.layout.view_bezier_ani, parent, false);
        // parent must be non-null here, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
