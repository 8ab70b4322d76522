/*
 * Wraps a layout whose root is a single StarProgressView and exposes that view both as root and as
 * progressView. bind does no child lookups; it only checks for null and casts.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.binding.base.HasRootView;
import baseconfig.R2;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import com.gardenor.baseclass.view.StarProgressView;

public final class StarProgressBinding implements HasRootView {
  @NonNull
  private final StarProgressView root;

  @NonNull
  public final StarProgressView progressView;

  private StarProgressBinding(@NonNull StarProgressView root,
      @NonNull StarProgressView progressView) {
    this.root = root;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public StarProgressView getRoot() {
    return root;
  }

  @NonNull
  public static StarProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StarProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R2.layout.layout_star_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StarProgressBinding bind(@NonNull View rootView) {
    // With no lookups, a null rootView would pass the cast and produce a binding with null fields,
    // so it is rejected here with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    StarProgressView starProgressView = (StarProgressView) rootView;

    // root and progressView are the same object. A root view of any other class makes the cast
    // above throw ClassCastException.
    return new StarProgressBinding((StarProgressView) rootView, starProgressView);
  }
}
