/*
 * Binds a layout with a RelativeLayout root to its one required EditText, found by id; if that
 * EditText is absent, bind throws instead of returning an instance.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.account.R2;

public final class FeedbackExpandBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;
    @NonNull
    public final EditText inputContent;
    private FeedbackExpandBinding(@NonNull RelativeLayout root,
                                  @NonNull EditText inputContent) {
        this.root = root;
        this.inputContent = inputContent;
    }
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }
    @NonNull
    public static FeedbackExpandBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the caller decides where the returned root
        // is placed.
        return inflateAttached(inflater, null, false);
    }
    @NonNull
    public static FeedbackExpandBinding inflateAttached(@NonNull LayoutInflater inflater, 
        @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R2.layout.feedback_expand_view, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
    @NonNull
    public static FeedbackExpandBinding bind(@NonNull View view) {
        int id;
        missingId: {
            id = R2.id.et_input_content;
            // With a single lookup, the id held when the block is left is always et_input_content,
            // so that is the only id this class can report as missing.
            EditText inputContent = (EditText) ViewBindings.findChildViewById(view, id);
            if (inputContent == null) {
                break missingId;
            }
            // The root is cast rather than looked up, so the layout's top-level view must itself
            // be a RelativeLayout or this line throws ClassCastException.
            return new FeedbackExpandBinding((RelativeLayout) view, inputContent);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
