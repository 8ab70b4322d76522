/*
 * Wraps the report-issue result content layout and exposes its single tips text view. inflate
 * builds the layout and passes the root to bind, which looks up the text view and throws if it is
 * absent. The returned holder keeps only the root and that text view.
 */
package app.preview.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.previewclass.R;

public final class ReportIssueResultContentBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView tvTips;

    /**
     * Reached only from bind, after tvTips was found.
     */
    private ReportIssueResultContentBinding(@NonNull FrameLayout rootView,
            @NonNull TextView tvTips) {
        this.rootView = rootView;
        this.tvTips = tvTips;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReportIssueResultContentBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates an unattached root with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReportIssueResultContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against the parent for layout params but never lets the inflater attach, so the
        // view passed to bind is always this layout's own root.
        View root = inflater.inflate(R.layout.selfdialog_reportissueresult_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReportIssueResultContentBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the view that was not found.
        int id;
        // With one required view there is only one possible id to report, so the label block ends
        // either in a return or in the throw below.
        missingId: {
            id = R.id.tv_tips;
            TextView tvTips = ViewBindings.findChildViewById(rootView, id);
            if (tvTips == null) {
                break missingId;
            }

            return new ReportIssueResultContentBinding((FrameLayout) rootView, tvTips);
        }
        // The id is turned into its full resource name for the message; a root that is not a
        // FrameLayout fails earlier at the cast, with ClassCastException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
