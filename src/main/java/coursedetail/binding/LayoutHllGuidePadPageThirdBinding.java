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
 * A view binding class for the layout file <code>layout_hll_guide_pad_page_third.xml</code>.
 */
public final class LayoutHllGuidePadPageThirdBinding implements ViewBinding {

  /**
   * This binding shares the ids iv_bg and tv_skip with LayoutHllGuidePhonePageFirstBinding. Each
   * lookup searches only beneath the view passed in, so the same ids in both layouts do not
   * collide.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final TextView skipText;

  private LayoutHllGuidePadPageThirdBinding(@NonNull ConstraintLayout rootView,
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
  public static LayoutHllGuidePadPageThirdBinding bind(@NonNull View view) {
    int id;

    // The background is checked before the skip text, so when both are missing the error names
    // iv_bg.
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

    // A root that is not a ConstraintLayout fails this cast with ClassCastException after both
    // children were found.
    return new LayoutHllGuidePadPageThirdBinding((ConstraintLayout) view, background, skipText);
  }

  /**
   * Inflates a new view and parses it's root layout to instantiate a binding.
   */
  @NonNull
  public static LayoutHllGuidePadPageThirdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  /**
   * Inflates a new view and parses it's root layout to instantiate a binding.
   */
  @NonNull
  public static LayoutHllGuidePadPageThirdBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean toRoot) {
    // parent only supplies layout params. When toRoot is true it must be non-null, or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_hll_guide_pad_page_third, parent, false);
    if (toRoot) {
      parent.addView(root);
    }
    return bind(root);
  }
}
