/*
 * Binds the four required views of the dialog_layout_evaluate_edit layout, whose root is a
 * RelativeLayout, into final public fields. inflate creates the view tree and hands it to bind.
 * bind checks the ids in their declared order and throws on the first missing one, so a
 * constructed binding always holds all four views.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import res.R;
import app.binding.base.HasRootView;
import app.binding.base.ViewFinder;

public final class EvaluateEditDialogBinding implements HasRootView {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a plain View, so only View methods are available through this field without a cast.
   */
  @NonNull
  public final View bgView;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final EditText contentEdit;

  @NonNull
  public final ImageView topBlueBg;

  private EvaluateEditDialogBinding(@NonNull RelativeLayout rootView, @NonNull View bgView,
      @NonNull Button submitButton, @NonNull EditText contentEdit, @NonNull ImageView topBlueBg) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.submitButton = submitButton;
    this.contentEdit = contentEdit;
    this.topBlueBg = topBlueBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvaluateEditDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvaluateEditDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching still gives the view layout params derived from
    // parent; when attachToParent is true, the addView below needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_layout_evaluate_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvaluateEditDialogBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookup order decides which id is reported when several are missing: if both et_content and
      // iv_top_blue_bg are absent, only et_content is named, because the break leaves the block at
      // the first null.
      id = R.id.bg_evaluate_view;
      View bgView = ViewFinder.findViewInChildren(rootView, id);
      if (bgView == null) {
        break missingId;
      }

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

      id = R.id.iv_top_blue_bg;
      ImageView topBlueBg = ViewFinder.findViewInChildren(rootView, id);
      if (topBlueBg == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a
      // RelativeLayout.
      return new EvaluateEditDialogBinding((RelativeLayout) rootView, bgView, submitButton,
          contentEdit, topBlueBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
