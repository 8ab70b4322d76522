/*
 * Binds a permission group item: a LinearLayout root, which also serves as the container field,
 * holding one group title text. The inflate overloads pass the inflated root to bind. bind needs
 * tv_group_title and throws a NullPointerException with its resource name if it is absent.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gardenor.account.R2;

public final class PermissionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView groupTitle;

  private PermissionItemBinding(@NonNull LinearLayout root, @NonNull LinearLayout container,
                               @NonNull TextView groupTitle) {
    this.root = root;
    this.container = container;
    this.groupTitle = groupTitle;
  }

  @Override

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull

  public static PermissionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull

  public static PermissionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the item root. The root is added by hand only when
    // attachToParent is true, so parent must then be non-null.
    View root = inflater.inflate(R2.layout.v_permission_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull

  public static PermissionItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    LinearLayout root = (LinearLayout) rootView;

    // The root was already cast before this block, so a non-LinearLayout root fails with
    // ClassCastException before the title lookup.
    int id;
    missingId: {
      id = R2.id.tv_group_title;
      // A view with this id that is not a TextView throws ClassCastException rather than the
      // missing-view error.
      TextView groupTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (groupTitle == null) {
        break missingId;
      }

      // The second argument is the same root view, which fills the container field.
      return new PermissionItemBinding((LinearLayout) rootView, root, groupTitle);
    }
    // Reached only when tv_group_title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
