/*
 * Binds the RelativeLayout from R2.layout.tea_item_half_point_tag_layout together with its
 * activity tag TextView. bind casts the root, looks up the single required child and throws a
 * NullPointerException naming the ID when that child is absent. The inflate overloads inflate the
 * layout detached, optionally add it to a parent, and then delegate to bind.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.R2;

public final class TeaItemHalfPointTagBinding implements ViewBinding {
    @NonNull private final RelativeLayout rootLayout;
    /**
     * Refers to the same RelativeLayout as rootLayout, because bind uses the root view for both
     * fields.
     */
    @NonNull public final RelativeLayout tagLayout;
    @NonNull public final TextView activityTagText;
    private TeaItemHalfPointTagBinding(@NonNull RelativeLayout rootLayout,
            @NonNull RelativeLayout tagLayout, @NonNull TextView activityTagText) {
        this.rootLayout = rootLayout;
        this.tagLayout = tagLayout;
        this.activityTagText = activityTagText;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static TeaItemHalfPointTagBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Casting here, before id is assigned, means a root of the wrong type throws
            // ClassCastException rather than the missing-ID exception below.
            RelativeLayout tagLayout = (RelativeLayout)rootView;

            id = R2.id.tv_activity_tag;
            // Only the root's descendants are searched, so the root itself never satisfies this
            // lookup.
            TextView activityTagText = ViewBindings.findChildViewById(rootView, id);
            if (activityTagText == null) {
                break missingId;
            }

            return new TeaItemHalfPointTagBinding((RelativeLayout) rootView, tagLayout, activityTagText);
        }
        // Reached only when tv_activity_tag is absent, so id always holds R2.id.tv_activity_tag at
        // this point and the message names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static TeaItemHalfPointTagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TeaItemHalfPointTagBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // after the detached inflate.
        View root = inflater.inflate(R2.layout.tea_item_half_point_tag_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }
}
