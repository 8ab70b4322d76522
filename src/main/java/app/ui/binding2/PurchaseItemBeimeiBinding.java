/*
 * Gives typed access to the views of the purchase_item_beimei layout, whose root is a ScrollView.
 * It holds a LinearLayout itemRoot, a title and a description text, and two feature blocks, each
 * made of a LinearLayout root and a title text. Both inflate overloads end in bind, which checks
 * the seven children in a fixed order before building the immutable holder. getRoot returns the
 * ScrollView itself rather than itemRoot.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import purchase.R;

public final class PurchaseItemBeimeiBinding implements ViewBinding {
    @NonNull public final TextView description;
    /**
     * feature1Root and featureTitle1 come from ids feature1_root and feature_title1, and the
     * second block from the ids ending in 2. Keep each pair matched when changing the layout.
     */
    @NonNull public final LinearLayout feature1Root;
    @NonNull public final LinearLayout feature2Root;
    @NonNull public final TextView featureTitle1;
    @NonNull public final TextView featureTitle2;
    @NonNull public final LinearLayout itemRoot;
    @NonNull public final TextView title;
    @NonNull private final ScrollView root;

    private PurchaseItemBeimeiBinding(@NonNull ScrollView root, @NonNull TextView description,
                                      @NonNull LinearLayout feature1Root,
                                      @NonNull LinearLayout feature2Root,
                                      @NonNull TextView featureTitle1,
                                      @NonNull TextView featureTitle2,
                                      @NonNull LinearLayout itemRoot, @NonNull TextView title) {
        this.root = root;
        this.description = description;
        this.feature1Root = feature1Root;
        this.feature2Root = feature2Root;
        this.featureTitle1 = featureTitle1;
        this.featureTitle2 = featureTitle2;
        this.itemRoot = itemRoot;
        this.title = title;
    }

    @NonNull
    public static PurchaseItemBeimeiBinding bind(@NonNull View view) {
        // ViewBindings.findChildViewById searches beneath the given view, not the view itself, so
        // the root's own id is never matched here. id always holds the id being looked up, so a
        // missing feature_title2, for example, leaves id at R.id.feature_title2 for the exception
        // message.
        int id = R.id.description;
        TextView description = (TextView) ViewBindings.findChildViewById(view, id);
        if (description != null) {
            id = R.id.feature1_root;
            LinearLayout feature1Root = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (feature1Root != null) {
                id = R.id.feature2_root;
                LinearLayout feature2Root = (LinearLayout) ViewBindings.findChildViewById(view, id);
                if (feature2Root != null) {
                    id = R.id.feature_title1;
                    TextView featureTitle1 = (TextView) ViewBindings.findChildViewById(view, id);
                    if (featureTitle1 != null) {
                        id = R.id.feature_title2;
                        TextView featureTitle2 = (TextView) ViewBindings.findChildViewById(view, id);
                        if (featureTitle2 != null) {
                            id = R.id.item_root;
                            LinearLayout itemRoot = (LinearLayout) ViewBindings.findChildViewById(view, id);
                            if (itemRoot != null) {
                                id = R.id.title;
                                TextView title = (TextView) ViewBindings.findChildViewById(view, id);
                                if (title != null) {
                                    // The root is cast to ScrollView, so a layout whose root has
                                    // another type throws ClassCastException after all seven
                                    // lookups pass.
                                    return new PurchaseItemBeimeiBinding((ScrollView) view, description, feature1Root, feature2Root, featureTitle1, featureTitle2, itemRoot, title);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Thrown as a NullPointerException that carries the resource name of the first missing id.
        // No partially filled binding is ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static PurchaseItemBeimeiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PurchaseItemBeimeiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for it. Attaching is
        // done separately below so that bind receives the new ScrollView instead of the parent.
        View root = inflater.inflate(R.layout.purchase_item_beimei, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        // The root is the ScrollView handed to bind; itemRoot is a different view beneath it.
        return root;
    }
}
