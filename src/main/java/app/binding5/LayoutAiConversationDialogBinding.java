/*
 * Binds the layout_ai_conversation_dialog layout, whose ConstraintLayout root holds a FrameLayout
 * container and a close image. inflate builds the layout and hands it to bind. bind requires both
 * child ids and throws a NullPointerException that names the first one missing, and the resulting
 * fields never change.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.chatgpt.R;

public final class LayoutAiConversationDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout fragmentContainer;

    @NonNull
    public final AppCompatImageView ivAiConversationClose;

    /**
     * Private, so instances only come from bind.
     */
    private LayoutAiConversationDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout fragmentContainer, @NonNull AppCompatImageView ivAiConversationClose) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.ivAiConversationClose = ivAiConversationClose;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAiConversationDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches on its own. With attachToParent true the parent must be non-null,
     * since the view is added through parent.addView.
     */
    @NonNull
    public static LayoutAiConversationDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_ai_conversation_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAiConversationDialogBinding bind(@NonNull View rootView) {
        int id;
        // Leaving the block early means the view with the current id is missing.
        missingId: {
            id = R.id.fragment_container;
            FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            // Only reached once fragment_container was found, so the message names
            // iv_ai_conversation_close only when that view alone is missing.
            id = R.id.iv_ai_conversation_close;
            AppCompatImageView ivAiConversationClose = ViewBindings.findChildViewById(rootView, id);
            if (ivAiConversationClose == null) {
                break missingId;
            }

            // The root is cast only here, after both lookups succeed. A root that is not a
            // ConstraintLayout therefore throws ClassCastException instead of the missing-id
            // error.
            return new LayoutAiConversationDialogBinding((ConstraintLayout) rootView, fragmentContainer,
                    ivAiConversationClose);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
