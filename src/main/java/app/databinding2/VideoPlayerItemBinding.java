package app.databinding2;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * This class holds all of the {@link View}s inside {@code item_video_player.xml}
 * so that those {@code View}s can be easily accessed.
 *
 * <p>To get an instance of this class, use the static {@link #inflate(LayoutInflater)} or
 * {@link #bind(View)} methods.</p>
 */
public final class VideoPlayerItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final ImageView ivExtend;

    @NonNull
    public final ImageView ivPlay;

    @NonNull
    public final LinearLayout llController;

    @NonNull
    public final SeekBar sbProgress;

    @NonNull
    public final TextView tvMaxTime;

    @NonNull
    public final TextView tvProgressTime;

    @NonNull
    public final SurfaceView videoSurface;

    /**
     * The last parameter is named after the layout id video_surfaceview, but it is stored as
     * videoSurface.
     */
    private VideoPlayerItemBinding(
            @NonNull RelativeLayout rootView,
            @NonNull ImageView ivExtend,
            @NonNull ImageView ivPlay,
            @NonNull LinearLayout llController,
            @NonNull SeekBar sbProgress,
            @NonNull TextView tvMaxTime,
            @NonNull TextView tvProgressTime,
            @NonNull SurfaceView videoSurfaceview) {
        this.root = rootView;
        this.ivExtend = ivExtend;
        this.ivPlay = ivPlay;
        this.llController = llController;
        this.sbProgress = sbProgress;
        this.tvMaxTime = tvMaxTime;
        this.tvProgressTime = tvProgressTime;
        this.videoSurface = videoSurfaceview;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * Creates an instance of {@link VideoPlayerItemBinding} by inflating
     * {@code item_video_player.xml} xml.
     */
    @NonNull
    public static VideoPlayerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    /**
     * <p>Creates an instance of {@link VideoPlayerItemBinding} by inflating {@code item_video_player.xml}
     * xml and add it to the parent view as specified <code>attachToParent</code>.</p>
     */
    @NonNull
    public static VideoPlayerItemBinding inflateWithParent(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The view is inflated without attaching, then added below if requested, so bind receives
        // the layout root whether or not a parent is given.
        final View root = inflater.inflate(R.layout.item_video_player, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds given root {@link View} to the corresponding {@code VideoPlayerItemBinding}.
     *
     * @return A binding for the given {@code rootView}.
     * @throws NullPointerException If a view is missing from the given {@code rootView}.
     */
    @NonNull
    public static VideoPlayerItemBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup updates id before it runs, so a break leaves id on the first missing view.
        // Reordering the lookups changes which id is reported when several are missing.
        missingId:
        {
            id = R.id.iv_extend;
            ImageView ivExtend = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivExtend == null) {
                break missingId;
            }

            id = R.id.iv_play;
            ImageView ivPlay = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivPlay == null) {
                break missingId;
            }

            id = R.id.ll_controller;
            LinearLayout llController = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llController == null) {
                break missingId;
            }

            id = R.id.sb_progress;
            // The cast needs a SeekBar under sb_progress; any other class throws
            // ClassCastException.
            SeekBar sbProgress = (SeekBar) ViewBindings.findChildViewById(rootView, id);
            if (sbProgress == null) {
                break missingId;
            }

            id = R.id.tv_max_time;
            TextView tvMaxTime = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvMaxTime == null) {
                break missingId;
            }

            id = R.id.tv_progress_time;
            TextView tvProgressTime = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvProgressTime == null) {
                break missingId;
            }

            id = R.id.video_surfaceview;
            // The cast needs a SurfaceView under video_surfaceview, not just any View.
            SurfaceView videoSurface = (SurfaceView) ViewBindings.findChildViewById(rootView, id);
            if (videoSurface == null) {
                break missingId;
            }

            // This is reached only when all seven children were found. A root that is not a
            // RelativeLayout throws ClassCastException.
            return new VideoPlayerItemBinding((RelativeLayout) rootView, ivExtend, ivPlay, llController, sbProgress, tvMaxTime, tvProgressTime, videoSurface);
        }
        // The resource name comes from rootView's Resources and names the id that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
