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
 * This class holds all the view objects of test_course_introduct_item_view.xml.
 * The views are found only in the static method bind(View root) when the instance is created.
 * This class implements {@link ViewBinding} and all the view fields have the same view ids as the views in the test_course_introduct_item_view.xml
 */
public final class CourseIntroductItemBinding implements ViewBinding {
    /**
     * Root view of test_course_introduct_item_view.xml, which is a LinearLayout
     */
    @NonNull
    private final LinearLayout root;

    /**
     * The view object of the ImageView with id {@code R.id.iv_introduct_icon} in the test_course_introduct_item_view.xml
     */
    @NonNull
    public final ImageView ivIntroductIcon;

    /**
     * The view object of the TextView with id {@code R.id.tv_introduct_name} in the test_course_introduct_item_view.xml
     */
    @NonNull
    public final TextView tvIntroductName;

    /**
     * Only reached from bind, after both children were found, so neither field is ever null.
     */
    private CourseIntroductItemBinding(@NonNull LinearLayout root, @NonNull ImageView ivIntroductIcon,
                                       @NonNull TextView tvIntroductName) {
        this.root = root;
        this.ivIntroductIcon = ivIntroductIcon;
        this.tvIntroductName = tvIntroductName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Find all the views in the given root view {@code rootView} and assign to all the field of type {@link CourseIntroductItemBinding}
     * @param rootView root view of the test_course_introduct_item_view.xml usually is resource id {@code R.layout.test_course_introduct_item_view}
     */
    @NonNull
    public static CourseIntroductItemBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing
        int id;
        // Two required children are checked in order. The first one missing ends the block, and
        // its id is reported.
        missingId: {
            id = R.id.iv_introduct_icon;
            ImageView ivIntroductIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIntroductIcon == null) {
                break missingId;
            }

            // test_course_introduct_view.xml uses the same id. Each bind searches only below its
            // own root, so the two layouts do not pick up each other's TextView unless one is
            // nested inside the other.
            id = R.id.tv_introduct_name;
            TextView tvIntroductName = ViewBindings.findChildViewById(rootView, id);
            if (tvIntroductName == null) {
                break missingId;
            }

            // Throws ClassCastException if the root passed in is not a LinearLayout.
            return new CourseIntroductItemBinding((LinearLayout) rootView, ivIntroductIcon, tvIntroductName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    @NonNull
    public static CourseIntroductItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root's layout_ attributes are not turned into LayoutParams until it is
        // added somewhere.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static CourseIntroductItemBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns this layout's root; attaching, if asked, is
        // done separately below.
        View rootView = inflater.inflate(R.layout.test_course_introduct_item_view, parent, false);

        // parent must be non-null when attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }
}
