/*
 * Binds the ProgressBar and prompt TextView of the my_pull_refresh_load_more layout to typed
 * fields under a RelativeLayout root. inflate creates the layout and calls bind, which checks both
 * children in order and throws naming the first one missing. The instance is built only when both
 * children exist.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import h5.R;

public final class PullRefreshLoadMoreBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * rid = my_progressBar
     */
    @NonNull
    public final ProgressBar progressBar;

    /**
     * rid = my_prompt_textView
     */
    @NonNull
    public final TextView promptTextView;

    private PullRefreshLoadMoreBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar myProgressBar, @NonNull TextView myPromptTextView) {
        this.rootView = rootView;
        this.progressBar = myProgressBar;
        this.promptTextView = myPromptTextView;
    }

    @NonNull
    public static PullRefreshLoadMoreBinding bind(@NonNull View rootView) {
        // Holds the ID currently being checked. If the progress bar is missing, the error names
        // R.id.my_progressBar and the prompt text is never searched.
        int rid;
        rid = R.id.my_progressBar;
        ProgressBar myProgressBar = ViewBindings.findChildViewById(rootView, rid);
        if (myProgressBar != null) {
            rid = R.id.my_prompt_textView;
            TextView myPromptTextView = ViewBindings.findChildViewById(rootView, rid);
            if (myPromptTextView != null) {
                // The root must be a RelativeLayout, or this cast throws ClassCastException.
                return new PullRefreshLoadMoreBinding((RelativeLayout) rootView, myProgressBar, myPromptTextView);
            }
        }

        String resourceName = rootView.getResources().getResourceName(rid);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    @NonNull
    public static PullRefreshLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PullRefreshLoadMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added by hand if asked, so bind sees the layout root. Passing
        // attachToParent as true requires a non-null parent.
        View root = inflater.inflate(R.layout.my_pull_refresh_load_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
