/*
 * Binds introduce_suggestion_item: an ImageView dot and a TextView content under a
 * ConstraintLayout root. inflate builds the tree and passes it to bind. bind looks up dot, then
 * txtContent, and returns the holder only when both exist; otherwise it throws, naming the missing
 * id.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding.base.HasRootView;
import app.binding.base.ViewFinder;

import com.gardenor.chatgpt.R;

public final class IntroduceSuggestionItemBinding implements HasRootView {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ImageView dot;

    @NonNull
    public final TextView txtContent;

    private IntroduceSuggestionItemBinding(@NonNull ConstraintLayout root, @NonNull ImageView dot,
            @NonNull TextView txtContent) {
        this.root = root;
        this.dot = dot;
        this.txtContent = txtContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static IntroduceSuggestionItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IntroduceSuggestionItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params. Attaching happens through addView, so
        // attachToParent true needs a non-null parent.
        View root=inflater.inflate(R.layout.introduce_suggestion_item, parent, false);

        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static IntroduceSuggestionItemBinding bind(@NonNull View rootView) {
        int id;
        // Holds the id under search. If dot is missing, txtContent is never looked up, and id
        // stays R.id.dot for the message.
        missingId:
        {
            id = R.id.dot;

            ImageView dot=(ImageView)ViewFinder.findViewInChildren(rootView,id);

            if (dot != null) {
                id = R.id.txtContent;

                TextView txtContent=(TextView)ViewFinder.findViewInChildren(rootView,id);

                if (txtContent != null) {
                    // Root is cast, not searched; a root that is not a ConstraintLayout throws a
                    // ClassCastException.
                    return new IntroduceSuggestionItemBinding((ConstraintLayout) rootView, dot, txtContent);
                }

                // Only a missing txtContent leaves by break; a missing dot reaches the throw by
                // falling out of the if.
                break missingId;
            }
        }

        String missingId=rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: "+missingId);
    }
}
