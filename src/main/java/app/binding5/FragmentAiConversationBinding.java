/*
 * Binds fragment_ai_conversation's ConstraintLayout root and its RecyclerView. inflate builds the
 * view tree, optionally adds it to a parent, and hands it to bind. bind finds the list by id, or
 * throws a NullPointerException that names the missing id.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding.base.HasRootView;
import app.binding.base.ViewFinder;

import com.gardenor.chatgpt.R;

public final class FragmentAiConversationBinding implements HasRootView {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final RecyclerView recyclerView;

    private FragmentAiConversationBinding(@NonNull ConstraintLayout root,
            @NonNull RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentAiConversationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAiConversationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes layout params here. Attaching happens through addView when
        // requested, which needs a non-null parent.
        View root=inflater.inflate(R.layout.fragment_ai_conversation, parent, false);

        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static FragmentAiConversationBinding bind(@NonNull View rootView) {
        int id=R.id.recycler_view;

        RecyclerView recyclerView=(RecyclerView)ViewFinder.findViewInChildren(rootView,id);

        // A missing list fails loudly with the resource entry name, rather than producing a
        // binding that holds null.
        if (recyclerView == null) {
            String missingId=rootView.getResources().getResourceName(id);

            throw new NullPointerException("Missing required view with ID: "+missingId);
        }

        // Root is cast directly; a root of another class throws a ClassCastException.
        return new FragmentAiConversationBinding((ConstraintLayout) rootView, recyclerView);
    }
}
