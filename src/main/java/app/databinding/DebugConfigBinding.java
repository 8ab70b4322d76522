/*
 * Binds the activity_debug_config layout, whose root is a NestedScrollView, to twenty-one typed
 * fields: switches, buttons, text fields and container layouts. inflate builds the tree from that
 * layout and hands its root to bind. bind finds each child by ID in a fixed order and builds the
 * binding only after every lookup has succeeded. One missing view stops binding with a
 * NullPointerException that names its resource, so a partly filled binding is never returned.
 * Callers keep the binding and read its public fields, and getRoot gives the scroll view to set as
 * content.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import baseconfig.R;

import com.gardenor.appstub.login.view.MySwitchButton;

public final class DebugConfigBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each public field is final and set once in the constructor, so the binding keeps the views it
   * was bound to even if the tree changes later.
   */
  @NonNull
  public final MySwitchButton blitzSwitchDebug;

  @NonNull
  public final Button btnConfigStrategy;

  @NonNull
  public final Button btnOpenTest;

  @NonNull
  public final Button btnOpenUrl;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText etAcLoadbalanceUrl;

  @NonNull
  public final EditText etAcUrl;

  @NonNull
  public final EditText etH5Controller;

  @NonNull
  public final EditText etH5Source;

  @NonNull
  public final EditText etH5Url;

  @NonNull
  public final EditText etOpenTest;

  @NonNull
  public final EditText etOpenclassId;

  @NonNull
  public final EditText etSdk;

  @NonNull
  public final EditText etServerUrl;

  @NonNull
  public final LinearLayout h5ControllerLayout;

  @NonNull
  public final MySwitchButton mSwitchDebug;

  @NonNull
  public final MySwitchButton mSwitchEnterclass;

  @NonNull
  public final MySwitchButton sbItem;

  @NonNull
  public final LinearLayout serverLayout;

  @NonNull
  public final LinearLayout svcLayout;

  /**
   * Private, so instances come only from bind, which passes each view only after checking that it
   * is non-null.
   */
  private DebugConfigBinding(@NonNull NestedScrollView rootView,
      @NonNull MySwitchButton blitzSwitchDebug, @NonNull Button btnConfigStrategy,
      @NonNull Button btnOpenTest, @NonNull Button btnOpenUrl, @NonNull Button btnReset,
      @NonNull Button btnSave, @NonNull EditText etAcLoadbalanceUrl, @NonNull EditText etAcUrl,
      @NonNull EditText etH5Controller, @NonNull EditText etH5Source, @NonNull EditText etH5Url,
      @NonNull EditText etOpenTest, @NonNull EditText etOpenclassId, @NonNull EditText etSdk,
      @NonNull EditText etServerUrl, @NonNull LinearLayout h5ControllerLayout,
      @NonNull MySwitchButton mSwitchDebug, @NonNull MySwitchButton mSwitchEnterclass,
      @NonNull MySwitchButton sbItem, @NonNull LinearLayout serverLayout,
      @NonNull LinearLayout svcLayout) {
    this.rootView = rootView;
    this.blitzSwitchDebug = blitzSwitchDebug;
    this.btnConfigStrategy = btnConfigStrategy;
    this.btnOpenTest = btnOpenTest;
    this.btnOpenUrl = btnOpenUrl;
    this.btnReset = btnReset;
    this.btnSave = btnSave;
    this.etAcLoadbalanceUrl = etAcLoadbalanceUrl;
    this.etAcUrl = etAcUrl;
    this.etH5Controller = etH5Controller;
    this.etH5Source = etH5Source;
    this.etH5Url = etH5Url;
    this.etOpenTest = etOpenTest;
    this.etOpenclassId = etOpenclassId;
    this.etSdk = etSdk;
    this.etServerUrl = etServerUrl;
    this.h5ControllerLayout = h5ControllerLayout;
    this.mSwitchDebug = mSwitchDebug;
    this.mSwitchEnterclass = mSwitchEnterclass;
    this.sbItem = sbItem;
    this.serverLayout = serverLayout;
    this.svcLayout = svcLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DebugConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload with no parent: the inflated root carries no LayoutParams from a container and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DebugConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent but is told not to attach, so parent only supplies LayoutParams and
    // the call returns the layout's own root, which bind needs. Attaching is done separately
    // afterwards.
    View root = inflater.inflate(R.layout.activity_debug_config, parent, false);
    // A non-null parent is required when attachToParent is true; otherwise addView is called on
    // null and throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DebugConfigBinding bind(@NonNull View rootView) {
    // Keeps the ID being looked up so a missing view can be named in the exception.
    int id;
    // Any failed lookup leaves this labeled block early, skips the constructor and reaches the
    // exception with id set to the view that was not found.
    missingId: {
      // Lookups run in this order and stop at the first miss. For example, if both btn_save and
      // svc_layout were absent, the error would name only btn_save.
      id = R.id.blitz_mSwitchDebug;
      MySwitchButton blitzSwitchDebug = ViewBindings.findChildViewById(rootView, id);
      if (blitzSwitchDebug == null) {
        break missingId;
      }

      id = R.id.btn_config_strategy;
      Button btnConfigStrategy = ViewBindings.findChildViewById(rootView, id);
      if (btnConfigStrategy == null) {
        break missingId;
      }

      id = R.id.btn_open_test;
      Button btnOpenTest = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenTest == null) {
        break missingId;
      }

      id = R.id.btn_open_url;
      Button btnOpenUrl = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenUrl == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      Button btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_ac_loadbalance_url;
      EditText etAcLoadbalanceUrl = ViewBindings.findChildViewById(rootView, id);
      if (etAcLoadbalanceUrl == null) {
        break missingId;
      }

      id = R.id.et_ac_url;
      EditText etAcUrl = ViewBindings.findChildViewById(rootView, id);
      if (etAcUrl == null) {
        break missingId;
      }

      id = R.id.et_h5_controller;
      EditText etH5Controller = ViewBindings.findChildViewById(rootView, id);
      if (etH5Controller == null) {
        break missingId;
      }

      id = R.id.et_h5_source;
      EditText etH5Source = ViewBindings.findChildViewById(rootView, id);
      if (etH5Source == null) {
        break missingId;
      }

      id = R.id.et_h5_url;
      EditText etH5Url = ViewBindings.findChildViewById(rootView, id);
      if (etH5Url == null) {
        break missingId;
      }

      id = R.id.et_open_test;
      EditText etOpenTest = ViewBindings.findChildViewById(rootView, id);
      if (etOpenTest == null) {
        break missingId;
      }

      id = R.id.et_openclass_id;
      EditText etOpenclassId = ViewBindings.findChildViewById(rootView, id);
      if (etOpenclassId == null) {
        break missingId;
      }

      id = R.id.et_sdk;
      EditText etSdk = ViewBindings.findChildViewById(rootView, id);
      if (etSdk == null) {
        break missingId;
      }

      id = R.id.et_server_url;
      EditText etServerUrl = ViewBindings.findChildViewById(rootView, id);
      if (etServerUrl == null) {
        break missingId;
      }

      id = R.id.h5_controller_layout;
      LinearLayout h5ControllerLayout = ViewBindings.findChildViewById(rootView, id);
      if (h5ControllerLayout == null) {
        break missingId;
      }

      id = R.id.mSwitchDebug;
      MySwitchButton mSwitchDebug = ViewBindings.findChildViewById(rootView, id);
      if (mSwitchDebug == null) {
        break missingId;
      }

      id = R.id.mSwitchEnterclass;
      MySwitchButton mSwitchEnterclass = ViewBindings.findChildViewById(rootView, id);
      if (mSwitchEnterclass == null) {
        break missingId;
      }

      id = R.id.sb_item;
      MySwitchButton sbItem = ViewBindings.findChildViewById(rootView, id);
      if (sbItem == null) {
        break missingId;
      }

      id = R.id.server_layout;
      LinearLayout serverLayout = ViewBindings.findChildViewById(rootView, id);
      if (serverLayout == null) {
        break missingId;
      }

      id = R.id.svc_layout;
      LinearLayout svcLayout = ViewBindings.findChildViewById(rootView, id);
      if (svcLayout == null) {
        break missingId;
      }

      // The cast requires the root to be a NestedScrollView. Any other root type fails here with
      // ClassCastException, even after all child lookups have passed.
      return new DebugConfigBinding((NestedScrollView) rootView, blitzSwitchDebug,
          btnConfigStrategy, btnOpenTest, btnOpenUrl, btnReset, btnSave, etAcLoadbalanceUrl,
          etAcUrl, etH5Controller, etH5Source, etH5Url, etOpenTest, etOpenclassId, etSdk,
          etServerUrl, h5ControllerLayout, mSwitchDebug, mSwitchEnterclass, sbItem, serverLayout,
          svcLayout);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so the message shows
    // the ID's name instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
