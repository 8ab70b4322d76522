/*
 * Holds typed references to the hint text and hint image inside an error layout whose root is a
 * LinearLayout. inflate and inflateAndAttach build the tree and pass it to bind, which resolves
 * both children, throws if either is missing, and wraps them with the root; getRoot returns that
 * same root.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gardenor.account.R2;

/**
 * View binding for the fragment_download_error_layout layout.
 */
public final class DownloadErrorBinding implements ViewBinding {
  /**
   * The exact view bind received, cast to LinearLayout; any other root type makes bind throw
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView errorHint;

  @NonNull
  public final ImageView errorHintImg;

  private DownloadErrorBinding(@NonNull LinearLayout root, @NonNull TextView errorHint,
      @NonNull ImageView errorHintImg) {
    this.root = root;
    this.errorHint = errorHint;
    this.errorHintImg = errorHintImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DownloadErrorBinding bind(@NonNull View view) {
    int id;

    // error_hint is checked first, so when both ids are missing the message names only error_hint.
    id = R2.id.error_hint;
    TextView errorHint = (TextView) ViewBindings.findChildViewById(view, id);
    if (errorHint == null) {
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    id = R2.id.error_hint_img;
    ImageView errorHintImg = (ImageView) ViewBindings.findChildViewById(view, id);
    if (errorHintImg == null) {
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    return new DownloadErrorBinding((LinearLayout) view, errorHint, errorHintImg);
  }

  @NonNull
  public static DownloadErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }

  @NonNull
  public static DownloadErrorBinding inflateAndAttach(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the inflated root for bind rather than parent;
    // parent, when given, still supplies LayoutParams.
    View view = inflater.inflate(R2.layout.fragment_download_error_layout, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }

    return bind(view);
  }
}
