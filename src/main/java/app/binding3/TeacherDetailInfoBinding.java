/*
 * Gives a typed handle on an inflated layout whose root is a LinearLayout. inflate creates it
 * unattached, attaches it to parent on request, and calls bind, which only checks and casts the
 * root.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import app.res.R;

/**
 * Binds teacher_detail_info, the layout included by activity_teacher_detail_new. Nothing below its root is looked up.
 */
public final class TeacherDetailInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private TeacherDetailInfoBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeacherDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeacherDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root, not parent; parent still shapes the layout
    // params.
    View root = inflater.inflate(R.layout.teacher_detail_info, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeacherDetailInfoBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the root is not a LinearLayout.
    return new TeacherDetailInfoBinding((LinearLayout) rootView);
  }
}
