/*
 * Gives typed access to the FrameLayout inflated from R2.layout.activity_content. Both inflate
 * overloads inflate the layout detached and then pass the result to bind, which casts the root
 * view and builds the holder. Callers that already have the inflated view can call bind directly.
 * The holder keeps no other state, and one holder serves one view tree.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.res.R2;

public final class ActivityContentBinding implements ViewBinding {
    @NonNull private final FrameLayout rootLayout;
    /**
     * Points at the very same FrameLayout object as rootLayout, because bind passes one view for
     * both arguments, so changes made through either field affect the same view.
     */
    @NonNull public final FrameLayout contentLayout;
    private ActivityContentBinding(@NonNull FrameLayout rootLayout, @NonNull FrameLayout contentLayout) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityContentBinding bind(@NonNull View rootView) {
        // Checks explicitly because callers may ignore the @NonNull annotation; the exception
        // message names the parameter.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        FrameLayout rootLayout = (FrameLayout)rootView;
        // No child lookup happens here, so the root view must itself be a FrameLayout or the cast
        // on the line above throws ClassCastException.
        FrameLayout contentLayout = (FrameLayout)rootLayout;

        return new ActivityContentBinding(rootLayout, contentLayout);
    }

    @NonNull
    public static ActivityContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attach set to false so that parent only supplies layout parameters, and
        // adds the view to parent afterwards. When attachToParent is true, parent must be
        // non-null, because addView is called on it.
        View root = inflater.inflate(R2.layout.activity_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }
}
