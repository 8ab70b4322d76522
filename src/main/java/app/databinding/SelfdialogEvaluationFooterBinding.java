/*
 * Binds the evaluation dialog's footer layout, a LinearLayout root with one submit Button, to
 * typed fields. Either inflate method inflates selfdialog_evaluation_footer and passes its root to
 * bind. bind requires btn_submit and throws a NullPointerException naming it when it is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import baseconfig.R2;

public final class SelfdialogEvaluationFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  private SelfdialogEvaluationFooterBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSubmit) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelfdialogEvaluationFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the caller must place getRoot() in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelfdialogEvaluationFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R2.layout.selfdialog_evaluation_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelfdialogEvaluationFooterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // btn_submit is the only lookup, so it is the only id this block can report.
    missingId: {
      id = R2.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new SelfdialogEvaluationFooterBinding((LinearLayout) rootView, btnSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
