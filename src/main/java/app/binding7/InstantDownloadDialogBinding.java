/*
 * Wraps the dialog_instant_download layout, a LinearLayout root with one required text child. Both
 * inflate overloads finish in bind, which returns a binding only if that child is found and
 * otherwise throws with its resource name.
 */
package app.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.binding.base.HasRootView;
import app.binding.base.ViewFinder;
import app.res2.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class InstantDownloadDialogBinding implements HasRootView {
    @NonNull
    private final LinearLayout root;

    /**
     * Holds the view with ID tv_join_inner_test.
     */
    @NonNull
    public final TextView joinInnerTestText;

    private InstantDownloadDialogBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvJoinInnerTest) {
        this.root = rootView;
        this.joinInnerTestText = tvJoinInnerTest;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static InstantDownloadDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InstantDownloadDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes the parent for layout params but does not let the inflater attach the view; a
        // true attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_instant_download, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InstantDownloadDialogBinding bind(@NonNull View rootView) {
        int id;
        // With a single lookup, a break here always means tv_join_inner_test was not found.
        missingId:   {
            id = R.id.tv_join_inner_test;
            TextView joinInnerTestText = ViewFinder.findViewInChildren(rootView, id);
            if (joinInnerTestText == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a LinearLayout.
            return new InstantDownloadDialogBinding((LinearLayout) rootView, joinInnerTestText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
