/*
 * Binds the activity_inner_message layout to typed fields: a RelativeLayout root, a close image, a
 * notification-settings entry with its TextView, and a RecyclerView. Both inflate overloads end in
 * bind. bind either returns a binding whose fields are all non-null or throws. The constructor is
 * private, so these static methods are the only way to get an instance.
 */
package com.gardenor.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.community.R;

import app.binding.base.HasRootView;
import app.binding.base.ViewFinder;

public final class ActivityInnerMessageBinding implements HasRootView {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeEntrance;

  @NonNull
  public final LinearLayout notiSettingEntrance;

  @NonNull
  public final TextView openNotiSetting;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityInnerMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeEntrance, @NonNull LinearLayout notiSettingEntrance,
      @NonNull TextView openNotiSetting, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.closeEntrance = closeEntrance;
    this.notiSettingEntrance = notiSettingEntrance;
    this.openNotiSetting = openNotiSetting;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Stops at the first lookup that returns null, with id still holding that view's id. The
   * exception therefore names only the first missing view, even when several are absent. The root
   * must be a RelativeLayout, or the final cast throws ClassCastException once every lookup has
   * succeeded.
   */
  @NonNull
  public static ActivityInnerMessageBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.close_entrance;
      ImageView closeEntrance = ViewFinder.findViewInChildren(rootView, id);
      if (closeEntrance == null) {
        break missingId;
      }

      id = R.id.noti_setting_entrance;
      LinearLayout notiSettingEntrance = ViewFinder.findViewInChildren(rootView, id);
      if (notiSettingEntrance == null) {
        break missingId;
      }

      id = R.id.openNotiSetting;
      TextView openNotiSetting = ViewFinder.findViewInChildren(rootView, id);
      if (openNotiSetting == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewFinder.findViewInChildren(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivityInnerMessageBinding((RelativeLayout) rootView, closeEntrance,
          notiSettingEntrance, openNotiSetting, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates with no parent and does not attach.
   */
  @NonNull
  public static ActivityInnerMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Hands parent to the inflater with attach set to false. The root gets layout params suited to
   * that parent but is not added yet; attachToParent then adds it explicitly before binding. With
   * a null parent, the root's layout attributes get no parent to apply to.
   */
  @NonNull
  public static ActivityInnerMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_inner_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
