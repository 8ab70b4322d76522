/*
 * Binds the views of the my_pull_refresh_head layout to typed fields: an ImageView, a
 * RelativeLayout container, two TextViews and a ProgressBar. A LinearLayout root, either created
 * by an inflate overload or supplied by the caller, goes to bind. bind looks up the five children
 * in a fixed order and throws naming the first one that is absent. Only after every lookup
 * succeeds does the private constructor store the views, so every public field is non-null for the
 * object's whole life.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import h5.R;

public final class PullRefreshHeadBinding implements ViewBinding {
    /**
     * Typed as LinearLayout to match the cast in bind and the return type of getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * rid = my_head_arrowImageView
     */
    @NonNull
    public final ImageView arrowImageView;

    /**
     * rid = my_head_contentLayout
     */
    @NonNull
    public final RelativeLayout contentLayout;

    /**
     * rid = my_head_lastUpdatedTextView
     */
    @NonNull
    public final TextView lastUpdatedTextView;

    /**
     * rid = my_head_progressBar
     */
    @NonNull
    public final ProgressBar progressBar;

    /**
     * rid = my_head_tipsTextView
     */
    @NonNull
    public final TextView tipsTextView;

    /**
     * Reached only from bind, after all five lookups have returned non-null views.
     */
    private PullRefreshHeadBinding(@NonNull LinearLayout rootView, @NonNull ImageView myHeadArrowImageView, @NonNull RelativeLayout myHeadContentLayout, @NonNull TextView myHeadLastUpdatedTextView, @NonNull ProgressBar myHeadProgressBar, @NonNull TextView myHeadTipsTextView) {
        this.rootView = rootView;
        this.arrowImageView = myHeadArrowImageView;
        this.contentLayout = myHeadContentLayout;
        this.lastUpdatedTextView = myHeadLastUpdatedTextView;
        this.progressBar = myHeadProgressBar;
        this.tipsTextView = myHeadTipsTextView;
    }

    @NonNull
    public static PullRefreshHeadBinding bind(@NonNull View rootView) {
        // rid is reassigned before each lookup. After the nested checks fall through, it holds the
        // ID of the first child that was not found.
        int rid;
        rid = R.id.my_head_arrowImageView;
        ImageView myHeadArrowImageView = ViewBindings.findChildViewById(rootView, rid);
        if (myHeadArrowImageView != null) {
            rid = R.id.my_head_contentLayout;
            RelativeLayout myHeadContentLayout = ViewBindings.findChildViewById(rootView, rid);
            if (myHeadContentLayout != null) {
                rid = R.id.my_head_lastUpdatedTextView;
                TextView myHeadLastUpdatedTextView = ViewBindings.findChildViewById(rootView, rid);
                if (myHeadLastUpdatedTextView != null) {
                    rid = R.id.my_head_progressBar;
                    ProgressBar myHeadProgressBar = ViewBindings.findChildViewById(rootView, rid);
                    if (myHeadProgressBar != null) {
                        rid = R.id.my_head_tipsTextView;
                        TextView myHeadTipsTextView = ViewBindings.findChildViewById(rootView, rid);
                        if (myHeadTipsTextView != null) {
                            // Throws ClassCastException if the root passed in is not a
                            // LinearLayout, even when all five children exist.
                            return new PullRefreshHeadBinding((LinearLayout) rootView, myHeadArrowImageView, myHeadContentLayout, myHeadLastUpdatedTextView, myHeadProgressBar, myHeadTipsTextView);
                        }
                    }
                }
            }
        }

        // Example: if the arrow image, the content layout and the last-updated text are found but
        // the progress bar is not, rid is R.id.my_head_progressBar and the tips text is never
        // looked up.
        String resourceName = rootView.getResources().getResourceName(rid);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    @NonNull
    public static PullRefreshHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PullRefreshHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, then added by hand when requested, so bind gets the layout root;
        // parent must be non-null in that case.
        View root = inflater.inflate(R.layout.my_pull_refresh_head, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
