/*
 * Gives typed access to the regular_success_dialog_layout views: a confirm button, three text
 * views and the ConstraintLayout root. inflate creates the layout and passes its root to bind,
 * which looks up each child in turn and throws, naming the first missing one. The layout field is
 * not looked up: it is the root view itself, so layout and getRoot() return the same object.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RegularSuccessDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonConfirm;

  /**
   * Same object as rootView; see bind.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtHint;

  @NonNull
  public final TextView txtTitle;

  private RegularSuccessDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonConfirm, @NonNull ConstraintLayout layout,
      @NonNull TextView txtContent, @NonNull TextView txtHint, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.buttonConfirm = buttonConfirm;
    this.layout = layout;
    this.txtContent = txtContent;
    this.txtHint = txtHint;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegularSuccessDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegularSuccessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params at inflation. The root is attached by addView, so bind
    // always receives the root itself. An attachToParent of true requires a non-null parent.
    View root = inflater.inflate(R.layout.regular_success_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegularSuccessDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.buttonConfirm;
      Button buttonConfirm = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      // There is no ID lookup and no null check here: the root doubles as layout. The cast throws
      // ClassCastException if the root is not a ConstraintLayout, and it runs after the button
      // lookup but before txtContent and the later lookups.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.txtContent;
      TextView txtContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txtHint;
      TextView txtHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtHint == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new RegularSuccessDialogBinding((ConstraintLayout) rootView, buttonConfirm, layout,
          txtContent, txtHint, txtTitle);
    }
    // If txtHint is missing, id holds R.id.txtHint when the block is left, so the message names
    // that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
