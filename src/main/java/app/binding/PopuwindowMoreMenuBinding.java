/*
 * Binds a popup-style layout whose RelativeLayout root holds an arrow ImageView and a
 * RecyclerView. bind resolves the arrow, then the list, and returns a binding only when both
 * exist; otherwise it throws with the missing id's resource name. The RecyclerView is exposed as
 * it is, and no adapter or layout manager is set on it here.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.harmony.R2;

public final class PopuwindowMoreMenuBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;
    @NonNull
    public final ImageView ivArrowTop;
    @NonNull
    public final RecyclerView recyclerView;

    private PopuwindowMoreMenuBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivArrowTop, @NonNull RecyclerView recyclerView) {
        this.root = rootView;
        this.ivArrowTop = ivArrowTop;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static PopuwindowMoreMenuBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the caller decides where the returned root goes, and the
        // root's layout_ attributes are not applied during inflation.
        return inflateWithParent(inflater,null,false);
    }

    @NonNull
    public static PopuwindowMoreMenuBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View viewRoot = inflater.inflate(com.gardenor.harmony.R2.layout.popuwindow_more_menu, parent, false);
        if (attachToParent){
            parent.addView(viewRoot);
        }
        return  bind(viewRoot);
    }

    @NonNull
    public static PopuwindowMoreMenuBinding bind(@NonNull View view) {

        // If iv_arrow_top is missing, id still holds it when the checks fall through, and
        // recycler_view is never searched.
        int id = R2.id.iv_arrow_top;
        ImageView ivArrowTop = ViewBindings.findChildViewById(view, id);
        if (ivArrowTop != null){
            id = R2.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
            if (recyclerView != null){
                // The root cast comes only after both children are found, so a non-RelativeLayout
                // root throws ClassCastException instead of the missing-view error.
                return new PopuwindowMoreMenuBinding((RelativeLayout) view,ivArrowTop,recyclerView);
            }
        }

        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));

    }
    
}
