/*
 * Ties the active_video layout to typed, non-null view fields. The inflate overloads inflate the
 * layout and can attach it to a parent, then hand the root to bind. bind looks up each required
 * child by id in a fixed order, and the first one missing stops the binding with an exception that
 * names it.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gardenor.coursedetail.R;

/**
 * Binds the active_video layout: the activate button, the countdown panel with its progress bar
 * and time left, and the expired notice.
 */
public final class ActiveVideoBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot(); its type matches the cast done in bind.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView activateButton;

    @NonNull
    public final LinearLayout countdownPanel;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView timeLeftText;

    @NonNull
    public final TextView expiredView;

    private ActiveVideoBinding(@NonNull FrameLayout rootView, @NonNull TextView activateButton,
            @NonNull LinearLayout countdownPanel, @NonNull ProgressBar progressBar,
            @NonNull TextView timeLeftText, @NonNull TextView expiredView) {
        this.rootView = rootView;
        this.activateButton = activateButton;
        this.countdownPanel = countdownPanel;
        this.progressBar = progressBar;
        this.timeLeftText = timeLeftText;
        this.expiredView = expiredView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActiveVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so layout_ attributes on the layout's root element get no
        // container to apply to.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActiveVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached and added by hand afterwards, so bind receives the layout's
        // own root and not the parent. attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.active_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActiveVideoBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup in progress, so when a lookup fails the error
        // message names exactly that view.
        int id = R.id.activate_button;
        // Any null lookup breaks out of this labeled block to the throw below. Only a root that
        // has all five views reaches the constructor.
        missingId: {
            TextView activateButton = ViewBindings.findChildViewById(rootView, id);
            if (activateButton == null) {
                break missingId;
            }
            id = R.id.countdown_panel;
            LinearLayout countdownPanel = ViewBindings.findChildViewById(rootView, id);
            if (countdownPanel == null) {
                break missingId;
            }
            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.time_left_text;
            TextView timeLeftText = ViewBindings.findChildViewById(rootView, id);
            if (timeLeftText == null) {
                break missingId;
            }
            id = R.id.expired_view;
            TextView expiredView = ViewBindings.findChildViewById(rootView, id);
            if (expiredView == null) {
                break missingId;
            }
            // The cast requires the layout's root to be a FrameLayout; any other root type throws
            // ClassCastException here.
            return new ActiveVideoBinding((FrameLayout) rootView, activateButton, countdownPanel,
                    progressBar, timeLeftText, expiredView);
        }
        // For example, if progress_bar is absent, id still equals R.id.progress_bar, and the
        // message ends with that view's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
