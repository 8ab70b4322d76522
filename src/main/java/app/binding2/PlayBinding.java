/*
 * Binds the activity_play layout: a RelativeLayout root holding an ImageView, a WebImageView and a
 * TextView. bind looks these up by id and either returns a fully populated instance or throws a
 * NullPointerException naming the first id not found.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gardenor.account.R2;
import com.gardenor.basiclib.widget.image.WebImageView;

public final class PlayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView btnPlay;

  /**
   * Typed as WebImageView, so the view with id iv_cover must be that class or a subclass for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final WebImageView ivCover;

  @NonNull
  public final TextView tvName;

  private PlayBinding(@NonNull RelativeLayout root, @NonNull ImageView btnPlay,
      @NonNull WebImageView ivCover, @NonNull TextView tvName) {
    this.root = root;
    this.btnPlay = btnPlay;
    this.ivCover = ivCover;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static PlayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R2.id.btn_play;
      ImageView btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R2.id.iv_cover;
      WebImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      // The TextView field tvName is bound from the id name.
      id = R2.id.name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new PlayBinding((RelativeLayout) rootView, btnPlay, ivCover, tvName);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R2.layout.activity_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
