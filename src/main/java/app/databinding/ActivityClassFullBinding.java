/*
 * Wraps the inflated activity_class_full_qmach layout, which has a FrameLayout root, in a
 * ViewBinding. Both inflate overloads end in bind, which checks the view for null and casts it.
 * rootLayout and getRoot() both return that same FrameLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import baseconfig.R2;

public final class ActivityClassFullBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout rootLayout;

  private ActivityClassFullBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout rootLayout) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClassFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClassFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R2.layout.activity_class_full_qmach, parent, false);
    if (attachToParent) {
      // When attachToParent is true, a null parent makes this addView throw a
      // NullPointerException. The single-argument inflate always passes false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClassFullBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup happens here, because rootLayout is the root view itself.
    FrameLayout rootLayout = (FrameLayout) rootView;

    return new ActivityClassFullBinding((FrameLayout) rootView, rootLayout);
  }
}
