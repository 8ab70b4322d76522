/*
 * Binds the titlebar_teacher_detail_new layout to its RelativeLayout root and its child views.
 * bind finds seven children by id, in order, and throws naming the first one missing. The eighth
 * reference, container, is the root itself rather than a child. Both inflate overloads inflate
 * without attaching and then pass the new root to bind.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

import com.airbnb.lottie.LottieAnimationView;

public final class TitlebarTeacherDetailNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final FrameLayout flTitle;

  @NonNull
  public final ImageView imageShare;

  @NonNull
  public final ImageView ivBack;

  /**
   * Filled from the id iv_tea_collect and typed LottieAnimationView, so the view under that id
   * must be of that type.
   */
  @NonNull
  public final LottieAnimationView ivTeaCollect;

  @NonNull
  public final LinearLayout llRight;

  /**
   * Holds the same object as root, set in bind from rootView rather than found by id.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView tvCollectNum;

  @NonNull
  public final TextView tvTitle;

  private TitlebarTeacherDetailNewBinding(@NonNull RelativeLayout root,
      @NonNull FrameLayout flTitle, @NonNull ImageView imageShare, @NonNull ImageView ivBack,
      @NonNull LottieAnimationView ivTeaCollect, @NonNull LinearLayout llRight,
      @NonNull RelativeLayout container, @NonNull TextView tvCollectNum,
      @NonNull TextView tvTitle) {
    this.root = root;
    this.flTitle = flTitle;
    this.imageShare = imageShare;
    this.ivBack = ivBack;
    this.ivTeaCollect = ivTeaCollect;
    this.llRight = llRight;
    this.container = container;
    this.tvCollectNum = tvCollectNum;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static TitlebarTeacherDetailNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitlebarTeacherDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind gets the inflated root. Any attaching happens through the
    // explicit addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.titlebar_teacher_detail_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitlebarTeacherDetailNewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id to id before searching, so a break leaves id naming the missing
    // view, and only the first gap in this order is reported.
    missingId: {
      id = R.id.fl_title;
      FrameLayout flTitle = ViewBindings.findChildViewById(rootView, id);
      if (flTitle == null) {
        break missingId;
      }

      id = R.id.image_share;
      ImageView imageShare = ViewBindings.findChildViewById(rootView, id);
      if (imageShare == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_tea_collect;
      LottieAnimationView ivTeaCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivTeaCollect == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      // No lookup or null check is needed here because this is the root cast to RelativeLayout. It
      // cannot be missing, but a root of another type throws a ClassCastException at this line,
      // before tv_collect_num is checked.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.tv_collect_num;
      TextView tvCollectNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // container and the first argument both come from rootView, so getRoot() and container refer
      // to one view.
      return new TitlebarTeacherDetailNewBinding((RelativeLayout) rootView, flTitle, imageShare,
          ivBack, ivTeaCollect, llRight, container, tvCollectNum, tvTitle);
    }
    // The missing id's package:type/entry name goes into the message, so the failure identifies
    // the exact view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
