/*
 * Binds the views of the achievement_detail layout to typed final fields in one holder object. The
 * two inflate overloads create the view tree and pass it to bind; bind can also wrap a tree
 * inflated elsewhere. Lookups run in a fixed order, and the first one that returns null ends the
 * search and raises an exception naming that view's resource.
 */
package app.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.R2;

public final class AchievementDetailBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final TextView detailCondition;
    @NonNull
    public final TextView detailDismiss;
    /**
     * Not looked up: it is the inflated root, the same object held in rootView.
     */
    @NonNull
    public final RelativeLayout detailRoot;
    @NonNull
    public final ImageView detailThumbnail;
    @NonNull
    public final TextView detailTitle;
    @NonNull
    public final LinearLayout detailUpperBg;

    private AchievementDetailBinding(@NonNull RelativeLayout rootView, @NonNull TextView detailCondition, @NonNull TextView detailDismiss, @NonNull RelativeLayout detailRoot, @NonNull ImageView detailThumbnail, @NonNull TextView detailTitle, @NonNull LinearLayout detailUpperBg) {
        this.rootView = rootView;
        this.detailCondition = detailCondition;
        this.detailDismiss = detailDismiss;
        this.detailRoot = detailRoot;
        this.detailThumbnail = detailThumbnail;
        this.detailTitle = detailTitle;
        this.detailUpperBg = detailUpperBg;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AchievementDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with no parent, so there are no container layout params and no
        // attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AchievementDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here. When attachToParent is true the view is added
        // afterward, which keeps the binding's root the inflated view.
        View itemView = inflater.inflate(R2.layout.achievement_detail, parent, false);
        if (attachToParent) {
            parent.addView(itemView);
        }
        return bind(itemView);
    }

    @NonNull
    public static AchievementDetailBinding bind(@NonNull View itemView) {
        // Each lookup is checked before the next starts, so this order decides which missing ID is
        // reported when several are absent. With both detail_title and detail_upper_bg missing,
        // the message names detail_title.
        int resId = R2.id.detail_condition;
        TextView detailCondition = (TextView) ViewBindings.findChildViewById(itemView, resId);
        if (detailCondition != null) {
            resId = R2.id.detail_dismiss;
            TextView detailDismiss = (TextView) ViewBindings.findChildViewById(itemView, resId);
            if (detailDismiss != null) {
                // Cast ahead of the remaining lookups, so a root that is not a RelativeLayout
                // fails with ClassCastException even if every child exists.
                RelativeLayout detailRoot = (RelativeLayout) itemView;
                resId = R2.id.detail_thumbnail;
                ImageView detailThumbnail = (ImageView) ViewBindings.findChildViewById(itemView, resId);
                if (detailThumbnail != null) {
                    resId = R2.id.detail_title;
                    TextView detailTitle = (TextView) ViewBindings.findChildViewById(itemView, resId);
                    if (detailTitle != null) {
                        resId = R2.id.detail_upper_bg;
                        LinearLayout detailUpperBg = (LinearLayout) ViewBindings.findChildViewById(itemView, resId);
                        if (detailUpperBg != null) {
                            return new AchievementDetailBinding((RelativeLayout) itemView, detailCondition, detailDismiss, detailRoot, detailThumbnail, detailTitle, detailUpperBg);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(resId)));
    }
}
