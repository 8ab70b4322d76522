/*
 * Holds typed references to the views of the popup_push_middel layout: a RelativeLayout root with
 * a close button, an image and a BridgeWebView. bind resolves those three children by ID in a
 * fixed order and throws on the first one that is absent. contentLayout is the root itself rather
 * than a separate child. Both inflate overloads end in bind, so they share the same checks.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import app.resources.R;

public final class PopupPushMiddleBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final RelativeLayout root;

  @androidx.annotation.NonNull
  public final ImageButton closeButton;

  @androidx.annotation.NonNull
  public final ImageView picView;

  /**
   * Refers to the same view as root, because bind passes rootView for both.
   */
  @androidx.annotation.NonNull
  public final RelativeLayout contentLayout;

  @androidx.annotation.NonNull
  public final BridgeWebView webView;

  private PopupPushMiddleBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull ImageButton mIBtnClose,
      @androidx.annotation.NonNull ImageView mIvPic,
      @androidx.annotation.NonNull RelativeLayout mRlLayout,
      @androidx.annotation.NonNull BridgeWebView mWebview) {
    this.root = rootView;
    this.closeButton = mIBtnClose;
    this.picView = mIvPic;
    this.contentLayout = mRlLayout;
    this.webView = mWebview;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static PopupPushMiddleBinding bind(@androidx.annotation.NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the ID that could not be resolved.
    int id;
    missingId: {
      id = R.id.mIBtnClose;
      ImageButton closeButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.mIvPic;
      ImageView picView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (picView == null) {
        break missingId;
      }

      // The root stands in for contentLayout without a lookup; a root that is not a RelativeLayout
      // throws a ClassCastException here.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.mWebview;
      // The view under mWebview must be a BridgeWebView; a different view type there throws a
      // ClassCastException instead of the missing-ID exception.
      BridgeWebView webView = (BridgeWebView) ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new PopupPushMiddleBinding((RelativeLayout) rootView, closeButton, picView,
          contentLayout, webView);
    }
    // Reached only by a break: with mIBtnClose and mIvPic found but mWebview absent, id is
    // mWebview and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @androidx.annotation.NonNull
  public static PopupPushMiddleBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static PopupPushMiddleBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation, and attaching is done afterwards by
    // hand; attachToParent true needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.popup_push_middel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
