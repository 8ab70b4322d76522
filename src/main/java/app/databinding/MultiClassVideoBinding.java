/*
 * Binds the view_video_multi_class layout, whose root element is a MultiClassVideoView. getRoot()
 * therefore returns that custom view type directly, and no children are looked up.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import baseconfig.R2;

import com.gardenor.baseclass.view.MultiClassVideoView;

public final class MultiClassVideoBinding implements ViewBinding {

  @NonNull
  private final MultiClassVideoView rootView;

  private MultiClassVideoBinding(@NonNull MultiClassVideoView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MultiClassVideoView getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiClassVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiClassVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent supply layout parameters.
    // addView below attaches the view only when asked.
    View root = inflater.inflate(R2.layout.view_video_multi_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiClassVideoBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a MultiClassVideoView makes this cast throw a ClassCastException.
    return new MultiClassVideoBinding((MultiClassVideoView) rootView);
  }
}
