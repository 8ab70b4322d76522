/*
 * Binds the cnpre_appoint_entry layout, a RelativeLayout holding a web-loaded image, a tip text
 * and a title text. inflate creates the tree, attaches it only if asked, and passes it to bind.
 * bind looks up the image, tip and title by id in that order and throws on the first that is
 * missing. The RelativeLayout root is stored twice: as the root and as container.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gardenor.basiclib.widget.image.WebImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import h5.R;

public final class CnpreAppointEntryBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final WebImageView image;

    /**
     * The same object as root. bind takes it from the root view, not from a child lookup.
     */
    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final TextView tipText;

    @NonNull
    public final TextView titleText;

    private CnpreAppointEntryBinding(@NonNull RelativeLayout root, @NonNull WebImageView image,
            @NonNull RelativeLayout container, @NonNull TextView tipText,
            @NonNull TextView titleText) {
        this.root = root;
        this.image = image;
        this.container = container;
        this.tipText = tipText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static CnpreAppointEntryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CnpreAppointEntryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params here. Attaching happens through addView below
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.cnpre_appoint_entry, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CnpreAppointEntryBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which the exception below reports.
        int id;
        missingId: {
            id = R.id.iv_img;
            // findChildViewById is generic, so the cast to WebImageView happens at this
            // assignment. A view with this id of another type throws a ClassCastException rather
            // than being reported as missing.
            WebImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            // Casting here means a root that is not a RelativeLayout fails after iv_img is found
            // but before tv_tip is checked.
            RelativeLayout container = (RelativeLayout) rootView;

            id = R.id.tv_tip;
            TextView tipText = ViewBindings.findChildViewById(rootView, id);
            if (tipText == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            return new CnpreAppointEntryBinding((RelativeLayout) rootView, image, container, tipText,
                    titleText);
        }
        // Reached only through a break, with id holding the first missing id among iv_img, tv_tip
        // and tv_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
