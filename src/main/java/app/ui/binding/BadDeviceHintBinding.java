/*
 * Turns the baddevice_hint layout, a LinearLayout with a question-mark image and a tip text, into
 * a typed holder. Both inflate overloads end in bind. bind finds each required child by id and
 * fails fast on the first one that is absent. It then hands every view to the private constructor,
 * so all fields are set once and are non-null afterwards.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import h5.R;

public final class BadDeviceHintBinding implements ViewBinding {
    /**
     * The top view of the inflated layout. bind passes this same object as tipContainer, so both
     * fields refer to one view.
     */
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final ImageView questionMask;

    @NonNull
    public final LinearLayout tipContainer;

    @NonNull
    public final TextView tipText;

    private BadDeviceHintBinding(@NonNull LinearLayout root, @NonNull ImageView questionMask,
            @NonNull LinearLayout tipContainer, @NonNull TextView tipText) {
        this.root = root;
        this.questionMask = questionMask;
        this.tipContainer = tipContainer;
        this.tipText = tipText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static BadDeviceHintBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BadDeviceHintBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root.
        // Attaching is done separately below, so the inflater itself never adds the view.
        View root = inflater.inflate(R.layout.baddevice_hint, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BadDeviceHintBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which the exception below reports.
        int id;
        missingId: {
            id = R.id.baddevice_qustion_mask;
            ImageView questionMask = ViewBindings.findChildViewById(rootView, id);
            if (questionMask == null) {
                break missingId;
            }

            // The container is the root itself, cast rather than looked up. A root that is not a
            // LinearLayout fails here with a ClassCastException before tv_baddevice_tips is
            // checked.
            LinearLayout tipContainer = (LinearLayout) rootView;

            id = R.id.tv_baddevice_tips;
            TextView tipText = ViewBindings.findChildViewById(rootView, id);
            if (tipText == null) {
                break missingId;
            }

            return new BadDeviceHintBinding((LinearLayout) rootView, questionMask, tipContainer,
                    tipText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
