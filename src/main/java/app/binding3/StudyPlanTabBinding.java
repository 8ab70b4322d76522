/*
 * Binds the layout_tab_study_plan layout's LinearLayout root to a tab icon and a week TextView;
 * bind looks up iv_tab_icon and then tv_tab_week, and throws with the first missing id's name.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import res.R;
import app.binding.base.HasRootView;
import app.binding.base.ViewFinder;

public final class StudyPlanTabBinding implements HasRootView {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView tabIcon;

  @NonNull
  public final TextView tabWeekText;

  private StudyPlanTabBinding(@NonNull LinearLayout rootView, @NonNull ImageView tabIcon,
      @NonNull TextView tabWeekText) {
    this.rootView = rootView;
    this.tabIcon = tabIcon;
    this.tabWeekText = tabWeekText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyPlanTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyPlanTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent given but attach set to false, the inflater takes layout params from parent; a
    // null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.layout_tab_study_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyPlanTabBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_tab_icon;
      ImageView tabIcon = ViewFinder.findViewInChildren(rootView, id);
      if (tabIcon == null) {
        break missingId;
      }

      // Runs only when iv_tab_icon was found, so if both views are missing, only iv_tab_icon is
      // named.
      id = R.id.tv_tab_week;
      TextView tabWeekText = ViewFinder.findViewInChildren(rootView, id);
      if (tabWeekText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new StudyPlanTabBinding((LinearLayout) rootView, tabIcon, tabWeekText);
    }
    // For example, a null tv_tab_week lookup leaves id at R.id.tv_tab_week, which is turned into
    // its resource name here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
