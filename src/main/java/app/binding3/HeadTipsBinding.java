/*
 * Binds the layout_head_tips layout: a RelativeLayout root with two required TextViews,
 * tv_head_btn and tv_head_tips. Either inflate overload inflates the layout and delegates to bind.
 * bind finds both views and wraps them together with the root, or throws a NullPointerException
 * naming the first id it cannot find.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.binding.base.HasRootView;
import app.binding.base.ViewFinder;
import app.res.R;

/**
 * Provides access to the view hierarchy without reflection.
 */
public final class HeadTipsBinding implements HasRootView {
  /** The view controlled by the binding. */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView tvHeadBtn;

  @NonNull
  public final TextView tvHeadTips;

  private HeadTipsBinding(@NonNull RelativeLayout root, @NonNull TextView tvHeadBtn,
      @NonNull TextView tvHeadTips) {
    this.root = root;
    this.tvHeadBtn = tvHeadBtn;
    this.tvHeadTips = tvHeadTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static HeadTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent. The caller must add getRoot() to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root parent-based layout params, and the method
    // still returns the root itself.
    View root = inflater.inflate(R.layout.layout_head_tips, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadTipsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // tv_head_btn is checked before tv_head_tips, so if both are absent the message names
      // tv_head_btn.
      id = R.id.tv_head_btn;
      TextView tvHeadBtn = ViewFinder.findViewInChildren(rootView, id);
      if (tvHeadBtn == null) {
        break missingId;
      }

      id = R.id.tv_head_tips;
      TextView tvHeadTips = ViewFinder.findViewInChildren(rootView, id);
      if (tvHeadTips == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, which fails with ClassCastException for any other root
      // type.
      return new HeadTipsBinding((RelativeLayout) rootView, tvHeadBtn, tvHeadTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
