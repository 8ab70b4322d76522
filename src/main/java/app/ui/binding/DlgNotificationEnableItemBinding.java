/*
 * Binds the dlg_notification_enable_item layout to final fields: a ConstraintLayout root holding
 * an image view plus title and subtitle text views. bind finds each child by id, in the order
 * imageView, subtitle, title, and builds the instance only when all three exist. inflate and
 * inflateWithParent inflate the layout and route its root through bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import res.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DlgNotificationEnableItemBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; it is typed as ConstraintLayout, so bind casts the
   * incoming view to that type.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private DlgNotificationEnableItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull TextView subtitle, @NonNull TextView title) {
    this.root = rootView;
    this.imageView = imageView;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DlgNotificationEnableItemBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so on a break it identifies the missing child. If
    // subtitle and title are both absent, subtitle is the one reported.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DlgNotificationEnableItemBinding((ConstraintLayout) rootView, imageView, subtitle,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DlgNotificationEnableItemBinding inflate(@NonNull LayoutInflater inflater) {
    // parent is null and attaching is false, so the caller must add getRoot to a container itself.
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static DlgNotificationEnableItemBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    @NonNull
    View root = inflater.inflate(R.layout.dlg_notification_enable_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
