/*
 * Holds typed references to the views of the course_review_image layout, which has a
 * RelativeLayout root and three ImageView children. Callers either inflate the layout through one
 * of the inflate overloads, which then call bind, or pass an already inflated view to bind
 * directly. bind resolves each child id in turn and stops at the first id it cannot find, throwing
 * with that id's resource name. Because the constructor is private and only bind calls it, every
 * field of a returned binding is set.
 */
package coursedetail.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.binding.base.HasRootView;
import app.binding.base.ViewFinder;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.gardenor.coursedetail.R;

public final class CourseReviewImageBinding implements HasRootView {
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final ImageView isAnswerRight;

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final ImageView ivOption;

    /**
     * This is the same object as root, exposed publicly under its own name; bind fills both from
     * the one rootView cast.
     */
    @NonNull
    public final RelativeLayout container;

    private CourseReviewImageBinding(@NonNull RelativeLayout root, @NonNull ImageView isAnswerRight,
            @NonNull ImageView ivImage, @NonNull ImageView ivOption,
            @NonNull RelativeLayout container) {
        this.root = root;
        this.isAnswerRight = isAnswerRight;
        this.ivImage = ivImage;
        this.ivOption = ivOption;
        this.container = container;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static CourseReviewImageBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first child view that is missing.
        int id;
        // Labeled block: a break skips the return and falls through to the throw below, with id
        // still holding the lookup that failed.
        missingId: {
            id = R.id.is_answer_right;
            ImageView isAnswerRight = ViewFinder.findViewInChildren(rootView, id);
            if (isAnswerRight == null) {
                break missingId;
            }

            id = R.id.iv_image;
            ImageView ivImage = ViewFinder.findViewInChildren(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.iv_option;
            ImageView ivOption = ViewFinder.findViewInChildren(rootView, id);
            if (ivOption == null) {
                break missingId;
            }

            // rootView must be a RelativeLayout, or this cast throws ClassCastException before any
            // binding is built.
            RelativeLayout container = (RelativeLayout) rootView;

            return new CourseReviewImageBinding((RelativeLayout) rootView, isAnswerRight, ivImage,
                    ivOption, container);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static CourseReviewImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CourseReviewImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from parent
        // without adding the view. Attaching is done by hand below, so if attachToParent is true,
        // parent must be non-null.
        View root = inflater.inflate(R.layout.course_review_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
