package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.binding.base.HasRootView;
import app.binding.base.ViewFinder;
import app.classroom.res.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Use the static factory methods to create new instances:
 * {@link #inflate(LayoutInflater)} or
 * {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
 */
public final class SubstituteLoadingBinding implements HasRootView {
  /**
   * Cast from the view given to bind(). The layout's root must stay a LinearLayout.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView ivLoadingAnim;

  @NonNull
  public final TextView tvLoading;

  private SubstituteLoadingBinding(@NonNull LinearLayout root, @NonNull ImageView ivLoadingAnim,
      @NonNull TextView tvLoading) {
    this.root = root;
    this.ivLoadingAnim = ivLoadingAnim;
    this.tvLoading = tvLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SubstituteLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubstituteLoadingBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflated without attaching and added manually, so the returned root is this layout's own
    // LinearLayout and not the parent.
    final View root = inflater.inflate(R.layout.fragment_layout_substitute_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubstituteLoadingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    // Two required children, checked in order. When both are missing, only the first id appears in
    // the error.
    missingId: {
      id = R.id.iv_loading_anim;
      ImageView ivLoadingAnim = ViewFinder.findViewInChildren(rootView, id);
      if (ivLoadingAnim == null) {
        break missingId;
      }

      // The id and field names differ as written. Renaming either one must keep R.id in
      // step with the layout.
      id = R.id.tv_loding;
      TextView tvLoading = ViewFinder.findViewInChildren(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      return new SubstituteLoadingBinding((LinearLayout) rootView, ivLoadingAnim, tvLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
