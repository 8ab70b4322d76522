/*
 * Binds the activity_harmony layout: it inflates the layout or wraps an existing view, looks up
 * its single button and keeps both references, so callers reach the views without their own
 * lookups. Both inflate overloads end in bind, which is where a missing view is reported.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.harmony.R;

public final class ActivityHarmonyBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button button;

    private ActivityHarmonyBinding(@NonNull ConstraintLayout rootView, @NonNull Button button) {
        this.rootView = rootView;
        this.button = button;
    }

    @NonNull
    public static ActivityHarmonyBinding bind(@NonNull View rootView) {
        int id = R.id.btn;
        // findChildViewById searches the root's descendants and yields null when no view has this
        // id; that null becomes an exception naming the resource instead of a later null
        // dereference.
        Button button = ViewBindings.findChildViewById(rootView, id);
        if (button == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root is cast to ConstraintLayout, so binding a view of another type fails here with
        // ClassCastException.
        return new ActivityHarmonyBinding((ConstraintLayout) rootView, button);
    }

    @NonNull
    public static ActivityHarmonyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHarmonyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_harmony, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
