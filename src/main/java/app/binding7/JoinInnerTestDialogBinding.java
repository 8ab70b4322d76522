/*
 * Binds the dialog_join_inner_test_layout layout, a RelativeLayout root with three TextViews, to
 * final public fields. The inflate overloads build the tree and pass the root to bind. bind looks
 * up tv, tv_confirm and tv_dismiss in that order and returns a binding only when all three exist.
 */
package app.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.R2;

public final class JoinInnerTestDialogBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tv;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvDismiss;

    private JoinInnerTestDialogBinding(@NonNull RelativeLayout rootView,
        @NonNull TextView tv, @NonNull TextView tvConfirm, @NonNull TextView tvDismiss) {
        this.rootView = rootView;
        this.tv = tv;
        this.tvConfirm = tvConfirm;
        this.tvDismiss = tvDismiss;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JoinInnerTestDialogBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Example: with tv and tv_confirm present and tv_dismiss absent, id ends as
        // R2.id.tv_dismiss and the break fires. The exception message then carries that resource's
        // name.
        missingId: {
            id = R2.id.tv;
            TextView tv = ViewBindings.findChildViewById(rootView, id);
            if (tv == null) {
                break missingId;
            }

            id = R2.id.tv_confirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R2.id.tv_dismiss;
            TextView tvDismiss = ViewBindings.findChildViewById(rootView, id);
            if (tvDismiss == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a RelativeLayout.
            return new JoinInnerTestDialogBinding((RelativeLayout) rootView, tv, tvConfirm,
                tvDismiss);
        }
        // Reached only through a break out of the labeled block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static JoinInnerTestDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JoinInnerTestDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that bind gets the root itself; parent, if given, only supplies
        // layout params.
        View root = inflater.inflate(R2.layout.dialog_join_inner_test_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
