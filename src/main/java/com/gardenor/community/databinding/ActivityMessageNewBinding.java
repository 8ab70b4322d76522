/*
 * Binds the activity_message_new layout to typed public fields: a LinearLayout root, a close
 * image, a notification-settings entry with its TextView, and a ViewPager. Both inflate overloads
 * inflate the layout and pass it to bind. bind returns a binding with every field non-null or
 * throws. The private constructor leaves these static methods as the only way to build an
 * instance.
 */
package com.gardenor.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.community.R;

import app.binding.base.HasRootView;
import app.binding.base.ViewFinder;

public final class ActivityMessageNewBinding implements HasRootView {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeEntrance;

  @NonNull
  public final LinearLayout notiSettingEntrance;

  @NonNull
  public final TextView openNotiSetting;

  @NonNull
  public final ViewPager vpMessageNew;

  private ActivityMessageNewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeEntrance, @NonNull LinearLayout notiSettingEntrance,
      @NonNull TextView openNotiSetting, @NonNull ViewPager vpMessageNew) {
    this.rootView = rootView;
    this.closeEntrance = closeEntrance;
    this.notiSettingEntrance = notiSettingEntrance;
    this.openNotiSetting = openNotiSetting;
    this.vpMessageNew = vpMessageNew;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run in a fixed order, from close_entrance to vp_message_new, and stop at the first
   * null result. With two views missing, only the earlier one is reported. A root that is not a
   * LinearLayout fails with ClassCastException when the binding is built.
   */
  @NonNull
  public static ActivityMessageNewBinding bind(@NonNull View rootView) {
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

      id = R.id.vp_message_new;
      ViewPager vpMessageNew = ViewFinder.findViewInChildren(rootView, id);
      if (vpMessageNew == null) {
        break missingId;
      }

      return new ActivityMessageNewBinding((LinearLayout) rootView, closeEntrance,
          notiSettingEntrance, openNotiSetting, vpMessageNew);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates detached, with no parent.
   */
  @NonNull
  public static ActivityMessageNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, then adds the view by hand when attachToParent is true.
   * parent may be null only when attachToParent is false, because the add call uses it.
   */
  @NonNull
  public static ActivityMessageNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_message_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
