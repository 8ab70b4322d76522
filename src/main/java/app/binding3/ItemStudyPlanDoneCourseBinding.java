/*
 * Binds the eight child views of one item_study_plan_done_course row, six text views and two image
 * views, plus its ConstraintLayout root. inflate creates the row, optionally under a parent, and
 * passes the root to bind. bind resolves the children one by one and throws as soon as one is
 * missing, so a constructed binding never has a null field. bind on its own suits a row view
 * inflated elsewhere, as long as its root is a ConstraintLayout.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemStudyPlanDoneCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemContent;

  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final TextView itemPreview;

  @NonNull
  public final TextView itemReview;

  @NonNull
  public final ImageView itemStatus;

  @NonNull
  public final TextView itemTime;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final TextView itemType;

  /**
   * Reached only from bind, which guarantees that every argument was found.
   */
  private ItemStudyPlanDoneCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemContent, @NonNull ImageView itemIcon, @NonNull TextView itemPreview,
      @NonNull TextView itemReview, @NonNull ImageView itemStatus, @NonNull TextView itemTime,
      @NonNull TextView itemTitle, @NonNull TextView itemType) {
    this.rootView = rootView;
    this.itemContent = itemContent;
    this.itemIcon = itemIcon;
    this.itemPreview = itemPreview;
    this.itemReview = itemReview;
    this.itemStatus = itemStatus;
    this.itemTime = itemTime;
    this.itemTitle = itemTitle;
    this.itemType = itemType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudyPlanDoneCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the row root's layout attributes are not turned into layout params, so the
    // caller attaching it must provide them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudyPlanDoneCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps the inflated root, not parent, as the
    // view that bind receives, while parent may still shape its layout params. A true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_study_plan_done_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudyPlanDoneCourseBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after any break, it identifies the failing view.
    int id;
    missingId: {
      // Lookups run in alphabetical field order, so when several views are absent, the first one
      // in this order is the one reported.
      id = R.id.item_content;
      TextView itemContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemContent == null) {
        break missingId;
      }

      id = R.id.item_icon;
      ImageView itemIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (itemIcon == null) {
        break missingId;
      }

      id = R.id.item_preview;
      TextView itemPreview = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemPreview == null) {
        break missingId;
      }

      id = R.id.item_review;
      TextView itemReview = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemReview == null) {
        break missingId;
      }

      id = R.id.item_status;
      ImageView itemStatus = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (itemStatus == null) {
        break missingId;
      }

      id = R.id.item_time;
      TextView itemTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemTime == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.item_type;
      TextView itemType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemType == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemStudyPlanDoneCourseBinding((ConstraintLayout) rootView, itemContent, itemIcon,
          itemPreview, itemReview, itemStatus, itemTime, itemTitle, itemType);
    }
    // For instance, with item_status absent, the first four lookups succeed, id is left at
    // R.id.item_status and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
