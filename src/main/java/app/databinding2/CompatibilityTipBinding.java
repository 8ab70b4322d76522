/*
 * Binds the layout_view_compatibility_tip layout, whose root is a CompatibilityTipCardView with no
 * child views referenced here, so the binding only holds and returns that root.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gardenor.course.guide.CompatibilityTipCardView;

public final class CompatibilityTipBinding implements ViewBinding {
    @NonNull
    private final CompatibilityTipCardView root;

    private CompatibilityTipBinding(@NonNull CompatibilityTipCardView rootView) {
        this.root = rootView;
    }

    @Override
    @NonNull
    public CompatibilityTipCardView getRoot() {
        return root;
    }

    @NonNull
    public static CompatibilityTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CompatibilityTipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the returned view is the card itself. attachToParent true
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_view_compatibility_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CompatibilityTipBinding bind(@NonNull View rootView) {
        // No children are looked up, so the only failure cases are a null view here and a root of
        // another type, which the cast below rejects with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new CompatibilityTipBinding((CompatibilityTipCardView) rootView);
    }
}
