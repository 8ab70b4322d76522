/*
 * Binds a star rating layout with a LinearLayout root, exposing a StarView and an extra image view
 * named starBlingImage. The inflate overloads inflate the layout and pass the root to bind. bind
 * checks that both children exist before calling the private constructor, so a returned binding
 * holds both views.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.widget.StarView;

import app.res.R2;

public final class RecommendationStarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StarView starView;

  @NonNull
  public final ImageView starBlingImage;

  private RecommendationStarBinding(@NonNull LinearLayout rootView, @NonNull StarView starView,
      @NonNull ImageView starBlingImage) {
    this.rootView = rootView;
    this.starView = starView;
    this.starBlingImage = starBlingImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendationStarBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the error can name the missing view.
    int id;
    // The StarView is looked up first. If it is absent, the image id is never searched and the
    // StarView id is the one reported.
    missingId: {
      id = R2.id.iv_recommend_star;
      // A child with this id that is not a StarView fails the assignment with ClassCastException
      // rather than giving null.
      StarView starView = ViewBindings.findChildViewById(rootView, id);
      if (starView == null) {
        break missingId;
      }

      id = R2.id.star_bling_5_num;
      ImageView starBlingImage = ViewBindings.findChildViewById(rootView, id);
      if (starBlingImage == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new RecommendationStarBinding((LinearLayout) rootView, starView, starBlingImage);
    }
    // id is still the last one looked up, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static RecommendationStarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendationStarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the star root is returned and attaching is done separately
    // below.
    View root = inflater.inflate(R2.layout.recommendation_star, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }
}
