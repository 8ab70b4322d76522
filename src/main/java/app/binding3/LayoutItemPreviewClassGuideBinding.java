/*
 * Binds the layout_item_preview_class_guide tree, rooted in a RelativeLayout. Its typed fields
 * hold a LinearLayout item, a triangle image, a close button, an inner RelativeLayout at
 * rl_dialog, and the included header wrapped in PreviewAppointHeaderBinding. inflate builds the
 * tree and passes it to bind. bind resolves five ids in order, reuses the root as container, and
 * throws an exception naming the first missing id.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class LayoutItemPreviewClassGuideBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final LinearLayout flItem;

    @NonNull
    public final ImageView ivTriangle;

    /**
     * Same object as root, taken by casting rootView instead of by an id lookup.
     */
    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final PreviewAppointHeaderBinding includeHead;

    @NonNull
    public final Button btnCloseGuide;

    @NonNull
    public final RelativeLayout rlDialog;

    private LayoutItemPreviewClassGuideBinding(@NonNull RelativeLayout root,
            @NonNull LinearLayout flItem, @NonNull ImageView ivTriangle,
            @NonNull RelativeLayout container, @NonNull PreviewAppointHeaderBinding includeHead,
            @NonNull Button btnCloseGuide, @NonNull RelativeLayout rlDialog) {
        this.root = root;
        this.flItem = flItem;
        this.ivTriangle = ivTriangle;
        this.container = container;
        this.includeHead = includeHead;
        this.btnCloseGuide = btnCloseGuide;
        this.rlDialog = rlDialog;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static LayoutItemPreviewClassGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutItemPreviewClassGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root that parent's layout params;
        // the addView below attaches it only on request, with parent then required to be non-null.
        View root = inflater.inflate(R.layout.layout_item_preview_class_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutItemPreviewClassGuideBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.fl_item;
            LinearLayout flItem = ViewBindings.findChildViewById(rootView, id);
            if (flItem == null) {
                break missingId;
            }

            id = R.id.iv_triangle;
            ImageView ivTriangle = ViewBindings.findChildViewById(rootView, id);
            if (ivTriangle == null) {
                break missingId;
            }

            // No id is set for this cast. A root of another type fails here with
            // ClassCastException, after fl_item and iv_triangle were already found.
            RelativeLayout container = (RelativeLayout) rootView;

            // ll_head is found as a plain View and wrapped by PreviewAppointHeaderBinding.bind.
            // Anything that bind throws propagates before mBtnCloseGuide and rl_dialog are looked
            // up.
            id = R.id.ll_head;
            View llHead = ViewBindings.findChildViewById(rootView, id);
            if (llHead == null) {
                break missingId;
            }
            PreviewAppointHeaderBinding includeHead = PreviewAppointHeaderBinding.bind(llHead);

            id = R.id.mBtnCloseGuide;
            Button btnCloseGuide = ViewBindings.findChildViewById(rootView, id);
            if (btnCloseGuide == null) {
                break missingId;
            }

            id = R.id.rl_dialog;
            RelativeLayout rlDialog = ViewBindings.findChildViewById(rootView, id);
            if (rlDialog == null) {
                break missingId;
            }

            // Reached only after all five lookups succeed; rootView is cast again here for the
            // root field.
            return new LayoutItemPreviewClassGuideBinding((RelativeLayout) rootView, flItem, ivTriangle,
                    container, includeHead, btnCloseGuide, rlDialog);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
