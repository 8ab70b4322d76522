/*
 * Inflates a layout whose root is a PullRefreshListView and wraps that single view; unlike
 * id-based bindings, bind does no child lookups and only checks and casts the root.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gardenor.account.R2;
import com.gardenor.basiclib.widget.PullRefreshListView;

public final class MyOrderBinding implements ViewBinding {
    @NonNull
    private final PullRefreshListView root;
    /**
     * Holds the same object as root, so changes made through either reference act on one view.
     */
    @NonNull
    public final PullRefreshListView listView;
    private MyOrderBinding(@NonNull PullRefreshListView root, @NonNull PullRefreshListView listView) {
        this.root = root;
        this.listView = listView;
    }
    @Override
    @NonNull
    public PullRefreshListView getRoot() {
        return root;
    }
    @NonNull
    public static MyOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }
    @NonNull
    public static MyOrderBinding inflateAttached(@NonNull LayoutInflater inflater, 
        @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R2.layout.activity_myorder, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
    @NonNull
    public static MyOrderBinding bind(@NonNull View view) {
        // This explicit null check is the only missing-view error this class can raise; a non-null
        // view of another type fails the cast below with ClassCastException instead.
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        PullRefreshListView listView = (PullRefreshListView)view;
        return new MyOrderBinding(listView, listView);
    }
}
