/*
 * Binds the change-password layout to typed fields. inflate builds
 * R2.layout.activity_changepassword and hands it to bind, which resolves the confirm button and
 * three text fields by id and stores them in final fields. bind either returns a fully populated
 * instance or throws naming the first absent id, so no field is null once construction succeeds.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.gardenor.account.R2;

import app.binding.base.HasRootView;
import app.binding.base.ViewFinder;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ChangePasswordBinding implements HasRootView {
  @NonNull private final LinearLayout root;

  @NonNull public final Button btChangepsSure;

  @NonNull public final EditText etChangepsNewps;

  @NonNull public final EditText etChangepsNewps2;

  @NonNull public final EditText etChangepsOldps;

  private ChangePasswordBinding(@NonNull LinearLayout root, @NonNull Button btChangepsSure,
      @NonNull EditText etChangepsNewps, @NonNull EditText etChangepsNewps2,
      @NonNull EditText etChangepsOldps) {
    this.root = root;
    this.btChangepsSure = btChangepsSure;
    this.etChangepsNewps = etChangepsNewps;
    this.etChangepsNewps2 = etChangepsNewps2;
    this.etChangepsOldps = etChangepsOldps;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a root that is not added to any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R2.layout.activity_changepassword, parent, false);
    // A true flag needs a non-null parent, since addView is invoked on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangePasswordBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several views are missing the error names the
      // earliest, here bt_changeps_sure before any of the EditText ids.
      id = R2.id.bt_changeps_sure;
      Button btChangepsSure = (Button) ViewFinder.findViewInChildren(rootView, id);
      if (btChangepsSure == null) {
        break missingId;
      }

      id = R2.id.et_changeps_newps;
      EditText etChangepsNewps = (EditText) ViewFinder.findViewInChildren(rootView, id);
      if (etChangepsNewps == null) {
        break missingId;
      }

      id = R2.id.et_changeps_newps2;
      EditText etChangepsNewps2 = (EditText) ViewFinder.findViewInChildren(rootView, id);
      if (etChangepsNewps2 == null) {
        break missingId;
      }

      id = R2.id.et_changeps_oldps;
      EditText etChangepsOldps = (EditText) ViewFinder.findViewInChildren(rootView, id);
      if (etChangepsOldps == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only at this point, so a layout whose top element has
      // another type throws ClassCastException after every child lookup has already succeeded.
      return new ChangePasswordBinding((LinearLayout) rootView, btChangepsSure, etChangepsNewps,
          etChangepsNewps2, etChangepsOldps);
    }
    // getResourceName turns the numeric id back into its resource name for the message; it throws
    // Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
