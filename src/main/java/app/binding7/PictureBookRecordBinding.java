/*
 * Wraps the view_after_class_unit_picturebook_record layout, a LinearLayout root with three
 * required text views. inflate builds the tree and hands it to bind. bind looks up the three IDs
 * in order and returns a binding only when all are present. Otherwise it throws, naming the first
 * ID that was absent.
 */
package app.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.binding.base.HasRootView;
import app.binding.base.ViewFinder;
import app.res2.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class PictureBookRecordBinding implements HasRootView {
    @NonNull
    private final LinearLayout root;

    /**
     * Holds the view with ID ac_pb_record_name_tv.
     */
    @NonNull
    public final TextView recordNameText;

    /**
     * Holds the view with ID ac_pb_record_title_tv.
     */
    @NonNull
    public final TextView recordTitleText;

    /**
     * Holds the view with ID ac_start_pb_record_tv.
     */
    @NonNull
    public final TextView startRecordText;

    /**
     * All three parameters are TextViews, so the argument order in bind must match this list; a
     * swap would compile and would mislabel the views.
     */
    private PictureBookRecordBinding(@NonNull LinearLayout rootView,
            @NonNull TextView acPbRecordNameTv, @NonNull TextView acPbRecordTitleTv,
            @NonNull TextView acStartPbRecordTv) {
        this.root = rootView;
        this.recordNameText = acPbRecordNameTv;
        this.recordTitleText = acPbRecordTitleTv;
        this.startRecordText = acStartPbRecordTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static PictureBookRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PictureBookRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; the view is attached below and only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.view_after_class_unit_picturebook_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PictureBookRecordBinding bind(@NonNull View rootView) {
        // Records the ID before each lookup so the error after a break names the missing view.
        int id;
        missingId:   {
            id = R.id.ac_pb_record_name_tv;
            TextView acPbRecordNameTv = ViewFinder.findViewInChildren(rootView, id);
            if (acPbRecordNameTv == null) {
                break missingId;
            }

            id = R.id.ac_pb_record_title_tv;
            TextView acPbRecordTitleTv = ViewFinder.findViewInChildren(rootView, id);
            if (acPbRecordTitleTv == null) {
                break missingId;
            }

            id = R.id.ac_start_pb_record_tv;
            TextView acStartPbRecordTv = ViewFinder.findViewInChildren(rootView, id);
            if (acStartPbRecordTv == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a LinearLayout.
            return new PictureBookRecordBinding((LinearLayout) rootView, acPbRecordNameTv, acPbRecordTitleTv, acStartPbRecordTv);
        }
        // Example: if ac_pb_record_title_tv is missing, id holds R.id.ac_pb_record_title_tv and
        // the message ends with that resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
