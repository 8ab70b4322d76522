/*
 * Wraps the inflated activity_plan_book_bespoke layout, whose root FrameLayout also serves as the
 * content container, so getRoot and the content field return the same object. Both inflate
 * overloads end in bind, which looks up no children; it only rejects a null root and casts it.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.binding.base.HasRootView;
import app.res.R2;

public final class ActivityPlanBookBespokeBinding implements HasRootView {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Same object as rootView, because bind passes that single cast view as both constructor
     * arguments.
     */
    @NonNull
    public final FrameLayout content;

    private ActivityPlanBookBespokeBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout content) {
        this.rootView = rootView;
        this.content = content;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPlanBookBespokeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPlanBookBespokeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build layout params from
        // parent without adding the view. The view is added below only when asked, so parent must
        // be non-null whenever attachToParent is true.
        View root = inflater.inflate(R2.layout.activity_plan_book_bespoke, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPlanBookBespokeBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root view is itself the content container.
        FrameLayout content = (FrameLayout) rootView;

        // A root that is not a FrameLayout throws ClassCastException here, at bind time, rather
        // than later when content is used.
        return new ActivityPlanBookBespokeBinding((FrameLayout) rootView, content);
    }
}
