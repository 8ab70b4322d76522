/*
 * Binds the show_achievement layout, whose root must be a RelativeLayout, to a holder with two
 * ImageViews, four TextViews and the root. The two inflate overloads end in bind, which fetches
 * views by id in a fixed order and reuses the root for the root field. Only when every lookup
 * succeeds does bind call the private constructor. The first null result instead ends in a
 * NullPointerException carrying that id's resource name. The fields are final and never
 * reassigned.
 */
package app.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.binding.base.HasRootView;
import app.binding.base.ViewFinder;
import app.res2.R2;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * getRoot returns the private rootView, which is the same object as the public root field.
 */
public final class ShowAchievementBinding implements HasRootView {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView achieveBackground;

  @NonNull
  public final ImageView achieveThumbnail;

  /**
   * Set from a cast of the root passed to bind, not from an id lookup, so it always equals
   * getRoot().
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView showAchieveContent;

  @NonNull
  public final TextView showAchieveDescription;

  @NonNull
  public final TextView showAchieveDismiss;

  @NonNull
  public final TextView showAchieveShare;

  /**
   * Private; bind is the sole caller and passes the root twice, once as rootView and once as root.
   */
  private ShowAchievementBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView achieveBackground, @NonNull ImageView achieveThumbnail,
      @NonNull RelativeLayout root, @NonNull TextView showAchieveContent,
      @NonNull TextView showAchieveDescription, @NonNull TextView showAchieveDismiss,
      @NonNull TextView showAchieveShare) {
    this.rootView = rootView;
    this.achieveBackground = achieveBackground;
    this.achieveThumbnail = achieveThumbnail;
    this.root = root;
    this.showAchieveContent = showAchieveContent;
    this.showAchieveDescription = showAchieveDescription;
    this.showAchieveDismiss = showAchieveDismiss;
    this.showAchieveShare = showAchieveShare;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root has no container-derived layout params and is returned
   * detached.
   */
  @NonNull
  public static ShowAchievementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowAchievementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so root is the layout's own RelativeLayout.
    // Attaching is done separately below when attachToParent is set, and that step requires a
    // non-null parent.
    View root = inflater.inflate(R2.layout.show_achievement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowAchievementBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // A null from any lookup breaks here, skipping the constructor call. Lookups later in the
    // order are skipped, so the message names only the first missing id.
    missingId: {
      id = R2.id.achieve_background;
      ImageView achieveBackground = ViewFinder.findViewInChildren(rootView, id);
      if (achieveBackground == null) {
        break missingId;
      }

      id = R2.id.achieve_thumbnail;
      ImageView achieveThumbnail = ViewFinder.findViewInChildren(rootView, id);
      if (achieveThumbnail == null) {
        break missingId;
      }

      // id is not updated for this step. A root that is not a RelativeLayout throws
      // ClassCastException here, before the remaining four lookups.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R2.id.show_achieve_content;
      TextView showAchieveContent = ViewFinder.findViewInChildren(rootView, id);
      if (showAchieveContent == null) {
        break missingId;
      }

      id = R2.id.show_achieve_description;
      TextView showAchieveDescription = ViewFinder.findViewInChildren(rootView, id);
      if (showAchieveDescription == null) {
        break missingId;
      }

      id = R2.id.show_achieve_dismiss;
      TextView showAchieveDismiss = ViewFinder.findViewInChildren(rootView, id);
      if (showAchieveDismiss == null) {
        break missingId;
      }

      id = R2.id.show_achieve_share;
      TextView showAchieveShare = ViewFinder.findViewInChildren(rootView, id);
      if (showAchieveShare == null) {
        break missingId;
      }

      // This is reached only after all six id lookups succeeded. The same root reference fills
      // both the rootView and root parameters.
      return new ShowAchievementBinding((RelativeLayout) rootView, achieveBackground,
          achieveThumbnail, root, showAchieveContent, showAchieveDescription, showAchieveDismiss,
          showAchieveShare);
    }
    // Example: if show_achieve_dismiss is absent, id keeps R2.id.show_achieve_dismiss.
    // getResourceName expands it to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
