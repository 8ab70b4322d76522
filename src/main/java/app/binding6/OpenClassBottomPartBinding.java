/*
 * Binds the bottom part of a course list cell: a web image inside a picture container, the price,
 * teacher and time texts, a centre view and the yuyue text. inflate creates the cell layout and
 * hands its root to bind. bind resolves all seven children by id in a fixed order. It then returns
 * a binding whose public fields are ready to use, or throws naming the first child that was
 * absent.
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
import openclass.R;

import com.gardenor.basiclib.widget.image.WebImageView;

/**
 * 课程列表中cell的底部部分
 */
public final class OpenClassBottomPartBinding implements ViewBinding {
  /**
   * Root RelativeLayout of the cell part, exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final WebImageView ivBookClassImg;

  @NonNull
  public final TextView nowPrice;

  @NonNull
  public final RelativeLayout rlBookClassPic;

  @NonNull
  public final TextView teacher;

  @NonNull
  public final TextView time;

  @NonNull
  public final View viewCenter;

  @NonNull
  public final TextView yuyue;

  private OpenClassBottomPartBinding(@NonNull RelativeLayout rootLayout,
      @NonNull WebImageView ivBookClassImg, @NonNull TextView nowPrice,
      @NonNull RelativeLayout rlBookClassPic, @NonNull TextView teacher, @NonNull TextView time,
      @NonNull View viewCenter, @NonNull TextView yuyue) {
    this.rootLayout = rootLayout;
    this.ivBookClassImg = ivBookClassImg;
    this.nowPrice = nowPrice;
    this.rlBookClassPic = rlBookClassPic;
    this.teacher = teacher;
    this.time = time;
    this.viewCenter = viewCenter;
    this.yuyue = yuyue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static OpenClassBottomPartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attach set to false lets the inflater size the root from the parent's
   * layout parameters. addView then runs only on request, and only after the root exists.
   */
  @NonNull
  public static OpenClassBottomPartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_openclass_bottom_part, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenClassBottomPartBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so it can be reported.
    int id;
    // The seven lookups stop at the first null, so later ids are never checked. A layout lacking
    // both nowPrice and teacher reports only nowPrice, because nowPrice is looked up first.
    missingId: {
      id = R.id.iv_bookClass_img;
      WebImageView ivBookClassImg = ViewBindings.findChildViewById(rootView, id);
      if (ivBookClassImg == null) {
        break missingId;
      }

      id = R.id.nowPrice;
      TextView nowPrice = ViewBindings.findChildViewById(rootView, id);
      if (nowPrice == null) {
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

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.view_center;
      View viewCenter = ViewBindings.findChildViewById(rootView, id);
      if (viewCenter == null) {
        break missingId;
      }

      id = R.id.yuyue;
      TextView yuyue = ViewBindings.findChildViewById(rootView, id);
      if (yuyue == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout; the cast fails with ClassCastException
      // otherwise.
      return new OpenClassBottomPartBinding((RelativeLayout) rootView, ivBookClassImg, nowPrice,
          rlBookClassPic, teacher, time, viewCenter, yuyue);
    }
    // getResourceName returns the full package:type/entry name of the id, so the message points at
    // the exact resource that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
