/*
 * Binds selfdialog_evaluation_content: a LinearLayout root holding two ImageViews, an EditText, a
 * nested LinearLayout and two TextViews. inflate builds the tree, and bind resolves the six
 * children by id in field order. It returns a binding with every field set, or throws with the
 * name of the first id it could not find.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * There are no setters and the fields are public final, so callers can change the views' state but
 * never which views the binding refers to.
 */
public final class SelfDialogEvaluationContentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final ImageView aniNo;

    @NonNull
    public final ImageView aniYes;

    /**
     * Typed as EditText, so callers can read or set the entered text without casting.
     */
    @NonNull
    public final EditText evaluateEdittext;

    @NonNull
    public final LinearLayout llAniYes;

    @NonNull
    public final TextView tvNo;

    @NonNull
    public final TextView tvYes;

    private SelfDialogEvaluationContentBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView aniNo, @NonNull ImageView aniYes,
            @NonNull EditText evaluateEdittext, @NonNull LinearLayout llAniYes,
            @NonNull TextView tvNo, @NonNull TextView tvYes) {
        this.root = rootView;
        this.aniNo = aniNo;
        this.aniYes = aniYes;
        this.evaluateEdittext = evaluateEdittext;
        this.llAniYes = llAniYes;
        this.tvNo = tvNo;
        this.tvYes = tvYes;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static SelfDialogEvaluationContentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the caller must place getRoot into a
        // hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelfDialogEvaluationContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false here. Attaching is done by hand below and only when requested,
        // with a non-null parent required in that case.
        View root = inflater.inflate(R.layout.selfdialog_evaluation_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelfDialogEvaluationContentBinding bind(@NonNull View rootView) {
        // Leaving the block early means the view with this id is missing.
        int id;
        // id is reassigned before every lookup. After a break it therefore holds exactly the id
        // whose view was null.
        missingId: {
            id = R.id.ani_no;
            ImageView aniNo = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (aniNo == null) {
                break missingId;
            }

            id = R.id.ani_yes;
            ImageView aniYes = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (aniYes == null) {
                break missingId;
            }

            id = R.id.evaluate_edittext;
            // A view with this id but of another type fails the cast with ClassCastException,
            // which is not turned into the missing-view message.
            EditText evaluateEdittext = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (evaluateEdittext == null) {
                break missingId;
            }

            id = R.id.ll_ani_yes;
            LinearLayout llAniYes = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llAniYes == null) {
                break missingId;
            }

            id = R.id.tv_no;
            TextView tvNo = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvNo == null) {
                break missingId;
            }

            id = R.id.tv_yes;
            TextView tvYes = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvYes == null) {
                break missingId;
            }

            // Reached only after all six lookups succeed. The root must be a LinearLayout for the
            // cast to pass.
            return new SelfDialogEvaluationContentBinding((LinearLayout) rootView, aniNo, aniYes,
                    evaluateEdittext, llAniYes, tvNo, tvYes);
        }
        // Example: if ll_ani_yes is absent, the first three lookups succeed, the fourth breaks,
        // and the message ends with the resource name of ll_ani_yes.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
