/*
 * Binds the birth-date popup: a RelativeLayout root holding a dim view, a content panel and an OK
 * text. The inflate overloads build the tree unattached and forward the root to bind. bind looks
 * up dim_view, pop_content and tv_ok in that order, throws a NullPointerException naming the first
 * missing one, and otherwise returns an immutable holder.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gardenor.account.R2;

public final class PersonBirthPopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final View dimView;

  @NonNull
  public final LinearLayout popContent;

  @NonNull
  public final TextView tvOk;

  private PersonBirthPopupBinding(@NonNull RelativeLayout root, @NonNull View dimView,
                                 @NonNull LinearLayout popContent, @NonNull TextView tvOk) {
    this.root = root;
    this.dimView = dimView;
    this.popContent = popContent;
    this.tvOk = tvOk;
  }

  @Override

  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull

  public static PersonBirthPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull

  public static PersonBirthPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the popup root itself. A caller asking to attach must supply a
    // non-null parent, because addView is called on it.
    View root = inflater.inflate(R2.layout.person_birth_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull

  public static PersonBirthPopupBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each assignment to id comes before its lookup, so the error path reports exactly the view
    // that failed.
    missingId: {
      id = R2.id.dim_view;
      // dimView is untyped, so any view class with this id is accepted.
      View dimView = ViewBindings.findChildViewById(rootView, id);
      if (dimView == null) {
        break missingId;
      }

      id = R2.id.pop_content;
      // A view with this id that is not a LinearLayout throws ClassCastException, not the
      // missing-view error.
      LinearLayout popContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (popContent == null) {
        break missingId;
      }

      id = R2.id.tv_ok;
      TextView tvOk = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // The root is cast only after the three children are found, so missing children are reported
      // ahead of a wrong root class.
      return new PersonBirthPopupBinding((RelativeLayout) rootView, dimView, popContent, tvOk);
    }
    // The id left by the failed step becomes its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
