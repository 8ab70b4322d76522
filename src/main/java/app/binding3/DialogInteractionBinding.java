/*
 * Binds the dialog_interaction tree, rooted in a LinearLayout, to typed fields for a button, an
 * image, two text views and a WebView. inflate builds the tree and forwards it to bind. bind
 * resolves the five required ids in order and constructs the holder only when all are found. The
 * first missing id aborts the lookups with an exception that names it.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class DialogInteractionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final Button btnIKnow;

    @NonNull
    public final ImageView interactionDialogImageView;

    @NonNull
    public final TextView interactionDialogTextView;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final WebView webview;

    private DialogInteractionBinding(@NonNull LinearLayout root, @NonNull Button btnIKnow,
            @NonNull ImageView interactionDialogImageView,
            @NonNull TextView interactionDialogTextView, @NonNull TextView tvTitle,
            @NonNull WebView webview) {
        this.root = root;
        this.btnIKnow = btnIKnow;
        this.interactionDialogImageView = interactionDialogImageView;
        this.interactionDialogTextView = interactionDialogTextView;
        this.tvTitle = tvTitle;
        this.webview = webview;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogInteractionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogInteractionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with parent but without attaching gives the root that parent's layout params;
        // the addView below does the attaching, and needs parent to be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_interaction, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogInteractionBinding bind(@NonNull View rootView) {
        int id;
        // A failed check breaks out of this labeled block, skipping the constructor; id then still
        // holds the lookup that failed.
        missingId: {
            id = R.id.btn_i_know;
            Button btnIKnow = ViewBindings.findChildViewById(rootView, id);
            if (btnIKnow == null) {
                break missingId;
            }

            id = R.id.interaction_dialog_image_view;
            ImageView interactionDialogImageView = ViewBindings.findChildViewById(rootView, id);
            if (interactionDialogImageView == null) {
                break missingId;
            }

            id = R.id.interaction_dialog_text_view;
            TextView interactionDialogTextView = ViewBindings.findChildViewById(rootView, id);
            if (interactionDialogTextView == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The WebView is checked last, so a missing webview is reported only after the four
            // ids above it have all been found.
            id = R.id.webview;
            WebView webview = ViewBindings.findChildViewById(rootView, id);
            if (webview == null) {
                break missingId;
            }

            // The cast requires the inflated root to be a LinearLayout; otherwise it throws
            // ClassCastException even though every child was found.
            return new DialogInteractionBinding((LinearLayout) rootView, btnIKnow,
                    interactionDialogImageView, interactionDialogTextView, tvTitle, webview);
        }
        // For example, a missing tv_title leaves id at R.id.tv_title, and the message carries that
        // resource name; webview is not checked in that case.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
