/*
 * Binds the layout whose root is a FrameLayout and exposes that root twice: through getRoot and as
 * the courseList field, which refer to the same object. There are no child lookups, so bind can
 * only fail on a null view or on a root of another type.
 */
package app.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.res2.R2;

public final class ActivityBaseCourseBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;
    @NonNull
    public final FrameLayout courseList;

    private ActivityBaseCourseBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout courseListRoot) {
        this.root = rootView;
        this.courseList = courseListRoot;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityBaseCourseBinding bind(@NonNull View rootView) {
        // Rejects a null view with a NullPointerException carrying the parameter name; without
        // this check the casts below would accept null and the binding would hold null references.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root view itself is the course list root
        FrameLayout courseListRoot = (FrameLayout) rootView;

        return new ActivityBaseCourseBinding((FrameLayout) rootView, courseListRoot);
    }

    @NonNull
    public static ActivityBaseCourseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBaseCourseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R2.layout.activity_base_course, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
