/*
 * Binds the share content layout, whose RelativeLayout root holds three images, a WebImageView
 * avatar and an included course content block. bind finds each child in a fixed order. For the
 * included block it delegates to GrowthContentBinding.bind, so the result exposes a nested binding
 * rather than a bare view. The inflate overloads only create the tree and pass it on; if any
 * required id is missing, a NullPointerException names it and no object is built.
 */
package coursedetail.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.coursedetail.R;

public final class ShareContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBottom;

  @NonNull
  public final ImageView ivMather;

  @NonNull
  public final ImageView ivShareTop;

  @NonNull
  public final WebImageView ivStudentAvatar;

  /**
   * Holds the nested binding made from the rl_course_content child, so the views inside that block
   * are reached through it.
   */
  @NonNull
  public final GrowthContentBinding rlCourseContent;

  /**
   * Same object as rootView, assigned by casting the root.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  private ShareContentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBottom,
      @NonNull ImageView ivMather, @NonNull ImageView ivShareTop,
      @NonNull WebImageView ivStudentAvatar, @NonNull GrowthContentBinding rlCourseContent,
      @NonNull RelativeLayout contentLayout) {
    this.rootView = rootView;
    this.ivBottom = ivBottom;
    this.ivMather = ivMather;
    this.ivShareTop = ivShareTop;
    this.ivStudentAvatar = ivStudentAvatar;
    this.rlCourseContent = rlCourseContent;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, because it is used directly in addView.
    View root = inflater.inflate(R.layout.activity_share_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareContentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.iv_bottom;
      ImageView ivBottom = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBottom == null) {
        break missingId;
      }

      id = R.id.iv_mather;
      ImageView ivMather = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMather == null) {
        break missingId;
      }

      id = R.id.iv_share_top;
      ImageView ivShareTop = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivShareTop == null) {
        break missingId;
      }

      id = R.id.iv_student_avatar;
      WebImageView ivStudentAvatar = (WebImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivStudentAvatar == null) {
        break missingId;
      }

      id = R.id.rl_course_content;
      View rlCourseContent = ViewBindings.findChildViewById(rootView, id);
      if (rlCourseContent == null) {
        break missingId;
      }
      // Runs only after the included block's root was found. Any exception thrown inside the
      // nested bind is not caught here and propagates to the caller instead of producing the
      // missing-id message below.
      GrowthContentBinding binding_rlCourseContent = GrowthContentBinding.bind(rlCourseContent);

      RelativeLayout contentLayout = (RelativeLayout) rootView;

      return new ShareContentBinding((RelativeLayout) rootView, ivBottom, ivMather, ivShareTop,
          ivStudentAvatar, binding_rlCourseContent, contentLayout);
    }
    // id still holds the last id set before the break. For example, an absent iv_mather is
    // reported even if later ids are absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
