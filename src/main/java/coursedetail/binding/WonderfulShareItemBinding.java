/*
 * Binds the views of a share item under a ConstraintLayout root: an ActiveVideoView, a Lottie
 * loading animation, a SurfaceView for video and three texts. inflate builds the item and passes
 * its root to bind, which searches for the six children by ID in a fixed order. When all are found
 * it returns the binding. The first missing one stops the search, and its resource name is thrown
 * in a NullPointerException.
 */
package coursedetail.binding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.view.ActiveVideoView;

public final class WonderfulShareItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ActiveVideoView activeVideoView;

    @NonNull
    public final LottieAnimationView loadingAnimView;

    @NonNull
    public final TextView shareText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView wonderfulTitleText;

    /**
     * Found under the videoview ID and cast to SurfaceView, so any SurfaceView subclass placed
     * there also binds.
     */
    @NonNull
    public final SurfaceView videoSurface;

    private WonderfulShareItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ActiveVideoView activeVideoView,
            @NonNull LottieAnimationView loadingAnimView, @NonNull TextView shareText,
            @NonNull TextView statusText, @NonNull TextView wonderfulTitleText,
            @NonNull SurfaceView videoSurface) {
        this.rootView = rootView;
        this.activeVideoView = activeVideoView;
        this.loadingAnimView = loadingAnimView;
        this.shareText = shareText;
        this.statusText = statusText;
        this.wonderfulTitleText = wonderfulTitleText;
        this.videoSurface = videoSurface;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WonderfulShareItemBinding bind(@NonNull View rootView) {
        int id;
        // Lookups go active_view, iv_loading_anim, tv_share, tv_status, tv_wonderful_title,
        // videoview; id is overwritten before each, so after a break it holds exactly the ID that
        // came back null.
        missingId: {
            ActiveVideoView activeVideoView;
            id = R.id.active_view;
            activeVideoView = (ActiveVideoView) ViewBindings.findChildViewById(rootView, id);
            if (activeVideoView == null) {
                break missingId;
            }

            LottieAnimationView loadingAnimView;
            id = R.id.iv_loading_anim;
            loadingAnimView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
            if (loadingAnimView == null) {
                break missingId;
            }

            TextView shareText;
            id = R.id.tv_share;
            shareText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (shareText == null) {
                break missingId;
            }

            TextView statusText;
            id = R.id.tv_status;
            statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            TextView wonderfulTitleText;
            id = R.id.tv_wonderful_title;
            wonderfulTitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (wonderfulTitleText == null) {
                break missingId;
            }

            SurfaceView videoSurface;
            id = R.id.videoview;
            videoSurface = (SurfaceView) ViewBindings.findChildViewById(rootView, id);
            if (videoSurface == null) {
                break missingId;
            }

            // The ConstraintLayout cast of the root happens last, after all six children are
            // found, so a root of another type throws ClassCastException only here.
            return new WonderfulShareItemBinding((ConstraintLayout) rootView, activeVideoView,
                    loadingAnimView, shareText, statusText, wonderfulTitleText, videoSurface);
        }
        // getResourceName turns the integer ID into its package:type/entry name, so a missing
        // tv_status yields a message ending in id/tv_status.
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static WonderfulShareItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means no layout params from the item's XML root are applied until a container
        // adds the view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WonderfulShareItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        int id = R.layout.itemview_wonderful_share;
        // Inflating unattached keeps the return value the item itself; with attachToRoot true
        // inflate would return parent, and bind would look in the wrong view.
        View root = inflater.inflate(id, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
