/*
 * Wraps an inflated layout whose root view is itself the library text view, so no child lookup is
 * needed. The inflate overloads create that view and hand it to bind, which checks it for null and
 * casts it for both fields.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gardenor.basiclib.widget.MyTextView;

import app.binding.base.HasRootView;
import res.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class PurposeItemBinding implements HasRootView {
  @NonNull
  private final MyTextView root;

  @NonNull
  public final MyTextView text;

  private PurposeItemBinding(@NonNull final MyTextView root, @NonNull final MyTextView text) {
    this.root = root;
    this.text = text;
  }

  @Override
  @NonNull
  public MyTextView getRoot() {
    return root;
  }

  @NonNull
  public static PurposeItemBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurposeItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent is used only to give the root matching layout params; attaching is done below and
    // requires a non-null parent when attachToParent is true.
    final View root = inflater.inflate(R.layout.activty_purpose_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurposeItemBinding bind(@NonNull final View rootView) {
    // Casting null does not fail in Java, so this check keeps a null root from being stored in
    // both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // text and root refer to the same view; if the root is not that text view class, this cast
    // throws ClassCastException.
    final MyTextView text = (MyTextView) rootView;
    return new PurposeItemBinding((MyTextView) rootView, text);
  }
}
