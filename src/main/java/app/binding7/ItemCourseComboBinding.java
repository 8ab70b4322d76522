/*
 * Binds the item_course_combo layout. bind resolves an ImageView and two TextViews by ID and
 * exposes the root RelativeLayout both as root and as rlCombo. inflate creates the tree and routes
 * it through bind.
 */
package app.binding7;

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
import app.res2.R2;

public final class ItemCourseComboBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final RelativeLayout rlCombo;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvTitle;

  private ItemCourseComboBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivVideo,
      @NonNull RelativeLayout rlCombo, @NonNull TextView tvDes, @NonNull TextView tvTitle) {
    this.root = rootView;
    this.ivVideo = ivVideo;
    this.rlCombo = rlCombo;
    this.tvDes = tvDes;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemCourseComboBinding bind(@NonNull View rootView) {
    ImageView ivVideo;
    RelativeLayout rlCombo;
    TextView tvDes;
    TextView tvTitle;

    int id;
    // The iv_video lookup runs before the root cast, so a missing view is reported even when the
    // root type is also wrong.
    id = R2.id.iv_video;
    ivVideo = ViewBindings.findChildViewById(rootView, id);
    if (ivVideo == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // rlCombo is the root itself, not a descendant, so it is aliased to the cast root. getRoot and
    // rlCombo therefore return the same object.
    RelativeLayout rootView_ = (RelativeLayout) rootView;
    rlCombo = rootView_;

    // tv_des and tv_title are checked in that order. If either is missing, bind stops with a
    // NullPointerException carrying the resource name.
    id = R2.id.tv_des;
    tvDes = ViewBindings.findChildViewById(rootView, id);
    if (tvDes == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = R2.id.tv_title;
    tvTitle = ViewBindings.findChildViewById(rootView, id);
    if (tvTitle == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemCourseComboBinding(rootView_, ivVideo, rlCombo, tvDes, tvTitle);
  }

  @NonNull
  public static ItemCourseComboBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseComboBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent with attachToParent false yields a detached root, which is the path the
    // single-argument inflate takes.
    View root = inflater.inflate(R2.layout.item_course_combo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }
}
