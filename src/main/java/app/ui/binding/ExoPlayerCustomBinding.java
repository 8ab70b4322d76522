/*
 * Binds the views of the layout_exoplayer_custom layout to typed fields: play and pause images,
 * position and duration texts, an ExoPlayer DefaultTimeBar and two containers, all under a
 * FrameLayout root. The inflate overloads inflate the layout and pass the root to bind. bind finds
 * the seven children by ID in a fixed order and builds the binding only if every one is present.
 * The first missing ID stops the search and is named in the thrown NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.DefaultTimeBar;

import res.R;

public final class ExoPlayerCustomBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final TextView exoDuration;

  @NonNull
  public final ImageView exoPause;

  @NonNull
  public final ImageView exoPlay;

  @NonNull
  public final TextView exoPosition;

  @NonNull
  public final DefaultTimeBar exoProgress;

  /**
   * Typed as RelativeLayout; the view with ID rl_play must be one, or the cast in bind throws
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout rlPlay;

  /**
   * Typed as LinearLayout even though its ID starts with rl; bind casts whatever has ID
   * rl_play_root to LinearLayout, so the layout must declare it as one.
   */
  @NonNull
  public final LinearLayout rlPlayRoot;

  private ExoPlayerCustomBinding(@NonNull FrameLayout rootView, @NonNull TextView exoDuration,
      @NonNull ImageView exoPause, @NonNull ImageView exoPlay, @NonNull TextView exoPosition,
      @NonNull DefaultTimeBar exoProgress, @NonNull RelativeLayout rlPlay,
      @NonNull LinearLayout rlPlayRoot) {
    this.root = rootView;
    this.exoDuration = exoDuration;
    this.exoPause = exoPause;
    this.exoPlay = exoPlay;
    this.exoPosition = exoPosition;
    this.exoProgress = exoProgress;
    this.rlPlay = rlPlay;
    this.rlPlayRoot = rlPlayRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ExoPlayerCustomBinding bind(@NonNull View rootView) {
    // Tracks the current lookup so the error message names the ID that failed.
    int id;
    id = R.id.exo_duration;
    TextView exoDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (exoDuration != null) {
      id = R.id.exo_pause;
      ImageView exoPause = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (exoPause != null) {
        id = R.id.exo_play;
        ImageView exoPlay = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (exoPlay != null) {
          id = R.id.exo_position;
          TextView exoPosition = (TextView) ViewBindings.findChildViewById(rootView, id);
          if (exoPosition != null) {
            id = R.id.exo_progress;
            // DefaultTimeBar comes from the ExoPlayer UI library; the cast requires the view with
            // this ID to be that class or a subclass of it.
            DefaultTimeBar exoProgress = (DefaultTimeBar) ViewBindings.findChildViewById(rootView, id);
            if (exoProgress != null) {
              id = R.id.rl_play;
              RelativeLayout rlPlay = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
              if (rlPlay != null) {
                id = R.id.rl_play_root;
                LinearLayout rlPlayRoot = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (rlPlayRoot != null) {
                  // Reached only when all seven lookups succeeded; the root must be a FrameLayout
                  // for the cast to pass.
                  return new ExoPlayerCustomBinding((FrameLayout) rootView, exoDuration, exoPause,
                      exoPlay, exoPosition, exoProgress, rlPlay, rlPlayRoot);
                }
              }
            }
          }
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ExoPlayerCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExoPlayerCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when the caller asks for attaching, addView below does
    // it.
    View root = inflater.inflate(R.layout.layout_exoplayer_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
