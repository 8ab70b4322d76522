/*
 * Binds the views of the activity_result_evaluatea_edit_layout layout, which has a
 * ConstraintLayout root and contains two included sub-layouts. bind looks up eleven ids in a fixed
 * order and leaves the labelled block at the first null, then reports that id by resource name.
 * For each include it finds the include's root view by id and passes it to the nested binding's
 * own bind, so those fields hold nested bindings rather than raw views. All fields are final and
 * set once, so the binding reflects the view tree as it stood when bind ran.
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

import com.gardenor.basiclib.widget.image.WebImageView;

public final class EvaluateEditResultBinding implements HasRootView {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final EditText contentEdit;

  /**
   * This layout puts a TextView under iv_collected_Reviews, while the negative-result layout puts
   * an ImageView under the same id, so the declared type here must follow this layout.
   */
  @NonNull
  public final TextView collectedReviewsText;

  @NonNull
  public final WebImageView teaAvatar;

  @NonNull
  public final ImageView topBlueBg;

  @NonNull
  public final LinearLayout bottomRoot;

  /**
   * Holds the nested binding for the ll_top_root include; its child views are reached through
   * topInclude's own fields.
   */
  @NonNull
  public final ResultEvaluateTitleBinding topInclude;

  @NonNull
  public final RelativeLayout topLayout;

  /**
   * Holds the nested binding for the share_layout include, built from the view found under that
   * id.
   */
  @NonNull
  public final ShareLayoutBinding shareInclude;

  @NonNull
  public final TextView collectContent;

  @NonNull
  public final TextView collectTitle;

  private EvaluateEditResultBinding(@NonNull ConstraintLayout rootView, @NonNull Button submitButton,
      @NonNull EditText contentEdit, @NonNull TextView collectedReviewsText,
      @NonNull WebImageView teaAvatar, @NonNull ImageView topBlueBg,
      @NonNull LinearLayout bottomRoot, @NonNull ResultEvaluateTitleBinding topInclude,
      @NonNull RelativeLayout topLayout, @NonNull ShareLayoutBinding shareInclude,
      @NonNull TextView collectContent, @NonNull TextView collectTitle) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.contentEdit = contentEdit;
    this.collectedReviewsText = collectedReviewsText;
    this.teaAvatar = teaAvatar;
    this.topBlueBg = topBlueBg;
    this.bottomRoot = bottomRoot;
    this.topInclude = topInclude;
    this.topLayout = topLayout;
    this.shareInclude = shareInclude;
    this.collectContent = collectContent;
    this.collectTitle = collectTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvaluateEditResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvaluateEditResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params here; attaching happens below and needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_result_evaluatea_edit_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvaluateEditResultBinding bind(@NonNull View rootView) {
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
      TextView collectedReviewsText = ViewFinder.findViewInChildren(rootView, id);
      if (collectedReviewsText == null) {
        break missingId;
      }

      id = R.id.iv_tea_avatar;
      WebImageView teaAvatar = ViewFinder.findViewInChildren(rootView, id);
      if (teaAvatar == null) {
        break missingId;
      }

      id = R.id.iv_top_blue_bg;
      ImageView topBlueBg = ViewFinder.findViewInChildren(rootView, id);
      if (topBlueBg == null) {
        break missingId;
      }

      id = R.id.ll_bottom_root;
      LinearLayout bottomRoot = ViewFinder.findViewInChildren(rootView, id);
      if (bottomRoot == null) {
        break missingId;
      }

      id = R.id.ll_top_root;
      // Only the include's root view is found here as a plain View; any exception thrown by the
      // nested bind is not caught and passes out of this method.
      View topInclude = ViewFinder.findViewInChildren(rootView, id);
      if (topInclude == null) {
        break missingId;
      }
      // This runs before the rl_top_root lookup, so a failure inside the nested bind surfaces even
      // when later ids in this layout are also missing.
      ResultEvaluateTitleBinding binding_topInclude = ResultEvaluateTitleBinding.bind(topInclude);

      id = R.id.rl_top_root;
      RelativeLayout topLayout = ViewFinder.findViewInChildren(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.share_layout;
      View shareInclude = ViewFinder.findViewInChildren(rootView, id);
      if (shareInclude == null) {
        break missingId;
      }
      ShareLayoutBinding binding_shareInclude = ShareLayoutBinding.bind(shareInclude);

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

      // The ConstraintLayout cast requires this layout's root element to be of that type.
      return new EvaluateEditResultBinding((ConstraintLayout) rootView, submitButton, contentEdit,
          collectedReviewsText, teaAvatar, topBlueBg, bottomRoot, binding_topInclude, topLayout,
          binding_shareInclude, collectContent, collectTitle);
    }
    // For example, a null iv_tea_avatar lookup breaks with id equal to R.id.iv_tea_avatar, skips
    // the remaining seven lookups, and the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
