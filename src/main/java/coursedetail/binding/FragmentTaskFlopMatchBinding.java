/*
 * Binds fragment_task_flop_match, whose RelativeLayout root holds the card_list and rl_top layouts
 * and a CustomTextView title. Whether a new tree is inflated or an existing view is passed in, the
 * path ends in bind. bind checks card_list, rl_top and tv_task_title in that order and stops at
 * the first missing one with a NullPointerException naming it.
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

public final class FragmentTaskFlopMatchBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final RelativeLayout cardList;
    @NonNull
    public final RelativeLayout rlTop;
    @NonNull
    public final CustomTextView tvTaskTitle;

    /**
     * Private so that instances come only from bind, with every view already confirmed non-null.
     */
    private FragmentTaskFlopMatchBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout cardList, @NonNull RelativeLayout rlTop, @NonNull CustomTextView tvTaskTitle) {
        this.rootView = rootView;
        this.cardList = cardList;
        this.rlTop = rlTop;
        this.tvTaskTitle = tvTaskTitle;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTaskFlopMatchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTaskFlopMatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here; the add happens below, so bind gets the layout root and not
        // the parent.
        final View root = inflater.inflate(R.layout.fragment_task_flop_match, parent, false);

        // A true flag needs a non-null parent, or addView throws.
        if(attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static FragmentTaskFlopMatchBinding bind(@NonNull View root) {
        int id;

        id = R.id.card_list;
        final RelativeLayout cardList = ViewBindings.findChildViewById(root, id);
        if(cardList != null)
        {
            id = R.id.rl_top;
            final RelativeLayout rlTop = ViewBindings.findChildViewById(root, id);
            if(rlTop != null)
            {
                id = R.id.tv_task_title;
                // The view with this id must be a CustomTextView, or the assignment throws
                // ClassCastException.
                final CustomTextView tvTaskTitle = ViewBindings.findChildViewById(root, id);
                if(tvTaskTitle != null)
                {
                    // Reached after three successful lookups; the cast needs the layout root to be
                    // a RelativeLayout.
                    return new FragmentTaskFlopMatchBinding((RelativeLayout)root,
                        cardList, rlTop, tvTaskTitle);
                }
            }
        }

        // Example: if rl_top is absent, id still holds R.id.rl_top, tv_task_title is never
        // checked, and the message names rl_top.
        final String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }
}
