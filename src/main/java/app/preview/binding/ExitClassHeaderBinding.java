/*
 * View binding for selfdialog_exitclass_header, whose root is itself the container. No child
 * lookups are made, so bind never reports a missing ID, and container and rootView end up as the
 * same FrameLayout.
 */
package app.preview.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gardenor.previewclass.R;

public final class ExitClassHeaderBinding implements ViewBinding {

    @NonNull
    public final FrameLayout container;

    @NonNull
    private final FrameLayout rootView;

    private ExitClassHeaderBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout container) {
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ExitClassHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExitClassHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, so the parent only contributes layout params. Attaching is a separate
        // addView that needs a non-null parent.
        View root = inflater.inflate(R.layout.selfdialog_exitclass_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A null root gets the explicit NullPointerException below, and a root that is not a
     * FrameLayout fails at the cast with ClassCastException.
     */
    @NonNull
    public static ExitClassHeaderBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        FrameLayout container = (FrameLayout) rootView;

        return new ExitClassHeaderBinding((FrameLayout) rootView, container);
    }
}
