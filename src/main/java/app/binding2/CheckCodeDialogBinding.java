/*
 * Wraps the dialog_check_code layout: a LinearLayout root holding an EditText for the code and two
 * TextViews, cancel and ok. Both inflate overloads build the tree and then pass it to bind. bind
 * looks up the three children and either returns them with the root or throws, naming the first
 * one it could not find.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CheckCodeDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final EditText code;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView ok;

  private CheckCodeDialogBinding(@NonNull LinearLayout root, @NonNull EditText code,
      @NonNull TextView cancel, @NonNull TextView ok) {
    this.root = root;
    this.code = code;
    this.cancel = cancel;
    this.ok = ok;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CheckCodeDialogBinding bind(@NonNull View view) {
    int id;
    // Lookups run in the order et_code, tv_cancel, tv_ok and stop at the first miss. For example,
    // if et_code is found but tv_cancel is not, id is left at tv_cancel, tv_ok is never searched,
    // and the exception names tv_cancel.
    missingId: {
      id = com.gardenor.account.R2.id.et_code;
      EditText code = ViewBindings.findChildViewById(view, id);
      if (code == null) {
        break missingId;
      }

      id = com.gardenor.account.R2.id.tv_cancel;
      TextView cancel = ViewBindings.findChildViewById(view, id);
      if (cancel == null) {
        break missingId;
      }

      id = com.gardenor.account.R2.id.tv_ok;
      TextView ok = ViewBindings.findChildViewById(view, id);
      if (ok == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check, so any other top-level type throws
      // ClassCastException here.
      return new CheckCodeDialogBinding((LinearLayout) view, code, cancel, ok);
    }
    // getResourceName turns the numeric id into its full resource name for the message, so the
    // error shows a readable name rather than an integer.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CheckCodeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes from the XML have no ViewGroup to be read
    // against and are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckCodeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by hand after inflation, so the result is always bound from the
    // inflated root; parent must be non-null when it is true.
    View root = inflater.inflate(com.gardenor.account.R2.layout.dialog_check_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
