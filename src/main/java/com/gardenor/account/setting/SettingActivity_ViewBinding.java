/*
 * Connects SettingActivity to its layout. The constructor looks up views under a source view,
 * stores nine of them in the activity's fields, and gives fifteen a debounced click listener that
 * forwards to the activity's onClick. It keeps its own reference to each clickable view, so that
 * unbind can detach those listeners and null both its own references and the activity's fields.
 * Unbinding works once per instance; a second call throws.
 */
package com.gardenor.account.setting;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.gardenor.account.R;

/**
 * Holds the target activity until unbind, plus one reference per clickable view. Those references
 * exist so that unbind can remove the listeners.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View rlPermissionsView;

  private View rlPrivacyView;

  private View rlLogoffView;

  private View classSettingView;

  private View changePhoneNumberView;

  private View notificationView;

  private View lessonTypeView;

  private View changePasswordView;

  private View aboutView;

  private View clearCacheView;

  private View addScoreView;

  private View recommendView;

  private View logoutView;

  private View hongbaoView;

  private View userAddressView;

  /**
   * Uses the activity window's decor view as the search root, so every bound id must exist
   * somewhere in the activity's content.
   */
  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every id must be present. findRequiredView and its variants throw when a view is missing and
   * name the field or method from the description string. A layout change that drops an id
   * therefore fails here, not later as a null field.
   */
  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click target is found once, cast to RelativeLayout, stored
    // in the activity and kept here for unbinding. castView fails with the description if the view
    // has another type.
    view = Utils.findRequiredView(source, R.id.rl_permissions, "field 'rlPermissions' and method 'onClick'");
    target.rlPermissions = Utils.castView(view, R.id.rl_permissions, "field 'rlPermissions'", RelativeLayout.class);
    rlPermissionsView = view;
    // The debouncing listener suppresses further clicks that arrive in quick succession, so a
    // double tap opens one page or one dialog, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_privacy, "field 'rlPrivacy' and method 'onClick'");
    target.rlPrivacy = Utils.castView(view, R.id.rl_privacy, "field 'rlPrivacy'", RelativeLayout.class);
    rlPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These four views get no listener, so they are only assigned here and nulled in unbind.
    target.mTvSettingTips = Utils.findRequiredViewAsType(source, R.id.tv_setting_new_tips, "field 'mTvSettingTips'", TextView.class);
    target.mRlDebug = Utils.findRequiredViewAsType(source, R.id.mRlDebug, "field 'mRlDebug'", RelativeLayout.class);
    target.mTvCacheSize = Utils.findRequiredViewAsType(source, R.id.setting_cache_size, "field 'mTvCacheSize'", TextView.class);
    target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.setting_version, "field 'mTvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_logoff, "field 'rlLogoff' and method 'onClick'");
    target.rlLogoff = Utils.castView(view, R.id.rl_logoff, "field 'rlLogoff'", RelativeLayout.class);
    rlLogoffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_class_setting, "field 'mRlClassSetting' and method 'onClick'");
    target.mRlClassSetting = Utils.castView(view, R.id.rl_class_setting, "field 'mRlClassSetting'", RelativeLayout.class);
    classSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_change_phone_number, "field 'mRlChangePhoneNumber' and method 'onClick'");
    target.mRlChangePhoneNumber = Utils.castView(view, R.id.setting_change_phone_number, "field 'mRlChangePhoneNumber'", RelativeLayout.class);
    changePhoneNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Rows that are only click targets are not stored in the activity. Their sole reference is the
    // field kept here for unbind.
    view = Utils.findRequiredView(source, R.id.setting_notification, "method 'onClick'");
    notificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_lesson_type, "method 'onClick'");
    lessonTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_change_password, "method 'onClick'");
    changePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_about, "method 'onClick'");
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_clear_cache, "method 'onClick'");
    clearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_add_score, "method 'onClick'");
    addScoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_recommend, "method 'onClick'");
    recommendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_logout, "method 'onClick'");
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_hongbao, "method 'onClick'");
    hongbaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_user_address, "method 'onClick'");
    userAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clears the target reference first, so a second call fails with IllegalStateException instead
    // of touching stale views.
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbinding, any later code that reads these fields sees null rather than a view from a
    // discarded layout.
    target.rlPermissions = null;
    target.rlPrivacy = null;
    target.mTvSettingTips = null;
    target.mRlDebug = null;
    target.mTvCacheSize = null;
    target.mTvVersion = null;
    target.rlLogoff = null;
    target.mRlClassSetting = null;
    target.mRlChangePhoneNumber = null;

    // Removing each listener before dropping the reference stops a click after unbinding from
    // reaching the activity's onClick.
    rlPermissionsView.setOnClickListener(null);
    rlPermissionsView = null;
    rlPrivacyView.setOnClickListener(null);
    rlPrivacyView = null;
    rlLogoffView.setOnClickListener(null);
    rlLogoffView = null;
    classSettingView.setOnClickListener(null);
    classSettingView = null;
    changePhoneNumberView.setOnClickListener(null);
    changePhoneNumberView = null;
    notificationView.setOnClickListener(null);
    notificationView = null;
    lessonTypeView.setOnClickListener(null);
    lessonTypeView = null;
    changePasswordView.setOnClickListener(null);
    changePasswordView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
    clearCacheView.setOnClickListener(null);
    clearCacheView = null;
    addScoreView.setOnClickListener(null);
    addScoreView = null;
    recommendView.setOnClickListener(null);
    recommendView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
    hongbaoView.setOnClickListener(null);
    hongbaoView = null;
    userAddressView.setOnClickListener(null);
    userAddressView = null;
  }
}
