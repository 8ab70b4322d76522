/*
 * Binds one row built from the item_notify_setting layout: a title text, a SwitchView and three
 * plain views. bind finds the five children in the order line2, sb_item, tv_title,
 * v_switch_shadow, v_switch_un_open, and throws a NullPointerException naming the first absent
 * one. Otherwise it wraps them with the LinearLayout root. The two inflate overloads only produce
 * the tree and delegate to bind.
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
import ch.ielse.view.SwitchView;
import com.gardenor.account.R2;

public final class NotifySettingItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from id line2, so the field and id names differ.
   */
  @NonNull
  public final View line;

  @NonNull
  public final SwitchView switchItem;

  @NonNull
  public final TextView title;

  /**
   * This field and switchUnOpen are held as plain View with no cast, so any widget type under
   * their ids is accepted.
   */
  @NonNull
  public final View switchShadow;

  @NonNull
  public final View switchUnOpen;

  private NotifySettingItemBinding(@NonNull LinearLayout rootView, @NonNull View line,
      @NonNull SwitchView switchItem, @NonNull TextView title, @NonNull View switchShadow,
      @NonNull View switchUnOpen) {
    this.rootView = rootView;
    this.line = line;
    this.switchItem = switchItem;
    this.title = title;
    this.switchShadow = switchShadow;
    this.switchUnOpen = switchUnOpen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifySettingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifySettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the row root, which bind must receive; a true
    // attachToParent then needs a non-null parent.
    View root = inflater.inflate(R2.layout.item_notify_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifySettingItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R2.id.line2;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R2.id.sb_item;
      // Cast to SwitchView; a different widget under sb_item fails with a ClassCastException
      // rather than the missing-view message.
      SwitchView switchItem = (SwitchView) ViewBindings.findChildViewById(rootView, id);
      if (switchItem == null) {
        break missingId;
      }

      id = R2.id.tv_title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R2.id.v_switch_shadow;
      View switchShadow = ViewBindings.findChildViewById(rootView, id);
      if (switchShadow == null) {
        break missingId;
      }

      id = R2.id.v_switch_un_open;
      View switchUnOpen = ViewBindings.findChildViewById(rootView, id);
      if (switchUnOpen == null) {
        break missingId;
      }

      return new NotifySettingItemBinding((LinearLayout) rootView, line, switchItem, title,
          switchShadow, switchUnOpen);
    }
    // id holds the first lookup that returned null, for example v_switch_shadow when the first
    // three views exist but it does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
