/*
 * Wraps a layout whose root is itself a ModuleTitleBar, with no children to look up. bind only
 * checks the root for null and casts it, so rootView and titleBar refer to the same view.
 */
package app.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import app.res2.R2;
import com.gardenor.course.view.ModuleTitleBar;

public final class ViewHomeCourseRecommendedBinding implements ViewBinding {
  @NonNull
  private final ModuleTitleBar rootView;

  @NonNull
  public final ModuleTitleBar titleBar;

  private ViewHomeCourseRecommendedBinding(@NonNull ModuleTitleBar rootView,
      @NonNull ModuleTitleBar titleBar) {
    this.rootView = rootView;
    this.titleBar = titleBar;
  }

  @NonNull
  @Override
  public ModuleTitleBar getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeCourseRecommendedBinding bind(@NonNull View rootView) {
    // The annotation does not stop a null at run time, and casting null would succeed. Without
    // this check, the binding would hold null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the root view is any type other than ModuleTitleBar.
    ModuleTitleBar titleBar = (ModuleTitleBar) rootView;
    return new ViewHomeCourseRecommendedBinding((ModuleTitleBar) rootView, titleBar);
  }

  @NonNull
  public static ViewHomeCourseRecommendedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeCourseRecommendedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    final View view = inflater.inflate(R2.layout.view_home_course_recommended, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }
}
