/*
 * Binds hint_dialog_layout: a title TextView and two Buttons under a ConstraintLayout root. The
 * root is also exposed as the public field root1. inflate builds the tree and calls bind. bind
 * searches for the three children in order and throws for the first one missing.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding.base.HasRootView;
import app.binding.base.ViewFinder;

import com.gardenor.chatgpt.R;

public final class HintDialogBinding implements HasRootView {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final TextView alertTitle;

    @NonNull
    public final Button button1;

    @NonNull
    public final Button button2;

    /**
     * Public alias of the private root, so callers can reach the container without calling
     * getRoot.
     */
    @NonNull
    public final ConstraintLayout root1;

    private HintDialogBinding(@NonNull ConstraintLayout root, @NonNull TextView alertTitle,
            @NonNull Button button1, @NonNull Button button2,
            @NonNull ConstraintLayout root1) {
        this.root = root;
        this.alertTitle = alertTitle;
        this.button1 = button1;
        this.button2 = button2;
        this.root1 = root1;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static HintDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HintDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout params. Attaching is explicit below and needs a non-null
        // parent when requested.
        View root=inflater.inflate(R.layout.hint_dialog_layout, parent, false);

        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static HintDialogBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup nests inside the previous success, so the first null ends the chain with id
        // still set to that view. If button1 is missing, button2 is never searched and the message
        // names R.id.button1.
        missingId:
        {
            id = R.id.alertTitle;

            TextView alertTitle=(TextView)ViewFinder.findViewInChildren(rootView,id);

            if (alertTitle != null) {
                id = R.id.button1;

                Button button1=(Button)ViewFinder.findViewInChildren(rootView,id);

                if (button1 != null) {
                    id = R.id.button2;

                    Button button2=(Button)ViewFinder.findViewInChildren(rootView,id);

                    if (button2 != null) {
                        // Both root and root1 come from casting the same rootView, so they are one
                        // object.
                        ConstraintLayout root1=(ConstraintLayout)rootView;
                        return new HintDialogBinding((ConstraintLayout) rootView, alertTitle, button1, button2, root1);
                    }

                    // Only a missing button2 exits by break; other misses fall out of the nested
                    // ifs to the same throw.
                    break missingId;
                }
            }
        }

        String missingId=rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: "+missingId);
    }
}
