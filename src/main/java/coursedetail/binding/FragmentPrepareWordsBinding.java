package coursedetail.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gardenor.coursedetail.R;

/**
 * A view binding class for the layout file <code>fragment_prepare_words.xml</code>.
 */
public final class FragmentPrepareWordsBinding implements ViewBinding {

  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout contentLayout;

  private FragmentPrepareWordsBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout contentLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Binds the child views of the given root view.
   *
   * @throws NullPointerException when a required view is not found.
   */
  @NonNull
  public static FragmentPrepareWordsBinding bind(@NonNull View view) {
    int id;

    // This is the only required child. If it is missing, the inline id lets the
    // NullPointerException name its resource.
    LinearLayout contentLayout = ViewBindings.<LinearLayout>findChildViewById(view, id = R.id.ll_content);
    if (contentLayout == null) {
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    // The root must be a ScrollView. Any other root type throws ClassCastException here, after the
    // child check has already passed.
    return new FragmentPrepareWordsBinding((ScrollView) view, contentLayout);
  }

  /**
   * Inflates a new view and parses it's root layout to instantiate a binding.
   */
  @NonNull
  public static FragmentPrepareWordsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent leaves the root's layout attributes without LayoutParams.
    return inflateWithParent(inflater, null, false);
  }

  /**
   * Inflates a new view and parses it's root layout to instantiate a binding.
   */
  @NonNull
  public static FragmentPrepareWordsBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean toRoot) {
    // attachToRoot is false so that bind gets the inflated root rather than the parent. parent
    // only supplies layout params here, and it must be non-null when toRoot is true.
    View root = inflater.inflate(R.layout.fragment_prepare_words, parent, false);
    if (toRoot) {
      parent.addView(root);
    }
    return bind(root);
  }
}
