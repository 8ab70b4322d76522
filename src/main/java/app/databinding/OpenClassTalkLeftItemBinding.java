/*
 * Binds one left-side chat item layout, with a RelativeLayout root, to typed fields. Either
 * inflate overload produces the view tree and passes it to bind, or bind is called on a view that
 * already exists. bind looks up six children by ID in order. The layout field is set from the root
 * view itself rather than by lookup. A missing child ends in a NullPointerException that names its
 * ID.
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

public final class OpenClassTalkLeftItemBinding implements HasRootView {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView imgList;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Holds the same object as root, because bind assigns it straight from rootView.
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
   * Private; reached only from bind once every child view has been found.
   */
  private OpenClassTalkLeftItemBinding(@NonNull RelativeLayout root, @NonNull ImageView imgList,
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
  public static OpenClassTalkLeftItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenClassTalkLeftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false and added to the parent by hand, so bind always receives
    // the layout's root. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R2.layout.item_open_class_talk_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenClassTalkLeftItemBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves this block early with id still holding the ID just searched, and the
    // code after the block reports it.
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

      // No lookup happens here, so id keeps the previous ID and this step can never lead to the
      // error path. A root that is not a RelativeLayout throws ClassCastException.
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

      return new OpenClassTalkLeftItemBinding((RelativeLayout) rootView, imgList, ivIcon, layout,
          tvLevelTeacher, tvSender, tvText, tvTime);
    }
    // Resolves the failed ID to its resource name so the exception message shows which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
