/*
 * Binds the dialog_like_explain layout, which has a FrameLayout root, to a button and two text
 * views. bind checks btn_i_know, then the content id, then the title id, and throws with the first
 * missing id's resource name. A binding is therefore constructed only when all three views were
 * found.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import res.R;
import app.binding.base.HasRootView;
import app.binding.base.ViewFinder;

public final class LikeExplainDialogBinding implements HasRootView {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button knowButton;

  @NonNull
  public final TextView explainContent;

  @NonNull
  public final TextView explainTitle;

  private LikeExplainDialogBinding(@NonNull FrameLayout rootView, @NonNull Button knowButton,
      @NonNull TextView explainContent, @NonNull TextView explainTitle) {
    this.rootView = rootView;
    this.knowButton = knowButton;
    this.explainContent = explainContent;
    this.explainTitle = explainTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LikeExplainDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LikeExplainDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params without attaching; a true attachToParent requires a non-null
    // parent for the addView below.
    View root = inflater.inflate(R.layout.dialog_like_explain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LikeExplainDialogBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_i_know;
      Button knowButton = ViewFinder.findViewInChildren(rootView, id);
      if (knowButton == null) {
        break missingId;
      }

      // The content lookup runs before the title lookup, so when both are missing, the content id
      // is the one reported.
      id = R.id.dialog_like_explain_content;
      TextView explainContent = ViewFinder.findViewInChildren(rootView, id);
      if (explainContent == null) {
        break missingId;
      }

      id = R.id.dialog_like_explain_title;
      TextView explainTitle = ViewFinder.findViewInChildren(rootView, id);
      if (explainTitle == null) {
        break missingId;
      }

      // The FrameLayout cast throws ClassCastException for any other root type.
      return new LikeExplainDialogBinding((FrameLayout) rootView, knowButton, explainContent,
          explainTitle);
    }
    // getResourceName resolves the failed id against the root view's Resources into its
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
