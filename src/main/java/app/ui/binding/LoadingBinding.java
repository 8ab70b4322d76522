/*
 * Binds the layout_loading layout, a RelativeLayout holding a Lottie animation and a text view, to
 * typed fields. It looks up the same two IDs as BlackDialogRoundBinding but expects a
 * RelativeLayout root, so the two bindings cannot be swapped between their layouts. bind throws an
 * exception naming whichever ID is missing first.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import res.R;

public final class LoadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final LottieAnimationView loadingAnim;

  @NonNull
  public final TextView loadingText;

  /**
   * Called only from bind, with views already checked to be non-null; the tv_loding view becomes
   * loadingText.
   */
  private LoadingBinding(@NonNull RelativeLayout rootView, @NonNull LottieAnimationView ivLoadingAnim,
      @NonNull TextView tvLoding) {
    this.root = rootView;
    this.loadingAnim = ivLoadingAnim;
    this.loadingText = tvLoding;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static LoadingBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.iv_loading_anim;
    LottieAnimationView loadingAnim = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
    if (loadingAnim != null) {
      id = R.id.tv_loding;
      TextView loadingText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (loadingText != null) {
        return new LoadingBinding((RelativeLayout) rootView, loadingAnim, loadingText);
      }
    }
    // id holds iv_loading_anim or tv_loding, whichever lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so addView below is the only step that attaches the view.
    View root = inflater.inflate(R.layout.layout_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
