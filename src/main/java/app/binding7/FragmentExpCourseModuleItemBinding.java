/*
 * Binds the five children of a list item with a ConstraintLayout root: a Barrier, two image views,
 * a name label and a plain gap view. inflate builds the layout without attaching it, adds it to
 * the parent only when asked, and hands it to bind. bind resolves every child by id in a fixed
 * order. It either returns a binding holding all of them or throws, naming the first id it could
 * not find.
 */
package app.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.res2.R2;

public final class FragmentExpCourseModuleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView moduleSubVideo;

  @NonNull
  public final ImageView moduleSubVideoIcon;

  @NonNull
  public final TextView moduleSubName;

  @NonNull
  public final View moduleItemGap;

  private FragmentExpCourseModuleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull ImageView ivModuleSubVideo,
      @NonNull ImageView ivModuleSubVideoIcon, @NonNull TextView tvModuleSubName,
      @NonNull View vModuleItemGap) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.moduleSubVideo = ivModuleSubVideo;
    this.moduleSubVideoIcon = ivModuleSubVideoIcon;
    this.moduleSubName = tvModuleSubName;
    this.moduleItemGap = vModuleItemGap;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExpCourseModuleItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block stands in for nested checks: any lookup that returns null jumps past the
    // constructor to the error path, with id still set to that lookup's id. For example, if both
    // the video icon and the gap view are absent, only iv_module_sub_video_icon is reported.
    missingId: {
      id = R2.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R2.id.iv_module_sub_video;
      ImageView moduleSubVideo = ViewBindings.findChildViewById(rootView, id);
      if (moduleSubVideo == null) {
        break missingId;
      }

      id = R2.id.iv_module_sub_video_icon;
      ImageView moduleSubVideoIcon = ViewBindings.findChildViewById(rootView, id);
      if (moduleSubVideoIcon == null) {
        break missingId;
      }

      id = R2.id.tv_module_sub_name;
      TextView moduleSubName = ViewBindings.findChildViewById(rootView, id);
      if (moduleSubName == null) {
        break missingId;
      }

      id = R2.id.v_module_item_gap;
      View moduleItemGap = ViewBindings.findChildViewById(rootView, id);
      if (moduleItemGap == null) {
        break missingId;
      }

      return new FragmentExpCourseModuleItemBinding((ConstraintLayout) rootView, barrier, moduleSubVideo, moduleSubVideoIcon, moduleSubName, moduleItemGap);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows a
    // readable name. It throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentExpCourseModuleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent: the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExpCourseModuleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    final View view = inflater.inflate(R2.layout.fragment_exp_course_module_item, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }
}
