/*
 * Binds itemview_course_divider, whose root is a single TextView. bind casts the root and stores
 * it both as root and as tvDividerDayText, and inflate creates the view before calling bind.
 */
package app.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import app.res2.R2;

public final class ItemviewCourseDividerBinding implements ViewBinding {
  @NonNull
  private final TextView root;

  @NonNull
  public final TextView tvDividerDayText;

  private ItemviewCourseDividerBinding(@NonNull TextView rootView,
      @NonNull TextView tvDividerDayText) {
    this.root = rootView;
    this.tvDividerDayText = tvDividerDayText;
  }

  @NonNull
  public static ItemviewCourseDividerBinding bind(@NonNull View rootView) {
    // Unlike the ID-based bindings there is no child lookup, so the only checks are this null test
    // and the TextView cast that follows.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view itself is the divider text
    TextView tvDividerDayText = (TextView) rootView;

    // The same object is passed twice, so getRoot() and tvDividerDayText always refer to one view.
    return new ItemviewCourseDividerBinding(tvDividerDayText, tvDividerDayText);
  }

  @NonNull
  public static ItemviewCourseDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemviewCourseDividerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R2.layout.itemview_course_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return root;
  }
}
