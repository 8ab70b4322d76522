/*
 * Wraps the v_permission_detail_item layout, whose only bound view is its LinearLayout root; both
 * root and layout refer to that same view. inflate builds the tree and passes it to bind, which
 * checks for null and then casts.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class PermissionDetailItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * The same object as the root, so there is no separate child view to keep in sync.
   */
  @NonNull
  public final LinearLayout layout;

  private PermissionDetailItemBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout layout) {
    this.root = root;
    this.layout = layout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PermissionDetailItemBinding bind(@NonNull View view) {
    // No child lookup dereferences view here, and casting null succeeds in Java. Without this
    // check, a null argument would produce a binding whose root is null, instead of failing at the
    // call.
    if (view == null) {
      throw new NullPointerException("rootView");
    }
    // The cast fails with ClassCastException if the layout's top-level view is not a LinearLayout.
    return new PermissionDetailItemBinding((LinearLayout) view, (LinearLayout) view);
  }

  @NonNull
  public static PermissionDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, attaching happens only after inflation and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(com.gardenor.account.R2.layout.v_permission_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
