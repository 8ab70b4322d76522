/*
 * Binds the four views of the inner-message screen to fields of an InnerMessageActivity and clears
 * them again, as a ButterKnife Unbinder. The constructor looks each view up by id under a root
 * view and assigns it straight to the activity's fields. unbind nulls those same fields and drops
 * the target, so each binding can be cleared only once.
 */
package com.gardenor.community.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardenor.community.R;

public class InnerMessageActivity_ViewBinding implements Unbinder {
  private InnerMessageActivity target;

  @UiThread
  public InnerMessageActivity_ViewBinding(InnerMessageActivity target) {
    // With no explicit root, the window's decor view is searched, so the activity's content view
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InnerMessageActivity_ViewBinding(InnerMessageActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.msg_recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.mNotificationSettingEntrance = Utils.findRequiredViewAsType(source, R.id.noti_setting_entrance, "field 'mNotificationSettingEntrance'", LinearLayout.class);
    target.mOpenNotificationSetting = Utils.findRequiredViewAsType(source, R.id.openNotiSetting, "field 'mOpenNotificationSetting'", TextView.class);
    target.mCloseEntrance = Utils.findRequiredViewAsType(source, R.id.close_entrance, "field 'mCloseEntrance'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InnerMessageActivity target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mNotificationSettingEntrance = null;
    target.mOpenNotificationSetting = null;
    target.mCloseEntrance = null;
  }
}
