package coursedetail.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.binding.base.HasRootView;
import app.binding.base.ViewFinder;
import c.i0_2;
import c.j0_2;
import com.gardenor.coursedetail.R;

/**
 * Typed references to the views of the course_review_image layout. bind returns only once every
 * child lookup succeeds, so no field is ever null.
 */
public final class CourseReviewImageBinding implements HasRootView {
    @i0_2
    private final RelativeLayout root;

    @i0_2
    public final ImageView isAnswerRight;

    @i0_2
    public final ImageView ivImage;

    @i0_2
    public final ImageView ivOption;

    @i0_2
    public final RelativeLayout container;

    private CourseReviewImageBinding(@i0_2 RelativeLayout root, @i0_2 ImageView isAnswerRight,
            @i0_2 ImageView ivImage, @i0_2 ImageView ivOption,
            @i0_2 RelativeLayout container) {
        this.root = root;
        this.isAnswerRight = isAnswerRight;
        this.ivImage = ivImage;
        this.ivOption = ivOption;
        this.container = container;
    }

    @Override
    @i0_2
    public RelativeLayout getRoot() {
        return root;
    }

    @i0_2
    public static CourseReviewImageBinding bind(@i0_2 View rootView) {
        // Breaks out with the id of the first child view that is missing.
        int id;
        missingId: {
            // id is set before each lookup so that, after a break, it still names the view that
            // was not found.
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

            // container is the root view itself, not a child lookup, so it and getRoot() are the
            // same object.
            RelativeLayout container = (RelativeLayout) rootView;

            return new CourseReviewImageBinding((RelativeLayout) rootView, isAnswerRight, ivImage,
                    ivOption, container);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @i0_2
    public static CourseReviewImageBinding inflate(@i0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @i0_2
    public static CourseReviewImageBinding inflate(@i0_2 LayoutInflater inflater,
            @j0_2 ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the inflater builds the root's layout params for that parent
        // type. Attaching is done below so bind always gets the inflated root.
        View root = inflater.inflate(R.layout.course_review_image, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
