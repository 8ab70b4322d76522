/*
 * Binds the notification settings screen, whose LinearLayout root also serves as the container
 * field. bind casts the root first, then looks up the authority layout, a text item, its end image
 * and the switch text in that order. If one is missing it throws a NullPointerException naming it;
 * otherwise it builds an immutable holder. The inflate overloads only create the tree and forward
 * to bind.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gardenor.account.R2;

public final class NotificationSettingActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout notiAuthority;

  @NonNull
  public final TextView sbItem;

  @NonNull
  public final ImageView sbItemEndImg;

  @NonNull
  public final TextView tvMsgSwitch;

  private NotificationSettingActivityBinding(@NonNull LinearLayout root,
                                            @NonNull LinearLayout container,
                                            @NonNull LinearLayout notiAuthority,
                                            @NonNull TextView sbItem,
                                            @NonNull ImageView sbItemEndImg,
                                            @NonNull TextView tvMsgSwitch) {
    this.root = root;
    this.container = container;
    this.notiAuthority = notiAuthority;
    this.sbItem = sbItem;
    this.sbItemEndImg = sbItemEndImg;
    this.tvMsgSwitch = tvMsgSwitch;
  }

  @Override

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull

  public static NotificationSettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull

  public static NotificationSettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the return value as the layout root. attachToParent true with a
    // null parent fails on addView.
    View root = inflater.inflate(R2.layout.notification_setting_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull

  public static NotificationSettingActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    LinearLayout container = (LinearLayout) rootView;

    // container was cast from rootView before this block. A root that is not a LinearLayout
    // therefore throws ClassCastException before any id is checked, unlike files that cast the
    // root last.
    int id;
    missingId: {
      // Lookups run notiAuthority, sbItem, sbItemEndImg, tvMsgSwitch; the first one absent is the
      // only one reported.
      id = R2.id.noti_authority;
      LinearLayout notiAuthority = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (notiAuthority == null) {
        break missingId;
      }

      id = R2.id.sb_item;
      TextView sbItem = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sbItem == null) {
        break missingId;
      }

      id = R2.id.sb_item_end_img;
      // A view with this id that is not an ImageView throws ClassCastException instead of the
      // missing-view error.
      ImageView sbItemEndImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (sbItemEndImg == null) {
        break missingId;
      }

      id = R2.id.tv_msg_switch;
      TextView tvMsgSwitch = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMsgSwitch == null) {
        break missingId;
      }

      // root and container receive the same view object, so changes through either field affect
      // one layout.
      return new NotificationSettingActivityBinding((LinearLayout) rootView, container,
          notiAuthority, sbItem, sbItemEndImg, tvMsgSwitch);
    }
    // id still holds the failed lookup, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
