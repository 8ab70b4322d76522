/*
 * Binds the page_task_line layout: a RelativeLayout root with left and right LinearLayouts, a line
 * layout, a touch layout and a title subtree wrapped in a TaskTitleBinding. inflate routes the new
 * tree into bind. bind checks the five children in order and hands the title subtree to
 * TaskTitleBinding.bind before the last lookup. An instance is built only when every lookup and
 * the nested bind succeed. Otherwise a NullPointerException names the first missing id, or the
 * nested binding throws its own.
 */
package coursedetail.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.coursedetail.R;

public final class TaskLineBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout llLeft;
    @NonNull
    public final LinearLayout llRight;
    @NonNull
    public final RelativeLayout rlLine;
    /**
     * Wraps the subtree with id mRlTitle, so the views inside it are reached through this nested
     * binding rather than through fields here.
     */
    @NonNull
    public final TaskTitleBinding titleLayout;
    /**
     * Bound to mRlTouch. Its lookup comes after the nested title bind, so it is never checked when
     * the title subtree is missing or incomplete.
     */
    @NonNull
    public final RelativeLayout rlTouch;

    private TaskLineBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llLeft,
            @NonNull LinearLayout llRight, @NonNull RelativeLayout rlLine,
            @NonNull TaskTitleBinding titleLayout, @NonNull RelativeLayout rlTouch) {
        this.rootView = rootView;
        this.llLeft = llLeft;
        this.llRight = llRight;
        this.rlLine = rlLine;
        this.titleLayout = titleLayout;
        this.rlTouch = rlTouch;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TaskLineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TaskLineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the flag below decides attachment. A non-null parent still lends
        // layout params to the root.
        View root = inflater.inflate(R.layout.page_task_line, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TaskLineBinding bind(@NonNull View rootView) {
        // Each lookup leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // The ids here carry an m prefix that the field names drop. For example, llLeft comes
            // from mLlLeft.
            id = R.id.mLlLeft;
            LinearLayout llLeft = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llLeft == null) {
                break missingId;
            }

            id = R.id.mLlRight;
            LinearLayout llRight = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llRight == null) {
                break missingId;
            }

            id = R.id.mRlLine;
            RelativeLayout rlLine = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlLine == null) {
                break missingId;
            }

            id = R.id.mRlTitle;
            // Fetched as a plain View because TaskTitleBinding.bind runs its own checks on this
            // subtree.
            View titlelayout = ViewBindings.findChildViewById(rootView, id);
            if (titlelayout == null) {
                break missingId;
            }
            // If a view inside the title subtree is missing, that binding throws its own
            // exception, and this method's id is never reported.
            TaskTitleBinding titleLayout = TaskTitleBinding.bind(titlelayout);

            id = R.id.mRlTouch;
            RelativeLayout rlTouch = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlTouch == null) {
                break missingId;
            }

            return new TaskLineBinding((RelativeLayout) rootView, llLeft, llRight, rlLine,
                    titleLayout, rlTouch);
        }
        // If mLlLeft is present but mLlRight is not, id still holds mLlRight here, and the message
        // ends in :id/mLlRight.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
