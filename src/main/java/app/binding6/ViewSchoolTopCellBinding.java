/*
 * Binds the view_school_top_cell layout: a LinearLayout root holding an icon and a name text.
 * inflate and inflateAttached inflate the root and pass it to bind. bind finds both children and
 * throws naming the first missing id; otherwise it returns a binding whose fields are all
 * non-null.
 */
package app.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import openclass.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A ViewBinding for layout/view_school_top_cell.
 */
public final class ViewSchoolTopCellBinding implements ViewBinding {

    @NonNull
    private final LinearLayout root;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView nameText;

    private ViewSchoolTopCellBinding(@NonNull LinearLayout root, @NonNull ImageView icon,
                                    @NonNull TextView nameText) {
        this.root = root;
        this.icon = icon;
        this.nameText = nameText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ViewSchoolTopCellBinding bind(@NonNull View view) {
        // Id of the view being looked up, reported when it is missing
        int id;
        // id is set before each lookup, so a break leaves it on the missing view. For example, if
        // iv_school_cell_icon is absent, the name text is never searched and the message names the
        // icon id.
        missingId: {
        ImageView icon;
        id = R.id.iv_school_cell_icon;
        icon = (ImageView) ViewBindings.findChildViewById(view, id);
        if (icon == null) {
            break missingId;
        }

        TextView nameText;
        id = R.id.tv_school_cell_name;
        nameText = (TextView) ViewBindings.findChildViewById(view, id);
        if (nameText == null) {
            break missingId;
        }

        // The cast happens after both lookups; a root of another class throws ClassCastException
        // here.
        return new ViewSchoolTopCellBinding((LinearLayout) view, icon, nameText);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    @NonNull
    public static ViewSchoolTopCellBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent; the caller must add the root to a view tree itself.
        return inflateAttached(inflater, null, false);
    }

    @NonNull
    public static ViewSchoolTopCellBinding inflateAttached(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for LayoutParams here. The addView below does the attaching and
        // requires parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.view_school_top_cell, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
