/*
 * Wraps the v_permission_desc layout: a LinearLayout root holding three TextViews, title, subTitle
 * and status. Both inflate overloads build the tree and call bind. bind searches for the three
 * children in a fixed order and returns a binding only when all are present.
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

public final class PermissionDescBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Bound from tv_permission_status.
   */
  @NonNull
  public final TextView status;

  /**
   * Bound from tv_sub_title, the id that LogoffItemBinding also uses; each lookup searches only
   * the view passed to bind.
   */
  @NonNull
  public final TextView subTitle;

  /**
   * Bound from tv_title.
   */
  @NonNull
  public final TextView title;

  private PermissionDescBinding(@NonNull LinearLayout root, @NonNull TextView status,
      @NonNull TextView subTitle, @NonNull TextView title) {
    this.root = root;
    this.status = status;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PermissionDescBinding bind(@NonNull View view) {
    int id;
    // The order is tv_permission_status, tv_sub_title, tv_title. The first missing id is the one
    // reported. For example, with tv_permission_status present and tv_sub_title absent, id stops
    // at tv_sub_title and tv_title is never searched.
    missingId: {
      id = com.gardenor.account.R2.id.tv_permission_status;
      TextView status = ViewBindings.findChildViewById(view, id);
      if (status == null) {
        break missingId;
      }

      id = com.gardenor.account.R2.id.tv_sub_title;
      TextView subTitle = ViewBindings.findChildViewById(view, id);
      if (subTitle == null) {
        break missingId;
      }

      id = com.gardenor.account.R2.id.tv_title;
      TextView title = ViewBindings.findChildViewById(view, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check; any other top-level type throws here.
      return new PermissionDescBinding((LinearLayout) view, status, subTitle, title);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PermissionDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflation by an explicit addView, which throws if parent is
    // null.
    View root = inflater.inflate(com.gardenor.account.R2.layout.v_permission_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
