/*
 * Wraps the report-issue result holder layout, which has header, content and footer containers
 * inside a LinearLayout root. inflate builds the layout and passes the root to bind, which
 * resolves the three containers by id and reports the first one absent. The root is exposed both
 * as getRoot() and as holderContainer, so both point to one view. All references are final and set
 * once in the private constructor.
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

public final class ReportIssueResultHolderBinding implements ViewBinding {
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
     * Called only from bind, after all three containers were found; rootView and holderContainer
     * receive the same object.
     */
    private ReportIssueResultHolderBinding(@NonNull LinearLayout rootView,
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
    public static ReportIssueResultHolderBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the root has no layout params until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReportIssueResultHolderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes layout params here; attaching is a separate step so that bind
        // always receives the holder root itself.
        View root = inflater.inflate(R.layout.selfdialog_reportissueresult_holder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReportIssueResultHolderBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that was not found.
        int id;
        // Order matters for the error: content, then footer, then header; when several are
        // missing, the first in that order is reported.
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

            // The root doubles as holderContainer instead of being looked up, so getRoot() and
            // holderContainer are the same view; a root that is not a LinearLayout fails here with
            // ClassCastException.
            LinearLayout holderContainer = (LinearLayout) rootView;

            return new ReportIssueResultHolderBinding((LinearLayout) rootView, contentViewContainer,
                    holderFooterContainer, holderHeaderContainer, holderContainer);
        }
        // Example: content_view_container and holder_footer_container found,
        // holder_header_container missing, leaves id at R.id.holder_header_container, and the
        // message ends with that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
