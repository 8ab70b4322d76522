/*
 * Binds the audio_play_view layout to typed fields: a RelativeLayout root, a TextView for the
 * time, two ImageViews for downloading and play or pause, and a SeekBar. Both inflate overloads
 * lead to bind. bind looks up the four children in order and either builds the binding or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.gardenor.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.community.R;

import app.binding.base.HasRootView;
import app.binding.base.ViewFinder;

public final class AudioPlayViewBinding implements HasRootView {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView audioTime;

  @NonNull
  public final ImageView downLoadingView;

  @NonNull
  public final ImageView playPause;

  @NonNull
  public final SeekBar seekBar;

  private AudioPlayViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView audioTime,
      @NonNull ImageView downLoadingView, @NonNull ImageView playPause, @NonNull SeekBar seekBar) {
    this.rootView = rootView;
    this.audioTime = audioTime;
    this.downLoadingView = downLoadingView;
    this.playPause = playPause;
    this.seekBar = seekBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The order is audioTime, downLoadingView, playPause, then seekBar. If both playPause and
   * seekBar are absent, only playPause is named. The RelativeLayout cast happens last, after every
   * child has been found.
   */
  @NonNull
  public static AudioPlayViewBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.audioTime;
      TextView audioTime = ViewFinder.findViewInChildren(rootView, id);
      if (audioTime == null) {
        break missingId;
      }

      id = R.id.downLoadingView;
      ImageView downLoadingView = ViewFinder.findViewInChildren(rootView, id);
      if (downLoadingView == null) {
        break missingId;
      }

      id = R.id.playPause;
      ImageView playPause = ViewFinder.findViewInChildren(rootView, id);
      if (playPause == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewFinder.findViewInChildren(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      return new AudioPlayViewBinding((RelativeLayout) rootView, audioTime, downLoadingView,
          playPause, seekBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates detached, with no parent.
   */
  @NonNull
  public static AudioPlayViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attach is always false at the inflater. When attachToParent is true, the view is added by
   * hand, and parent must then be non-null.
   */
  @NonNull
  public static AudioPlayViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.audio_play_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
