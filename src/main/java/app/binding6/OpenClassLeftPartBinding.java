/*
 * Binds the left part of a course list cell, whose root is a FrameLayout. The required children
 * are an animation view, an image, a cover container and a class-type label. inflate creates the
 * layout and hands its root to bind. bind checks four ids in order and reuses the root itself as
 * container, so the binding holds five views plus the root.
 */
package app.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import openclass.R;

/**
 * 在课程列表中cell的左边部分
 */
public final class OpenClassLeftPartBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final View animationView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RelativeLayout rlClassingCover;

  @NonNull
  public final TextView tvClassTypeName;

  private OpenClassLeftPartBinding(@NonNull FrameLayout rootLayout, @NonNull View animationView,
      @NonNull ImageView image, @NonNull FrameLayout container,
      @NonNull RelativeLayout rlClassingCover, @NonNull TextView tvClassTypeName) {
    this.rootLayout = rootLayout;
    this.animationView = animationView;
    this.image = image;
    this.container = container;
    this.rlClassingCover = rlClassingCover;
    this.tvClassTypeName = tvClassTypeName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static OpenClassLeftPartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since addView is called on it directly after
   * inflation.
   */
  @NonNull
  public static OpenClassLeftPartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_openclass_left_part, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenClassLeftPartBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so it can be reported.
    int id;
    // Four id lookups run in order, and the first miss ends the block. For example, with animation
    // present but image missing, id still equals R.id.image when the message is built.
    missingId: {
      id = R.id.animation;
      View animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Taken from the root with a cast, so this step can't break out and leaves id as the last
      // looked-up value.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.rl_classing_cover;
      RelativeLayout rlClassingCover = ViewBindings.findChildViewById(rootView, id);
      if (rlClassingCover == null) {
        break missingId;
      }

      id = R.id.tv_class_type_name;
      TextView tvClassTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvClassTypeName == null) {
        break missingId;
      }

      return new OpenClassLeftPartBinding((FrameLayout) rootView, animationView, image, container,
          rlClassingCover, tvClassTypeName);
    }
    // The exception carries the resource name of the id that failed, not its numeric value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
