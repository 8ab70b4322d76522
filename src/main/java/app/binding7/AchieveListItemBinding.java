/*
 * Binds the views of the achieve_list_item layout to typed final fields. Both inflate overloads
 * end in bind, and bind can also be called on a view inflated elsewhere. bind looks up each
 * required child in a fixed order and builds the holder only when all are found; otherwise it
 * throws, naming the first missing ID.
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

public final class AchieveListItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final TextView achieveNumber;
    @NonNull
    public final ImageView achieveThumbnail;
    @NonNull
    public final TextView achieveTitle;
    @NonNull
    public final RelativeLayout itemRoot;
    @NonNull
    public final RelativeLayout llAchieveThumbnail;

    private AchieveListItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView achieveNumber, @NonNull ImageView achieveThumbnail, @NonNull TextView achieveTitle, @NonNull RelativeLayout itemRoot, @NonNull RelativeLayout llAchieveThumbnail) {
        this.rootView = rootView;
        this.achieveNumber = achieveNumber;
        this.achieveThumbnail = achieveThumbnail;
        this.achieveTitle = achieveTitle;
        this.itemRoot = itemRoot;
        this.llAchieveThumbnail = llAchieveThumbnail;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AchieveListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AchieveListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false stops the inflater from attaching while the parent still supplies layout
        // params, so the returned view is the item root and not the parent.
        View itemView = inflater.inflate(R2.layout.achieve_list_item, parent, false);
        if (attachToParent) {
            // With attachToParent true, a null parent throws NullPointerException here.
            parent.addView(itemView);
        }
        return bind(itemView);
    }

    @NonNull
    public static AchieveListItemBinding bind(@NonNull View itemView) {
        // resId always holds the ID of the latest lookup. If, say, the thumbnail lookup fails, the
        // message below names achieve_thumbnail rather than achieve_number.
        int resId = R2.id.achieve_number;
        TextView achieveNumber = (TextView) ViewBindings.findChildViewById(itemView, resId);
        if (achieveNumber != null) {
            resId = R2.id.achieve_thumbnail;
            ImageView achieveThumbnail = (ImageView) ViewBindings.findChildViewById(itemView, resId);
            if (achieveThumbnail != null) {
                resId = R2.id.achieve_title;
                TextView achieveTitle = (TextView) ViewBindings.findChildViewById(itemView, resId);
                if (achieveTitle != null) {
                    // Throws ClassCastException if the layout root is not a RelativeLayout.
                    RelativeLayout itemRoot = (RelativeLayout) itemView;
                    resId = R2.id.ll_achieve_thumbnail;
                    RelativeLayout llAchieveThumbnail = (RelativeLayout) ViewBindings.findChildViewById(itemView, resId);
                    if (llAchieveThumbnail != null) {
                        return new AchieveListItemBinding((RelativeLayout) itemView, achieveNumber, achieveThumbnail, achieveTitle, itemRoot, llAchieveThumbnail);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(resId)));
    }
}
