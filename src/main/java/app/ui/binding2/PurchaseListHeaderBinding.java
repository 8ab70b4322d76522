/*
 * Gives typed access to the views of the purchase_list_header layout: a banner image, a divider
 * view and a text, under a LinearLayout root. Callers use inflate or bind, and both end in bind's
 * ordered lookup of those three ids, which throws if any is absent. The holder's fields are fixed
 * once built, and getRoot returns the LinearLayout.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import purchase.R;

public final class PurchaseListHeaderBinding implements ViewBinding {
    @NonNull public final ImageView banner;
    @NonNull public final View divider;
    @NonNull public final TextView text;
    @NonNull private final LinearLayout root;

    private PurchaseListHeaderBinding(@NonNull LinearLayout root, @NonNull ImageView banner,
                                      @NonNull View divider, @NonNull TextView text) {
        this.root = root;
        this.banner = banner;
        this.divider = divider;
        this.text = text;
    }

    @NonNull
    public static PurchaseListHeaderBinding bind(@NonNull View view) {
        // Lookups run in the order iv_banner, line, txt, and stop at the first null. id is left on
        // that identifier so the message after the chain names it.
        int id = R.id.iv_banner;
        ImageView banner = (ImageView) ViewBindings.findChildViewById(view, id);
        if (banner != null) {
            id = R.id.line;
            // This lookup is not cast, so any view type under the line id is accepted as the
            // divider.
            View divider = ViewBindings.findChildViewById(view, id);
            if (divider != null) {
                id = R.id.txt;
                TextView text = (TextView) ViewBindings.findChildViewById(view, id);
                if (text != null) {
                    // Reached only when all three lookups succeed. A root that is not a
                    // LinearLayout throws ClassCastException here.
                    return new PurchaseListHeaderBinding((LinearLayout) view, banner, divider, text);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static PurchaseListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PurchaseListHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. Attaching is done separately so that bind
        // sees the new root rather than the parent.
        View root = inflater.inflate(R.layout.purchase_list_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }
}
