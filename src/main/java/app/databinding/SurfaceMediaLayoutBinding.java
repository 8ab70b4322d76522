/*
 * Binds the surface_media_layout tree: a FrameLayout root with a TextureView, two ImageViews, a
 * LinearLayout, a SeekBar and two TextViews. inflate passes the root to bind, which resolves the
 * seven child views in a fixed order and builds the binding from them. If any is absent, bind
 * throws a NullPointerException carrying the resource name of the first id not found. The binding
 * only holds references; it sets no listeners or values.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import baseconfig.R2;

public final class SurfaceMediaLayoutBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView controlButton;

  @NonNull
  public final LinearLayout controlLayout;

  @NonNull
  public final SeekBar seekBar;

  /**
   * Same object as rootView; bind assigns it without any lookup.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final TextureView surfaceView;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView totalTimeText;

  private SurfaceMediaLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView closeButton, @NonNull ImageView controlButton,
      @NonNull LinearLayout controlLayout, @NonNull SeekBar seekBar,
      @NonNull FrameLayout rootLayout, @NonNull TextureView surfaceView, @NonNull TextView timeText,
      @NonNull TextView totalTimeText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.controlButton = controlButton;
    this.controlLayout = controlLayout;
    this.seekBar = seekBar;
    this.rootLayout = rootLayout;
    this.surfaceView = surfaceView;
    this.timeText = timeText;
    this.totalTimeText = totalTimeText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SurfaceMediaLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SurfaceMediaLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R2.layout.surface_media_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurfaceMediaLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so after a break id names the failing view. For example, if
    // seek_bar is absent, the message names seek_bar, and surface_view, time and tot_time are
    // never searched.
    missingId: {
      id = R2.id.close;
      // findChildViewById searches below the root and does not match the root itself, so each of
      // these ids must sit inside the FrameLayout.
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R2.id.control;
      ImageView controlButton = ViewBindings.findChildViewById(rootView, id);
      if (controlButton == null) {
        break missingId;
      }

      id = R2.id.control_ll;
      LinearLayout controlLayout = ViewBindings.findChildViewById(rootView, id);
      if (controlLayout == null) {
        break missingId;
      }

      id = R2.id.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      // The root needs no null check here: it is the FrameLayout itself. A root of another type
      // fails this cast with a ClassCastException.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R2.id.surface_view;
      TextureView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R2.id.time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R2.id.tot_time;
      TextView totalTimeText = ViewBindings.findChildViewById(rootView, id);
      if (totalTimeText == null) {
        break missingId;
      }

      return new SurfaceMediaLayoutBinding((FrameLayout) rootView, closeButton, controlButton,
          controlLayout, seekBar, rootLayout, surfaceView, timeText, totalTimeText);
    }
    // getResourceName gives the full package:type/entry name of the missing id for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
