/*
 * Binds the dialog_close_plan_reason_layout tree, rooted in a ConstraintLayout, to typed fields
 * for an ImageView, a Guideline, a plain View, a LinearLayout, an EditText with its FrameLayout,
 * and two TextViews. inflate creates the tree and passes it to bind. bind checks eight required
 * child ids in order and builds the holder only if all exist. The first absent id ends the checks
 * with a NullPointerException whose message carries that id's resource name.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class DialogClosePlanReasonBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ImageView close;

    @NonNull
    public final Guideline guideline;

    /**
     * Held as a plain View, so any view class placed at line passes the lookup and the cast.
     */
    @NonNull
    public final View line;

    @NonNull
    public final LinearLayout reasonContainer;

    @NonNull
    public final EditText reasonEdit;

    @NonNull
    public final FrameLayout reasonEditFl;

    @NonNull
    public final TextView submit;

    @NonNull
    public final TextView txtNum;

    private DialogClosePlanReasonBinding(@NonNull ConstraintLayout root, @NonNull ImageView close,
            @NonNull Guideline guideline, @NonNull View line,
            @NonNull LinearLayout reasonContainer, @NonNull EditText reasonEdit,
            @NonNull FrameLayout reasonEditFl, @NonNull TextView submit,
            @NonNull TextView txtNum) {
        this.root = root;
        this.close = close;
        this.guideline = guideline;
        this.line = line;
        this.reasonContainer = reasonContainer;
        this.reasonEdit = reasonEdit;
        this.reasonEditFl = reasonEditFl;
        this.submit = submit;
        this.txtNum = txtNum;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogClosePlanReasonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogClosePlanReasonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root that parent's layout params;
        // addView below attaches it only when asked, and then parent must not be null.
        View root = inflater.inflate(R.layout.dialog_close_plan_reason_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogClosePlanReasonBinding bind(@NonNull View rootView) {
        int id;
        // Each failed check breaks out of this labeled block, which skips the constructor and
        // falls through to the report and throw after it.
        missingId: {
            // id is assigned before every lookup so a break leaves the failing one in it. For
            // example, if reason_edit is missing, close, guideline, line and reason_container are
            // found first, id ends as R.id.reason_edit, and reason_edit_fl, submit and txt_num are
            // never looked up.
            id = R.id.close;
            ImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.guideline;
            // Guideline is a View subclass and is found by id like any other child; the
            // assignment's cast is what checks its class.
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.reason_container;
            LinearLayout reasonContainer = ViewBindings.findChildViewById(rootView, id);
            if (reasonContainer == null) {
                break missingId;
            }

            id = R.id.reason_edit;
            EditText reasonEdit = ViewBindings.findChildViewById(rootView, id);
            if (reasonEdit == null) {
                break missingId;
            }

            id = R.id.reason_edit_fl;
            FrameLayout reasonEditFl = ViewBindings.findChildViewById(rootView, id);
            if (reasonEditFl == null) {
                break missingId;
            }

            id = R.id.submit;
            TextView submit = ViewBindings.findChildViewById(rootView, id);
            if (submit == null) {
                break missingId;
            }

            id = R.id.txt_num;
            TextView txtNum = ViewBindings.findChildViewById(rootView, id);
            if (txtNum == null) {
                break missingId;
            }

            // Reached only after all eight lookups succeed; a root that is not a ConstraintLayout
            // fails this cast with ClassCastException.
            return new DialogClosePlanReasonBinding((ConstraintLayout) rootView, close, guideline,
                    line, reasonContainer, reasonEdit, reasonEditFl, submit, txtNum);
        }
        // The id left from the failed lookup is turned into its resource name, so the exception
        // message identifies the missing view rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
