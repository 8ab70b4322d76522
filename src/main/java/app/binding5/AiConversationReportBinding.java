/*
 * Binds the views of ai_conversation_report_layout to typed fields. inflate turns the layout into
 * a view tree, optionally adds it to a parent, and hands it to bind. bind looks up the one
 * required child by id and builds the holder. The root ConstraintLayout is stored both as root and
 * as aiConversReportContainer. A missing child stops binding with an exception that names its
 * resource id.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding.base.HasRootView;
import app.binding.base.ViewFinder;

import com.gardenor.chatgpt.R;

public final class AiConversationReportBinding implements HasRootView {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout aiConversReportContainer;

    @NonNull
    public final FrameLayout flAiConversationContainer;

    private AiConversationReportBinding(@NonNull ConstraintLayout root,
            @NonNull ConstraintLayout aiConversReportContainer,
            @NonNull FrameLayout flAiConversationContainer) {
        this.root = root;
        this.aiConversReportContainer = aiConversReportContainer;
        this.flAiConversationContainer = flAiConversationContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static AiConversationReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AiConversationReportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false, so the parent, when given, only supplies layout
        // params; attaching is done below by addView.
        View root=inflater.inflate(R.layout.ai_conversation_report_layout, parent, false);

        // Parent must be non-null whenever attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static AiConversationReportBinding bind(@NonNull View rootView) {
        int id=R.id.fl_ai_conversation_container;

        FrameLayout flAiConversationContainer=(FrameLayout)ViewFinder.findViewInChildren(rootView,id);

        // A missing child makes bind throw a NullPointerException carrying the resource entry name
        // from getResourceName, instead of returning a partial binding.
        if (flAiConversationContainer == null) {
            String missingId=rootView.getResources().getResourceName(id);

            throw new NullPointerException("Missing required view with ID: "+missingId);
        }

        // Casts the root view itself rather than searching for it; a layout whose root is not a
        // ConstraintLayout gives a ClassCastException.
        ConstraintLayout root=(ConstraintLayout)rootView;

        return new AiConversationReportBinding(root, root, flAiConversationContainer);
    }
}
