/*
 * Wraps the v_pay_course_bottom layout, whose whole content is one ImageView root. There are no
 * child views to look up, so bind only null-checks and casts the root, and inflate feeds it the
 * freshly inflated view.
 */
package app.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import app.res2.R2;

public final class VPayCourseBottomBinding implements ViewBinding {
  @NonNull
  private final ImageView root;

  private VPayCourseBottomBinding(@NonNull ImageView rootView) {
    this.root = rootView;
  }

  @NonNull
  public static VPayCourseBottomBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A layout root of any other type fails here with ClassCastException.
    return new VPayCourseBottomBinding((ImageView) rootView);
  }

  @NonNull
  public static VPayCourseBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VPayCourseBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent with attachToParent false only supplies layout params; the view is added to
    // it separately.
    View root = inflater.inflate(R2.layout.v_pay_course_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return root;
  }
}
