/*
 * Binds the item_evaluate layout's LinearLayout root and its two required TextViews; bind checks
 * tv_content and then tv_title, and throws with the first missing id's name.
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

public final class EvaluateItemBinding implements HasRootView {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView titleText;

  private EvaluateItemBinding(@NonNull LinearLayout rootView, @NonNull TextView contentText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvaluateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvaluateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params at this point; a true attachToParent with a null
    // parent fails at the addView below.
    View root = inflater.inflate(R.layout.item_evaluate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvaluateItemBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_content;
      TextView contentText = ViewFinder.findViewInChildren(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      // Reached only after tv_content was found, so if both views are missing, the error names
      // tv_content.
      id = R.id.tv_title;
      TextView titleText = ViewFinder.findViewInChildren(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException rather than the
      // missing-view exception.
      return new EvaluateItemBinding((LinearLayout) rootView, contentText, titleText);
    }
    // The name is resolved from the root view's Resources and gives the package:type/entry form of
    // the failed id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
