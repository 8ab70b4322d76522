/*
 * Wraps a layout that needs no child lookups, so the binding holds only its root View.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gardenor.account.R2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class DividerBinding implements ViewBinding {
  @NonNull
  private final View root;

  private DividerBinding(@NonNull View root) {
    this.root = root;
  }

  @NonNull
  @Override
  public View getRoot() {
    return root;
  }

  @NonNull
  public static DividerBinding bind(@NonNull View view) {
    // The view is checked despite the @NonNull annotation, since annotations are not enforced at
    // run time. A null view fails here with the message rootView.
    if (view == null) {
      throw new NullPointerException("rootView");
    }

    return new DividerBinding(view);
  }

  @NonNull
  public static DividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DividerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Any root type is accepted, since bind neither casts the root nor searches its children.
    View root = inflater.inflate(R2.layout.v_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
