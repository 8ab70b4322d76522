/*
 * Binds the layout_study_center_bottom_banner layout, a RelativeLayout root with a Button and an
 * ImageView, to final public fields. inflate builds the tree and bind looks up the two children by
 * id, throwing on the first missing one. The rlStudyCenterDownload field is never looked up: bind
 * passes the root for it, so the field and getRoot return the same object.
 */
package app.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.R2;

public final class StudyCenterBottomBannerBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnStudyCenterDownloadClose;

    @NonNull
    public final ImageView ivStudyCenterDownload;

    /**
     * Same object as rootView, because bind sets it from the cast root rather than from a search.
     */
    @NonNull
    public final RelativeLayout rlStudyCenterDownload;

    private StudyCenterBottomBannerBinding(@NonNull RelativeLayout rootView,
        @NonNull Button btnStudyCenterDownloadClose, @NonNull ImageView ivStudyCenterDownload,
        @NonNull RelativeLayout rlStudyCenterDownload) {
        this.rootView = rootView;
        this.btnStudyCenterDownloadClose = btnStudyCenterDownloadClose;
        this.ivStudyCenterDownload = ivStudyCenterDownload;
        this.rlStudyCenterDownload = rlStudyCenterDownload;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StudyCenterBottomBannerBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Only two lookups run. If btn_study_center_download_close is missing, id stays at that
        // value and the ImageView is not searched.
        missingId: {
            id = R2.id.btn_study_center_download_close;
            Button btnStudyCenterDownloadClose = ViewBindings.findChildViewById(rootView, id);
            if (btnStudyCenterDownloadClose == null) {
                break missingId;
            }

            id = R2.id.iv_study_center_download;
            ImageView ivStudyCenterDownload = ViewBindings.findChildViewById(rootView, id);
            if (ivStudyCenterDownload == null) {
                break missingId;
            }

            // The root is cast twice, for rootView and for rlStudyCenterDownload, so a root that
            // is not a RelativeLayout throws ClassCastException here.
            return new StudyCenterBottomBannerBinding((RelativeLayout) rootView,
                btnStudyCenterDownloadClose, ivStudyCenterDownload,
                (RelativeLayout) rootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static StudyCenterBottomBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StudyCenterBottomBannerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that bind receives the root; attaching follows below.
        View root = inflater.inflate(R2.layout.layout_study_center_bottom_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
