/*
 * Binds a row with a RelativeLayout root made of three image views, an arrow, an icon and a red
 * point, plus a hint text and a title text. inflate creates the row detached, adds it to parent
 * only on request, and passes it to bind. bind requires all five children and returns a binding
 * whose fields point at them.
 */
package app.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.res2.R2;

public final class ViewCourseHistoryTaskBinding implements ViewBinding {
  /**
   * Cast from the view given to bind. It is the object getRoot returns and the one to add to a
   * container.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemArrow;

  @NonNull
  public final TextView itemHint;

  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final ImageView itemRedPoint;

  @NonNull
  public final TextView itemTitle;

  /**
   * Three ImageViews and two TextViews arrive by position. Keep the order matching bind's call, or
   * same-typed fields will point at the wrong views.
   */
  private ViewCourseHistoryTaskBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView itemArrow, @NonNull TextView itemHint, @NonNull ImageView itemIcon,
      @NonNull ImageView itemRedPoint, @NonNull TextView itemTitle) {
    this.rootView = rootView;
    this.itemArrow = itemArrow;
    this.itemHint = itemHint;
    this.itemIcon = itemIcon;
    this.itemRedPoint = itemRedPoint;
    this.itemTitle = itemTitle;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCourseHistoryTaskBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so the first null leaves it set to that child's id. For
    // example, a missing item_red_point stops the search before item_title is tried.
    missingId: {
      id = R2.id.item_arrow;
      ImageView itemArrow = ViewBindings.findChildViewById(rootView, id);
      if (itemArrow == null) {
        break missingId;
      }

      id = R2.id.item_hint;
      TextView itemHint = ViewBindings.findChildViewById(rootView, id);
      if (itemHint == null) {
        break missingId;
      }

      id = R2.id.item_icon;
      ImageView itemIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemIcon == null) {
        break missingId;
      }

      id = R2.id.item_red_point;
      ImageView itemRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (itemRedPoint == null) {
        break missingId;
      }

      id = R2.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a RelativeLayout. This happens only after
      // all five children were found.
      return new ViewCourseHistoryTaskBinding((RelativeLayout) rootView, itemArrow, itemHint,
          itemIcon, itemRedPoint, itemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewCourseHistoryTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCourseHistoryTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. With attachToParent true it must be non-null,
    // or addView throws NullPointerException.
    final View view = inflater.inflate(R2.layout.view_course_history_task, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }
}
