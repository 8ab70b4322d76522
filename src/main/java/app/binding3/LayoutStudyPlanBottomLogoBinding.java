/*
 * Wraps the layout_study_plan_bottom_logo tree, whose ConstraintLayout root has no child fields,
 * so bind only rejects null and casts the root.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.R;

public final class LayoutStudyPlanBottomLogoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    private LayoutStudyPlanBottomLogoBinding(@NonNull ConstraintLayout root) {
        this.root = root;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static LayoutStudyPlanBottomLogoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutStudyPlanBottomLogoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against parent without attaching so the root gets that parent's layout params;
        // addView attaches it only on request, and then parent must not be null.
        View root = inflater.inflate(R.layout.layout_study_plan_bottom_logo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutStudyPlanBottomLogoBinding bind(@NonNull View rootView) {
        // @NonNull is not enforced at runtime, and casting null succeeds, so without this check a
        // null rootView would yield a binding whose root is null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new LayoutStudyPlanBottomLogoBinding((ConstraintLayout) rootView);
    }
}
