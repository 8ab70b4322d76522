/*
 * Binds the chat edit bar layout, exposing a TextView, an EditText, a plain View and a
 * LinearLayout under a LinearLayout root. bind resolves all four children by id in a fixed order
 * and fails fast on the first one absent. inflate and inflateWithRoot inflate the layout and hand
 * the result to bind.
 */
package app.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import openclass.R;

public final class OpenClassChatEditBarBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TextView sendButton;

    @NonNull
    public final EditText contentEdit;

    @NonNull
    public final View inputLine;

    @NonNull
    public final LinearLayout bottomLayout;

    private OpenClassChatEditBarBinding(@NonNull LinearLayout root, @NonNull TextView sendButton,
            @NonNull EditText contentEdit, @NonNull View inputLine,
            @NonNull LinearLayout bottomLayout) {
        this.root = root;
        this.sendButton = sendButton;
        this.contentEdit = contentEdit;
        this.inputLine = inputLine;
        this.bottomLayout = bottomLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static OpenClassChatEditBarBinding bind(@NonNull View view) {
        int id;
        missingId: {
            id = R.id.btn_send;
            TextView sendButton = ViewBindings.findChildViewById(view, id);
            if (sendButton == null) {
                break missingId;
            }

            id = R.id.et_content;
            EditText contentEdit = ViewBindings.findChildViewById(view, id);
            if (contentEdit == null) {
                break missingId;
            }

            id = R.id.open_input_line;
            // inputLine is typed only as View, so any view class under open_input_line satisfies
            // this lookup. For the other three children, the generic findChildViewById result is
            // cast to the declared type, so a mismatch throws ClassCastException at assignment.
            View inputLine = ViewBindings.findChildViewById(view, id);
            if (inputLine == null) {
                break missingId;
            }

            id = R.id.rl_bottom;
            LinearLayout bottomLayout = ViewBindings.findChildViewById(view, id);
            if (bottomLayout == null) {
                break missingId;
            }

            return new OpenClassChatEditBarBinding((LinearLayout) view, sendButton, contentEdit,
                    inputLine, bottomLayout);
        }
        // getResourceName turns the failing id into its full name, in the form package:id/entry.
        // So for a missing et_content the message ends in id/et_content. The error is raised as a
        // NullPointerException, not as a resource error.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static OpenClassChatEditBarBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and stays
        // unattached until the caller adds it.
        return inflateWithRoot(inflater, null, false);
    }

    @NonNull
    public static OpenClassChatEditBarBinding inflateWithRoot(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_open_class_chat_edit_bar, parent, false);

        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }
}
