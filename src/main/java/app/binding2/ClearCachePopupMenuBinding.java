/*
 * Wraps the clearcache_popup_menu layout. It has a RelativeLayout root holding a dim view, a
 * LinearLayout of buttons and two TextViews, cancel and cancelCourse. Both inflate overloads build
 * the tree and then call bind. bind resolves the four children in a fixed order and builds the
 * binding only when every one of them is present.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ClearCachePopupMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * Taken from the bt_person_cancle id; the field names here do not match the id names, so edit
   * the id in bind when the layout changes, not the field.
   */
  @NonNull
  public final TextView cancel;

  /**
   * Held as a plain View, so callers get only View methods on it unless they cast.
   */
  @NonNull
  public final View dim;

  @NonNull
  public final LinearLayout buttons;

  /**
   * Taken from the tv_yiyue_cancelCourse id.
   */
  @NonNull
  public final TextView cancelCourse;

  private ClearCachePopupMenuBinding(@NonNull RelativeLayout root, @NonNull TextView cancel,
      @NonNull View dim, @NonNull LinearLayout buttons, @NonNull TextView cancelCourse) {
    this.root = root;
    this.cancel = cancel;
    this.dim = dim;
    this.buttons = buttons;
    this.cancelCourse = cancelCourse;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ClearCachePopupMenuBinding bind(@NonNull View view) {
    int id;
    // The order is bt_person_cancle, dim_view, layout_btns, tv_yiyue_cancelCourse, and only the
    // first missing id is reported. For example, with the first two present and layout_btns
    // absent, id stops at layout_btns and the last lookup never runs.
    missingId: {
      id = com.gardenor.account.R2.id.bt_person_cancle;
      TextView cancel = ViewBindings.findChildViewById(view, id);
      if (cancel == null) {
        break missingId;
      }

      id = com.gardenor.account.R2.id.dim_view;
      View dim = ViewBindings.findChildViewById(view, id);
      if (dim == null) {
        break missingId;
      }

      id = com.gardenor.account.R2.id.layout_btns;
      LinearLayout buttons = ViewBindings.findChildViewById(view, id);
      if (buttons == null) {
        break missingId;
      }

      id = com.gardenor.account.R2.id.tv_yiyue_cancelCourse;
      TextView cancelCourse = ViewBindings.findChildViewById(view, id);
      if (cancelCourse == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout without a check; any other top-level view type fails
      // here.
      return new ClearCachePopupMenuBinding((RelativeLayout) view, cancel, dim, buttons,
          cancelCourse);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ClearCachePopupMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClearCachePopupMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; when attachToParent is true the view is added afterwards,
    // which needs a non-null parent.
    View root = inflater.inflate(com.gardenor.account.R2.layout.clearcache_popup_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
