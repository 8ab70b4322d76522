/*
 * Binds a task-title layout whose RelativeLayout root holds one required CustomTextView. Both
 * inflate overloads pass the inflated root to bind. bind either returns a binding with titleText
 * set or throws naming the missing id.
 */
package coursedetail.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.view.CustomTextView;

public final class TaskTitleBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final CustomTextView titleText;

    private TaskTitleBinding(@NonNull RelativeLayout root, @NonNull CustomTextView titleText) {
        this.root = root;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static TaskTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TaskTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root layout params matching parent
        // while still returning the new view; attaching here would return parent instead, so
        // attachment happens separately with addView.
        View root = inflater.inflate(R.layout.layout_task_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TaskTitleBinding bind(@NonNull View rootView) {
        int id;
        // A missing title view breaks out of this labelled block with id still set to
        // tv_task_title, so the code after the block can name it.
        missingId: {
            id = R.id.tv_task_title;
            CustomTextView titleText = (CustomTextView)ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // rootView must be a RelativeLayout and the found child a CustomTextView, or a cast
            // throws ClassCastException.
            return new TaskTitleBinding((RelativeLayout) rootView, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
