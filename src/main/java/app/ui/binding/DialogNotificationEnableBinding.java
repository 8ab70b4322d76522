/*
 * Binds the dialog_notification_enable layout's button and two text views to final fields, under a
 * LinearLayout root. inflate and inflateWithParent inflate the layout and pass its root to bind.
 * bind looks up the three children by id and builds the instance only when all are found;
 * otherwise it throws a NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import res.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogNotificationEnableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final Button button;

  @NonNull
  public final TextView tvNotiTips;

  @NonNull
  public final TextView tvSubtitle;

  private DialogNotificationEnableBinding(@NonNull LinearLayout rootView, @NonNull Button button,
      @NonNull TextView tvNotiTips, @NonNull TextView tvSubtitle) {
    this.root = rootView;
    this.button = button;
    this.tvNotiTips = tvNotiTips;
    this.tvSubtitle = tvSubtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogNotificationEnableBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run button, then tv_noti_tips, then tv_subtitle, and a break leaves id at the
    // one that failed.
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.tv_noti_tips;
      TextView tvNotiTips = ViewBindings.findChildViewById(rootView, id);
      if (tvNotiTips == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new DialogNotificationEnableBinding((LinearLayout) rootView, button, tvNotiTips,
          tvSubtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogNotificationEnableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static DialogNotificationEnableBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached even when a parent is given, so the returned view is this
    // layout's root, which bind expects; parent only supplies layout params.
    @NonNull
    View root = inflater.inflate(R.layout.dialog_notification_enable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
