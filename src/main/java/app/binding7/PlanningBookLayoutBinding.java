/*
 * Gives typed access to the view_planing_book_layout tree: two text views and two image views
 * under a RelativeLayout root. inflate and inflateWithParent inflate the layout without attaching,
 * add it to a parent if asked, and defer to bind. bind finds each child by ID and throws on the
 * first one missing.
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

/**
 * Binds R2.layout.view_planing_book_layout with a RelativeLayout root. All four child views are
 * required.
 */
public final class PlanningBookLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView planA;

  @NonNull
  public final ImageView planBookEnter;

  @NonNull
  public final ImageView planImg;

  @NonNull
  public final TextView planText;

  /**
   * Called only from bind, once all four lookups have returned non-null views.
   */
  private PlanningBookLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView planA,
      @NonNull ImageView planBookEnter, @NonNull ImageView planImg, @NonNull TextView planText) {
    this.rootView = rootView;
    this.planA = planA;
    this.planBookEnter = planBookEnter;
    this.planImg = planImg;
    this.planText = planText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlanningBookLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static PlanningBookLayoutBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R2.layout.view_planing_book_layout, parent, false);
    // Attaching here rather than through inflate keeps root as the layout's top view.
    // attachToParent true with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlanningBookLayoutBinding bind(@NonNull View rootView) {
    // On a failed lookup, id holds the ID of the missing view.
    int id;
    missingId: {
      // The first failure wins. For example, with plan_a present but plan_img and plan_text
      // missing, the exception names plan_img.
      id = R2.id.plan_a;
      TextView planA = ViewBindings.findChildViewById(rootView, id);
      if (planA == null) {
        break missingId;
      }

      id = R2.id.plan_book_enter;
      ImageView planBookEnter = ViewBindings.findChildViewById(rootView, id);
      if (planBookEnter == null) {
        break missingId;
      }

      id = R2.id.plan_img;
      ImageView planImg = ViewBindings.findChildViewById(rootView, id);
      if (planImg == null) {
        break missingId;
      }

      id = R2.id.plan_text;
      TextView planText = ViewBindings.findChildViewById(rootView, id);
      if (planText == null) {
        break missingId;
      }

      return new PlanningBookLayoutBinding((RelativeLayout) rootView, planA, planBookEnter, planImg,
          planText);
    }
    // Each step assigns id before its lookup, so id here is the ID that just failed.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
