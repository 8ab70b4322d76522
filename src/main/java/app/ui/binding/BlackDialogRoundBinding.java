/*
 * Binds the views of the loading_blackdialog_round layout, a FrameLayout holding a Lottie
 * animation view and a text view, to typed fields. Both inflate overloads inflate the layout and
 * then hand the root to bind, which looks up the two children and throws if either one is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import res.R;

public final class BlackDialogRoundBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final LottieAnimationView loadingAnim;

  @NonNull
  public final TextView loadingText;

  private BlackDialogRoundBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView ivLoadingAnim, @NonNull TextView tvLoding) {
    this.root = rootView;
    this.loadingAnim = ivLoadingAnim;
    this.loadingText = tvLoding;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static BlackDialogRoundBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so the exception can report whichever of the two IDs
    // was not found.
    int id;
    id = R.id.iv_loading_anim;
    LottieAnimationView loadingAnim = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
    if (loadingAnim != null) {
      // The view with ID tv_loding is exposed as the loadingText field; the layout must keep this
      // exact ID for the lookup to succeed.
      id = R.id.tv_loding;
      TextView loadingText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (loadingText != null) {
        // The cast throws ClassCastException if the layout root is not a FrameLayout.
        return new BlackDialogRoundBinding((FrameLayout) rootView, loadingAnim, loadingText);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static BlackDialogRoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlackDialogRoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.loading_blackdialog_round, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
