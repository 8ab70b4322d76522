/*
 * Wraps the view_course_ct_small_class_respoked layout, whose root must be a LinearLayout,
 * exposing its one ImageView and three TextViews as final fields. Inflation always goes through
 * bind, which finds the four views by id in order. bind builds the holder only when all four are
 * present and otherwise throws a NullPointerException naming the first one missing.
 */
package app.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.binding.base.HasRootView;
import app.binding.base.ViewFinder;
import app.res2.R2;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * getRoot returns the LinearLayout handed to bind, cast once when the holder was built.
 */
public final class ViewCourseSmallClassBinding implements HasRootView {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCtResPokedIcon;

  @NonNull
  public final TextView tvCtSmallClassDesc;

  @NonNull
  public final TextView tvCtSmallClassModuleName;

  @NonNull
  public final TextView tvCtSmallClassName;

  private ViewCourseSmallClassBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgCtResPokedIcon, @NonNull TextView tvCtSmallClassDesc,
      @NonNull TextView tvCtSmallClassModuleName, @NonNull TextView tvCtSmallClassName) {
    this.rootView = rootView;
    this.imgCtResPokedIcon = imgCtResPokedIcon;
    this.tvCtSmallClassDesc = tvCtSmallClassDesc;
    this.tvCtSmallClassModuleName = tvCtSmallClassModuleName;
    this.tvCtSmallClassName = tvCtSmallClassName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCourseSmallClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCourseSmallClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, so the returned view is the layout root; attaching, when
    // asked for, needs a non-null parent.
    View root = inflater.inflate(R2.layout.view_course_ct_small_class_respoked, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCourseSmallClassBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Order matters for error reporting: img_ct_res_poked_icon is checked first, and the first
    // null exits the block before later ids are tried.
    missingId: {
      id = R2.id.img_ct_res_poked_icon;
      ImageView imgCtResPokedIcon = ViewFinder.findViewInChildren(rootView, id);
      if (imgCtResPokedIcon == null) {
        break missingId;
      }

      id = R2.id.tv_ct_small_class_desc;
      TextView tvCtSmallClassDesc = ViewFinder.findViewInChildren(rootView, id);
      if (tvCtSmallClassDesc == null) {
        break missingId;
      }

      id = R2.id.tv_ct_small_class_module_name;
      TextView tvCtSmallClassModuleName = ViewFinder.findViewInChildren(rootView, id);
      if (tvCtSmallClassModuleName == null) {
        break missingId;
      }

      id = R2.id.tv_ct_small_class_name;
      TextView tvCtSmallClassName = ViewFinder.findViewInChildren(rootView, id);
      if (tvCtSmallClassName == null) {
        break missingId;
      }

      // All four lookups returned non-null here. A root that is not a LinearLayout fails at this
      // cast with ClassCastException.
      return new ViewCourseSmallClassBinding((LinearLayout) rootView, imgCtResPokedIcon,
          tvCtSmallClassDesc, tvCtSmallClassModuleName, tvCtSmallClassName);
    }
    // Only reachable by a break, with id holding the value that was just looked up.
    // getResourceName turns it into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
