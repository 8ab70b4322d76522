/*
 * Wraps the activity_result_evaluatea layout, whose root is a FrameLayout, in a typed holder.
 * inflate builds the view tree and hands it to bind, which checks the root for null, casts it and
 * stores the same object as both root and container.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.R;

public final class ActivityResultEvaluateaBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;

    /**
     * Same object as root: bind passes the one rootView to both constructor parameters.
     */
    @NonNull
    public final FrameLayout container;

    private ActivityResultEvaluateaBinding(@NonNull FrameLayout root,
            @NonNull FrameLayout container) {
        this.root = root;
        this.container = container;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityResultEvaluateaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityResultEvaluateaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build layout params for that
        // parent, while the addView below does the attaching; parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_result_evaluatea, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityResultEvaluateaBinding bind(@NonNull View rootView) {
        // @NonNull is not checked at runtime, so this turns a null rootView into a
        // NullPointerException named "rootView" instead of a binding with a null root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        FrameLayout container = (FrameLayout) rootView;
        return new ActivityResultEvaluateaBinding((FrameLayout) rootView, container);
    }
}
