/*
 * Binds the dialog_yellow_btn layout to final fields: an OK button, title and message text views,
 * and a LinearLayout panel under a RelativeLayout root. The inflate paths inflate that layout and
 * pass the root to bind. bind finds the four children by id in a fixed order and constructs the
 * instance only after all are found. The first absent child ends binding with a
 * NullPointerException that carries its resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import res.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogYellowBtnBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final Button btnDialogOk;

  @NonNull
  public final LinearLayout parentPanel;

  @NonNull
  public final TextView tvDialogMsg;

  @NonNull
  public final TextView tvDialogTitle;

  /**
   * Private, so instances come only from bind, whose checks make every annotated field non-null.
   */
  private DialogYellowBtnBinding(@NonNull RelativeLayout rootView, @NonNull Button btnDialogOk,
      @NonNull LinearLayout parentPanel, @NonNull TextView tvDialogMsg,
      @NonNull TextView tvDialogTitle) {
    this.root = rootView;
    this.btnDialogOk = btnDialogOk;
    this.parentPanel = parentPanel;
    this.tvDialogMsg = tvDialogMsg;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogYellowBtnBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break skips the return and lands on the throw below; at that point id
    // names the view that was not found.
    missingId: {
      id = R.id.btn_dialog_ok;
      Button btnDialogOk = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogOk == null) {
        break missingId;
      }

      id = R.id.parentPanel;
      LinearLayout parentPanel = ViewBindings.findChildViewById(rootView, id);
      if (parentPanel == null) {
        break missingId;
      }

      id = R.id.tv_dialog_msg;
      TextView tvDialogMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogMsg == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      return new DialogYellowBtnBinding((RelativeLayout) rootView, btnDialogOk, parentPanel,
          tvDialogMsg, tvDialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The error is a NullPointerException, so a caller that catches a different exception type
    // will not intercept a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogYellowBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static DialogYellowBtnBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    @NonNull
    View root = inflater.inflate(R.layout.dialog_yellow_btn, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null; the view is added only after
      // inflating, and is then bound.
      parent.addView(root);
    }
    return bind(root);
  }
}
