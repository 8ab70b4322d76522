/*
 * Binds the permission detail layout, a ScrollView root holding a LinearLayout with id ll_whole.
 * inflate and inflateAndAttach produce the view tree and pass it to bind, which looks up that
 * child, throws if it is absent, and returns a holder whose getRoot is the original view.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gardenor.account.R2;

/**
 * View binding for the activity_permission_detail layout.
 */
public final class PermissionDetailBinding implements ViewBinding {
  @NonNull
  private final ScrollView root;

  @NonNull
  public final LinearLayout llWhole;

  private PermissionDetailBinding(@NonNull ScrollView root, @NonNull LinearLayout llWhole) {
    this.root = root;
    this.llWhole = llWhole;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return root;
  }

  @NonNull
  public static PermissionDetailBinding bind(@NonNull View view) {
    int id;

    // findChildViewById searches below the root only, so ll_whole must be a descendant; when it is
    // absent the NullPointerException includes its full resource name.
    id = R2.id.ll_whole;
    LinearLayout llWhole = (LinearLayout) ViewBindings.findChildViewById(view, id);
    if (llWhole == null) {
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    return new PermissionDetailBinding((ScrollView) view, llWhole);
  }

  @NonNull
  public static PermissionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }

  @NonNull
  public static PermissionDetailBinding inflateAndAttach(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R2.layout.activity_permission_detail, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(view);
    }

    return bind(view);
  }
}
