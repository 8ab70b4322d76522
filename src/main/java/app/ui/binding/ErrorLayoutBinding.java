/*
 * Wraps the layout_error layout, whose FrameLayout root holds a hint text and a hint image.
 * inflate inflates the layout and defers to bind, which finds the two children by ID and throws an
 * exception naming the first one missing. Only two IDs are looked up; the third field is filled
 * from the root itself.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.R;

public final class ErrorLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final TextView errorHint;

  @NonNull
  public final ImageView errorHintImg;

  /**
   * Refers to the same FrameLayout object as root, so changes made through linkError, such as its
   * visibility, also affect the view returned by getRoot().
   */
  @NonNull
  public final FrameLayout linkError;

  private ErrorLayoutBinding(@NonNull FrameLayout rootView, @NonNull TextView errorHint,
      @NonNull ImageView errorHintImg, @NonNull FrameLayout linkError) {
    this.root = rootView;
    this.errorHint = errorHint;
    this.errorHintImg = errorHintImg;
    this.linkError = linkError;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ErrorLayoutBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.error_hint;
    TextView errorHint = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (errorHint != null) {
      id = R.id.error_hint_img;
      ImageView errorHintImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (errorHintImg != null) {
        // The root view itself is the link error container
        FrameLayout linkError = (FrameLayout) rootView;
        // The root is passed twice, once as root and once as linkError, so both fields point to
        // one view.
        return new ErrorLayoutBinding(linkError, errorHint, errorHintImg, linkError);
      }
    }
    // id still holds error_hint or error_hint_img, whichever lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ErrorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
