/*
 * Wraps the course_review_text layout, a RelativeLayout root holding one image view and two text
 * views, and exposes them as final fields. inflate and inflateWithParent build the tree and pass
 * its root to bind, which finds the children by id and calls the private constructor; bind can
 * also be used on a tree inflated elsewhere.
 */
package coursedetail.binding;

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
import com.gardenor.coursedetail.R;

/**
 * A view binding class for the layout file <code>course_review_text.xml</code>.
 */
public final class CourseReviewTextBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView answerRight;

  /**
   * The same object as rootView: bind fills it by casting the root itself, not by an id lookup, so
   * it cannot be missing.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView option;

  @NonNull
  public final TextView optionContent;

  private CourseReviewTextBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView answerRight, @NonNull RelativeLayout container,
      @NonNull TextView option, @NonNull TextView optionContent) {
    this.rootView = rootView;
    this.answerRight = answerRight;
    this.container = container;
    this.option = option;
    this.optionContent = optionContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Binds the child views of the given root view.
   *
   * @throws NullPointerException when a required view is not found.
   */
  @NonNull
  public static CourseReviewTextBinding bind(@NonNull View view) {
    // Set inline with each lookup so the exception message can report which resource id was not
    // found.
    int id;

    ImageView answerRight = ViewBindings.<ImageView>findChildViewById(view, id = R.id.is_answer_right);
    if (answerRight == null) {
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: " + resourceName);
    }
    // No null check is needed because this is the given view itself; a root that is not a
    // RelativeLayout throws ClassCastException at this cast, after is_answer_right is found but
    // before tv_option and tv_option_content are looked up.
    RelativeLayout container = (RelativeLayout) view;
    TextView option = ViewBindings.<TextView>findChildViewById(view, id = R.id.tv_option);
    if (option == null) {
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: " + resourceName);
    }
    TextView optionContent = ViewBindings.<TextView>findChildViewById(view, id = R.id.tv_option_content);
    if (optionContent == null) {
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    // The root is cast again for rootView, so rootView and container always refer to the same
    // view.
    return new CourseReviewTextBinding((RelativeLayout) view, answerRight, container, option,
        optionContent);
  }

  /**
   * Inflates a new view and parses it's root layout to instantiate a binding.
   */
  @NonNull
  public static CourseReviewTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  /**
   * Inflates a new view and parses it's root layout to instantiate a binding.
   */
  @NonNull
  public static CourseReviewTextBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean toRoot) {
    // Inflates with attachToRoot false and adds the root to parent only when toRoot is true, which
    // then requires parent to be non-null.
    View root = inflater.inflate(R.layout.course_review_text, parent, false);
    if (toRoot) {
      parent.addView(root);
    }
    return bind(root);
  }
}
