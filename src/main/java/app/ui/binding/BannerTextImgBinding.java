/*
 * Wraps banner_text_img_layout, a RelativeLayout with a background image, a foreground image, a
 * content text and a title text. inflate builds the tree, attaches it to the parent only on
 * request, and calls bind. bind resolves the four children by id in order, stopping at the first
 * absent one. When all four exist, they go to the private constructor together with the root cast
 * to RelativeLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import h5.R;

public final class BannerTextImgBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final ImageView backgroundImage;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final TextView titleText;

    private BannerTextImgBinding(@NonNull RelativeLayout root, @NonNull ImageView backgroundImage,
            @NonNull ImageView image, @NonNull TextView contentText, @NonNull TextView titleText) {
        this.root = root;
        this.backgroundImage = backgroundImage;
        this.image = image;
        this.contentText = contentText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static BannerTextImgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BannerTextImgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given to the inflater so it can build fitting layout params for the root.
        // The flag is forced to false, and attaching happens through addView instead.
        View root = inflater.inflate(R.layout.banner_text_img_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BannerTextImgBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which the exception below reports.
        int id;
        missingId: {
            // Lookups run in the order iv_bg, iv_img, tv_content, tv_title. For example, if iv_bg
            // and iv_img exist but tv_content does not, id holds tv_content at the break. The
            // exception then names tv_content, and tv_title is never checked.
            id = R.id.iv_bg;
            ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
            if (backgroundImage == null) {
                break missingId;
            }

            id = R.id.iv_img;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView contentText = ViewBindings.findChildViewById(rootView, id);
            if (contentText == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The root is cast only after all four children are found, so a wrong root type shows
            // up only for a layout whose ids are all present.
            return new BannerTextImgBinding((RelativeLayout) rootView, backgroundImage, image,
                    contentText, titleText);
        }
        // getResourceName gives the full package:type/entry name, which the message then includes.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
