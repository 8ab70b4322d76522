/*
 * Wraps the report-issue result footer layout and exposes its two buttons, cancelButton and
 * dailKefuButton. inflate builds the layout and passes the root to bind. bind finds both buttons
 * by id, in that order, and throws naming the first one missing, so a returned binding never holds
 * a null button. The root must be a LinearLayout for the cast in bind to succeed.
 */
package app.preview.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.previewclass.R;

public final class ReportIssueResultFooterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final Button dailKefuButton;

    /**
     * Private so that bind is the only way in, after both buttons were found.
     */
    private ReportIssueResultFooterBinding(@NonNull LinearLayout rootView,
            @NonNull Button cancelButton, @NonNull Button dailKefuButton) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.dailKefuButton = dailKefuButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReportIssueResultFooterBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the caller attaches the root and supplies its layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReportIssueResultFooterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is kept out of the inflater call so that bind gets the footer root and not the
        // parent it was added to.
        View root = inflater.inflate(R.layout.selfdialog_reportissueresult_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReportIssueResultFooterBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that was not found.
        int id;
        // The cancel button is searched first; if both buttons are missing, only R.id.cancel is
        // reported.
        missingId: {
            id = R.id.cancel;
            Button cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.dail_kefu;
            Button dailKefuButton = ViewBindings.findChildViewById(rootView, id);
            if (dailKefuButton == null) {
                break missingId;
            }

            return new ReportIssueResultFooterBinding((LinearLayout) rootView, cancelButton,
                    dailKefuButton);
        }
        // Example: with cancel found and dail_kefu missing, id is R.id.dail_kefu when the block is
        // left, and that id's resource name ends the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
