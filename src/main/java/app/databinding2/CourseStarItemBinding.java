package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.R;

/**
 * This class holds all the view objects of test_course_star_item_view.xml.
 * The views are found only in the static method bind(View root) when the instance is created.
 * This class implements {@link ViewBinding} and all the view fields have the same view ids as the views in the test_course_star_item_view.xml
 */
public final class CourseStarItemBinding implements ViewBinding {
    /**
     * Root view of test_course_star_item_view.xml, which is a RelativeLayout
     */
    @NonNull
    private final RelativeLayout root;

    /**
     * The view object of the ImageView with id {@code R.id.iv_video} in the test_course_star_item_view.xml
     */
    @NonNull
    public final ImageView ivVideo;

    /**
     * The root RelativeLayout of the test_course_star_item_view.xml
     */
    @NonNull
    public final RelativeLayout rlWhole;

    /**
     * The view object of the TextView with id {@code R.id.tv_video_name} in the test_course_star_item_view.xml
     */
    @NonNull
    public final TextView tvVideoName;

    /**
     * root and rlWhole always receive the same object from bind.
     */
    private CourseStarItemBinding(@NonNull RelativeLayout root, @NonNull ImageView ivVideo,
                                  @NonNull RelativeLayout rlWhole, @NonNull TextView tvVideoName) {
        this.root = root;
        this.ivVideo = ivVideo;
        this.rlWhole = rlWhole;
        this.tvVideoName = tvVideoName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * Find all the views in the given root view {@code rootView} and assign to all the field of type {@link CourseStarItemBinding}
     * @param rootView root view of the test_course_star_item_view.xml usually is resource id {@code R.layout.test_course_star_item_view}
     */
    @NonNull
    public static CourseStarItemBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing
        int id;
        // Only iv_video and tv_video_name are looked up. The root needs no lookup and cannot be
        // reported as missing.
        missingId: {
            id = R.id.iv_video;
            ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
            if (ivVideo == null) {
                break missingId;
            }

            // The root is used directly as rlWhole, since findChildViewById only searches below
            // the root. The cast runs before tv_video_name is checked, so a non-RelativeLayout
            // root throws ClassCastException even if that view is missing.
            RelativeLayout rlWhole = (RelativeLayout) rootView;

            id = R.id.tv_video_name;
            TextView tvVideoName = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoName == null) {
                break missingId;
            }

            // rlWhole is passed twice, once as root and once as the rlWhole field.
            return new CourseStarItemBinding(rlWhole, ivVideo, rlWhole, tvVideoName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    @NonNull
    public static CourseStarItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes yield no LayoutParams.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static CourseStarItemBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return this layout's root instead of parent.
        View rootView = inflater.inflate(R.layout.test_course_star_item_view, parent, false);

        // parent must be non-null when attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }
}
