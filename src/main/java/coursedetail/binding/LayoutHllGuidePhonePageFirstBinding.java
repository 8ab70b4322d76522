package coursedetail.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gardenor.coursedetail.R;

/**
 * A view binding class for the layout file <code>layout_hll_guide_phone_page_first.xml</code>.
 */
public final class LayoutHllGuidePhonePageFirstBinding implements ViewBinding {

  /**
   * Uses the same child ids as the pad third page binding. Because lookups stay beneath the root
   * they are given, both layouts can be bound at once without mixing up views.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final TextView skipText;

  private LayoutHllGuidePhonePageFirstBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView background, @NonNull TextView skipText) {
    this.rootView = rootView;
    this.background = background;
    this.skipText = skipText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Binds the child views of the given root view.
   *
   * @throws NullPointerException when a required view is not found.
   */
  @NonNull
  public static LayoutHllGuidePhonePageFirstBinding bind(@NonNull View view) {
    int id;

    // A missing background is reported before the skip text is looked up.
    ImageView background = ViewBindings.<ImageView>findChildViewById(view, id = R.id.iv_bg);
    if (background == null) {
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: " + resourceName);
    }
    TextView skipText = ViewBindings.<TextView>findChildViewById(view, id = R.id.tv_skip);
    if (skipText == null) {
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    // The root must be a ConstraintLayout, or this cast throws ClassCastException after both
    // children were found.
    return new LayoutHllGuidePhonePageFirstBinding((ConstraintLayout) view, background, skipText);
  }

  /**
   * Inflates a new view and parses it's root layout to instantiate a binding.
   */
  @NonNull
  public static LayoutHllGuidePhonePageFirstBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout attributes without LayoutParams.
    return inflateWithParent(inflater, null, false);
  }

  /**
   * Inflates a new view and parses it's root layout to instantiate a binding.
   */
  @NonNull
  public static LayoutHllGuidePhonePageFirstBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean toRoot) {
    // attachToRoot is false so bind receives the inflated root. parent is used only for layout
    // params and must be non-null when toRoot is true.
    View root = inflater.inflate(R.layout.layout_hll_guide_phone_page_first, parent, false);
    if (toRoot) {
      parent.addView(root);
    }
    return bind(root);
  }
}
