/*
 * View binding for selfdialog_reportissue_footer: a LinearLayout root with a submit button and a
 * hint text, which bind resolves in that order and exposes as public fields.
 */
package app.preview.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.previewclass.R;

public final class ReportIssueFooterBinding implements ViewBinding {

    @NonNull
    public final Button btnSubmit;

    @NonNull
    public final TextView tvHint;

    @NonNull
    private final LinearLayout rootView;

    private ReportIssueFooterBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
            @NonNull TextView tvHint) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.tvHint = tvHint;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReportIssueFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReportIssueFooterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.selfdialog_reportissue_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReportIssueFooterBinding bind(@NonNull View rootView) {
        // Kept in step with each lookup so the exception can name the first missing view.
        int id;
        missingId: {
            id = R.id.btn_submit;
            Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit != null) {
                id = R.id.tv_hint;
                TextView tvHint = ViewBindings.findChildViewById(rootView, id);
                if (tvHint != null) {
                    // A root that is not a LinearLayout fails this cast after both children were
                    // found.
                    return new ReportIssueFooterBinding((LinearLayout) rootView, btnSubmit, tvHint);
                }
                break missingId;
            }
            break missingId;
        }
        // Example: a footer without btn_submit throws at once naming btn_submit, and tv_hint is
        // never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
