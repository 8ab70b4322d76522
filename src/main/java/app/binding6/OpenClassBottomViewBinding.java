/*
 * Binds the itemview_openclass_bottomview layout to typed fields: a RelativeLayout root holding a
 * WebImageView, a RelativeLayout and two TextViews. Besides its own inflate path, its bind method
 * is called by OpenClassListBinding with the view found under relBottom. The same four lookups and
 * the same failure therefore apply whether the layout is inflated alone or included in a list
 * item.
 */
package app.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.widget.image.WebImageView;

import openclass.R;

public final class OpenClassBottomViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Only located here; this class loads no image into it.
   */
  @NonNull
  public final WebImageView ivBookClassImg;

  @NonNull
  public final RelativeLayout rlBookClassPic;

  @NonNull
  public final TextView teacher;

  @NonNull
  public final TextView yuyue;

  private OpenClassBottomViewBinding(@NonNull RelativeLayout rootView,
      @NonNull WebImageView ivBookClassImg, @NonNull RelativeLayout rlBookClassPic,
      @NonNull TextView teacher, @NonNull TextView yuyue) {
    this.rootView = rootView;
    this.ivBookClassImg = ivBookClassImg;
    this.rlBookClassPic = rlBookClassPic;
    this.teacher = teacher;
    this.yuyue = yuyue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpenClassBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenClassBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the layout root. Passing true for attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.itemview_openclass_bottomview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return OpenClassBottomViewBinding.bind(root);
  }

  @NonNull
  public static OpenClassBottomViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Four IDs are checked in the order iv_bookClass_img, rl_bookClass_pic, teacher, yuyue. The
      // first absent one ends the block.
      id = R.id.iv_bookClass_img;
      WebImageView ivBookClassImg = ViewBindings.findChildViewById(rootView, id);
      if (ivBookClassImg == null) {
        break missingId;
      }

      id = R.id.rl_bookClass_pic;
      RelativeLayout rlBookClassPic = ViewBindings.findChildViewById(rootView, id);
      if (rlBookClassPic == null) {
        break missingId;
      }

      id = R.id.teacher;
      TextView teacher = ViewBindings.findChildViewById(rootView, id);
      if (teacher == null) {
        break missingId;
      }

      id = R.id.yuyue;
      TextView yuyue = ViewBindings.findChildViewById(rootView, id);
      if (yuyue == null) {
        break missingId;
      }

      // When reached from OpenClassListBinding, rootView is the included relBottom view, so that
      // view must itself be a RelativeLayout for this cast.
      return new OpenClassBottomViewBinding((RelativeLayout) rootView, ivBookClassImg,
          rlBookClassPic, teacher, yuyue);
    }
    // A NullPointerException thrown here also propagates out of OpenClassListBinding.bind, since
    // that caller does not catch it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
