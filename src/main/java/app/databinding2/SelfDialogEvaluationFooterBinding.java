package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import app.R;
import c.i0_2;
import c.j0_2;
import app.binding.base.c_2;
import app.binding.base.d_2;

/**
 * Binding for R.layout.selfdialog_evaluation_footer; holds only btnSubmit.
 */
public final class SelfDialogEvaluationFooterBinding implements c_2 {
    @i0_2
    private final LinearLayout root;

    @i0_2
    public final Button btnSubmit;

    private SelfDialogEvaluationFooterBinding(@i0_2 LinearLayout rootView,
            @i0_2 Button btnSubmit) {
        this.root = rootView;
        this.btnSubmit = btnSubmit;
    }

    @Override
    @i0_2
    public LinearLayout getRoot() {
        return root;
    }

    @i0_2
    public static SelfDialogEvaluationFooterBinding inflate(@i0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @i0_2
    public static SelfDialogEvaluationFooterBinding inflate(@i0_2 LayoutInflater inflater,
            @j0_2 ViewGroup parent, boolean attachToParent) {
        // False keeps inflate returning the root rather than the parent; attaching is left to
        // addView below.
        View root = inflater.inflate(R.layout.selfdialog_evaluation_footer, parent, false);
        // Needs a non-null parent when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @i0_2
    public static SelfDialogEvaluationFooterBinding bind(@i0_2 View rootView) {
        // Leaving the block early means the view with this id is missing.
        int id;
        missingId: {
            id = R.id.btn_submit;
            Button btnSubmit = (Button) d_2.a(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            // The root must be a LinearLayout and btn_submit a Button; either mismatch throws
            // ClassCastException.
            return new SelfDialogEvaluationFooterBinding((LinearLayout) rootView, btnSubmit);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
