/*
 * Gives typed access to the ScrollView root and the LinearLayout ll_whole of the permissions
 * layout. inflate and inflateAndAttach inflate it and hand the tree to bind, which finds ll_whole,
 * aborts with a NullPointerException when it is missing, and otherwise builds the holder.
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
 * View binding for the activity_permissions layout.
 */
public final class PermissionsBinding implements ViewBinding {
  @NonNull
  private final ScrollView root;

  @NonNull
  public final LinearLayout llWhole;

  private PermissionsBinding(@NonNull ScrollView root, @NonNull LinearLayout llWhole) {
    this.root = root;
    this.llWhole = llWhole;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return root;
  }

  @NonNull
  public static PermissionsBinding bind(@NonNull View view) {
    int id;

    id = R2.id.ll_whole;
    LinearLayout llWhole = (LinearLayout) ViewBindings.findChildViewById(view, id);
    if (llWhole == null) {
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    // The root is cast only after ll_whole is found, so a wrong root type surfaces as
    // ClassCastException rather than as the missing-view message.
    return new PermissionsBinding((ScrollView) view, llWhole);
  }

  @NonNull
  public static PermissionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes get no LayoutParams and the view is left
    // unattached.
    return inflateAndAttach(inflater, null, false);
  }

  @NonNull
  public static PermissionsBinding inflateAndAttach(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R2.layout.activity_permissions, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }

    return bind(view);
  }
}
