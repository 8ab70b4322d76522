/*
 * Binds the confirm_dialog_layout, giving typed access to three TextViews, confirm, hint_text and
 * title, under a RelativeLayout root. Inflation goes through one of two inflate overloads into
 * bind. bind requires every child and throws, naming the first absent id, rather than returning a
 * partial binding.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.binding.base.HasRootView;
import app.binding.base.ViewFinder;
import app.res.R2;

public final class ConfirmDialogLayoutBinding implements HasRootView {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * A TextView rather than a Button; the view under the id confirm must be a TextView or a
     * subclass, or the cast in bind fails.
     */
    @NonNull
    public final TextView confirm;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView title;

    private ConfirmDialogLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView confirm, @NonNull TextView hintText, @NonNull TextView title) {
        this.rootView = rootView;
        this.confirm = confirm;
        this.hintText = hintText;
        this.title = title;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConfirmDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConfirmDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attach false, parent only shapes layout params; the explicit addView below attaches
        // it and requires parent to be non-null.
        View root = inflater.inflate(R2.layout.confirm_dialog_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConfirmDialogLayoutBinding bind(@NonNull View rootView) {
        // Looks up each required child view in turn; on the first missing one, leaves the block
        // with its id so the error can name it.
        int id;
        // The checks run in the order confirm, hint_text, title. For example, a layout lacking
        // hint_text and title fails with hint_text in the message.
        missingId: {
            TextView confirm;
            id = R2.id.confirm;
            confirm = (TextView) ViewFinder.findViewInChildren(rootView, id);
            if (confirm != null) {
                final TextView confirm1 = confirm;
                TextView hintText;
                id = R2.id.hint_text;
                hintText = (TextView) ViewFinder.findViewInChildren(rootView, id);
                if (hintText != null) {
                    final TextView hintText1 = hintText;
                    TextView title;
                    id = R2.id.title;
                    title = (TextView) ViewFinder.findViewInChildren(rootView, id);
                    if (title != null) {
                        final TextView title1 = title;
                        // Reached only after all three lookups returned non-null; the root cast
                        // requires a RelativeLayout root.
                        return new ConfirmDialogLayoutBinding((RelativeLayout) rootView, confirm1, hintText1, title1);
                    } else {
                        break missingId;
                    }
                } else {
                    break missingId;
                }
            } else {
                break missingId;
            }
        }
        // getResourceName on the root's Resources turns the integer id into its full
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
