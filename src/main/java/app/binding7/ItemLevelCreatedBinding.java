/*
 * Binds a level result item: a LottieAnimationView plus level, title and report-link text views
 * under a ConstraintLayout root. bind searches for each child in a set order and builds the
 * binding only when all are present. Otherwise it throws a NullPointerException carrying the
 * resource name of the first missing view. The inflate overloads create the views and then
 * delegate to bind.
 */
package app.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.airbnb.lottie.LottieAnimationView;
import app.res2.R2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemLevelCreatedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final LottieAnimationView lavCreated;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvLookReport;

  @NonNull
  public final TextView tvTitle;

  private ItemLevelCreatedBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView lavCreated, @NonNull TextView tvLevel,
      @NonNull TextView tvLookReport, @NonNull TextView tvTitle) {
    this.root = rootView;
    this.lavCreated = lavCreated;
    this.tvLevel = tvLevel;
    this.tvLookReport = tvLookReport;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemLevelCreatedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The animation view is looked up first. If it is absent, none of the text views are
      // searched, and the message names lav_created.
      id = R2.id.lav_created;
      // The cast to LottieAnimationView throws a ClassCastException if the layout uses another
      // widget type under this ID.
      LottieAnimationView lavCreated = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (lavCreated == null) {
        break missingId;
      }

      id = R2.id.tv_level;
      TextView tvLevel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R2.id.tv_look_report;
      TextView tvLookReport = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLookReport == null) {
        break missingId;
      }

      id = R2.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast happens only after every child is found, and it requires the layout's root
      // to be a ConstraintLayout.
      return new ItemLevelCreatedBinding((ConstraintLayout) rootView, lavCreated, tvLevel,
          tvLookReport, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemLevelCreatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLevelCreatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and then added by hand when attachToParent is true. A
    // null parent is therefore allowed only when attachToParent is false.
    View root = inflater.inflate(R2.layout.item_level_created_view_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
