package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gardenor.account.R2;

import c.i0_2;
import c.j0_2;
import app.binding.base.c_2;

/**
 * Binding for a layout with no child views; only the root is kept, and it may be any View type.
 */
public final class DividerBinding implements c_2 {
  @i0_2
  private final View root;

  private DividerBinding(@i0_2 View root) {
    this.root = root;
  }

  @i0_2
  @Override
  public View getRoot() {
    return root;
  }

  @i0_2
  public static DividerBinding bind(@i0_2 View view) {
    // With no child lookups, this is the only check on view. A null view fails here instead of
    // being stored.
    if (view == null) {
      throw new NullPointerException("rootView");
    }

    return new DividerBinding(view);
  }

  @i0_2
  public static DividerBinding inflate(@i0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @i0_2
  public static DividerBinding inflate(@i0_2 LayoutInflater inflater, @j0_2 ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R2.layout.v_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
