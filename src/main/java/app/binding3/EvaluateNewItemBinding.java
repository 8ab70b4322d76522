/*
 * Binds the item_evaluate_new layout's LinearLayout root to a divider view, a RecommendLayout and
 * a title TextView. inflate creates the tree and passes it to bind. bind looks up line, rl_tags
 * and tv_title in that order and throws on the first null, so a returned binding always holds all
 * three views.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import res.R;
import app.binding.base.HasRootView;
import app.binding.base.ViewFinder;

import com.gardenor.basiclib.widget.RecommendLayout;

public final class EvaluateNewItemBinding implements HasRootView {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a plain View, so only View methods apply without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final RecommendLayout tagsLayout;

  @NonNull
  public final TextView titleText;

  private EvaluateNewItemBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull RecommendLayout tagsLayout, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.divider = divider;
    this.tagsLayout = tagsLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvaluateNewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvaluateNewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent shapes only the layout params; with attachToParent true, a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_evaluate_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvaluateNewItemBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.line;
      View divider = ViewFinder.findViewInChildren(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.rl_tags;
      // The view found under rl_tags is taken as a RecommendLayout, so the layout must place that
      // type under this id.
      RecommendLayout tagsLayout = ViewFinder.findViewInChildren(rootView, id);
      if (tagsLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewFinder.findViewInChildren(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new EvaluateNewItemBinding((LinearLayout) rootView, divider, tagsLayout, titleText);
    }
    // For example, a missing rl_tags leaves id at R.id.rl_tags and skips the tv_title lookup
    // before the name is resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
