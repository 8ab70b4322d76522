/*
 * Binds the baddevice_hint_v2 layout into a holder for a question-mark image, a tip text and the
 * LinearLayout that contains them. inflate creates the view tree and optionally attaches it, then
 * delegates to bind. bind checks the required ids in a fixed order and reports the first missing
 * one, or returns a binding whose public fields are all filled.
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

public final class BadDeviceHintV2Binding implements ViewBinding {
    /**
     * Returned by getRoot. It is the same LinearLayout that bind also stores in tipContainer.
     */
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final ImageView questionMask;

    @NonNull
    public final LinearLayout tipContainer;

    @NonNull
    public final TextView tipText;

    private BadDeviceHintV2Binding(@NonNull LinearLayout root, @NonNull ImageView questionMask,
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
    public static BadDeviceHintV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BadDeviceHintV2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag keeps the inflater from attaching the view. The parent still supplies
        // layout params, and the explicit addView below does the attaching only when it is
        // requested.
        View root = inflater.inflate(R.layout.baddevice_hint_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BadDeviceHintV2Binding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which the exception below reports.
        int id;
        missingId: {
            // The mask is checked first. If both ids are missing, the exception names
            // baddevice_qustion_mask, because the id variable still holds it when the block is
            // left.
            id = R.id.baddevice_qustion_mask;
            ImageView questionMask = ViewBindings.findChildViewById(rootView, id);
            if (questionMask == null) {
                break missingId;
            }

            // No lookup is done for the container: it is the root view cast to LinearLayout, so
            // the layout's top element must be a LinearLayout.
            LinearLayout tipContainer = (LinearLayout) rootView;

            id = R.id.tv_baddevice_tips;
            TextView tipText = ViewBindings.findChildViewById(rootView, id);
            if (tipText == null) {
                break missingId;
            }

            return new BadDeviceHintV2Binding((LinearLayout) rootView, questionMask, tipContainer,
                    tipText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
