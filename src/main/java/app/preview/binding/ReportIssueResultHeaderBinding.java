/*
 * Wraps the report-issue result header layout and exposes its title text view. inflate builds the
 * layout and hands the root to bind, which looks up the title by id and throws, naming the id,
 * when it is missing. The holder keeps just the root and the title, set once.
 */
package app.preview.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.widget.MyTextView;
import com.gardenor.previewclass.R;

public final class ReportIssueResultHeaderBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final MyTextView titleTv;

    /**
     * Only bind calls this, once titleTv is known to be present.
     */
    private ReportIssueResultHeaderBinding(@NonNull FrameLayout rootView,
            @NonNull MyTextView titleTv) {
        this.rootView = rootView;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReportIssueResultHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // The root comes back unattached and without layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReportIssueResultHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params; it is added to separately, so bind always
        // sees this header's own root.
        View root = inflater.inflate(R.layout.selfdialog_reportissueresult_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReportIssueResultHeaderBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the view that was not found.
        int id;
        // Only one lookup, so leaving the block always means title_tv was not found.
        missingId: {
            id = R.id.title_tv;
            MyTextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            return new ReportIssueResultHeaderBinding((FrameLayout) rootView, titleTv);
        }
        // The message carries the full resource name of the missing id; a root of a type other
        // than FrameLayout fails earlier, at the cast.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
