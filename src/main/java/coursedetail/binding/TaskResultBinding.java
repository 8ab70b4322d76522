/*
 * Binds the item_task_result layout, a LinearLayout root with a single CustomTextView child.
 * inflate and inflateAttached both end in bind. bind returns a binding only when the child is
 * found and otherwise throws a NullPointerException carrying the resource name of the missing id.
 */
package coursedetail.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.coursedetail.view.CustomTextView;

/** 任务结果项 Viewbinding。 */
public final class TaskResultBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    /**
     * Filled from the view whose id is mTvSentens, so the field name differs from the id it is
     * bound to.
     */
    @NonNull
    public final CustomTextView tvSentence;

    private TaskResultBinding(@NonNull LinearLayout root, @NonNull CustomTextView tvSentence) {
        this.root = root;
        this.tvSentence = tvSentence;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static TaskResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    @NonNull
    public static TaskResultBinding inflateAttached(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        final View root = inflater.inflate(com.gardenor.coursedetail.R.layout.item_task_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TaskResultBinding bind(@NonNull View rootView) {
        // id is set before the lookup so that, after the break, getResourceName resolves the id
        // that failed.
        int id;
        missingId: {
            id = com.gardenor.coursedetail.R.id.mTvSentens;
            CustomTextView tvSentence = ViewBindings.findChildViewById(rootView, com.gardenor.coursedetail.R.id.mTvSentens);
            if (tvSentence == null) {
                break missingId;
            }

            // rootView itself must be a LinearLayout, or this cast throws ClassCastException.
            return new TaskResultBinding((LinearLayout) rootView, tvSentence);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
