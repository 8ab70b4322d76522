package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.R;

/**
 * This class holds all the view objects of test_course_cell_view.xml.
 * The views are found only in the static method bind(View root) when the instance is created.
 * This class implements {@link ViewBinding} and all the view fields have the same view ids as the views in the test_course_cell_view.xml
 */
public final class CourseCellBinding implements ViewBinding {
    /**
     * Root view of test_course_cell_view.xml, which is a LinearLayout
     */
    @NonNull
    private final LinearLayout root;

    /**
     * The view object of the ImageView with id {@code R.id.iv_cell_icon} in the test_course_cell_view.xml
     */
    @NonNull
    public final ImageView ivCellIcon;

    /**
     * The view object of the TextView with id {@code R.id.tv_cell_name} in the test_course_cell_view.xml
     */
    @NonNull
    public final TextView tvCellName;

    /**
     * Only bind calls this, so both child fields always hold views that were actually found.
     */
    private CourseCellBinding(@NonNull LinearLayout root, @NonNull ImageView ivCellIcon,
                              @NonNull TextView tvCellName) {
        this.root = root;
        this.ivCellIcon = ivCellIcon;
        this.tvCellName = tvCellName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Find all the views in the given root view {@code rootView} and assign to all the field of type {@link CourseCellBinding}
     * @param rootView root view of the test_course_cell_view.xml usually is resource id {@code R.layout.test_course_cell_view}
     */
    @NonNull
    public static CourseCellBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing
        int id;
        // Lookups run in field order. When both views are missing, only iv_cell_icon is named in
        // the exception.
        missingId: {
            id = R.id.iv_cell_icon;
            // findChildViewById searches below the root, so this id must sit on a child element,
            // not on the root itself.
            ImageView ivCellIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivCellIcon == null) {
                break missingId;
            }

            id = R.id.tv_cell_name;
            TextView tvCellName = ViewBindings.findChildViewById(rootView, id);
            if (tvCellName == null) {
                break missingId;
            }

            // Throws ClassCastException if the view passed in is not a LinearLayout.
            return new CourseCellBinding((LinearLayout) rootView, ivCellIcon, tvCellName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    @NonNull
    public static CourseCellBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static CourseCellBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the returned view is this layout's own root; the parent only
        // supplies LayoutParams.
        View rootView = inflater.inflate(R.layout.test_course_cell_view, parent, false);

        // parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }
}
