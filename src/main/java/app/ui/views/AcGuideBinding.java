/*
 * Gives typed access to the views of the guide screen layout: a top bar with back, close, title,
 * share and right-hand controls, a bridge web view and a container for full-screen video. inflate
 * builds the tree without attaching it, adds it to the parent only on request, then passes it to
 * bind. bind looks up each child by ID in a fixed order. The first lookup that returns null stops
 * the search, and a NullPointerException names that ID's resource, so each failure reports only
 * one missing view.
 */
package app.ui.views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.gardenor.basiclib.widget.BaseTalkTopBar;
import com.gardenor.hybird.R;

public final class AcGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final BaseTalkTopBar guideBar;

  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final RelativeLayout tabItems;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView backText;

  @NonNull
  public final TextView closeText;

  @NonNull
  public final FrameLayout videoFullContainer;

  @NonNull
  public final BridgeWebView webView;

  private AcGuideBinding(@NonNull RelativeLayout rootView, @NonNull TextView rightText,
      @NonNull BaseTalkTopBar guideBar, @NonNull RelativeLayout rootContainer,
      @NonNull ImageView shareIcon, @NonNull RelativeLayout tabItems, @NonNull TextView titleText,
      @NonNull TextView backText, @NonNull TextView closeText,
      @NonNull FrameLayout videoFullContainer, @NonNull BridgeWebView webView) {
    this.rootView = rootView;
    this.rightText = rightText;
    this.guideBar = guideBar;
    this.rootContainer = rootContainer;
    this.shareIcon = shareIcon;
    this.tabItems = tabItems;
    this.titleText = titleText;
    this.backText = backText;
    this.closeText = closeText;
    this.videoFullContainer = videoFullContainer;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching happens in the next step, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_ac_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcGuideBinding bind(@NonNull View rootView) {
    // Breaks out to the error below when a required view is missing.
    int id;
    // Each step stores its ID in id before the lookup, so when a check breaks out of the labelled
    // block, id still holds the ID that was not found and the message below names exactly that
    // view.
    missingId: {
      id = R.id.right_tv;
      TextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      id = R.id.rl_ac_guide;
      BaseTalkTopBar guideBar = ViewBindings.findChildViewById(rootView, id);
      if (guideBar == null) {
        break missingId;
      }

      // The root container is the root view itself, not a child, so it needs no lookup; the cast
      // throws ClassCastException if the layout's root is not a RelativeLayout.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      id = R.id.share;
      ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.tb_items;
      RelativeLayout tabItems = ViewBindings.findChildViewById(rootView, id);
      if (tabItems == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_acguide_back;
      TextView backText = ViewBindings.findChildViewById(rootView, id);
      if (backText == null) {
        break missingId;
      }

      id = R.id.tv_close_wv;
      TextView closeText = ViewBindings.findChildViewById(rootView, id);
      if (closeText == null) {
        break missingId;
      }

      id = R.id.video_full;
      FrameLayout videoFullContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoFullContainer == null) {
        break missingId;
      }

      id = R.id.web_ac_guide;
      BridgeWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // rootContainer is passed twice because it fills both the private root slot returned by
      // getRoot and the public rootContainer field.
      return new AcGuideBinding(rootContainer, rightText, guideBar,
          rootContainer, shareIcon, tabItems, titleText, backText, closeText,
          videoFullContainer, webView);
    }
    // getResourceName gives the package-qualified name in the form package:id/name, which reads
    // better in the message than the raw integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
