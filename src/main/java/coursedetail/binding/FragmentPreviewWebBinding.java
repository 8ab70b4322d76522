package coursedetail.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.github.lzyzsd.jsbridge.BridgeWebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gardenor.coursedetail.R;

/**
 * A view binding class for the layout file <code>fragment_preview_web.xml</code>.
 */
public final class FragmentPreviewWebBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * webView is bound from the id web_view_container, and the view with that id must be a
   * BridgeWebView.
   */
  @NonNull
  public final BridgeWebView webView;

  private FragmentPreviewWebBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull BridgeWebView webView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Binds the child views of the given root view.
   *
   * @throws NullPointerException when a required view is not found.
   */
  @NonNull
  public static FragmentPreviewWebBinding bind(@NonNull View view) {
    int id;

    // The progress bar is checked first, so if both views are missing the error names
    // progress_bar.
    ProgressBar progressBar = ViewBindings.<ProgressBar>findChildViewById(view, id = R.id.progress_bar);
    if (progressBar == null) {
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: " + resourceName);
    }
    // A view with this id but a different class throws ClassCastException at this assignment
    // rather than the NullPointerException below.
    BridgeWebView webView = ViewBindings.<BridgeWebView>findChildViewById(view, id = R.id.web_view_container);
    if (webView == null) {
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    // A root that is not a LinearLayout fails this cast.
    return new FragmentPreviewWebBinding((LinearLayout) view, progressBar, webView);
  }

  /**
   * Inflates a new view and parses it's root layout to instantiate a binding.
   */
  @NonNull
  public static FragmentPreviewWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  /**
   * Inflates a new view and parses it's root layout to instantiate a binding.
   */
  @NonNull
  public static FragmentPreviewWebBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean toRoot) {
    // attachToRoot is false so bind gets the root, not the parent. When toRoot is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.fragment_preview_web, parent, false);
    if (toRoot) {
      parent.addView(root);
    }
    return bind(root);
  }
}
