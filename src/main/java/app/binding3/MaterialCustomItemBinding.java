/*
 * Wraps an inflated layout whose root view is itself the library text view, so there is no child
 * search. The inflate overloads create that view and pass it to bind, which checks it for null and
 * casts it once for both fields.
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

public final class MaterialCustomItemBinding implements HasRootView {
  @NonNull
  private final MyTextView root;

  @NonNull
  public final MyTextView text;

  private MaterialCustomItemBinding(@NonNull final MyTextView root,
      @NonNull final MyTextView text) {
    this.root = root;
    this.text = text;
  }

  @Override
  @NonNull
  public MyTextView getRoot() {
    return root;
  }

  @NonNull
  public static MaterialCustomItemBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaterialCustomItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent only supplies layout params here; attachment is done by hand below and needs a
    // non-null parent when requested.
    final View root = inflater.inflate(R.layout.activity_material_custom_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaterialCustomItemBinding bind(@NonNull final View rootView) {
    // The annotation does not stop a null at run time; without this check a null would cast
    // without error and end up in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The root and the text field are the same object, so changing text changes the root view; a
    // root of any other class throws ClassCastException.
    final MyTextView text = (MyTextView) rootView;
    return new MaterialCustomItemBinding((MyTextView) rootView, text);
  }
}
