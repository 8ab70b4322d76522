/*
 * Gives typed access to a guide dialog layout: a LinearLayout root with a close button, a
 * height-limited scroll view and a plain WebView for the content. bind checks the button, the
 * scroll view and the web view in that order. On the first null it throws a NullPointerException
 * carrying that view's resource name; otherwise it builds the binding with the root cast to
 * LinearLayout.
 */
package app.ui.views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.widget.ScrollViewWithMaxH;
import com.gardenor.hybird.R;

public final class WechatGuideDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final ScrollViewWithMaxH scrollContent;

  @NonNull
  public final WebView webContent;

  private WechatGuideDialogBinding(@NonNull LinearLayout rootView, @NonNull Button closeButton,
      @NonNull ScrollViewWithMaxH scrollContent, @NonNull WebView webContent) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.scrollContent = scrollContent;
    this.webContent = webContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WechatGuideDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WechatGuideDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the optional addView below is the only attachment; attaching therefore
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_tmk_wechat_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WechatGuideDialogBinding bind(@NonNull View rootView) {
    // Breaks out to the error below when a required view is missing.
    int id;
    // id is set before every lookup and read after the block, so the error names the lookup that
    // failed, not the last one in the list.
    missingId: {
      id = R.id.btn_close;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.sv_content;
      ScrollViewWithMaxH scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.wv_content;
      WebView webContent = ViewBindings.findChildViewById(rootView, id);
      if (webContent == null) {
        break missingId;
      }

      return new WechatGuideDialogBinding((LinearLayout) rootView, closeButton, scrollContent,
          webContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
