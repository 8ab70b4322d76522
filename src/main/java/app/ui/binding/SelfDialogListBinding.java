/*
 * Wraps selfdialog_default_list, a LinearLayout with a header FrameLayout, a ListView and a footer
 * FrameLayout. inflate builds and optionally attaches the tree, then calls bind. bind resolves the
 * footer, header and list by id in that order and stops at the first that is absent. The root
 * LinearLayout fills both root and outmostContainer.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import h5.R;

public final class SelfDialogListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final FrameLayout footerContainer;

    @NonNull
    public final FrameLayout headerContainer;

    @NonNull
    public final ListView list;

    /**
     * The same LinearLayout as root, passed in by bind from the root view, not found by id.
     */
    @NonNull
    public final LinearLayout outmostContainer;

    private SelfDialogListBinding(@NonNull LinearLayout root, @NonNull FrameLayout footerContainer,
            @NonNull FrameLayout headerContainer, @NonNull ListView list,
            @NonNull LinearLayout outmostContainer) {
        this.root = root;
        this.footerContainer = footerContainer;
        this.headerContainer = headerContainer;
        this.list = list;
        this.outmostContainer = outmostContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static SelfDialogListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelfDialogListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false gives the root its layout params without
        // attaching it. The addView below attaches it only when attachToParent is set.
        View root = inflater.inflate(R.layout.selfdialog_default_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelfDialogListBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which the exception below reports.
        int id;
        missingId: {
            // The check order is footer, header, then list, so the message always names the first
            // of these that is missing. For example, with header and list both absent, it reports
            // selfdialog_header_container.
            id = R.id.selfdialog_footer_container;
            FrameLayout footerContainer = ViewBindings.findChildViewById(rootView, id);
            if (footerContainer == null) {
                break missingId;
            }

            id = R.id.selfdialog_header_container;
            FrameLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
            if (headerContainer == null) {
                break missingId;
            }

            id = R.id.selfdialog_list;
            ListView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            // Both the root and outmostContainer come from one cast of rootView, so the layout's
            // top element must be a LinearLayout.
            return new SelfDialogListBinding((LinearLayout) rootView, footerContainer,
                    headerContainer, list, (LinearLayout) rootView);
        }
        // The message carries the full resource name of the missing id, in package:type/entry
        // form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
