/*
 * Binds the item_bookclass_oumei_hint tree: a LinearLayout root holding one required TextView.
 * bind reuses the root as container and looks up only oumei_hint_text, throwing an exception that
 * names that id if it is missing.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class ItemBookclassOumeiHintBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    /**
     * Same object as root; bind casts rootView once for this field and again for root.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView oumeiHintText;

    private ItemBookclassOumeiHintBinding(@NonNull LinearLayout root,
            @NonNull LinearLayout container, @NonNull TextView oumeiHintText) {
        this.root = root;
        this.container = container;
        this.oumeiHintText = oumeiHintText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemBookclassOumeiHintBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBookclassOumeiHintBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against parent without attaching, so the root takes that parent's layout
        // params; addView attaches it only on request, with parent then required to be non-null.
        View root = inflater.inflate(R.layout.item_bookclass_oumei_hint, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBookclassOumeiHintBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root needs no lookup, so this cast runs before id is set. A root that is not a
            // LinearLayout fails here with ClassCastException rather than with the missing-view
            // message, which could not name an id at this point.
            LinearLayout container = (LinearLayout) rootView;

            id = R.id.oumei_hint_text;
            TextView oumeiHintText = ViewBindings.findChildViewById(rootView, id);
            if (oumeiHintText == null) {
                break missingId;
            }

            return new ItemBookclassOumeiHintBinding((LinearLayout) rootView, container,
                    oumeiHintText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
