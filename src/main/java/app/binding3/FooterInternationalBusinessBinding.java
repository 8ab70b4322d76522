/*
 * Binds the layout_fotter_international_business layout, whose LinearLayout root must contain one
 * TextView with id wait_for_more. Both inflate overloads route into bind. bind returns the binding
 * or throws an exception naming that id when the view is absent. WaitForMoreTailerBinding binds
 * the same id from a different layout.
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

public final class FooterInternationalBusinessBinding implements HasRootView {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The only required child; its absence is the only missing-id case bind can report.
     */
    @NonNull
    public final TextView waitForMore;

    private FooterInternationalBusinessBinding(@NonNull LinearLayout rootView,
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
    public static FooterInternationalBusinessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FooterInternationalBusinessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout constant is used exactly as spelled; parent supplies layout params only, and
        // attaching happens below when attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R2.layout.layout_fotter_international_business, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FooterInternationalBusinessBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the required view if it is missing.
        int id;
        missingId: {
            TextView waitForMore;
            id = R2.id.wait_for_more;
            waitForMore = (TextView) ViewFinder.findViewInChildren(rootView, id);
            if (waitForMore != null) {
                final TextView waitForMore1 = waitForMore;
                // Casting the root assumes a LinearLayout; any other root type throws
                // ClassCastException before the binding exists.
                return new FooterInternationalBusinessBinding((LinearLayout) rootView, waitForMore1);
            } else {
                break missingId;
            }
        }
        // id can only be wait_for_more here, so the message always names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
