/*
 * View binding for selfdialog_reportissue_content: a FrameLayout root with an issue_tag_layout
 * SequentialLayout and a scroll_content ScrollView. Both are required, and bind resolves them into
 * public fields.
 */
package app.preview.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.widget.SequentialLayout;
import com.gardenor.previewclass.R;

public final class ReportIssueContentBinding implements ViewBinding {

    /**
     * Found by ID from the root, so it can sit anywhere below it, including inside scrollContent.
     */
    @NonNull
    public final SequentialLayout issueTagLayout;

    @NonNull
    public final ScrollView scrollContent;

    @NonNull
    private final FrameLayout rootView;

    private ReportIssueContentBinding(@NonNull FrameLayout rootView,
            @NonNull SequentialLayout issueTagLayout, @NonNull ScrollView scrollContent) {
        this.rootView = rootView;
        this.issueTagLayout = issueTagLayout;
        this.scrollContent = scrollContent;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReportIssueContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReportIssueContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.selfdialog_reportissue_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReportIssueContentBinding bind(@NonNull View rootView) {
        // Each step sets id before its lookup, so a failed lookup leaves the missing view's ID for
        // the error.
        int id;
        missingId: {
            id = R.id.issue_tag_layout;
            SequentialLayout issueTagLayout = ViewBindings.findChildViewById(rootView, id);
            if (issueTagLayout != null) {
                id = R.id.scroll_content;
                ScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
                if (scrollContent != null) {
                    return new ReportIssueContentBinding((FrameLayout) rootView, issueTagLayout,
                            scrollContent);
                }
                break missingId;
            }
            break missingId;
        }
        // Example: with the tag layout present but scroll_content absent, id is
        // R.id.scroll_content, and its resource name ends the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
