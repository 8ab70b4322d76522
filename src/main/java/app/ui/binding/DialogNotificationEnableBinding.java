package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import c.i0_2;
import c.j0_2;
import res.R;
import app.binding.base.c_2;
import app.binding.base.d_2;

/**
 * Typed references for dialog_notification_enable. The root must be a LinearLayout, or the cast in
 * bind throws ClassCastException.
 */
public final class DialogNotificationEnableBinding implements c_2 {
  @i0_2
  private final LinearLayout root;

  @i0_2
  public final Button button;

  @i0_2
  public final TextView tvNotiTips;

  @i0_2
  public final TextView tvSubtitle;

  private DialogNotificationEnableBinding(@i0_2 LinearLayout rootView, @i0_2 Button button,
      @i0_2 TextView tvNotiTips, @i0_2 TextView tvSubtitle) {
    this.root = rootView;
    this.button = button;
    this.tvNotiTips = tvNotiTips;
    this.tvSubtitle = tvSubtitle;
  }

  @Override
  @i0_2
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Checks button, tv_noti_tips and tv_subtitle in that order and throws NullPointerException
   * naming the first one missing.
   */
  @i0_2
  public static DialogNotificationEnableBinding bind(@i0_2 View rootView) {
    int id;
    missingId: {
      id = R.id.button;
      Button button = d_2.a(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.tv_noti_tips;
      TextView tvNotiTips = d_2.a(rootView, id);
      if (tvNotiTips == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = d_2.a(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      return new DialogNotificationEnableBinding((LinearLayout) rootView, button, tvNotiTips,
          tvSubtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @i0_2
  public static DialogNotificationEnableBinding inflate(@i0_2 LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  /**
   * With a null parent the root's XML layout attributes are dropped. Pass the eventual container
   * so they are kept, even when attachToParent is false.
   */
  @i0_2
  public static DialogNotificationEnableBinding inflateWithParent(@i0_2 LayoutInflater inflater, @j0_2 ViewGroup parent, boolean attachToParent) {
    @i0_2
    View root = inflater.inflate(R.layout.dialog_notification_enable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
