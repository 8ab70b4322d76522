/*
 * Wraps the report-issue holder layout, a vertical frame with separate containers for header,
 * content and footer. inflate builds the layout and bind resolves the three containers by id,
 * reporting the first one it cannot find. The root itself is exposed twice, as getRoot() and as
 * holderContainer. Instances are immutable, and all five references are set once in the private
 * constructor.
 */
package app.preview.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.previewclass.R;

public final class ReportIssueHolderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout contentViewContainer;

    @NonNull
    public final FrameLayout holderFooterContainer;

    @NonNull
    public final FrameLayout holderHeaderContainer;

    @NonNull
    public final LinearLayout holderContainer;

    /**
     * Only bind calls this, so every argument has already been checked for null; rootView and
     * holderContainer arrive as the same object.
     */
    private ReportIssueHolderBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout contentViewContainer,
            @NonNull FrameLayout holderFooterContainer,
            @NonNull FrameLayout holderHeaderContainer,
            @NonNull LinearLayout holderContainer) {
        this.rootView = rootView;
        this.contentViewContainer = contentViewContainer;
        this.holderFooterContainer = holderFooterContainer;
        this.holderHeaderContainer = holderHeaderContainer;
        this.holderContainer = holderContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReportIssueHolderBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching: the returned root has no layout params from a parent until
        // the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReportIssueHolderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; adding to it is a separate step so that bind is
        // given the holder root itself.
        View root = inflater.inflate(R.layout.selfdialog_reportissue_holder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReportIssueHolderBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that was not found.
        int id;
        // Lookups run in the order content, footer, header; if several are missing, only the first
        // in this order is named in the exception.
        missingId: {
            id = R.id.content_view_container;
            FrameLayout contentViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (contentViewContainer == null) {
                break missingId;
            }

            id = R.id.holder_footer_container;
            FrameLayout holderFooterContainer = ViewBindings.findChildViewById(rootView, id);
            if (holderFooterContainer == null) {
                break missingId;
            }

            id = R.id.holder_header_container;
            FrameLayout holderHeaderContainer = ViewBindings.findChildViewById(rootView, id);
            if (holderHeaderContainer == null) {
                break missingId;
            }

            // Not a lookup: holderContainer is the root cast to LinearLayout, so it and getRoot()
            // are the same view, and a root of another type fails with ClassCastException here.
            LinearLayout holderContainer = (LinearLayout) rootView;

            return new ReportIssueHolderBinding((LinearLayout) rootView, contentViewContainer,
                    holderFooterContainer, holderHeaderContainer, holderContainer);
        }
        // Example: with content_view_container present and holder_footer_container absent, id is
        // R.id.holder_footer_container and the header container is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
