/*
 * Binds the keep dialog layout: a LinearLayout root plus two required TextViews, cancelText under
 * tv_cancel and quitText under tv_quit. inflate creates the tree and optionally attaches it. bind
 * then looks up the children and returns a binding only when both exist; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package coursedetail.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.coursedetail.R;

/**
 * Binding for {@code R.layout.dialog_keep_layout}.
 */
public final class KeepDialogBinding implements ViewBinding {

    @NonNull
    private final LinearLayout root;

    /**
     * Field names differ from their ids: cancelText is filled from tv_cancel and quitText from
     * tv_quit, and bind is where that pairing is kept.
     */
    @NonNull
    public final TextView cancelText;

    @NonNull
    public final TextView quitText;

    private KeepDialogBinding(@NonNull LinearLayout root, @NonNull TextView cancelText,
        @NonNull TextView quitText) {
        this.root = root;
        this.cancelText = cancelText;
        this.quitText = quitText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static KeepDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KeepDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is never attached by the inflater itself; attachToParent true relies on
        // addView below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_keep_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KeepDialogBinding bind(@NonNull View rootView) {
        // Looks up each required child; the id of the first missing one is reported.
        int id;
        // Order sets the error report: tv_cancel is checked first, so when both views are absent
        // the exception names tv_cancel.
        missingId: {
            id = R.id.tv_cancel;
            TextView cancelText = ViewBindings.findChildViewById(rootView, id);
            if (cancelText == null) {
                break missingId;
            }

            id = R.id.tv_quit;
            TextView quitText = ViewBindings.findChildViewById(rootView, id);
            if (quitText == null) {
                break missingId;
            }

            // Casting the root last means a root that is not a LinearLayout fails here with
            // ClassCastException, and only once both children are present.
            return new KeepDialogBinding((LinearLayout) rootView, cancelText, quitText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
