/*
 * Wraps the inflated video-player screen layout and holds typed references to its share image,
 * Lottie loading animation, back image and text, left LinearLayout and ExoPlayer PlayerView. Both
 * inflate overloads end in bind, and callers holding an already-inflated root can call bind
 * directly. bind looks up each required child by id in a fixed order. It either returns a binding
 * whose fields are all non-null or throws naming the first id it could not find.
 */
package coursedetail.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.gardenor.coursedetail.R;

public final class ActivityExoplayerVideoBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final ImageView shareImage;

    @NonNull
    public final LottieAnimationView loadingAnim;

    @NonNull
    public final ImageView videoLeftBackImage;

    @NonNull
    public final LinearLayout videoLeftLayout;

    @NonNull
    public final PlayerView exoPlayerView;

    /**
     * Holds the same object as root, because bind casts rootView itself into this field instead of
     * looking up a child.
     */
    @NonNull
    public final RelativeLayout videoRoot;

    @NonNull
    public final TextView videoLeftBackText;

    private ActivityExoplayerVideoBinding(@NonNull RelativeLayout root,
            @NonNull ImageView shareImage, @NonNull LottieAnimationView loadingAnim,
            @NonNull ImageView videoLeftBackImage, @NonNull LinearLayout videoLeftLayout,
            @NonNull PlayerView exoPlayerView, @NonNull RelativeLayout videoRoot,
            @NonNull TextView videoLeftBackText) {
        this.root = root;
        this.shareImage = shareImage;
        this.loadingAnim = loadingAnim;
        this.videoLeftBackImage = videoLeftBackImage;
        this.videoLeftLayout = videoLeftLayout;
        this.exoPlayerView = exoPlayerView;
        this.videoRoot = videoRoot;
        this.videoLeftBackText = videoLeftBackText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityExoplayerVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityExoplayerVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build the root's layout params
        // from parent while still returning the new view; attaching here would make inflate return
        // parent instead. parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_exoplayer_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityExoplayerVideoBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this labelled block while id still holds the id just
        // tried, so the code after the block reports the first missing view; reordering the
        // lookups changes which id is named when several are absent.
        missingId: {
            id = R.id.im_share;
            ImageView shareImage = (ImageView)ViewBindings.findChildViewById(rootView, id);
            if (shareImage == null) {
                break missingId;
            }

            id = R.id.iv_loading_anim;
            LottieAnimationView loadingAnim = (LottieAnimationView)ViewBindings.findChildViewById(rootView, id);
            if (loadingAnim == null) {
                break missingId;
            }

            id = R.id.iv_video_left_back;
            ImageView videoLeftBackImage = (ImageView)ViewBindings.findChildViewById(rootView, id);
            if (videoLeftBackImage == null) {
                break missingId;
            }

            id = R.id.ll_video_left;
            LinearLayout videoLeftLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
            if (videoLeftLayout == null) {
                break missingId;
            }

            id = R.id.mExoPlayerView;
            PlayerView exoPlayerView = (PlayerView)ViewBindings.findChildViewById(rootView, id);
            if (exoPlayerView == null) {
                break missingId;
            }

            // rootView must itself be a RelativeLayout, or this cast throws ClassCastException
            // before the last lookup runs.
            RelativeLayout videoRoot = (RelativeLayout) rootView;

            id = R.id.tv_video_left_back;
            TextView videoLeftBackText = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (videoLeftBackText == null) {
                break missingId;
            }

            return new ActivityExoplayerVideoBinding((RelativeLayout) rootView, shareImage,
                    loadingAnim, videoLeftBackImage, videoLeftLayout, exoPlayerView, videoRoot,
                    videoLeftBackText);
        }
        // Turns the numeric id into its resource name so the message shows, for example, the name
        // of tv_video_left_back rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
