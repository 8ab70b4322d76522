/*
 * Gives typed access to the thirteen views of the activity_new_video player screen plus its root.
 * inflate builds the layout and passes the tree to bind. bind looks each id up in a fixed order
 * and either returns one complete binding or throws, naming the first id it could not find. All
 * fields are final and set once in the constructor, so a binding keeps referring to the view
 * objects present at bind time.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import resources.R;

public final class ActivityNewVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final FrameLayout flPlayer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivExtend;

  @NonNull
  public final ImageView ivMedia;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final LinearLayout llController;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RelativeLayout rlController;

  @NonNull
  public final SeekBar sbProgress;

  @NonNull
  public final TextView tvMaxTime;

  @NonNull
  public final TextView tvProgressTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final SurfaceView videoSurfaceview;

  /**
   * After the root, parameters follow the same order as the lookups in bind, which is alphabetical
   * by id. A new view has to be added here, in bind, and in the call that constructs the binding.
   */
  private ActivityNewVideoBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flPlayer,
      @NonNull ImageView ivBack, @NonNull ImageView ivExtend, @NonNull ImageView ivMedia,
      @NonNull ImageView ivPlay, @NonNull LinearLayout llController, @NonNull LinearLayout llTitle,
      @NonNull RelativeLayout rlController, @NonNull SeekBar sbProgress,
      @NonNull TextView tvMaxTime, @NonNull TextView tvProgressTime, @NonNull TextView tvTitle,
      @NonNull SurfaceView videoSurfaceview) {
    this.root = rootView;
    this.flPlayer = flPlayer;
    this.ivBack = ivBack;
    this.ivExtend = ivExtend;
    this.ivMedia = ivMedia;
    this.ivPlay = ivPlay;
    this.llController = llController;
    this.llTitle = llTitle;
    this.rlController = rlController;
    this.sbProgress = sbProgress;
    this.tvMaxTime = tvMaxTime;
    this.tvProgressTime = tvProgressTime;
    this.tvTitle = tvTitle;
    this.videoSurfaceview = videoSurfaceview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent and no attachment; the caller places getRoot() itself.
   */
  @NonNull
  public static ActivityNewVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater size the root against
    // parent without adding it. The addView below attaches it only when asked, and then needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.activity_new_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewVideoBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view in id.
    int id;
    // The thirteen lookups run in id order. If, say, iv_play and sb_progress are both missing, the
    // block is left at iv_play, the later ids are never checked, and the exception names only
    // iv_play.
    missingId: {
      id = R.id.fl_player;
      FrameLayout flPlayer = ViewBindings.findChildViewById(rootView, id);
      if (flPlayer == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_extend;
      ImageView ivExtend = ViewBindings.findChildViewById(rootView, id);
      if (ivExtend == null) {
        break missingId;
      }

      id = R.id.iv_media;
      ImageView ivMedia = ViewBindings.findChildViewById(rootView, id);
      if (ivMedia == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ll_controller;
      LinearLayout llController = ViewBindings.findChildViewById(rootView, id);
      if (llController == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rl_controller;
      RelativeLayout rlController = ViewBindings.findChildViewById(rootView, id);
      if (rlController == null) {
        break missingId;
      }

      id = R.id.sb_progress;
      SeekBar sbProgress = ViewBindings.findChildViewById(rootView, id);
      if (sbProgress == null) {
        break missingId;
      }

      id = R.id.tv_max_time;
      TextView tvMaxTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxTime == null) {
        break missingId;
      }

      id = R.id.tv_progress_time;
      TextView tvProgressTime = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.video_surfaceview;
      // The found view is cast to SurfaceView on assignment, so a view with this id but of another
      // class throws ClassCastException rather than the missing-view message.
      SurfaceView videoSurfaceview = ViewBindings.findChildViewById(rootView, id);
      if (videoSurfaceview == null) {
        break missingId;
      }

      // The root itself is cast to RelativeLayout, so the layout's top element must be one.
      return new ActivityNewVideoBinding((RelativeLayout) rootView, flPlayer, ivBack, ivExtend,
          ivMedia, ivPlay, llController, llTitle, rlController, sbProgress, tvMaxTime,
          tvProgressTime, tvTitle, videoSurfaceview);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
