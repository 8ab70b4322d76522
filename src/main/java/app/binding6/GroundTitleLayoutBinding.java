/*
 * Binds the ground_title_layout layout, a ConstraintLayout root with a selection view and a title
 * TextView. bind requires both IDs, tab_select then title_text, and throws naming the first one
 * absent. The inflate overloads inflate the layout detached and may add it to a parent before
 * binding.
 */
package app.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.buildconfig.R2;

/**
 * ConstraintLayout 的 binding 类
 */
public final class GroundTitleLayoutBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Declared as a plain View, so any view class with ID tab_select satisfies the lookup.
     */
    @NonNull
    public final View tabSelect;

    @NonNull
    public final TextView titleText;

    private GroundTitleLayoutBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull View tabSelect,
            @NonNull TextView titleText
    ) {
        this.rootView = rootView;
        this.tabSelect = tabSelect;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GroundTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GroundTitleLayoutBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(R2.layout.ground_title_layout, parent, false);
        // parent must be non-null here, because addView on a null parent throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GroundTitleLayoutBinding bind(@NonNull View rootView) {
        // Keeps the last ID tried. If tab_select is present but title_text is not, the throw
        // reports title_text.
        int id;
        missingId:
        {
            id = R2.id.tab_select;
            View tabSelect = ViewBindings.findChildViewById(rootView, id);
            if (tabSelect == null) {
                break missingId;
            }

            id = R2.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Casting rootView throws ClassCastException unless the layout root is a
            // ConstraintLayout.
            return new GroundTitleLayoutBinding((ConstraintLayout) rootView, tabSelect, titleText);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
