/*
 * Binds R2.layout.purchase_hint_dlg_layout, whose LinearLayout root carries two ImageViews. The
 * static inflate methods feed the new tree to bind, which finds both images before calling the
 * private constructor. Only two lookups happen, because rootLayout is filled with the root view
 * itself rather than searched for.
 */
package app.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.R2;

public final class PurchaseHintDlgBinding implements ViewBinding {

    @NonNull
    private final LinearLayout root;

    @NonNull
    public final ImageView cancel;

    @NonNull
    public final ImageView img;

    /**
     * Holds the same object as root; bind passes rootView for both, so getRoot and this field
     * always refer to one view.
     */
    @NonNull
    public final LinearLayout rootLayout;


    private PurchaseHintDlgBinding(@NonNull LinearLayout rootView, @NonNull ImageView cancel, @NonNull ImageView img, @NonNull LinearLayout rootLayout) {
        this.root = rootView;
        this.cancel = cancel;
        this.img = img;
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static PurchaseHintDlgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static PurchaseHintDlgBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with parent but attach false only borrows its layout params; addView below
        // does the attaching when asked and fails on a null parent.
        final View root = inflater.inflate(R2.layout.purchase_hint_dlg_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PurchaseHintDlgBinding bind(@NonNull View rootView) {
        // id of the view currently being looked up, reported if it is missing
        int id;
        // Only cancel and img are looked up; if either is absent, id still names it when the block
        // is left.
        missingView:
        {
            id = R2.id.cancel;
            ImageView cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingView;
            }
            id = R2.id.img;
            ImageView img = ViewBindings.findChildViewById(rootView, id);
            if (img == null) {
                break missingView;
            }
            // rootView is cast twice to the same LinearLayout type, once for root and once for
            // rootLayout; a root of another type throws ClassCastException.
            return new PurchaseHintDlgBinding((LinearLayout) rootView, cancel, img, (LinearLayout) rootView);
        }
        String resName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + resName);
    }
}
