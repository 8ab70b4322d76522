/*
 * Gives typed access to the views of the purchase_goods_feature_layout layout: the confirm and
 * title texts, the scroll LinearLayout and the ScrollView, all under a LinearLayout root. Both
 * inflate overloads end in bind, which looks up the four required children and then builds an
 * immutable holder, so callers never repeat the lookups. getRoot hands back the same root view
 * that bind was given.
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

public final class PurchaseGoodsFeatureBinding implements ViewBinding {
    @NonNull public final TextView confirm;
    @NonNull public final LinearLayout scroll;
    @NonNull public final ScrollView scrollView;
    @NonNull public final TextView title;
    @NonNull private final LinearLayout root;

    private PurchaseGoodsFeatureBinding(@NonNull LinearLayout root,
                                        @NonNull TextView confirm, @NonNull LinearLayout scroll,
                                        @NonNull ScrollView scrollView, @NonNull TextView title) {
        this.root = root;
        this.confirm = confirm;
        this.scroll = scroll;
        this.scrollView = scrollView;
        this.title = title;
    }

    @NonNull
    public static PurchaseGoodsFeatureBinding bind(@NonNull View view) {
        // id is set before each lookup, so when a lookup returns null the chain stops and the
        // exception names that first missing child. For example, if confirm is found but scroll is
        // absent, id equals R.id.scroll when the throw runs, even if scrollview and title are also
        // missing.
        int id = R.id.confirm;
        TextView confirm = (TextView) ViewBindings.findChildViewById(view, id);
        if (confirm != null) {
            id = R.id.scroll;
            LinearLayout scroll = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (scroll != null) {
                id = R.id.scrollview;
                ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(view, id);
                if (scrollView != null) {
                    id = R.id.title;
                    TextView title = (TextView) ViewBindings.findChildViewById(view, id);
                    if (title != null) {
                        // Reached only when all four lookups succeed. The root is cast, so a root
                        // that is not a LinearLayout throws ClassCastException even when every
                        // child exists.
                        return new PurchaseGoodsFeatureBinding((LinearLayout) view, confirm, scroll, scrollView, title);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static PurchaseGoodsFeatureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PurchaseGoodsFeatureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.purchase_goods_feature_layout, parent, false);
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
