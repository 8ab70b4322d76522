/*
 * Binds one item_teagrade_pinjia entry: a RelativeLayout root with a line view, an avatar and
 * three text fields. The inflate methods inflate that layout and pass the root to bind. bind looks
 * up the five ids in order and either builds the binding or throws a NullPointerException naming
 * the first id that is absent.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gardenor.basiclib.widget.image.WebImageView;

import app.res.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TeagradeEvaluationBinding implements ViewBinding
{
  /**
   * Bound to itemteagrade_line and typed as plain View, so any view type under that id is
   * accepted.
   */
  @NonNull
  public final View divider;

  /**
   * Bound to iv_stu_avatar and must be a WebImageView.
   */
  @NonNull
  public final WebImageView avatarImage;

  /**
   * Bound to tv_itemteagrade_des.
   */
  @NonNull
  public final TextView descText;

  /**
   * Bound to tv_itemteagrade_name.
   */
  @NonNull
  public final TextView nameText;

  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound to tv_itemteagrade_time.
   */
  @NonNull
  public final TextView timeText;

  /**
   * descText, nameText and timeText share a type and are passed by position from bind, so their
   * order must match on both sides.
   */
  private TeagradeEvaluationBinding(@NonNull RelativeLayout rootView, @NonNull View divider, @NonNull WebImageView avatarImage,
                                    @NonNull TextView descText, @NonNull TextView nameText, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.divider = divider;
    this.avatarImage = avatarImage;
    this.descText = descText;
    this.nameText = nameText;
    this.timeText = timeText;
  }

  /**
   * Each id is checked in the order below and each result is cast to its local's type. Example:
   * with both tv_itemteagrade_des and tv_itemteagrade_time missing, only tv_itemteagrade_des is
   * reported.
   */
  @NonNull
  public static TeagradeEvaluationBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
            id = R.id.itemteagrade_line;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if(divider == null) {
        break missingId;
      }

            id = R.id.iv_stu_avatar;
      WebImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if(avatarImage == null) {
        break missingId;
      }

            id = R.id.tv_itemteagrade_des;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if(descText == null) {
        break missingId;
      }

            id = R.id.tv_itemteagrade_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if(nameText == null) {
        break missingId;
      }

            id = R.id.tv_itemteagrade_time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if(timeText == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed.
      return new TeagradeEvaluationBinding((RelativeLayout) rootView, divider, avatarImage, descText, nameText, timeText);
    }

    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TeagradeEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static TeagradeEvaluationBinding inflateWithParent(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so a parent only supplies layout params, and attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_teagrade_pinjia, parent, false);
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
