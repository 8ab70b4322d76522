/*
 * Binds the dialog_magic_task_explain layout, a LinearLayout root holding a Button and a TextView,
 * to final public fields. inflate builds the tree and bind checks btn_i_know and then tv_content.
 * bind returns a binding, or throws a NullPointerException named after the first missing id.
 */
package app.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.R2;

public final class MagicTaskExplainDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnIKnow;

    @NonNull
    public final TextView tvContent;

    private MagicTaskExplainDialogBinding(@NonNull LinearLayout rootView,
        @NonNull Button btnIKnow, @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.btnIKnow = btnIKnow;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MagicTaskExplainDialogBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // A missing btn_i_know stops the search before tv_content, so each call reports at most
        // one absent id.
        missingId: {
            id = R2.id.btn_i_know;
            Button btnIKnow = ViewBindings.findChildViewById(rootView, id);
            if (btnIKnow == null) {
                break missingId;
            }

            id = R2.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            // Needs rootView to be a LinearLayout, or the cast throws.
            return new MagicTaskExplainDialogBinding((LinearLayout) rootView, btnIKnow, tvContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static MagicTaskExplainDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation with no parent, so no parent layout params are applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MagicTaskExplainDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R2.layout.dialog_magic_task_explain, parent, false);
        if (attachToParent) {
            // A null parent here makes addView fail, so attaching requires a parent.
            parent.addView(root);
        }
        return bind(root);
    }
}
