/*
 * Binds the activity_privacy layout, whose LinearLayout root holds a LinearLayout and a SwitchView
 * found by id. bind throws a NullPointerException naming the first of those two ids it cannot
 * find. The inflate overloads inflate the layout and delegate to bind.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ch.ielse.view.SwitchView;
import com.gardenor.account.R2;

public final class PrivacyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Not a separate child: bind sets it to the root view itself, so container and getRoot() return
   * the same object.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout llNotiAuthority;

  @NonNull
  public final SwitchView switchItem;

  private PrivacyBinding(@NonNull LinearLayout root, @NonNull LinearLayout container,
      @NonNull LinearLayout llNotiAuthority, @NonNull SwitchView switchItem) {
    this.root = root;
    this.container = container;
    this.llNotiAuthority = llNotiAuthority;
    this.switchItem = switchItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PrivacyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast here before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before either child is checked.
      LinearLayout container = (LinearLayout) rootView;

      // The field llNotiAuthority is bound from the id noti_authority, and switchItem from
      // sb_item.
      id = R2.id.noti_authority;
      LinearLayout llNotiAuthority = ViewBindings.findChildViewById(rootView, id);
      if (llNotiAuthority == null) {
        break missingId;
      }

      id = R2.id.sb_item;
      SwitchView switchItem = ViewBindings.findChildViewById(rootView, id);
      if (switchItem == null) {
        break missingId;
      }

      return new PrivacyBinding((LinearLayout) rootView, container, llNotiAuthority, switchItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R2.layout.activity_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
