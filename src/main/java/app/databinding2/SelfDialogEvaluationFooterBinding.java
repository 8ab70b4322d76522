/*
 * Binds selfdialog_evaluation_footer, a LinearLayout root with a single Button reached as
 * btnSubmit. inflate builds the tree, and bind checks that the button exists before wrapping it.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import app.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SelfDialogEvaluationFooterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final Button btnSubmit;

    private SelfDialogEvaluationFooterBinding(@NonNull LinearLayout rootView,
            @NonNull Button btnSubmit) {
        this.root = rootView;
        this.btnSubmit = btnSubmit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static SelfDialogEvaluationFooterBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is returned unattached and its layout params are not
        // resolved against a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelfDialogEvaluationFooterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached and then added to parent only when attachToParent is true. That case
        // requires a non-null parent or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.selfdialog_evaluation_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelfDialogEvaluationFooterBinding bind(@NonNull View rootView) {
        // Leaving the block early means the view with this id is missing.
        int id;
        // With one lookup, a break always means btn_submit was not found among the root's
        // children.
        missingId: {
            id = R.id.btn_submit;
            Button btnSubmit = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout; a found btn_submit that is
            // not a Button fails its cast above with ClassCastException.
            return new SelfDialogEvaluationFooterBinding((LinearLayout) rootView, btnSubmit);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
