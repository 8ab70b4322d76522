/*
 * Wraps selfdialog_base_container, a FrameLayout that holds a RoundLayout content area. inflate
 * builds the tree, attaches it only when asked, and calls bind. bind needs only the content
 * container: the outer container is the root itself. So a successful bind yields three fields, two
 * of which are the same FrameLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.gardenor.basiclib.baseui.dialog.selfdialog.RoundLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import h5.R;

public final class SelfDialogBaseBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;

    @NonNull
    public final RoundLayout contentContainer;

    /**
     * The same FrameLayout as root. Both come from casting the root view in bind.
     */
    @NonNull
    public final FrameLayout outmostContainer;

    private SelfDialogBaseBinding(@NonNull FrameLayout root,
            @NonNull RoundLayout contentContainer, @NonNull FrameLayout outmostContainer) {
        this.root = root;
        this.contentContainer = contentContainer;
        this.outmostContainer = outmostContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static SelfDialogBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelfDialogBaseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params. The attach flag is false, and the view is added with
        // addView below only on request.
        View root = inflater.inflate(R.layout.selfdialog_base_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelfDialogBaseBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which the exception below reports.
        int id;
        missingId: {
            // Only one id is required, so the exception can only ever name
            // dialogplus_content_container.
            id = R.id.dialogplus_content_container;
            RoundLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
            if (contentContainer == null) {
                break missingId;
            }

            // rootView is cast twice, once for root and once for outmostContainer. A root that is
            // not a FrameLayout fails here with a ClassCastException.
            return new SelfDialogBaseBinding((FrameLayout) rootView, contentContainer,
                    (FrameLayout) rootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
