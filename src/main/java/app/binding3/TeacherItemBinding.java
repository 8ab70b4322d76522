/*
 * Binds one item_teacher_list row: a RelativeLayout root holding an avatar, tag and star views, a
 * line view and four text fields. inflate and inflateWithParent inflate the row and pass its root
 * to bind. bind looks up ten ids in a fixed order and throws at the first missing one. The binding
 * keeps every view found so the row can be filled without further lookups.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gardenor.basiclib.widget.SequentialLayout;
import com.gardenor.basiclib.widget.StarView;
import com.gardenor.basiclib.widget.image.WebImageView;

import app.res.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TeacherItemBinding implements ViewBinding
{
  /**
   * Bound to iv_bookClass_img and must be a WebImageView.
   */
  @NonNull
  public final WebImageView avatarImage;

  /**
   * Bound to tv_tea_age.
   */
  @NonNull
  public final TextView ageText;

  /**
   * Bound to tv_bookClass_yuyue.
   */
  @NonNull
  public final TextView bookingText;

  /**
   * Bound to book_class_tags and must be a SequentialLayout.
   */
  @NonNull
  public final SequentialLayout tagsLayout;

  /**
   * Bound to iv_bookClass_imgtag_recommend, a different id from tagImage's iv_bookClass_imgtag.
   */
  @NonNull
  public final ImageView recommendImage;

  /**
   * Bound to tv_bookClass_name.
   */
  @NonNull
  public final TextView nameText;

  /**
   * Returned by getRoot; set from the root that bind was given.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound to tab_bookClass_tea_line and typed only as View, so a view of any type under that id is
   * accepted.
   */
  @NonNull
  public final View teaLine;

  /**
   * Bound to iv_bookClass_imgtag.
   */
  @NonNull
  public final ImageView tagImage;

  /**
   * Bound to tv_bookClass_score.
   */
  @NonNull
  public final TextView scoreText;

  /**
   * Bound to iv_bookClass_star and must be a StarView.
   */
  @NonNull
  public final StarView starView;

  /**
   * bind passes the arguments by position. tagImage and recommendImage share a type, as do the
   * four TextViews, so reordering them here or in bind would wire views to the wrong fields
   * without a compile error.
   */
  private TeacherItemBinding(@NonNull RelativeLayout rootView, @NonNull SequentialLayout tagsLayout,
                             @NonNull WebImageView avatarImage, @NonNull ImageView tagImage, @NonNull ImageView recommendImage,
                             @NonNull StarView starView, @NonNull View teaLine, @NonNull TextView nameText, @NonNull TextView scoreText,
                             @NonNull TextView bookingText, @NonNull TextView ageText) {
    this.rootView = rootView;
    this.tagsLayout = tagsLayout;
    this.avatarImage = avatarImage;
    this.tagImage = tagImage;
    this.recommendImage = recommendImage;
    this.starView = starView;
    this.teaLine = teaLine;
    this.nameText = nameText;
    this.scoreText = scoreText;
    this.bookingText = bookingText;
    this.ageText = ageText;
  }

  /**
   * Each lookup searches the root's descendants, and the result is cast to the local's type.
   * Example: if both tv_bookClass_score and tv_tea_age are absent, the break happens at
   * tv_bookClass_score and only that id appears in the message.
   */
  @NonNull
  public static TeacherItemBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
            id = R.id.book_class_tags;
      SequentialLayout tagsLayout = ViewBindings.findChildViewById(rootView, id);
      if(tagsLayout == null) {
        break missingId;
      }

            id = R.id.iv_bookClass_img;
      WebImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if(avatarImage == null) {
        break missingId;
      }

            id = R.id.iv_bookClass_imgtag;
      ImageView tagImage = ViewBindings.findChildViewById(rootView, id);
      if(tagImage == null) {
        break missingId;
      }

            id = R.id.iv_bookClass_imgtag_recommend;
      ImageView recommendImage = ViewBindings.findChildViewById(rootView, id);
      if(recommendImage == null) {
        break missingId;
      }

            id = R.id.iv_bookClass_star;
      StarView starView = ViewBindings.findChildViewById(rootView, id);
      if(starView == null) {
        break missingId;
      }

            id = R.id.tab_bookClass_tea_line;
      View teaLine = ViewBindings.findChildViewById(rootView, id);
      if(teaLine == null) {
        break missingId;
      }

            id = R.id.tv_bookClass_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if(nameText == null) {
        break missingId;
      }

            id = R.id.tv_bookClass_score;
      TextView scoreText = ViewBindings.findChildViewById(rootView, id);
      if(scoreText == null) {
        break missingId;
      }

            id = R.id.tv_bookClass_yuyue;
      TextView bookingText = ViewBindings.findChildViewById(rootView, id);
      if(bookingText == null) {
        break missingId;
      }

            id = R.id.tv_tea_age;
      TextView ageText = ViewBindings.findChildViewById(rootView, id);
      if(ageText == null) {
        break missingId;
      }

      // All ten lookups succeeded here; the root is cast last, so a root that is not a
      // RelativeLayout throws ClassCastException only after every id was found.
      return new TeacherItemBinding((RelativeLayout) rootView, tagsLayout, avatarImage, tagImage, recommendImage, starView, teaLine, nameText, scoreText, bookingText, ageText);
    }

    // Turns the id left by the break into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TeacherItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static TeacherItemBinding inflateWithParent(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a given parent only shapes the layout params, and attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_teacher_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
