/*
 * Wraps the report-issue header layout in a typed holder that exposes its close button and title
 * text. Both inflate overloads build the layout and hand its root to bind. bind looks each child
 * up by id and only builds an instance once every lookup succeeds, so no field of a returned
 * binding is null. The class keeps no other state beyond the three final view references.
 */
package app.preview.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.widget.MyTextView;
import com.gardenor.previewclass.R;

public final class ReportIssueHeaderBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageButton btnClose;

    @NonNull
    public final MyTextView titleTv;

    /**
     * Private so that instances come only through bind, after both child views have been found.
     */
    private ReportIssueHeaderBinding(@NonNull FrameLayout rootView,
            @NonNull ImageButton btnClose, @NonNull MyTextView titleTv) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReportIssueHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout attributes produce no layout params and
        // the caller must add the view to a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReportIssueHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build matching layout params; attaching
        // happens separately, so bind always receives the inflated root rather than the parent.
        View root = inflater.inflate(R.layout.selfdialog_reportissue_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReportIssueHeaderBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that was not found.
        int id;
        // Each step stores its id before searching, so a break carries exactly the view that
        // failed; the close button is checked first, then the title.
        missingId: {
            id = R.id.btn_close;
            ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.title_tv;
            MyTextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            return new ReportIssueHeaderBinding((FrameLayout) rootView, btnClose, titleTv);
        }
        // Example: if btn_close is found but title_tv is not, id still holds R.id.title_tv, and
        // the message ends with that id's full resource name in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
