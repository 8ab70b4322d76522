/*
 * Wraps the views of the mydialog_closeac layout so callers reach its two buttons, content panel,
 * text view and divider as typed fields instead of repeated lookups. Either inflate overload
 * builds the view tree and hands it to bind. bind finds each child by id and either returns a
 * binding with every field set or throws, naming the first view it could not find.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, so every public field is non-null and fixed for the binding's
 * lifetime.
 */
public final class CloseAcDialogBinding implements ViewBinding {
    /**
     * Kept private and handed out through getRoot, whose return type is narrowed to
     * RelativeLayout.
     */
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final Button btnCancel;

    @NonNull
    public final Button btnOk;

    @NonNull
    public final LinearLayout contentPanel;

    @NonNull
    public final TextView dialogAcCont;

    @NonNull
    public final View titleDivider;

    private CloseAcDialogBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
            @NonNull Button btnOk, @NonNull LinearLayout contentPanel,
            @NonNull TextView dialogAcCont, @NonNull View titleDivider) {
        this.root = rootView;
        this.btnCancel = btnCancel;
        this.btnOk = btnOk;
        this.contentPanel = contentPanel;
        this.dialogAcCont = dialogAcCont;
        this.titleDivider = titleDivider;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static CloseAcDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attaching, the root's layout params are not resolved against
        // any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CloseAcDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the returned view is the layout root itself and adding
        // happens only on request below. attachToParent true with a null parent makes addView
        // throw NullPointerException.
        View root = inflater.inflate(R.layout.mydialog_closeac, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CloseAcDialogBinding bind(@NonNull View rootView) {
        // Leaving the block early means the view with this id is missing.
        int id;
        // id always holds the last id tried, so after a break it names the first missing view in
        // lookup order.
        missingId: {
            id = R.id.btn_cancel;
            Button btnCancel = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_ok;
            Button btnOk = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) {
                break missingId;
            }

            id = R.id.contentPanel;
            LinearLayout contentPanel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentPanel == null) {
                break missingId;
            }

            id = R.id.dialog_ac_cont;
            TextView dialogAcCont = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (dialogAcCont == null) {
                break missingId;
            }

            id = R.id.titleDivider;
            View titleDivider = ViewBindings.findChildViewById(rootView, id);
            if (titleDivider == null) {
                break missingId;
            }

            // A root that is not a RelativeLayout, or a found view of the wrong type in the casts
            // above, fails with ClassCastException instead of the missing-view error.
            return new CloseAcDialogBinding((RelativeLayout) rootView, btnCancel, btnOk,
                    contentPanel, dialogAcCont, titleDivider);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // For example, a layout that has btn_cancel but lacks btn_ok breaks at the second check,
        // and the message ends with the resource name of btn_ok.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
