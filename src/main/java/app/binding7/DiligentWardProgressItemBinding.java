/*
 * Binds the item_diligent_student_ward_top_card_progress_item layout to final public fields; its
 * FrameLayout root has two ImageViews, two RelativeLayouts and a TextView. inflate builds the tree
 * and bind looks up the five children by id. bind returns a binding only when all five are
 * present; otherwise it throws a NullPointerException carrying the missing id's resource name.
 */
package app.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.R2;

public final class DiligentWardProgressItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivComplete;

    @NonNull
    public final ImageView ivDesc;

    @NonNull
    public final RelativeLayout rlItem;

    @NonNull
    public final RelativeLayout rlItemComplete;

    @NonNull
    public final TextView tvDesc;

    private DiligentWardProgressItemBinding(@NonNull FrameLayout rootView,
        @NonNull ImageView ivComplete, @NonNull ImageView ivDesc, @NonNull RelativeLayout rlItem,
        @NonNull RelativeLayout rlItemComplete, @NonNull TextView tvDesc) {
        this.rootView = rootView;
        this.ivComplete = ivComplete;
        this.ivDesc = ivDesc;
        this.rlItem = rlItem;
        this.rlItemComplete = rlItemComplete;
        this.tvDesc = tvDesc;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DiligentWardProgressItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // The id variable always holds the id of the lookup in progress. Example: if
        // rl_item_complete is absent, iv_complete, iv_desc and rl_item are found, id is then
        // R2.id.rl_item_complete, and tv_desc is never searched.
        missingId: {
            id = R2.id.iv_complete;
            ImageView ivComplete = ViewBindings.findChildViewById(rootView, id);
            if (ivComplete == null) {
                break missingId;
            }

            id = R2.id.iv_desc;
            ImageView ivDesc = ViewBindings.findChildViewById(rootView, id);
            if (ivDesc == null) {
                break missingId;
            }

            id = R2.id.rl_item;
            // The result is cast to RelativeLayout on assignment. A view of another type under
            // rl_item therefore raises ClassCastException instead of taking the null break.
            RelativeLayout rlItem = ViewBindings.findChildViewById(rootView, id);
            if (rlItem == null) {
                break missingId;
            }

            id = R2.id.rl_item_complete;
            RelativeLayout rlItemComplete = ViewBindings.findChildViewById(rootView, id);
            if (rlItemComplete == null) {
                break missingId;
            }

            id = R2.id.tv_desc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            // Casting rootView requires the bound view to be a FrameLayout.
            return new DiligentWardProgressItemBinding((FrameLayout) rootView, ivComplete, ivDesc,
                rlItem, rlItemComplete, tvDesc);
        }
        // Only a break reaches here, and id then names the first missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DiligentWardProgressItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DiligentWardProgressItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated without attaching so that the method can return bind's result for
        // the root rather than for the parent.
        View root = inflater.inflate(R2.layout.item_diligent_student_ward_top_card_progress_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
