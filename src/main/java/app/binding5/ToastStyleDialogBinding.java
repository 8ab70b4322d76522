/*
 * Wraps the toast_style_dialog_layout hierarchy in an object that holds its root ConstraintLayout
 * and its single TextView. Either inflate overload builds the views and passes the new root to
 * bind. bind looks up the child with id content and either returns a binding or throws a
 * NullPointerException naming that id.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.chatgpt.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ToastStyleDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView contentText;

    private ToastStyleDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView contentText) {
        this.rootView = rootView;
        this.contentText = contentText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToastStyleDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToastStyleDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is false here even when a parent is given, so the parent only supplies
        // layout params and the returned view is the layout's own root. A true flag then makes the
        // code call addView itself, which needs a non-null parent.
        View root = inflater.inflate(R.layout.toast_style_dialog_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToastStyleDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.content;
            TextView contentText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (contentText != null) {
                return new ToastStyleDialogBinding((ConstraintLayout) rootView, contentText);
            }
            break missingId;
        }
        // Reached only through the break, when id still holds R.id.content.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
