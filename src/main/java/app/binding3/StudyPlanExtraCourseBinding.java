/*
 * Binds a study plan list item with a ConstraintLayout root to its button, content text and title
 * text. Inflation runs through the two inflate methods into bind, which looks up the three
 * children by ID in order. It throws a NullPointerException naming the first missing ID.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.R2;

public final class StudyPlanExtraCourseBinding implements ViewBinding {
  /**
   * The item root, typed ConstraintLayout because bind casts it to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button itemButton;

  @NonNull
  public final TextView itemContent;

  @NonNull
  public final TextView itemTitle;

  private StudyPlanExtraCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button itemButton, @NonNull TextView itemContent, @NonNull TextView itemTitle) {
    this.rootView = rootView;
    this.itemButton = itemButton;
    this.itemContent = itemContent;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyPlanExtraCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyPlanExtraCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the item root; with attachToParent true the parent
    // must be non-null.
    View root = inflater.inflate(R2.layout.item_study_plan_extra_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyPlanExtraCourseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Looked up first, so if several IDs are absent item_button is the one reported.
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

      id = R2.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException when the layout root is not a
      // ConstraintLayout.
      return new StudyPlanExtraCourseBinding((ConstraintLayout) rootView, itemButton, itemContent,
          itemTitle);
    }
    // id still holds the ID whose lookup broke out of the block.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
