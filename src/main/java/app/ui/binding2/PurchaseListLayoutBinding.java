/*
 * Wraps the purchase_list_layout layout, whose root is itself a ListView. bind needs no child
 * lookups, and listView and getRoot both return that same view.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import purchase.R;

public final class PurchaseListLayoutBinding implements ViewBinding {
    @NonNull public final ListView listView;
    @NonNull private final ListView root;

    private PurchaseListLayoutBinding(@NonNull ListView root, @NonNull ListView listView) {
        this.root = root;
        this.listView = listView;
    }

    @NonNull
    public static PurchaseListLayoutBinding bind(@NonNull View view) {
        // A null view throws NullPointerException with the message "rootView" instead of failing
        // later on the cast.
        if (view == null) {
            throw new NullPointerException("rootView");
        }

        ListView listView = (ListView) view;
        // The root is the list itself, so one object fills both fields. A root of another view
        // type throws ClassCastException.
        return new PurchaseListLayoutBinding(listView, listView);
    }

    @NonNull
    public static PurchaseListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PurchaseListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing attachToRoot false keeps the inflated ListView as the returned view, so bind
        // casts the list rather than the parent.
        View root = inflater.inflate(R.layout.purchase_list_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ListView getRoot() {
        return root;
    }
}
