/*
 * Binds a waiting-course study plan item with a ConstraintLayout root to its button, content text,
 * icon and title. It uses the same IDs as the extra-course item and adds item_icon. bind looks up
 * the four children in order and throws a NullPointerException naming the first one missing. Both
 * inflate methods route through bind.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.R2;

public final class StudyPlanWaitingCourseBinding implements ViewBinding {
  /**
   * The item root, typed ConstraintLayout because bind casts it to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button itemButton;

  @NonNull
  public final TextView itemContent;

  /**
   * Bound from item_icon, the only child this binding needs beyond those of the extra-course item.
   */
  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final TextView itemTitle;

  private StudyPlanWaitingCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button itemButton, @NonNull TextView itemContent, @NonNull ImageView itemIcon,
      @NonNull TextView itemTitle) {
    this.rootView = rootView;
    this.itemButton = itemButton;
    this.itemContent = itemContent;
    this.itemIcon = itemIcon;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyPlanWaitingCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyPlanWaitingCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives the item root; attaching below requires a
    // non-null parent.
    View root = inflater.inflate(R2.layout.item_study_plan_waiting_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyPlanWaitingCourseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R2.id.item_button;
      Button itemButton = ViewBindings.findChildViewById(rootView, id);
      if (itemButton == null) {
        break missingId;
      }

      id = R2.id.item_content;
      TextView itemContent = ViewBindings.findChildViewById(rootView, id);
      if (itemContent == null) {
        break missingId;
      }

      // Checked third, after item_button and item_content.
      id = R2.id.item_icon;
      ImageView itemIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemIcon == null) {
        break missingId;
      }

      id = R2.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      // A root of another type than ConstraintLayout fails this cast with ClassCastException.
      return new StudyPlanWaitingCourseBinding((ConstraintLayout) rootView, itemButton, itemContent,
          itemIcon, itemTitle);
    }
    // The reported name is that of the first ID, in lookup order, that was absent.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
