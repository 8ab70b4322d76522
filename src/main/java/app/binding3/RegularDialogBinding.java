/*
 * Binds the regular_dialog_layout layout to typed fields. inflate builds the view tree, and bind
 * looks up alertTitle, buttonCancel, buttonConfirm and txtHint in that order. dialogLayout is
 * taken from the ConstraintLayout root itself. If a lookup returns null, bind stops there and
 * throws a NullPointerException naming that id, so a partly filled binding is never returned.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RegularDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView alertTitle;

    @NonNull
    public final Button buttonCancel;

    @NonNull
    public final Button buttonConfirm;

    /**
     * Refers to the root view, so it is the same ConstraintLayout that getRoot() returns.
     */
    @NonNull
    public final ConstraintLayout dialogLayout;

    /**
     * TextView found under id txtHint.
     */
    @NonNull
    public final TextView hintText;

    private RegularDialogBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull TextView alertTitle, @NonNull Button buttonCancel,
                                 @NonNull Button buttonConfirm,
                                 @NonNull ConstraintLayout dialogLayout,
                                 @NonNull TextView hintText) {
        this.rootView = rootView;
        this.alertTitle = alertTitle;
        this.buttonCancel = buttonCancel;
        this.buttonConfirm = buttonConfirm;
        this.dialogLayout = dialogLayout;
        this.hintText = hintText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RegularDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RegularDialogBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent gives the inflater layout params to apply while the attach stays manual.
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(app.res.R2.layout.regular_dialog_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RegularDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Each id is stored before its lookup so the failure path below can name it. With both
            // buttons present but txtHint absent, the message names txtHint.
            id = app.res.R2.id.alertTitle;
            TextView alertTitle = ViewBindings.findChildViewById(rootView, id);
            if (alertTitle != null) {
                id = app.res.R2.id.buttonCancel;
                Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
                if (buttonCancel != null) {
                    id = app.res.R2.id.buttonConfirm;
                    Button buttonConfirm = ViewBindings.findChildViewById(rootView, id);
                    if (buttonConfirm != null) {
                        // This cast runs before txtHint is searched for, so a root that is not a
                        // ConstraintLayout throws ClassCastException even when txtHint is also
                        // absent.
                        ConstraintLayout dialogLayout = (ConstraintLayout) rootView;

                        id = app.res.R2.id.txtHint;
                        TextView hintText = ViewBindings.findChildViewById(rootView, id);
                        if (hintText == null) {
                            break missingId;
                        }

                        return new RegularDialogBinding((ConstraintLayout) rootView, alertTitle,
                                buttonCancel, buttonConfirm, dialogLayout, hintText);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
