/*
 * Wraps the my_task_activity layout: a LinearLayout root holding a ListView. The layout field
 * refers to the root itself, so it adds no second view. The inflate overloads build the tree and
 * pass it to bind, which finds the ListView or throws.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MyTaskActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ListView list;

  /**
   * The same object as the root, so binding.layout and getRoot() always return the same view.
   */
  @NonNull
  public final LinearLayout layout;

  private MyTaskActivityBinding(@NonNull LinearLayout root, @NonNull ListView list,
      @NonNull LinearLayout layout) {
    this.root = root;
    this.list = list;
    this.layout = layout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static MyTaskActivityBinding bind(@NonNull View view) {
    int id;
    // Only the listview id is searched. When it is absent, id still holds listview and the
    // exception names it.
    missingId: {
      id = com.gardenor.account.R2.id.listview;
      ListView list = ViewBindings.findChildViewById(view, id);
      if (list == null) {
        break missingId;
      }

      // The root view is cast once for each argument and fills both the root and layout slots, so
      // no lookup is needed for layout.
      return new MyTaskActivityBinding((LinearLayout) view, list, (LinearLayout) view);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MyTaskActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyTaskActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent affects only layout parameters while inflating; attaching is done afterwards and
    // needs a non-null parent when requested.
    View root = inflater.inflate(com.gardenor.account.R2.layout.my_task_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
