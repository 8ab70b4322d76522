/*
 * Binds the R.layout.dialog_present_course_no_finish_layout dialog layout, a LinearLayout root
 * with a single required TextView, tvOk. bind looks tvOk up once and either returns a binding
 * holding it and the root, or throws naming tv_ok when it is absent.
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

public final class DialogPresentCourseNoFinishBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TextView tvOk;

    private DialogPresentCourseNoFinishBinding(@NonNull LinearLayout root, @NonNull TextView tvOk) {
        this.root = root;
        this.tvOk = tvOk;
    }

    @NonNull
    public static DialogPresentCourseNoFinishBinding bind(@NonNull View view) {
        int id;
        missingId:
        {
            id = R.id.tv_ok;
            TextView tvOk = ViewBindings.findChildViewById(view, id);
            if (tvOk == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the bound view is not a LinearLayout; it runs
            // only after tv_ok has been found.
            return new DialogPresentCourseNoFinishBinding((LinearLayout) view, tvOk);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogPresentCourseNoFinishBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflateAndAttach with no parent, so the root is built without parent layout
        // params and left detached.
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static DialogPresentCourseNoFinishBinding inflateAndAttach(@NonNull LayoutInflater inflater,
                                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_present_course_no_finish_layout,
                parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the view bind received; no new lookup is done.
        return root;
    }
}
