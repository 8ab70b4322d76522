/*
 * Wraps an inflated sc_review_article layout, whose root must be a ScrollView. Both inflate
 * overloads end in bind, and bind only null-checks and casts the root, so no child lookup can
 * fail.
 */
package coursedetail.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.gardenor.coursedetail.R;

/**
 * Binds sc_review_article, the layout included by activity_course_review. Nothing below its root is looked up.
 */
public final class ScReviewArticleBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  private ScReviewArticleBinding(@NonNull ScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScReviewArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScReviewArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind gets the layout's own root rather than the parent; a
    // true attachToParent then requires a non-null parent.
    View root = inflater.inflate(R.layout.sc_review_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScReviewArticleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with a ClassCastException.
    return new ScReviewArticleBinding((ScrollView) rootView);
  }
}
