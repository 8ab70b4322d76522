/*
 * Binds a course option layout with a LinearLayout root, exposing a check mark image, a title row,
 * the title text and the root itself as container. Inflating goes through the inflate overloads
 * and ends in bind. bind resolves three children by id and takes the fourth field straight from
 * the root. The private constructor only runs once every lookup has succeeded.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.R2;

public final class ExperienceCourseOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same LinearLayout object as container, because bind passes rootView for both.
   */
  @NonNull
  public final ImageView ivChecked;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView tvTitle;

  private ExperienceCourseOptionBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivChecked,
      @NonNull RelativeLayout rlTitle, @NonNull LinearLayout container, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivChecked = ivChecked;
    this.rlTitle = rlTitle;
    this.container = container;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExperienceCourseOptionBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the error can name the missing view.
    int id;
    // The lookup order is the check mark, the title row, then the title text. The first one not
    // found stops the search and is the one reported.
    missingId: {
      id = R2.id.iv_checked;
      ImageView ivChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivChecked == null) {
        break missingId;
      }

      // The id is used as it stands. rlTitle must be a RelativeLayout for the assignment to
      // compile against the generic lookup result.
      id = R2.id.mRlITitle;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      // container is the root itself rather than a child. No lookup happens, id is left unchanged,
      // and this step can never cause the missing-view error.
      LinearLayout container = (LinearLayout) rootView;

      id = R2.id.mTvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails one cast or the other with ClassCastException.
      return new ExperienceCourseOptionBinding((LinearLayout) rootView, ivChecked, rlTitle,
          container, tvTitle);
    }
    // Reached only through a break, with id still set to the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ExperienceCourseOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExperienceCourseOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the option root itself comes back even when a parent is
    // given.
    View root = inflater.inflate(R2.layout.item_experence_course_option, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent throws NullPointerException at addView.
      parent.addView(root);
    }
    return bind(root);
  }
}
