/*
 * Binds the R.layout.dialog_present_course_finish_layout dialog layout: a LinearLayout root
 * holding two TextViews, tvClose and tvLook, which callers reach through fields after a single
 * lookup pass. inflate and inflateAndAttach inflate the layout and hand the root to bind, and bind
 * can also take a view inflated elsewhere.
 */
package coursedetail.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gardenor.coursedetail.R;

public final class DialogPresentCourseFinishBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TextView tvClose;

    @NonNull
    public final TextView tvLook;

    private DialogPresentCourseFinishBinding(@NonNull LinearLayout root, @NonNull TextView tvClose,
                                             @NonNull TextView tvLook) {
        this.root = root;
        this.tvClose = tvClose;
        this.tvLook = tvLook;
    }

    @NonNull
    public static DialogPresentCourseFinishBinding bind(@NonNull View view) {
        int id;
        // tv_close is checked before tv_look, so if tv_look alone is missing the exception reads
        // "Missing required view with ID: " followed by its resource name in package:id/tv_look
        // form.
        missingId:
        {
            id = R.id.tv_close;
            TextView tvClose = ViewBindings.findChildViewById(view, id);
            if (tvClose == null) {
                break missingId;
            }

            id = R.id.tv_look;
            TextView tvLook = ViewBindings.findChildViewById(view, id);
            if (tvLook == null) {
                break missingId;
            }

            return new DialogPresentCourseFinishBinding((LinearLayout) view, tvClose, tvLook);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogPresentCourseFinishBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static DialogPresentCourseFinishBinding inflateAndAttach(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false lets parent supply layout params without attaching; the addView below does
        // the attaching and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(
                R.layout.dialog_present_course_finish_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }
}
