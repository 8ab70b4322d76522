package coursedetail.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import c.i0_2;
import c.j0_2;
import app.binding.base.c_2;
import app.binding.base.d_2;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.gardenor.coursedetail.R;

/**
 * Binds R.layout.activity_exoplayer_video. root and videoRoot always refer to the same
 * RelativeLayout instance.
 */
public final class ActivityExoplayerVideoBinding implements c_2 {
    @i0_2
    private final RelativeLayout root;

    @i0_2
    public final ImageView shareImage;

    @i0_2
    public final LottieAnimationView loadingAnim;

    @i0_2
    public final ImageView videoLeftBackImage;

    @i0_2
    public final LinearLayout videoLeftLayout;

    @i0_2
    public final PlayerView exoPlayerView;

    @i0_2
    public final RelativeLayout videoRoot;

    @i0_2
    public final TextView videoLeftBackText;

    private ActivityExoplayerVideoBinding(@i0_2 RelativeLayout root,
            @i0_2 ImageView shareImage, @i0_2 LottieAnimationView loadingAnim,
            @i0_2 ImageView videoLeftBackImage, @i0_2 LinearLayout videoLeftLayout,
            @i0_2 PlayerView exoPlayerView, @i0_2 RelativeLayout videoRoot,
            @i0_2 TextView videoLeftBackText) {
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
    @i0_2
    public RelativeLayout getRoot() {
        return root;
    }

    @i0_2
    public static ActivityExoplayerVideoBinding inflate(@i0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @i0_2
    public static ActivityExoplayerVideoBinding inflate(@i0_2 LayoutInflater inflater,
            @j0_2 ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so bind() receives the layout root, not the parent.
        // Attaching to a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_exoplayer_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @i0_2
    public static ActivityExoplayerVideoBinding bind(@i0_2 View rootView) {
        int id;
        // Required children are looked up in order. The first null breaks out with id still set to
        // that view's id, which the exception then reports.
        missingId: {
            id = R.id.im_share;
            ImageView shareImage = (ImageView)d_2.a(rootView, id);
            if (shareImage == null) {
                break missingId;
            }

            id = R.id.iv_loading_anim;
            LottieAnimationView loadingAnim = (LottieAnimationView)d_2.a(rootView, id);
            if (loadingAnim == null) {
                break missingId;
            }

            id = R.id.iv_video_left_back;
            ImageView videoLeftBackImage = (ImageView)d_2.a(rootView, id);
            if (videoLeftBackImage == null) {
                break missingId;
            }

            id = R.id.ll_video_left;
            LinearLayout videoLeftLayout = (LinearLayout)d_2.a(rootView, id);
            if (videoLeftLayout == null) {
                break missingId;
            }

            id = R.id.mExoPlayerView;
            PlayerView exoPlayerView = (PlayerView)d_2.a(rootView, id);
            if (exoPlayerView == null) {
                break missingId;
            }

            // videoRoot is the root view itself, not a child lookup, so it cannot be missing and
            // has no null check. id still holds mExoPlayerView's id here but is overwritten before
            // the next check.
            RelativeLayout videoRoot = (RelativeLayout) rootView;

            id = R.id.tv_video_left_back;
            TextView videoLeftBackText = (TextView)d_2.a(rootView, id);
            if (videoLeftBackText == null) {
                break missingId;
            }

            // Both the first and the seventh argument are rootView. A root that is not a
            // RelativeLayout throws ClassCastException.
            return new ActivityExoplayerVideoBinding((RelativeLayout) rootView, shareImage,
                    loadingAnim, videoLeftBackImage, videoLeftLayout, exoPlayerView, videoRoot,
                    videoLeftBackText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
