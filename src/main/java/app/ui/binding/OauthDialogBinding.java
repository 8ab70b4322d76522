/*
 * Binds a dialog layout holding the fields titleBar, backButton, shareButton, titleText,
 * followLayout, followCheck, progressBarParent and webView. inflate creates the tree from its
 * layout resource and passes it to bind. bind fetches the eight children in a fixed order and
 * builds the binding only when all are present. The first missing child ends the search and its
 * resource name is reported in a NullPointerException, so callers get either a full set of
 * non-null views or no binding at all.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.R;

public final class OauthDialogBinding implements ViewBinding {
  /**
   * The root of the inflated tree is exposed only through getRoot, not as a public field.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final RelativeLayout progressBarParent;

  @NonNull
  public final RelativeLayout backButton;

  @NonNull
  public final TextView shareButton;

  @NonNull
  public final RelativeLayout followLayout;

  @NonNull
  public final CheckBox followCheck;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final WebView webView;

  /**
   * Only bind calls this, once all eight children are found. The parameter names differ from the
   * field names, and the assignments below map each parameter to its public field.
   */
  private OauthDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout progressBarParent, @NonNull RelativeLayout umengBack,
      @NonNull TextView umengShareBtn, @NonNull RelativeLayout umengSocializeFollow,
      @NonNull CheckBox umengSocializeFollowCheck, @NonNull RelativeLayout umengSocializeTitlebar,
      @NonNull TextView umengTitle, @NonNull WebView webView) {
    this.root = rootView;
    this.progressBarParent = progressBarParent;
    this.backButton = umengBack;
    this.shareButton = umengShareBtn;
    this.followLayout = umengSocializeFollow;
    this.followCheck = umengSocializeFollowCheck;
    this.titleBar = umengSocializeTitlebar;
    this.titleText = umengTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static OauthDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OauthDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given with attachToRoot false so the inflater can create layout params for that
    // parent while this method controls attaching. attachToParent true with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.umeng_socialize_oauth_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OauthDialogBinding bind(@NonNull View rootView) {
    // Tracks the lookup in progress so that, after a break, it still holds the ID that came back
    // null.
    int id;
    // Any null lookup breaks to the throw below. Because the order is fixed, only the first
    // missing view is named: if both followCheck's view and titleText's view are absent, the
    // message names followCheck's ID.
    missingId:  {
      id = R.id.progress_bar_parent;
      RelativeLayout progressBarParent = ViewBindings.findChildViewById(rootView, id);
      if (progressBarParent == null) {
        break missingId;
      }

      id = R.id.umeng_back;
      RelativeLayout umengBack = ViewBindings.findChildViewById(rootView, id);
      if (umengBack == null) {
        break missingId;
      }

      id = R.id.umeng_share_btn;
      TextView umengShareBtn = ViewBindings.findChildViewById(rootView, id);
      if (umengShareBtn == null) {
        break missingId;
      }

      id = R.id.umeng_socialize_follow;
      RelativeLayout umengSocializeFollow = ViewBindings.findChildViewById(rootView, id);
      if (umengSocializeFollow == null) {
        break missingId;
      }

      id = R.id.umeng_socialize_follow_check;
      CheckBox umengSocializeFollowCheck = ViewBindings.findChildViewById(rootView, id);
      if (umengSocializeFollowCheck == null) {
        break missingId;
      }

      id = R.id.umeng_socialize_titlebar;
      RelativeLayout umengSocializeTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (umengSocializeTitlebar == null) {
        break missingId;
      }

      id = R.id.umeng_title;
      TextView umengTitle = ViewBindings.findChildViewById(rootView, id);
      if (umengTitle == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds. A root that is not a RelativeLayout throws
      // ClassCastException instead of the missing-view error.
      return new OauthDialogBinding((RelativeLayout) rootView, progressBarParent, umengBack,
          umengShareBtn, umengSocializeFollow, umengSocializeFollowCheck, umengSocializeTitlebar,
          umengTitle, webView);
    }
    // Turns the integer ID into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
