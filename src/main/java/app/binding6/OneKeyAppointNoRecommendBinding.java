/*
 * Gives typed access to the two required children of the one-key appointment layout for the
 * no-recommendation case. inflate builds that layout and passes its root to bind, which either
 * returns a binding holding both views or throws an exception naming the first id it could not
 * find.
 */
package app.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import openclass.R;

/**
 * 一键预约无推荐课布局
 */
public final class OneKeyAppointNoRecommendBinding implements ViewBinding {
  /**
   * Root of the inflated layout, reachable only through getRoot, so callers add or show the whole
   * layout through that method.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final ImageView ivRectangleOval;

  @NonNull
  public final View topView;

  private OneKeyAppointNoRecommendBinding(@NonNull RelativeLayout rootLayout,
      @NonNull ImageView ivRectangleOval, @NonNull View topView) {
    this.rootLayout = rootLayout;
    this.ivRectangleOval = ivRectangleOval;
    this.topView = topView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static OneKeyAppointNoRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches, so parent only supplies layout parameters; the root is added by
   * hand when attachToParent is true, which requires parent to be non-null.
   */
  @NonNull
  public static OneKeyAppointNoRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_onekeyappoint_no_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneKeyAppointNoRecommendBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so it can be reported.
    int id;
    // Lookups run in a fixed order and id always holds the one last tried. For example, if the
    // image is found but top is absent, the exception names top.
    missingId: {
      id = R.id.iv_rectangle_oval;
      ImageView ivRectangleOval = ViewBindings.findChildViewById(rootView, id);
      if (ivRectangleOval == null) {
        break missingId;
      }

      id = R.id.top;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException instead of the missing-view error.
      return new OneKeyAppointNoRecommendBinding((RelativeLayout) rootView, ivRectangleOval,
          topView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
