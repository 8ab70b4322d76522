/*
 * Binds the right-side chat item layout, whose root is a RelativeLayout, to typed fields. Both
 * inflate overloads inflate the layout without attaching it, optionally add it to the parent, and
 * then call bind. bind finds six children by ID in a fixed order and sets the layout field to
 * rootView itself. It returns only when every child is present, and otherwise throws naming the
 * missing ID.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.binding.base.HasRootView;
import app.binding.base.ViewFinder;
import baseconfig.R2;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

public final class OpenClassTalkRightItemBinding implements HasRootView {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView imgList;

  @NonNull
  public final ImageView ivIcon;

  /**
   * The same object as root: bind takes it from rootView rather than from an ID lookup.
   */
  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final TextView tvLevelTeacher;

  @NonNull
  public final TextView tvSender;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so bind is the only caller and every field it receives is non-null.
   */
  private OpenClassTalkRightItemBinding(@NonNull RelativeLayout root, @NonNull ImageView imgList,
      @NonNull ImageView ivIcon, @NonNull RelativeLayout layout, @NonNull TextView tvLevelTeacher,
      @NonNull TextView tvSender, @NonNull TextView tvText, @NonNull TextView tvTime) {
    this.root = root;
    this.imgList = imgList;
    this.ivIcon = ivIcon;
    this.layout = layout;
    this.tvLevelTeacher = tvLevelTeacher;
    this.tvSender = tvSender;
    this.tvText = tvText;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static OpenClassTalkRightItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenClassTalkRightItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the item root itself, which bind then casts. Adding
    // it to the parent happens separately, and a null parent with attachToParent true throws.
    View root = inflater.inflate(R2.layout.item_open_class_talk_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenClassTalkRightItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null breaks here, and id still holds the searched ID, so the code
    // after the block can name the missing view.
    missingId: {
      id = R2.id.img_list;
      ImageView imgList = (ImageView) ViewFinder.findViewInChildren(rootView, id);
      if (imgList == null) {
        break missingId;
      }

      id = R2.id.iv_icon;
      ImageView ivIcon = (ImageView) ViewFinder.findViewInChildren(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // Cast only, with no lookup and no change to id; a non-RelativeLayout root fails with
      // ClassCastException, not the missing-ID error.
      RelativeLayout layout = (RelativeLayout) rootView;

      id = R2.id.tv_level_teacher;
      TextView tvLevelTeacher = (TextView) ViewFinder.findViewInChildren(rootView, id);
      if (tvLevelTeacher == null) {
        break missingId;
      }

      id = R2.id.tv_sender;
      TextView tvSender = (TextView) ViewFinder.findViewInChildren(rootView, id);
      if (tvSender == null) {
        break missingId;
      }

      id = R2.id.tv_text;
      TextView tvText = (TextView) ViewFinder.findViewInChildren(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R2.id.tv_time;
      TextView tvTime = (TextView) ViewFinder.findViewInChildren(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new OpenClassTalkRightItemBinding((RelativeLayout) rootView, imgList, ivIcon, layout,
          tvLevelTeacher, tvSender, tvText, tvTime);
    }
    // Turns the integer ID back into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
