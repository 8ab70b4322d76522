/*
 * Binds one list-item layout: a web image, a play icon and two text views under a LinearLayout
 * root. bind resolves the four children in a fixed order and stops at the first one it cannot
 * find, reporting that view by its resource name. The inflate overloads create the view tree and
 * then route it through bind, so callers either get a binding with every field non-null or an
 * exception.
 */
package app.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.gardenor.basiclib.widget.image.WebImageView;
import app.res2.R2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CartoonLibraryRecommendedItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final WebImageView itemImageView;

  @NonNull
  public final ImageView itemPlayVideoIcon;

  @NonNull
  public final TextView itemSubtitleTextView;

  @NonNull
  public final TextView itemTitleTextView;

  /**
   * Private, so a binding can only come from bind after every lookup has succeeded.
   */
  private CartoonLibraryRecommendedItemBinding(@NonNull LinearLayout rootView,
      @NonNull WebImageView itemImageView, @NonNull ImageView itemPlayVideoIcon,
      @NonNull TextView itemSubtitleTextView, @NonNull TextView itemTitleTextView) {
    this.root = rootView;
    this.itemImageView = itemImageView;
    this.itemPlayVideoIcon = itemPlayVideoIcon;
    this.itemSubtitleTextView = itemSubtitleTextView;
    this.itemTitleTextView = itemTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CartoonLibraryRecommendedItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before each lookup, so when a lookup returns null and the block is left,
      // id names exactly that view. For example, if the image and play icon are found but
      // item_subtitle_text_view is not, the exception carries the subtitle view's resource name,
      // and the title view is never searched.
      id = R2.id.item_image_view;
      WebImageView itemImageView = (WebImageView) ViewBindings.findChildViewById(rootView, id);
      if (itemImageView == null) {
        break missingId;
      }

      id = R2.id.item_play_video_icon;
      ImageView itemPlayVideoIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (itemPlayVideoIcon == null) {
        break missingId;
      }

      id = R2.id.item_subtitle_text_view;
      TextView itemSubtitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemSubtitleTextView == null) {
        break missingId;
      }

      id = R2.id.item_title_text_view;
      TextView itemTitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemTitleTextView == null) {
        break missingId;
      }

      return new CartoonLibraryRecommendedItemBinding((LinearLayout) rootView, itemImageView,
          itemPlayVideoIcon, itemSubtitleTextView, itemTitleTextView);
    }
    // The numeric ID is turned into a readable resource name only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CartoonLibraryRecommendedItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is not attached
    // anywhere; the caller must add it to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartoonLibraryRecommendedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R2.layout.view_cartoon_library_recommended_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
