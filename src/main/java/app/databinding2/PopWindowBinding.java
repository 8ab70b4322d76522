/*
 * Binds the popwindow_layout layout, a LinearLayout root holding one TextView reached as tvPop.
 * Both inflate overloads build the tree and defer to bind, which throws with the resource name of
 * tvPop if that text view is absent.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopWindowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TextView tvPop;

    private PopWindowBinding(@NonNull LinearLayout rootView, @NonNull TextView tvPop) {
        this.root = rootView;
        this.tvPop = tvPop;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static PopWindowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopWindowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached and added to parent only when asked, so it gets layout
        // params from parent without being attached twice. A null parent with attachToParent true
        // throws in addView.
        View root = inflater.inflate(R.layout.popwindow_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopWindowBinding bind(@NonNull View rootView) {
        // Leaving the block early means the view with this id is missing.
        int id;
        // Only one id is looked up, so a failure here always reports tvPop.
        missingId: {
            id = R.id.tvPop;
            TextView tvPop = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPop == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout, otherwise ClassCastException
            // is thrown.
            return new PopWindowBinding((LinearLayout) rootView, tvPop);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
