package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import c.i0_2;
import c.j0_2;

import com.gardenor.chatgpt.R;

import app.binding.base.c_2;
import app.binding.base.d_2;

/**
 * Holds the views of toast_style_dialog_layout; an instance exists only after bind has found every
 * required child.
 */
public final class ToastStyleDialogBinding implements c_2 {
    @i0_2
    private final ConstraintLayout rootView;

    @i0_2
    public final TextView contentText;

    private ToastStyleDialogBinding(@i0_2 ConstraintLayout rootView, @i0_2 TextView contentText) {
        this.rootView = rootView;
        this.contentText = contentText;
    }

    @Override
    @i0_2
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @i0_2
    public static ToastStyleDialogBinding inflate(@i0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @i0_2
    public static ToastStyleDialogBinding inflate(@i0_2 LayoutInflater inflater, @j0_2 ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed with attach set to false, so it only shapes layout params;
        // attaching happens below, which means attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.toast_style_dialog_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @i0_2
    public static ToastStyleDialogBinding bind(@i0_2 View rootView) {
        int id;
        missingId: {
            id = R.id.content;
            TextView contentText = (TextView) d_2.a(rootView, id);
            if (contentText != null) {
                return new ToastStyleDialogBinding((ConstraintLayout) rootView, contentText);
            }
            break missingId;
        }
        // id still holds the lookup that came back null, so the message names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
