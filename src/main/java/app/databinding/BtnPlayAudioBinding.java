/*
 * Binds the btn_play_audio layout: inflate builds the view tree from that layout and bind finds
 * the play icon, progress bar, text and background views by ID and stores them in final fields, so
 * callers need no repeated lookups. Both inflate overloads end in bind, which can also be called
 * on a tree inflated elsewhere. The root is also stored as contentLayout, so those two references
 * point to one RelativeLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import baseconfig.R;

public final class BtnPlayAudioBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconPlay;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final View vBg;

  private BtnPlayAudioBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iconPlay,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout contentLayout,
      @NonNull TextView tvText, @NonNull View vBg) {
    this.rootView = rootView;
    this.iconPlay = iconPlay;
    this.progressBar = progressBar;
    this.contentLayout = contentLayout;
    this.tvText = tvText;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BtnPlayAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no LayoutParams from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BtnPlayAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply LayoutParams, and the call
    // returns the layout's own root rather than parent; attaching is done below. When
    // attachToParent is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.btn_play_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BtnPlayAudioBinding bind(@NonNull View rootView) {
    // Keeps the ID being looked up so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID that failed.
    // Lookups run in field order, so if icon_play and tv_text are both absent, only icon_play is
    // named.
    missingId: {
      id = R.id.icon_play;
      ImageView iconPlay = ViewBindings.findChildViewById(rootView, id);
      if (iconPlay == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // No lookup is needed here because the root itself is used as contentLayout. The cast throws
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.v_bg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      return new BtnPlayAudioBinding((RelativeLayout) rootView, iconPlay, progressBar,
          contentLayout, tvText, vBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
