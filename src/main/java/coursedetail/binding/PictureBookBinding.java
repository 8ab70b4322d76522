/*
 * Wraps the view tree of view_iur_detail_picture_book, exposing one FrameLayout, four ImageViews
 * and five TextViews as final fields under a ConstraintLayout root. Both inflate overloads produce
 * a root view and hand it to bind, which looks up all ten children by id in a fixed order. The
 * constructor runs only when every lookup returned a view; otherwise bind throws a
 * NullPointerException whose message carries the resource name of the first id not found.
 */
package coursedetail.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.coursedetail.R;

public final class PictureBookBinding implements ViewBinding {
  /**
   * Root of the bound tree; getRoot hands this out and it is the same view that was passed to
   * bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flPictureBookCover;

  @NonNull
  public final ImageView pictureBookCover;

  @NonNull
  public final TextView pictureBookCoverIng;

  @NonNull
  public final ImageView pictureBookCoverPlayIcon;

  @NonNull
  public final TextView pictureBookDesc;

  @NonNull
  public final ImageView pictureBookRecagainIv;

  @NonNull
  public final TextView pictureBookRecagainTv;

  @NonNull
  public final ImageView pictureBookShareIv;

  @NonNull
  public final TextView pictureBookShareTv;

  @NonNull
  public final TextView pictureBookTitle;

  /**
   * Private, so the only route to an instance is bind, which has already rejected every null
   * child.
   */
  private PictureBookBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flPictureBookCover, @NonNull ImageView pictureBookCover,
      @NonNull TextView pictureBookCoverIng, @NonNull ImageView pictureBookCoverPlayIcon,
      @NonNull TextView pictureBookDesc, @NonNull ImageView pictureBookRecagainIv,
      @NonNull TextView pictureBookRecagainTv, @NonNull ImageView pictureBookShareIv,
      @NonNull TextView pictureBookShareTv, @NonNull TextView pictureBookTitle) {
    this.rootView = rootView;
    this.flPictureBookCover = flPictureBookCover;
    this.pictureBookCover = pictureBookCover;
    this.pictureBookCoverIng = pictureBookCoverIng;
    this.pictureBookCoverPlayIcon = pictureBookCoverPlayIcon;
    this.pictureBookDesc = pictureBookDesc;
    this.pictureBookRecagainIv = pictureBookRecagainIv;
    this.pictureBookRecagainTv = pictureBookRecagainTv;
    this.pictureBookShareIv = pictureBookShareIv;
    this.pictureBookShareTv = pictureBookShareTv;
    this.pictureBookTitle = pictureBookTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PictureBookBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params come from the layout alone and the view is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PictureBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attachToRoot false sizes the root for that parent without adding it; the
    // separate addView attaches it, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.view_iur_detail_picture_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PictureBookBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each lookup first stores its id, then breaks out of this block on null, so the throw below
    // always names the view whose lookup failed.
    missingId: {
      id = R.id.fl_picture_book_cover;
      FrameLayout flPictureBookCover = ViewBindings.findChildViewById(rootView, id);
      if (flPictureBookCover == null) {
        break missingId;
      }

      id = R.id.picture_book_cover;
      ImageView pictureBookCover = ViewBindings.findChildViewById(rootView, id);
      if (pictureBookCover == null) {
        break missingId;
      }

      id = R.id.picture_book_cover_ing;
      TextView pictureBookCoverIng = ViewBindings.findChildViewById(rootView, id);
      if (pictureBookCoverIng == null) {
        break missingId;
      }

      // The id is picture_book_cover_playicon while the field is pictureBookCoverPlayIcon, so
      // renaming one does not rename the other.
      id = R.id.picture_book_cover_playicon;
      ImageView pictureBookCoverPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (pictureBookCoverPlayIcon == null) {
        break missingId;
      }

      id = R.id.picture_book_desc;
      TextView pictureBookDesc = ViewBindings.findChildViewById(rootView, id);
      if (pictureBookDesc == null) {
        break missingId;
      }

      id = R.id.picture_book_recagain_iv;
      ImageView pictureBookRecagainIv = ViewBindings.findChildViewById(rootView, id);
      if (pictureBookRecagainIv == null) {
        break missingId;
      }

      id = R.id.picture_book_recagain_tv;
      TextView pictureBookRecagainTv = ViewBindings.findChildViewById(rootView, id);
      if (pictureBookRecagainTv == null) {
        break missingId;
      }

      id = R.id.picture_book_share_iv;
      ImageView pictureBookShareIv = ViewBindings.findChildViewById(rootView, id);
      if (pictureBookShareIv == null) {
        break missingId;
      }

      id = R.id.picture_book_share_tv;
      TextView pictureBookShareTv = ViewBindings.findChildViewById(rootView, id);
      if (pictureBookShareTv == null) {
        break missingId;
      }

      id = R.id.picture_book_title;
      TextView pictureBookTitle = ViewBindings.findChildViewById(rootView, id);
      if (pictureBookTitle == null) {
        break missingId;
      }

      // The root of view_iur_detail_picture_book must be a ConstraintLayout; any other type throws
      // ClassCastException here even though all ten children were found.
      return new PictureBookBinding((ConstraintLayout) rootView, flPictureBookCover, pictureBookCover,
          pictureBookCoverIng, pictureBookCoverPlayIcon, pictureBookDesc, pictureBookRecagainIv,
          pictureBookRecagainTv, pictureBookShareIv, pictureBookShareTv, pictureBookTitle);
    }
    // Only reached by a break; getResourceName turns the stored id into the package:id/name form,
    // for example ending in :id/picture_book_title when that is the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
