/*
 * Binds a privacy list item: a RelativeLayout root, which also serves as the container field,
 * holding one name text. The inflate overloads forward the inflated root to bind. bind requires
 * tv_name and otherwise throws a NullPointerException naming that resource.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gardenor.account.R2;

public final class PrivacyItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView name;

  private PrivacyItemBinding(@NonNull RelativeLayout root, @NonNull RelativeLayout container,
                            @NonNull TextView name) {
    this.root = root;
    this.container = container;
    this.name = name;
  }

  @Override

  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull

  public static PrivacyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull

  public static PrivacyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the item root. When attachToParent is true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R2.layout.v_privacy_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull

  public static PrivacyItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    RelativeLayout root = (RelativeLayout) rootView;

    // root, cast before this block, makes a non-RelativeLayout root fail with ClassCastException
    // before tv_name is checked.
    int id;
    missingId: {
      id = R2.id.tv_name;
      TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The same view is passed as both root and container.
      return new PrivacyItemBinding((RelativeLayout) rootView, root, name);
    }
    // Reached only when tv_name cannot be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
