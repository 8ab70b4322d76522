/*
 * Gives typed access to the two TextViews inside the item_more_unstart_view_v2 layout, whose root
 * must be a LinearLayout. inflate and bind both yield a final holder. bind throws a
 * NullPointerException naming the first id it cannot find.
 */
package app.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.binding.base.HasRootView;
import app.binding.base.ViewFinder;
import app.res2.R2;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ItemMoreUnstartBinding implements HasRootView {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCourseMore;

  @NonNull
  public final TextView tvCourseMoreHint;

  private ItemMoreUnstartBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCourseMore,
      @NonNull TextView tvCourseMoreHint) {
    this.rootView = rootView;
    this.tvCourseMore = tvCourseMore;
    this.tvCourseMoreHint = tvCourseMoreHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoreUnstartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoreUnstartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation. A non-null parent only supplies layout params,
    // and attachToParent then adds the root manually.
    View root = inflater.inflate(R2.layout.item_more_unstart_view_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoreUnstartBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // tv_course_more is checked first. If both views are absent, only tv_course_more is reported,
    // because the block exits at the first null.
    missingId: {
      id = R2.id.tv_course_more;
      TextView tvCourseMore = ViewFinder.findViewInChildren(rootView, id);
      if (tvCourseMore == null) {
        break missingId;
      }

      id = R2.id.tv_course_more_hint;
      TextView tvCourseMoreHint = ViewFinder.findViewInChildren(rootView, id);
      if (tvCourseMoreHint == null) {
        break missingId;
      }

      // Casting the root to LinearLayout means a root of any other type fails with
      // ClassCastException instead of the missing-view message.
      return new ItemMoreUnstartBinding((LinearLayout) rootView, tvCourseMore, tvCourseMoreHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
