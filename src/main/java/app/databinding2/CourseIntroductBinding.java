package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.R;

/**
 * This class holds all the view objects of test_course_introduct_view.xml.
 * The views are found only in the static method bind(View root) when the instance is created.
 * This class implements {@link ViewBinding} and all the view fields have the same view ids as the views in the test_course_introduct_view.xml
 */
public final class CourseIntroductBinding implements ViewBinding {
    /**
     * Root view of test_course_introduct_view.xml, which is a LinearLayout
     */
    @NonNull
    private final LinearLayout root;

    /**
     * The view object of the LinearLayout with id {@code R.id.ll_container} in the test_course_introduct_view.xml
     */
    @NonNull
    public final LinearLayout llContainer;

    /**
     * The view object of the TextView with id {@code R.id.tv_introduct_name} in the test_course_introduct_view.xml
     */
    @NonNull
    public final TextView tvIntroductName;

    /**
     * Only bind calls this, so llContainer and tvIntroductName are always views that were found.
     */
    private CourseIntroductBinding(@NonNull LinearLayout root, @NonNull LinearLayout llContainer,
                                   @NonNull TextView tvIntroductName) {
        this.root = root;
        this.llContainer = llContainer;
        this.tvIntroductName = tvIntroductName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Find all the views in the given root view {@code rootView} and assign to all the field of type {@link CourseIntroductBinding}
     * @param rootView root view of the test_course_introduct_view.xml usually is resource id {@code R.layout.test_course_introduct_view}
     */
    @NonNull
    public static CourseIntroductBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing
        int id;
        // Checks run in order; when both views are missing, only ll_container is reported.
        missingId: {
            id = R.id.ll_container;
            LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
            if (llContainer == null) {
                break missingId;
            }

            // The item layout uses the same id. findChildViewById returns the first match in child
            // order, so if items carrying this id are added inside ll_container before bind runs,
            // and ll_container comes first, this may return an item's TextView.
            id = R.id.tv_introduct_name;
            TextView tvIntroductName = ViewBindings.findChildViewById(rootView, id);
            if (tvIntroductName == null) {
                break missingId;
            }

            // Throws ClassCastException if the root passed in is not a LinearLayout.
            return new CourseIntroductBinding((LinearLayout) rootView, llContainer, tvIntroductName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    @NonNull
    public static CourseIntroductBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root's layout_ attributes get no LayoutParams.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static CourseIntroductBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the layout root; parent only supplies
        // LayoutParams.
        View rootView = inflater.inflate(R.layout.test_course_introduct_view, parent, false);

        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }
}
