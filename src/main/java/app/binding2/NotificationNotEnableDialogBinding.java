/*
 * Binds the notification-disabled dialog: a ConstraintLayout root with a title and two text
 * options. The inflate overloads inflate the layout unattached and forward its root to bind. bind
 * resolves tv_not_open, tv_open and tv_title in that order, throws a NullPointerException naming
 * the first one it cannot find, and otherwise returns an immutable holder.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gardenor.account.R2;

public final class NotificationNotEnableDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView notOpen;

  @NonNull
  public final TextView open;

  @NonNull
  public final TextView title;

  private NotificationNotEnableDialogBinding(@NonNull ConstraintLayout root,
                                            @NonNull TextView notOpen, @NonNull TextView open,
                                            @NonNull TextView title) {
    this.root = root;
    this.notOpen = notOpen;
    this.open = open;
    this.title = title;
  }

  @Override

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull

  public static NotificationNotEnableDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull

  public static NotificationNotEnableDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view as the layout root. The optional add follows, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R2.layout.dialog_notification_not_enable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull

  public static NotificationNotEnableDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Checks run in the order notOpen, open, title, and that order decides which id is reported
    // when more than one is absent.
    missingId: {
      id = R2.id.tv_not_open;
      TextView notOpen = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (notOpen == null) {
        break missingId;
      }

      id = R2.id.tv_open;
      // All three children are cast to TextView; a view of another class with one of these ids
      // throws ClassCastException rather than the missing-view error.
      TextView open = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (open == null) {
        break missingId;
      }

      id = R2.id.tv_title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The ConstraintLayout cast of the root comes only after all three children are found.
      return new NotificationNotEnableDialogBinding((ConstraintLayout) rootView, notOpen, open,
          title);
    }
    // The numeric id left in id becomes its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
