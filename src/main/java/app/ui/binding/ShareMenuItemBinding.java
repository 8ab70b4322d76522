/*
 * Binds socialize_share_menu_item, a LinearLayout holding the imported SocializeImageView and a
 * text label. inflate builds the tree, attaches it only when requested, and calls bind. bind
 * requires both children, checking the image first and then the label. It throws naming the first
 * missing id, or returns a binding whose root is the layout's top view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.socialize.shareboard.SocializeImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import h5.R;

public final class ShareMenuItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final SocializeImageView shareImage;

    @NonNull
    public final TextView shareLabel;

    private ShareMenuItemBinding(@NonNull LinearLayout root, @NonNull SocializeImageView shareImage,
            @NonNull TextView shareLabel) {
        this.root = root;
        this.shareImage = shareImage;
        this.shareLabel = shareLabel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ShareMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShareMenuItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params. The view is attached by the addView below,
        // not by the inflater.
        View root = inflater.inflate(R.layout.socialize_share_menu_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShareMenuItemBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which the exception below reports.
        int id;
        missingId: {
            id = R.id.socialize_image_view;
            // The lookup returns a generic View type that is cast on assignment. A view with this
            // id of another class throws a ClassCastException instead of being reported as
            // missing.
            SocializeImageView shareImage = ViewBindings.findChildViewById(rootView, id);
            if (shareImage == null) {
                break missingId;
            }

            id = R.id.socialize_text_view;
            TextView shareLabel = ViewBindings.findChildViewById(rootView, id);
            if (shareLabel == null) {
                break missingId;
            }

            // The root is cast only after both children are found, so the top element of the
            // layout must be a LinearLayout.
            return new ShareMenuItemBinding((LinearLayout) rootView, shareImage, shareLabel);
        }
        // Only socialize_image_view or socialize_text_view can appear in this message. It shows
        // the first one missing in lookup order.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
