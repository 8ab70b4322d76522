/*
 * Wraps the inflated task_undefine layout, rooted at a RelativeLayout, and exposes typed
 * references to its title row, texts, a RecycleImageView and a line view. Both inflate overloads
 * inflate the layout, optionally attach it to a parent and pass the root to bind. bind requires
 * all six children and throws with the resource name of the first one it cannot find.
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
import com.gardenor.coursedetail.view.RecycleImageView;

public final class TaskUndefineBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final CustomTextView downText;

    @NonNull
    public final RecycleImageView recycleImage;

    /**
     * A child RelativeLayout found by rl_title. It is a different object from the private root,
     * even though both have the same type.
     */
    @NonNull
    public final RelativeLayout titleLayout;

    @NonNull
    public final CustomTextView hideText;

    @NonNull
    public final CustomTextView titleText;

    /**
     * Bound to view_line. It is typed as View, so a view of any class with that id is accepted.
     */
    @NonNull
    public final View lineView;

    private TaskUndefineBinding(@NonNull RelativeLayout rootLayout, @NonNull CustomTextView downText, @NonNull RecycleImageView recycleImage, @NonNull RelativeLayout titleLayout, @NonNull CustomTextView hideText, @NonNull CustomTextView titleText, @NonNull View lineView) {
        this.rootLayout = rootLayout;
        this.downText = downText;
        this.recycleImage = recycleImage;
        this.titleLayout = titleLayout;
        this.hideText = hideText;
        this.titleText = titleText;
        this.lineView = lineView;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    /**
     * Children are looked up in a fixed order, and that order decides which id is reported.
     * Example: with both tv_hide and view_line missing, the message names tv_hide.
     */
    @NonNull
    public static TaskUndefineBinding bind(@NonNull View rootView) {
        // Leaving the block means the view with the current id is missing
        int id;
        missingId: {
            id = R.id.mTvDown;
            CustomTextView downText = ViewBindings.findChildViewById(rootView, id);
            if (downText == null) {
                break missingId;
            }

            id = R.id.riv_undefine;
            RecycleImageView recycleImage = ViewBindings.findChildViewById(rootView, id);
            if (recycleImage == null) {
                break missingId;
            }

            id = R.id.rl_title;
            RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.tv_hide;
            CustomTextView hideText = ViewBindings.findChildViewById(rootView, id);
            if (hideText == null) {
                break missingId;
            }

            id = R.id.tv_title;
            CustomTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.view_line;
            View lineView = ViewBindings.findChildViewById(rootView, id);
            if (lineView == null) {
                break missingId;
            }

            // The root cast happens only after all six lookups succeed. A root that is not a
            // RelativeLayout fails here with ClassCastException.
            return new TaskUndefineBinding((RelativeLayout) rootView, downText, recycleImage, titleLayout, hideText, titleText, lineView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static TaskUndefineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TaskUndefineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is called with attach set to false; a non-null parent only supplies layout
        // params. When attachToParent is true, the addView below performs the attach and requires
        // parent to be non-null.
        View root = inflater.inflate(R.layout.task_undefine, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
