package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import c.i0_2;
import c.j0_2;
import res.R;
import app.binding.base.c_2;
import app.binding.base.d_2;

/**
 * Typed references for dlg_notification_enable_item, whose root is a ConstraintLayout. getRoot
 * returns that narrower type.
 */
public final class DlgNotificationEnableItemBinding implements c_2 {
  @i0_2
  private final ConstraintLayout root;

  @i0_2
  public final ImageView imageView;

  @i0_2
  public final TextView subtitle;

  @i0_2
  public final TextView title;

  private DlgNotificationEnableItemBinding(@i0_2 ConstraintLayout rootView,
      @i0_2 ImageView imageView, @i0_2 TextView subtitle, @i0_2 TextView title) {
    this.root = rootView;
    this.imageView = imageView;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @i0_2
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Checks imageView, subtitle and title in order, and the first null result throws
   * NullPointerException naming that ID. A root that is not a ConstraintLayout throws
   * ClassCastException at the constructor call.
   */
  @i0_2
  public static DlgNotificationEnableItemBinding bind(@i0_2 View rootView) {
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = d_2.a(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = d_2.a(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = d_2.a(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DlgNotificationEnableItemBinding((ConstraintLayout) rootView, imageView, subtitle,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @i0_2
  public static DlgNotificationEnableItemBinding inflate(@i0_2 LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. Otherwise it also decides how the root's
   * layout attributes are read.
   */
  @i0_2
  public static DlgNotificationEnableItemBinding inflateWithParent(@i0_2 LayoutInflater inflater, @j0_2 ViewGroup parent, boolean attachToParent) {
    @i0_2
    View root = inflater.inflate(R.layout.dlg_notification_enable_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
