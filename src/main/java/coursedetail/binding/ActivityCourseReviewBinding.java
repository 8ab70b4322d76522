/*
 * Wraps the R.layout.activity_course_review layout: a RelativeLayout root holding a ProgressBar, a
 * nested sc_review_article section and a margin View. inflate and inflateAndAttach inflate the
 * layout and finish in bind, which can also take a view inflated elsewhere. bind resolves each
 * child once and throws when one is missing, naming the first absent id.
 */
package coursedetail.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gardenor.coursedetail.R;

public final class ActivityCourseReviewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    /**
     * Same object as root, because bind fills it by casting the view it receives rather than by
     * looking up an id.
     */
    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final ProgressBar pbReviewSpeed;

    /**
     * Holds the result of ScReviewArticleBinding.bind on the child found under
     * R.id.sc_review_article, not that raw view.
     */
    @NonNull
    public final ScReviewArticleBinding scReviewArticle;

    @NonNull
    public final View viewMargin;

    private ActivityCourseReviewBinding(@NonNull RelativeLayout root, @NonNull RelativeLayout container,
                                        @NonNull ProgressBar pbReviewSpeed, @NonNull ScReviewArticleBinding scReviewArticle,
                                        @NonNull View viewMargin) {
        this.root = root;
        this.container = container;
        this.pbReviewSpeed = pbReviewSpeed;
        this.scReviewArticle = scReviewArticle;
        this.viewMargin = viewMargin;
    }

    @NonNull
    public static ActivityCourseReviewBinding bind(@NonNull View view) {
        int id;
        // A missing child breaks out of this labeled block with id still set to it, so the throw
        // below names that id; if both pb_review_speed and view_margin are absent, only
        // pb_review_speed is named.
        missingId:
        {
            // This cast runs before any lookup, so a root that is not a RelativeLayout throws
            // ClassCastException instead of the missing-id error.
            RelativeLayout container = (RelativeLayout) view;
            id = R.id.pb_review_speed;
            ProgressBar pbReviewSpeed = ViewBindings.findChildViewById(view, id);
            if (pbReviewSpeed == null) {
                break missingId;
            }

            id = R.id.sc_review_article;
            View scReviewArticle = ViewBindings.findChildViewById(view, id);
            if (scReviewArticle == null) {
                break missingId;
            }
            ScReviewArticleBinding binding_scReviewArticle = ScReviewArticleBinding.bind(scReviewArticle);

            id = R.id.view_margin;
            View viewMargin = ViewBindings.findChildViewById(view, id);
            if (viewMargin == null) {
                break missingId;
            }

            return new ActivityCourseReviewBinding((RelativeLayout) view, container, pbReviewSpeed,
                    binding_scReviewArticle, viewMargin);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityCourseReviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static ActivityCourseReviewBinding inflateAndAttach(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so parent only supplies layout params; with attachToParent
        // true, parent must be non-null for the addView below.
        View root = inflater.inflate(R.layout.activity_course_review, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }
}
