/*
 * Binds the activity_result_evaluatea_negetive_layout layout, which has a ConstraintLayout root,
 * to eight typed fields. Both inflate overloads pass the new tree to bind. bind checks eight ids
 * in order and throws on the first null with that id's resource name. The ll_top_root include is
 * wrapped in its own nested binding, the same nested type the edit-result binding uses for that
 * id.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import res.R;
import app.binding.base.HasRootView;
import app.binding.base.ViewFinder;

public final class EvaluateNegativeResultBinding implements HasRootView {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final EditText contentEdit;

  /**
   * This layout places an ImageView under iv_collected_Reviews, so the lookup here stays typed as
   * ImageView even though the edit-result layout has a TextView under the same id.
   */
  @NonNull
  public final ImageView collectedReviewsImage;

  @NonNull
  public final LinearLayout bottomRoot;

  /**
   * Nested binding for the ll_top_root include; its child views are reached through its own fields
   * rather than looked up here.
   */
  @NonNull
  public final ResultEvaluateTitleBinding topInclude;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final TextView collectContent;

  @NonNull
  public final TextView collectTitle;

  private EvaluateNegativeResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button submitButton, @NonNull EditText contentEdit,
      @NonNull ImageView collectedReviewsImage, @NonNull LinearLayout bottomRoot,
      @NonNull ResultEvaluateTitleBinding topInclude, @NonNull RelativeLayout topLayout,
      @NonNull TextView collectContent, @NonNull TextView collectTitle) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.contentEdit = contentEdit;
    this.collectedReviewsImage = collectedReviewsImage;
    this.bottomRoot = bottomRoot;
    this.topInclude = topInclude;
    this.topLayout = topLayout;
    this.collectContent = collectContent;
    this.collectTitle = collectTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvaluateNegativeResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvaluateNegativeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent while attaching is deferred; a true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_result_evaluatea_negetive_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvaluateNegativeResultBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_submit;
      Button submitButton = ViewFinder.findViewInChildren(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText contentEdit = ViewFinder.findViewInChildren(rootView, id);
      if (contentEdit == null) {
        break missingId;
      }

      id = R.id.iv_collected_Reviews;
      ImageView collectedReviewsImage = ViewFinder.findViewInChildren(rootView, id);
      if (collectedReviewsImage == null) {
        break missingId;
      }

      id = R.id.ll_bottom_root;
      LinearLayout bottomRoot = ViewFinder.findViewInChildren(rootView, id);
      if (bottomRoot == null) {
        break missingId;
      }

      id = R.id.ll_top_root;
      // Only the include's root view is found here; ResultEvaluateTitleBinding.bind then resolves
      // its children, and any exception it throws passes through uncaught.
      View topInclude = ViewFinder.findViewInChildren(rootView, id);
      if (topInclude == null) {
        break missingId;
      }
      ResultEvaluateTitleBinding binding_topInclude = ResultEvaluateTitleBinding.bind(topInclude);

      id = R.id.rl_top_root;
      RelativeLayout topLayout = ViewFinder.findViewInChildren(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tv_collect_content;
      TextView collectContent = ViewFinder.findViewInChildren(rootView, id);
      if (collectContent == null) {
        break missingId;
      }

      id = R.id.tv_collect_title;
      TextView collectTitle = ViewFinder.findViewInChildren(rootView, id);
      if (collectTitle == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; otherwise ClassCastException is thrown even
      // though all lookups succeeded.
      return new EvaluateNegativeResultBinding((ConstraintLayout) rootView, submitButton,
          contentEdit, collectedReviewsImage, bottomRoot, binding_topInclude, topLayout,
          collectContent, collectTitle);
    }
    // For example, if rl_top_root is absent, the ll_top_root include has already been bound, id
    // holds R.id.rl_top_root, and both tv_collect lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
