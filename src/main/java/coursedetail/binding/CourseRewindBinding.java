/*
 * Binds the rewind layout, exposing its root FrameLayout and one required child FrameLayout found
 * under video_container. The inflate overloads inflate the layout, attach it to parent only when
 * asked, then pass it to bind. bind is the only caller of the private constructor and throws
 * NullPointerException naming the id when the child is absent.
 */
package coursedetail.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.coursedetail.R;

/**
 * Binding for {@code R.layout.vstub_course_rewind}.
 */
public final class CourseRewindBinding implements ViewBinding {

    @NonNull
    private final FrameLayout root;

    @NonNull
    public final FrameLayout videoContainer;

    private CourseRewindBinding(@NonNull FrameLayout root, @NonNull FrameLayout videoContainer) {
        this.root = root;
        this.videoContainer = videoContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static CourseRewindBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CourseRewindBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used for layout params only; attaching happens separately below, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.vstub_course_rewind, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CourseRewindBinding bind(@NonNull View rootView) {
        // Looks up the required child; its id is reported when missing.
        int id;
        // Breaking out of this block skips the return and lands on the error path with id still
        // holding the id that failed. For example, a missing video_container gives a message
        // ending in :id/video_container, because getResourceName returns the full
        // package:type/entry form.
        missingId: {
            id = R.id.video_container;
            FrameLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
            if (videoContainer == null) {
                break missingId;
            }

            // The root is cast only after the child is found, so a root that is not a FrameLayout
            // throws ClassCastException rather than the missing-view error.
            return new CourseRewindBinding((FrameLayout) rootView, videoContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
