/*
 * Binds the wait_for_more_tailer layout, a LinearLayout root with one required TextView at
 * wait_for_more. Both inflate overloads end in bind, which returns the binding or throws naming
 * that id. FooterInternationalBusinessBinding binds the same id from its own layout.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.binding.base.HasRootView;
import app.binding.base.ViewFinder;
import app.res.R2;

public final class WaitForMoreTailerBinding implements HasRootView {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The only required child, so a missing wait_for_more is the only failure bind can report by
     * id.
     */
    @NonNull
    public final TextView waitForMore;

    private WaitForMoreTailerBinding(@NonNull LinearLayout rootView,
            @NonNull TextView waitForMore) {
        this.rootView = rootView;
        this.waitForMore = waitForMore;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WaitForMoreTailerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WaitForMoreTailerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attach false, parent supplies layout params only; the addView below attaches it and
        // requires parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R2.layout.wait_for_more_tailer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WaitForMoreTailerBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the required view if it is missing.
        int id;
        missingId: {
            TextView waitForMore;
            id = R2.id.wait_for_more;
            waitForMore = (TextView) ViewFinder.findViewInChildren(rootView, id);
            if (waitForMore != null) {
                final TextView waitForMore1 = waitForMore;
                // The root must be a LinearLayout; any other type throws ClassCastException here
                // instead of producing a binding.
                return new WaitForMoreTailerBinding((LinearLayout) rootView, waitForMore1);
            } else {
                break missingId;
            }
        }
        // id is always wait_for_more on this path, so the message names that resource in
        // package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
