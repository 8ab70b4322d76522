/*
 * Binds the youth input dialog layout to typed fields: two text views used as buttons and a
 * content input under a RelativeLayout root. inflate builds dialog_youth_input and hands its root
 * to bind. bind resolves btn_comm, btn_send and et_content in that order, the same ids
 * ClassInputDialogBinding uses, and throws naming the first missing one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import baseconfig.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class YouthInputDialogBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView commButton;

  @NonNull
  public final TextView sendButton;

  @NonNull
  public final EditText contentInput;

  /**
   * commButton and sendButton share a type, so argument order must match the call in bind or the
   * two fields would be swapped without a compile error.
   */
  private YouthInputDialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView commButton,
      @NonNull TextView sendButton, @NonNull EditText contentInput) {
    this.rootView = rootView;
    this.commButton = commButton;
    this.sendButton = sendButton;
    this.contentInput = contentInput;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YouthInputDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YouthInputDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_youth_input, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YouthInputDialogBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_comm;
      TextView commButton = ViewBindings.findChildViewById(rootView, id);
      if (commButton == null) {
        break missingId;
      }

      id = R.id.btn_send;
      TextView sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText contentInput = ViewBindings.findChildViewById(rootView, id);
      if (contentInput == null) {
        break missingId;
      }

      return new YouthInputDialogBinding((RelativeLayout) rootView, commButton, sendButton,
          contentInput);
    }
    // Only reached after a break. The message ends with the resource name of the id that failed;
    // for example, it names et_content if only the input is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
