/*
 * Binds the fragment_openclass_rec_item layout, a LinearLayout row with an image, a left
 * FrameLayout, an included right part, a top RelativeLayout and a type-name TextView. bind looks
 * these up in order, wraps the relRight view in its own binding class, and throws naming the first
 * missing ID. Several field names differ from their IDs: leftContainer comes from relLeft and
 * rightInclude from relRight.
 */
package app.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.buildconfig.R2;

public final class OpenClassRecItemBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView image;

    /**
     * Bound from R2.id.relLeft. It is declared as FrameLayout, so a view of another class under
     * that ID fails with ClassCastException.
     */
    @NonNull
    public final FrameLayout leftContainer;

    /**
     * Binding for the view found at R2.id.relRight, so the right part's children are reached
     * through this object.
     */
    @NonNull
    public final OpenClassRecommendRightPartBinding rightInclude;

    @NonNull
    public final RelativeLayout topRoot;

    @NonNull
    public final TextView tvClassTypeName;

    private OpenClassRecItemBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView image,
            @NonNull FrameLayout leftContainer,
            @NonNull OpenClassRecommendRightPartBinding rightInclude,
            @NonNull RelativeLayout topRoot,
            @NonNull TextView tvClassTypeName
    ) {
        this.rootView = rootView;
        this.image = image;
        this.leftContainer = leftContainer;
        this.rightInclude = rightInclude;
        this.topRoot = topRoot;
        this.tvClassTypeName = tvClassTypeName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OpenClassRecItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OpenClassRecItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflates fragment_openclass_rec_item detached, so bind receives that layout's root.
        // parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R2.layout.fragment_openclass_rec_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OpenClassRecItemBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R2.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R2.id.relLeft;
            FrameLayout leftContainer = ViewBindings.findChildViewById(rootView, id);
            if (leftContainer == null) {
                break missingId;
            }

            id = R2.id.relRight;
            // Found first as a plain View, so a missing relRight is reported under its own ID
            // before the included binding is created.
            View _viewRight = ViewBindings.findChildViewById(rootView, id);
            if (_viewRight == null) {
                break missingId;
            }
            // Built before top_root and tv_class_type_name are checked, so it is discarded if
            // either of them is missing.
            OpenClassRecommendRightPartBinding rightInclude = OpenClassRecommendRightPartBinding.bind(_viewRight);

            id = R2.id.top_root;
            RelativeLayout topRoot = ViewBindings.findChildViewById(rootView, id);
            if (topRoot == null) {
                break missingId;
            }

            id = R2.id.tv_class_type_name;
            TextView tvClassTypeName = ViewBindings.findChildViewById(rootView, id);
            if (tvClassTypeName == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a LinearLayout.
            return new OpenClassRecItemBinding(
                    (LinearLayout) rootView,
                    image, leftContainer, rightInclude, topRoot, tvClassTypeName
            );
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
