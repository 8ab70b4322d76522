/*
 * Wraps the inflated course-detail layout, whose root FrameLayout is also the only view it
 * exposes, so getRoot() and container return the same object. Both inflate overloads inflate the
 * layout, attach it if asked, and hand it to bind, the sole caller of the private constructor.
 */
package coursedetail.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gardenor.coursedetail.R;

/**
 * Binding for {@code R.layout.activity_course_detail}.
 */
public final class CourseDetailBinding implements ViewBinding {

    @NonNull
    private final FrameLayout root;

    @NonNull
    public final FrameLayout container;

    private CourseDetailBinding(@NonNull FrameLayout root, @NonNull FrameLayout container) {
        this.root = root;
        this.container = container;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static CourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CourseDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here, because attaching is done by the addView below;
        // passing attachToParent true with a null parent therefore throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_course_detail, parent, false
        );
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CourseDetailBinding bind(@NonNull View rootView) {
        // The explicit check gives a NullPointerException naming rootView; a non-null view that is
        // not a FrameLayout fails the casts below with ClassCastException instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root view itself is the container.
        FrameLayout container = (FrameLayout) rootView;
        return new CourseDetailBinding((FrameLayout) rootView, container);
    }
}
