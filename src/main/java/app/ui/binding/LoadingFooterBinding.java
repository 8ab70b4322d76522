/*
 * Binds the loading_view_final_footer_default layout, a LinearLayout holding a ProgressBar and a
 * message text, to typed fields. Either inflate overload inflates the layout and returns what bind
 * returns. bind finds pb_loading and then tv_loading_msg, and throws a NullPointerException naming
 * the first one that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.R;

public final class LoadingFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView loadingMessage;

  /**
   * Private, so instances come only from bind, which makes sure both views exist.
   */
  private LoadingFooterBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar pbLoading,
      @NonNull TextView tvLoadingMsg) {
    this.root = rootView;
    this.progressBar = pbLoading;
    this.loadingMessage = tvLoadingMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LoadingFooterBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.pb_loading;
    // If pb_loading is missing, tv_loading_msg is never looked up and the error names pb_loading.
    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
    if (progressBar != null) {
      id = R.id.tv_loading_msg;
      TextView loadingMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (loadingMessage != null) {
        // The root must be a LinearLayout; any other root type fails the cast with
        // ClassCastException.
        return new LoadingFooterBinding((LinearLayout) rootView, progressBar, loadingMessage);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LoadingFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout parameters; attaching happens through addView
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.loading_view_final_footer_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
