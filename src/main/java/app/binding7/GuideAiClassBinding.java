/*
 * Binds the layout_guide_ai_class layout, a ConstraintLayout root with two Buttons, to final
 * public fields. The inflate overloads build the tree and pass its root to bind. bind checks
 * btn_learn_more and then btn_skip, and throws on the first one absent.
 */
package app.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.R2;

public final class GuideAiClassBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnLearnMore;

    @NonNull
    public final Button btnSkip;

    private GuideAiClassBinding(@NonNull ConstraintLayout rootView,
        @NonNull Button btnLearnMore, @NonNull Button btnSkip) {
        this.rootView = rootView;
        this.btnLearnMore = btnLearnMore;
        this.btnSkip = btnSkip;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GuideAiClassBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // If btn_learn_more is missing, id is still R2.id.btn_learn_more at the break and btn_skip
        // is never searched. The error names only that first id.
        missingId: {
            id = R2.id.btn_learn_more;
            Button btnLearnMore = ViewBindings.findChildViewById(rootView, id);
            if (btnLearnMore == null) {
                break missingId;
            }

            id = R2.id.btn_skip;
            Button btnSkip = ViewBindings.findChildViewById(rootView, id);
            if (btnSkip == null) {
                break missingId;
            }

            // The cast requires rootView to be a ConstraintLayout; otherwise it throws
            // ClassCastException.
            return new GuideAiClassBinding((ConstraintLayout) rootView, btnLearnMore, btnSkip);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static GuideAiClassBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GuideAiClassBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R2.layout.layout_guide_ai_class, parent, false);
        // parent must be non-null when attachToParent is true, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
