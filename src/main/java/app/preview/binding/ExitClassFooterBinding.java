/*
 * View binding for selfdialog_exitclass_footer: a LinearLayout root holding two buttons,
 * continue_learn_btn and exit_class_btn. bind resolves them in that order and builds the instance
 * only when both are found; otherwise it throws with the resource name of the first missing
 * button.
 */
package app.preview.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.previewclass.R;

public final class ExitClassFooterBinding implements ViewBinding {

    @NonNull
    public final Button continueLearnBtn;

    @NonNull
    public final Button exitClassBtn;

    @NonNull
    private final LinearLayout rootView;

    private ExitClassFooterBinding(@NonNull LinearLayout rootView,
            @NonNull Button continueLearnBtn, @NonNull Button exitClassBtn) {
        this.rootView = rootView;
        this.continueLearnBtn = continueLearnBtn;
        this.exitClassBtn = exitClassBtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ExitClassFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExitClassFooterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.selfdialog_exitclass_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExitClassFooterBinding bind(@NonNull View rootView) {
        // Tracks the ID currently being looked up, so it points at the first missing view when the
        // block is left.
        int id;
        missingId: {
            // The continue button is checked first; if both buttons are absent, the error names
            // only continue_learn_btn.
            id = R.id.continue_learn_btn;
            Button continueLearnBtn = ViewBindings.findChildViewById(rootView, id);
            if (continueLearnBtn != null) {
                id = R.id.exit_class_btn;
                Button exitClassBtn = ViewBindings.findChildViewById(rootView, id);
                if (exitClassBtn != null) {
                    return new ExitClassFooterBinding((LinearLayout) rootView, continueLearnBtn,
                            exitClassBtn);
                }
                break missingId;
            }
            break missingId;
        }
        // getResourceName turns the remembered int ID into its full resource name for the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
