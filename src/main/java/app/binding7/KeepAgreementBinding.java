/*
 * Wraps the keep_agreement_layout layout, a LinearLayout holding two required TextViews under
 * R.id.agree and R.id.giveUp, in a typed holder. inflate builds the tree and bind resolves both
 * children.
 */
package app.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.R;

public final class KeepAgreementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView agreeTv;

  @NonNull
  public final TextView giveUpTv;

  private KeepAgreementBinding(@NonNull LinearLayout rootView, @NonNull TextView agreeTv,
      @NonNull TextView giveUpTv) {
    this.root = rootView;
    this.agreeTv = agreeTv;
    this.giveUpTv = giveUpTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static KeepAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeepAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns this layout's root rather than parent. parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.keep_agreement_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeepAgreementBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // R.id.agree is checked before R.id.giveUp, so when both are missing only agree appears in the
    // exception message.
    missingId: {
      id = R.id.agree;
      TextView agreeTv = ViewBindings.findChildViewById(rootView, id);
      if (agreeTv == null) {
        break missingId;
      }

      id = R.id.giveUp;
      TextView giveUpTv = ViewBindings.findChildViewById(rootView, id);
      if (giveUpTv == null) {
        break missingId;
      }

      // Both arguments are TextViews passed by position. Swapping them compiles but would bind
      // agreeTv to the giveUp view.
      return new KeepAgreementBinding((LinearLayout) rootView, agreeTv, giveUpTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, an unchecked exception, so callers get no compile-time
    // warning that bind can fail.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
