/*
 * Binds the videoview_talk51 layout, whose RelativeLayout root holds a SurfaceView, a SeekBar, two
 * TextViews, three ImageViews, a LottieAnimationView and two LinearLayouts. Both inflate overloads
 * inflate the layout detached, attach it only on request and then call bind. bind searches the
 * root's children for each of the ten ids in turn, and on the first null it throws a
 * NullPointerException carrying that id's resource name. The root is cast rather than looked up,
 * and getRoot returns it unchanged.
 */
package coursedetail.binding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import app.binding.base.HasRootView;
import app.binding.base.ViewFinder;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.airbnb.lottie.LottieAnimationView;
import com.gardenor.coursedetail.R;

public final class CourseVideoViewBinding implements HasRootView {
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final SeekBar bottomSeekProgress;

    @NonNull
    public final TextView current;

    @NonNull
    public final ImageView fullscreen;

    @NonNull
    public final LottieAnimationView ivLoadingAnim;

    @NonNull
    public final ImageView ivPlay;

    @NonNull
    public final ImageView ivVideoLeftBack;

    @NonNull
    public final LinearLayout layoutBottom;

    @NonNull
    public final LinearLayout llVideoLeft;

    @NonNull
    public final TextView total;

    @NonNull
    public final SurfaceView videoSurfaceview;

    /**
     * The constructor is private so that instances come only from bind, which has already checked
     * that every argument is non-null.
     */
    private CourseVideoViewBinding(@NonNull RelativeLayout root,
            @NonNull SeekBar bottomSeekProgress, @NonNull TextView current,
            @NonNull ImageView fullscreen, @NonNull LottieAnimationView ivLoadingAnim,
            @NonNull ImageView ivPlay, @NonNull ImageView ivVideoLeftBack,
            @NonNull LinearLayout layoutBottom, @NonNull LinearLayout llVideoLeft,
            @NonNull TextView total, @NonNull SurfaceView videoSurfaceview) {
        this.root = root;
        this.bottomSeekProgress = bottomSeekProgress;
        this.current = current;
        this.fullscreen = fullscreen;
        this.ivLoadingAnim = ivLoadingAnim;
        this.ivPlay = ivPlay;
        this.ivVideoLeftBack = ivVideoLeftBack;
        this.layoutBottom = layoutBottom;
        this.llVideoLeft = llVideoLeft;
        this.total = total;
        this.videoSurfaceview = videoSurfaceview;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * Ten child ids are checked in the order their fields are declared. For a layout lacking both
     * iv_play and total, the lookup stops at iv_play, the fifth id, and total is never searched.
     */
    @NonNull
    public static CourseVideoViewBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first child view that is missing.
        int id;
        missingId: {
            id = R.id.bottom_seek_progress;
            SeekBar bottomSeekProgress = ViewFinder.findViewInChildren(rootView, id);
            if (bottomSeekProgress == null) {
                break missingId;
            }

            id = R.id.current;
            TextView current = ViewFinder.findViewInChildren(rootView, id);
            if (current == null) {
                break missingId;
            }

            id = R.id.fullscreen;
            ImageView fullscreen = ViewFinder.findViewInChildren(rootView, id);
            if (fullscreen == null) {
                break missingId;
            }

            id = R.id.iv_loading_anim;
            // The result is assigned straight to LottieAnimationView, so a view of another type
            // under this id fails with ClassCastException rather than with the missing-view
            // exception.
            LottieAnimationView ivLoadingAnim = ViewFinder.findViewInChildren(rootView, id);
            if (ivLoadingAnim == null) {
                break missingId;
            }

            id = R.id.iv_play;
            ImageView ivPlay = ViewFinder.findViewInChildren(rootView, id);
            if (ivPlay == null) {
                break missingId;
            }

            id = R.id.iv_video_left_back;
            ImageView ivVideoLeftBack = ViewFinder.findViewInChildren(rootView, id);
            if (ivVideoLeftBack == null) {
                break missingId;
            }

            id = R.id.layout_bottom;
            LinearLayout layoutBottom = ViewFinder.findViewInChildren(rootView, id);
            if (layoutBottom == null) {
                break missingId;
            }

            id = R.id.ll_video_left;
            LinearLayout llVideoLeft = ViewFinder.findViewInChildren(rootView, id);
            if (llVideoLeft == null) {
                break missingId;
            }

            id = R.id.total;
            TextView total = ViewFinder.findViewInChildren(rootView, id);
            if (total == null) {
                break missingId;
            }

            id = R.id.video_surfaceview;
            SurfaceView videoSurfaceview = ViewFinder.findViewInChildren(rootView, id);
            if (videoSurfaceview == null) {
                break missingId;
            }

            // The root is cast only after all ten lookups succeed; a root that is not a
            // RelativeLayout throws ClassCastException here.
            return new CourseVideoViewBinding((RelativeLayout) rootView, bottomSeekProgress,
                    current, fullscreen, ivLoadingAnim, ivPlay, ivVideoLeftBack, layoutBottom,
                    llVideoLeft, total, videoSurfaceview);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static CourseVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CourseVideoViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached, so parent only supplies layout params. It joins parent
        // only through the addView call below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.videoview_talk51, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
